/*
 * Handles the reply to the SMS code check sent from RegisterFragment. When the server accepts the
 * code, it goes straight on to phone registration. It reads phone and the already encrypted
 * generated password from the fragment, which the fragment set before it enqueued the check. The
 * registration result goes to PhoneRegisterCallback.
 */
package com.obsalio.app.fragment;

import java.util.HashMap;
import java.util.Map;

import com.obsalio.api.SDK7477;
import com.obsalio.bean.DefaultBean;
import com.obsalio.bean.ObjectBean;
import com.obsalio.util.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class CheckSmsCodeCallback implements Callback<ObjectBean<DefaultBean>> {

    final RegisterFragment fragment;

    CheckSmsCodeCallback(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ObjectBean<DefaultBean>> call, Response<ObjectBean<DefaultBean>> response) {
        if (response.isSuccessful()) {
            ObjectBean<DefaultBean> base = response.body();
            // ret 0 means the code was accepted; any other value is shown to the user as the
            // server's message and logged.
            if (base.getRet() == 0) {
                Map<String, String> params = new HashMap<>();
                params.put("appid", SDK7477.getInstance().getAppId(fragment.context));
                params.put("username", fragment.phone);
                params.put("pr_info", fragment.password);
                params.put("ts", String.valueOf(System.currentTimeMillis()));
                // sign is put last, so it is computed over the four fields already in the map.
                params.put("sign", Util.getSign(params, SDK7477.getInstance().getAppKey(fragment.context)));
                fragment.httpService.rgtByPhone(params).enqueue(new PhoneRegisterCallback(fragment));
            } else {
                Util.showToastShort(fragment.context, base.getMsg());
                fragment.logger.error(base.getMsg());
            }
        }
    }

    @Override
    public void onFailure(Call<ObjectBean<DefaultBean>> call, Throwable t) {
        fragment.logger.error(t.getMessage());
    }
}
