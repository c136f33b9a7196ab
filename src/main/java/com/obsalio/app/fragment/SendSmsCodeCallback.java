/*
 * Handles the reply to the SMS code request from RegisterFragment. The click handler has already
 * started the countdown and locked the phone field and button. This callback therefore acts only
 * on failure, cancelling the timer and unlocking the controls; on ret 0 the countdown keeps
 * running.
 */
package com.obsalio.app.fragment;

import android.support.v4.content.ContextCompat;

import com.obsalio.bean.DefaultBean;
import com.obsalio.bean.ObjectBean;
import com.obsalio.util.R;
import com.obsalio.util.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class SendSmsCodeCallback implements Callback<ObjectBean<DefaultBean>> {

    final RegisterFragment fragment;

    SendSmsCodeCallback(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ObjectBean<DefaultBean>> call, Response<ObjectBean<DefaultBean>> response) {
        if (response.isSuccessful()) {
            ObjectBean<DefaultBean> base = response.body();
            // A non-zero ret shows and logs the server message, then resets the controls the same
            // way onFailure does.
            if (base.getRet() != 0) {
                Util.showToastShort(fragment.context, base.getMsg());
                fragment.logger.error(base.getMsg());
                fragment.smsCountDownTimer.cancel();
                fragment.phoneEdit.setEnabled(true);
                fragment.sendCodeButton.setEnabled(true);
                fragment.sendCodeButton.setText(fragment.getResources().getString(R.StringRes.getCode));
                fragment.sendCodeButton.setTextColor(ContextCompat.getColor(fragment.context, R.Color.loginEditLabel));
            }
        } else {
            // A non-2xx reply is wrapped in a Throwable holding the response text and routed
            // through onFailure, so both kinds of failure share one reset.
            onFailure(call, new Throwable(response.toString()));
        }
    }

    @Override
    public void onFailure(Call<ObjectBean<DefaultBean>> call, Throwable t) {
        fragment.logger.error(t.getMessage());
        fragment.smsCountDownTimer.cancel();
        fragment.phoneEdit.setEnabled(true);
        fragment.sendCodeButton.setEnabled(true);
        fragment.sendCodeButton.setText(fragment.getResources().getString(R.StringRes.getCode));
        fragment.sendCodeButton.setTextColor(ContextCompat.getColor(fragment.context, R.Color.loginEditLabel));
    }
}
