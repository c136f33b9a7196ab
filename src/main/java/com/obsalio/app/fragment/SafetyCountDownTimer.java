/*
 * Runs the 60-second resend cooldown for the SMS code button, ticking once per second. When it
 * ends, it clears the code field and unlocks the number field and the button.
 */
package com.obsalio.app.fragment;

import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;

import com.obsalio.util.R;

final class SafetyCountDownTimer extends CountDownTimer {
    final SafetyFragment fragment;

    SafetyCountDownTimer(SafetyFragment safetyFragment) {
        super(60000L, 1000L);
        this.fragment = safetyFragment;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Shows whole seconds, rounded down: 42500 ms left shows "42s".
        this.fragment.sendCodeButton.setText(new StringBuilder(String.valueOf(millisUntilFinished / 1000)).append("s").toString());
    }

    @Override
    public final void onFinish() {
        this.fragment.codeInput.setText("");
        this.fragment.phoneInput.setEnabled(true);
        this.fragment.sendCodeButton.setEnabled(true);
        this.fragment.sendCodeButton.setText(this.fragment.getString(R.StringRes.getCode));
        this.fragment.sendCodeButton.setTextColor(ContextCompat.getColor(this.fragment.context, R.Color.loginEditLabel));
    }
}
