package com.obsalio.app.fragment;

import android.os.Message;

import com.obsalio.bean.ObjectBean;
import com.obsalio.bean.UserBean;
import com.obsalio.util.Util;
import com.yxkj.sdk.analy.api.AnalyAgent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Marks the returned user as a tourist and passes it to the handler as a success.
 */
final class TouristLoginCallback implements Callback<ObjectBean<UserBean>> {

    final RegisterFragment fragment;

    TouristLoginCallback(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ObjectBean<UserBean>> call, Response<ObjectBean<UserBean>> response) {
        fragment.logger.debug(response.toString());
        // Non-2xx responses and transport failures only log; the user sees nothing.
        if (response.isSuccessful()) {
            ObjectBean<UserBean> base = response.body();
            if (base.getRet() == 0) {
                UserBean userBean = base.data;
                userBean.setTourist(true);
                AnalyAgent.getInstance().touristCount(base.data.getUid(), base.data.getUsername());
                Message message = fragment.handler.obtainMessage();
                message.obj = userBean;
                // 1000 must match the success case in RegisterMessageHandler.
                message.what = 1000;
                fragment.handler.sendMessage(message);
            } else {
                Util.showToastShort(fragment.context, base.getMsg());
                fragment.logger.error(base.getMsg());
            }
        }
    }

    @Override
    public void onFailure(Call<ObjectBean<UserBean>> call, Throwable t) {
        fragment.logger.error(t.getMessage());
    }
}
