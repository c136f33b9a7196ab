/*
 * Runs the send-code button as a 60-second countdown with one-second ticks that show the seconds
 * left. On finish it clears the code field and unlocks the phone field and the button.
 */
package com.obsalio.app.fragment;

import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;

import com.obsalio.util.R;

final class SmsCountDownTimer  extends CountDownTimer {

    final LoginFragment loginFragment;

    SmsCountDownTimer(LoginFragment loginFragment) {
        super(60000, 1000);
        this.loginFragment = loginFragment;
    }

    @Override public void onTick(long millisUntilFinished) {
        // Integer division rounds down; for example, 59400 ms left shows as 59s.
        loginFragment.sendCodeButton.setText(millisUntilFinished / 1000 + "s");
    }

    @Override public void onFinish() {
        loginFragment.codeEdit.setText("");
        loginFragment.phoneEdit.setEnabled(true);
        loginFragment.sendCodeButton.setEnabled(true);
        loginFragment.sendCodeButton.setText(loginFragment.getString(R.StringRes.getCode));
        loginFragment.sendCodeButton.setTextColor(ContextCompat.getColor(loginFragment.context, R.Color.loginEditLabel));
    }
}
