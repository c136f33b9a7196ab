/*
 * Second step of phone binding: handles the reply to the SMS code check and, when the code is
 * accepted, sends the signed bind-phone request whose reply goes to BindPhoneCallback. A rejected
 * code shows and logs the server message. An unsuccessful HTTP reply does nothing, and a network
 * failure is only logged.
 */
package com.obsalio.app.fragment;

import com.obsalio.api.SDK7477;
import com.obsalio.bean.DefaultBean;
import com.obsalio.bean.ObjectBean;
import com.obsalio.config.SdkConfig;
import com.obsalio.data.UserManager;
import com.obsalio.net.HttpParams;
import com.obsalio.util.Util;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class SafetyCheckSmsCodeCallback implements Callback<ObjectBean<DefaultBean>> {
    final SafetyFragment fragment;
    private final String phone;

    SafetyCheckSmsCodeCallback(SafetyFragment safetyFragment, String phone) {
        this.fragment = safetyFragment;
        this.phone = phone;
    }

    @Override
    public final void onResponse(Call<ObjectBean<DefaultBean>> call, Response<ObjectBean<DefaultBean>> response) {
        if (response.isSuccessful()) {
            ObjectBean<DefaultBean> info = response.body();
            if (info.getRet() == 0) {
                Map<String, String> params = new HashMap();
                params.put("appid", SDK7477.getInstance().getAppId(this.fragment.context));
                params.put("username", UserManager.getCurrentUser().getUsername());
                params.put("phone", this.phone);
                // ts is the current time in milliseconds, written as a decimal string.
                params.put("ts", new StringBuilder(String.valueOf(System.currentTimeMillis())).toString());
                // The sign is computed from the map while it holds only appid, username, phone and
                // ts, so the sign never covers itself.
                params.put("sign", Util.getSign(params, SDK7477.getInstance().getAppKey(this.fragment.context)));
                // Logs the bind URL with the query string built from the same parameters, sign
                // included.
                this.fragment.logger.debug(new StringBuilder(String.valueOf(SdkConfig.getInstance().bindPhoneUrl)).append(HttpParams.buildQuery(params)).toString());
                this.fragment.httpService.bindPhone(params).enqueue(new BindPhoneCallback(this.fragment, this.phone));
            } else {
                Util.showToastShort(this.fragment.context, info.getMsg());
                this.fragment.logger.error(info.getMsg());
            }
        }
    }

    @Override
    public final void onFailure(Call<ObjectBean<DefaultBean>> call, Throwable t) {
        this.fragment.logger.error(t.getMessage());
    }
}
