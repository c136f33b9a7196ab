/*
 * Drives the 60-second resend countdown on the SMS button, ticking once a second, and restores the
 * send controls when it runs out.
 */
package com.obsalio.app.fragment;

import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;

import com.obsalio.util.R;

final class RegisterSmsCountDownTimer extends CountDownTimer { // 倒计时类

    final RegisterFragment fragment;

    RegisterSmsCountDownTimer(RegisterFragment fragment) {
        super(60 * 1000, 1000);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the remainder; for example, 45800 ms left shows 45s.
        fragment.sendCodeButton.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        // Unlike the failure resets in the callbacks, finishing also clears the code field.
        fragment.codeEdit.setText("");
        fragment.phoneEdit.setEnabled(true);
        fragment.sendCodeButton.setEnabled(true);
        fragment.sendCodeButton.setText(fragment.getString(R.StringRes.getCode));
        fragment.sendCodeButton.setTextColor(ContextCompat.getColor(fragment.context, R.Color.loginEditLabel));
    }
}
