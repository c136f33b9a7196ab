/*
 * Sixty-second countdown for the send-code button, ticking once a second. Each tick writes the
 * remaining seconds on the button. When it finishes, it clears the code field, unlocks the account
 * field and button, and restores the label and color.
 */
package com.obsalio.app.fragment;

import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;

import com.obsalio.util.R;

final class ForgetPwdCountDownTimer extends CountDownTimer {

    final ForgetPwdFragment fragment;

    ForgetPwdCountDownTimer(ForgetPwdFragment aFragment) {

        // Total 60000 ms, ticking every 1000 ms.
        super(60000, 1000);
        fragment = aFragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates: 42500 ms left shows "42s".
        fragment.sendCodeButton.setText((millisUntilFinished / 1000) + "s");
    }

    @Override
    public void onFinish() {
        // Unlike resetSendButton, finishing also clears any code typed so far.
        fragment.smsCodeInput.setText("");
        fragment.accountInput.setEnabled(true);
        fragment.sendCodeButton.setEnabled(true);
        fragment.sendCodeButton.setText(fragment.getResources().getString(R.StringRes.getCode));
        fragment.sendCodeButton.setTextColor(ContextCompat.getColor(fragment.context, R.Color.loginEditLabel));
    }

}
