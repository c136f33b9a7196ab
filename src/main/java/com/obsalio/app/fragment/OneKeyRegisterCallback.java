/*
 * Handles the one-key registration reply that RegisterFragment enqueues for the device phone
 * number. On ret 0 it names the account after the device model, records the registration with
 * AnalyAgent and hands the UserBean to the fragment's handler as message 1000.
 * RegisterMessageHandler then saves the user and reports the login. On any other outcome it puts
 * the SMS send controls back so the user can try again.
 */
package com.obsalio.app.fragment;

import android.os.Build;
import android.os.Message;
import android.support.v4.content.ContextCompat;

import com.obsalio.bean.ObjectBean;
import com.obsalio.bean.UserBean;
import com.obsalio.util.R;
import com.obsalio.util.Util;
import com.yxkj.sdk.analy.api.AnalyAgent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class OneKeyRegisterCallback implements Callback<ObjectBean<UserBean>> {

    final RegisterFragment fragment;

    OneKeyRegisterCallback(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ObjectBean<UserBean>> call, Response<ObjectBean<UserBean>> response) {
        if (response.isSuccessful()) {
            ObjectBean<UserBean> base = response.body();
            // On a non-zero ret, or a failed call, the SMS send controls are returned to their
            // idle state, as in RegisterSmsCountDownTimer.onFinish.
            if (base.getRet() == 0) {
                UserBean userBean = base.data;
                // The model is kept on the fragment as well as set on the bean, matching the
                // username-register path in RegisterFragment.onRequestSuccess.
                fragment.nickname = Build.MODEL;
                userBean.setNickname(fragment.nickname);
                AnalyAgent.getInstance().registerCount(userBean.getUid(), userBean.getUsername());
                Message message = fragment.handler.obtainMessage();
                message.obj = userBean;
                // 1000 is the value RegisterMessageHandler treats as a successful registration,
                // the same as the fragment's msgSuccess.
                message.what = 1000;
                fragment.handler.sendMessage(message);
            } else {
                Util.showToastShort(fragment.context, base.getMsg());
                fragment.smsCountDownTimer.cancel();
                fragment.phoneEdit.setEnabled(true);
                fragment.sendCodeButton.setEnabled(true);
                fragment.sendCodeButton.setText(fragment.getResources().getString(R.StringRes.getCode));
                fragment.sendCodeButton.setTextColor(ContextCompat.getColor(fragment.context, R.Color.loginEditLabel));
            }
        } else {
            // A non-2xx HTTP reply is logged with the response text and handled through
            // resetSubmitState, which does the same reset as the failed-ret branch and onFailure.
            fragment.logger.error(response.toString());
            fragment.resetSubmitState();
        }
    }

    @Override
    public void onFailure(Call<ObjectBean<UserBean>> call, Throwable t) {
        fragment.logger.error(t.getMessage());
        fragment.smsCountDownTimer.cancel();
        fragment.phoneEdit.setEnabled(true);
        fragment.sendCodeButton.setEnabled(true);
        fragment.sendCodeButton.setText(fragment.getResources().getString(R.StringRes.getCode));
        fragment.sendCodeButton.setTextColor(ContextCompat.getColor(fragment.context, R.Color.loginEditLabel));
    }
}
