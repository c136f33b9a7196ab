/*
 * Handles the reply to the SMS code request made by SafetyClickListener. On ret 0 nothing changes
 * and the countdown keeps running. A non-zero ret, an unsuccessful HTTP reply or a network failure
 * stops the countdown and unlocks the number field and the send button that the click listener
 * locked.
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

final class SafetySendSmsCodeCallback implements Callback<ObjectBean<DefaultBean>> {
    final SafetyFragment fragment;

    SafetySendSmsCodeCallback(SafetyFragment safetyFragment) {
        this.fragment = safetyFragment;
    }

    @Override
    public final void onResponse(Call<ObjectBean<DefaultBean>> call, Response<ObjectBean<DefaultBean>> response) {
        if (response.isSuccessful()) {
            ObjectBean<DefaultBean> info = response.body();
            if (info.getRet() != 0) {
                Util.showToastShort(this.fragment.context, info.getMsg());
                this.fragment.logger.error(info.getMsg());
                // These unlock steps match SafetyCountDownTimer.onFinish, except that the code
                // field is not cleared.
                this.fragment.countDownTimer.cancel();
                this.fragment.phoneInput.setEnabled(true);
                this.fragment.sendCodeButton.setEnabled(true);
                this.fragment.sendCodeButton.setText(this.fragment.getResources().getString(R.StringRes.getCode));
                this.fragment.sendCodeButton.setTextColor(ContextCompat.getColor(this.fragment.context, R.Color.loginEditLabel));
            }
        } else {
            // An HTTP error is turned into a Throwable whose message is the response text, so the
            // same log-and-unlock path handles both cases.
            onFailure(call, new Throwable(response.toString()));
        }
    }

    @Override
    public final void onFailure(Call<ObjectBean<DefaultBean>> call, Throwable t) {
        this.fragment.logger.error(t.getMessage());
        this.fragment.countDownTimer.cancel();
        this.fragment.phoneInput.setEnabled(true);
        this.fragment.sendCodeButton.setEnabled(true);
        this.fragment.sendCodeButton.setText(this.fragment.getResources().getString(R.StringRes.getCode));
        this.fragment.sendCodeButton.setTextColor(ContextCompat.getColor(this.fragment.context, R.Color.loginEditLabel));
    }
}
