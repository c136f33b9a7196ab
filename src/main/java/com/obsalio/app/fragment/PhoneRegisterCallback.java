/*
 * Handles the phone registration reply for RegisterFragment. On ret 0 it names the new user after
 * the device model, reports the registration to AnalyAgent and posts the user to the fragment's
 * handler as message 1000. Every other outcome calls resetSubmitState.
 */
package com.obsalio.app.fragment;

import android.os.Build;
import android.os.Message;

import com.obsalio.bean.ObjectBean;
import com.obsalio.bean.UserBean;
import com.obsalio.util.Util;
import com.yxkj.sdk.analy.api.AnalyAgent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class PhoneRegisterCallback implements Callback<ObjectBean<UserBean>> {
    final RegisterFragment fragment;

    PhoneRegisterCallback(RegisterFragment registerFragment) {
        this.fragment = registerFragment;
    }

    @Override
    public final void onResponse(Call<ObjectBean<UserBean>> call, Response<ObjectBean<UserBean>> response) {
        this.fragment.logger.debug(response.toString());
        UserBean user;
        Message msg;
        if (response.isSuccessful()) {
            ObjectBean<UserBean> info = response.body();
            if (info.getRet() == 0) {
                user = info.data;
                // The device model is stored both on the user and in the fragment's nickname field
                // before the message is sent.
                user.setNickname((this.fragment.nickname = Build.MODEL));
                AnalyAgent.getInstance().registerCount(user.getUid(), user.getUsername());
                msg = this.fragment.handler.obtainMessage();
                msg.obj = user;
                msg.what = 1000;
                this.fragment.handler.sendMessage(msg);
            } else if (info.getRet() == 15) {
                Util.showToastShort(this.fragment.context, info.getMsg());
                this.fragment.resetSubmitState();
            } else {
                this.fragment.logger.error(info.getMsg());
                this.fragment.resetSubmitState();
            }
        } else {
            this.fragment.resetSubmitState();
        }
    }

    @Override
    public final void onFailure(Call<ObjectBean<UserBean>> call, Throwable th) {
        this.fragment.logger.error(th.getMessage());
        this.fragment.resetSubmitState();
    }
}
