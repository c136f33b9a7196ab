/*
 * Routes clicks on the safety screen. Close and back finish the activity. The send-code button
 * checks the number, locks the inputs and requests an SMS code. The bind button checks the number
 * and the code and starts the check-then-bind chain through SafetyCheckSmsCodeCallback.
 */
package com.obsalio.app.fragment;

import android.text.TextUtils;
import android.view.View;

import com.obsalio.util.R;

import java.util.HashMap;
import java.util.Map;

import android.support.v4.content.ContextCompat;

final class SafetyClickListener implements View.OnClickListener {
    final SafetyFragment fragment;

    SafetyClickListener(SafetyFragment safetyFragment) {
        this.fragment = safetyFragment;
    }

    @Override
    public final void onClick(View v) {
        String phoneNum;
        int id = v.getId();
        // No return follows finishActivity, so the button checks below still run, though a header
        // view never matches them.
        if (id == R.Id.headerBack || id == R.Id.headerClose) {
            this.fragment.finishActivity();
        }

        if (v == this.fragment.sendCodeButton) {
            phoneNum = this.fragment.phoneInput.getText().toString();
            if (TextUtils.isEmpty(phoneNum)) {
                this.fragment.showToast(this.fragment.getString(R.StringRes.noPhoneNumWarning));
                return;
            } else if (phoneNum.length() != 11) {
                this.fragment.showToast(this.fragment.getString(R.StringRes.phoneError));
                return;
            } else {
                // The countdown starts and the inputs lock before the request goes out.
                // SafetySendSmsCodeCallback undoes this on an error or a failure.
                this.fragment.countDownTimer.start();
                this.fragment.phoneInput.setEnabled(false);
                this.fragment.sendCodeButton.setEnabled(false);
                // The theme colour marks the disabled button while the countdown runs;
                // SafetyCountDownTimer.onFinish restores the label colour.
                this.fragment.sendCodeButton.setTextColor(ContextCompat.getColor(this.fragment.context, R.Color.theme));
                Map<String, String> params = new HashMap();
                params.put("phone", phoneNum);
                this.fragment.httpService.sendSMSCode(params).enqueue(new SafetySendSmsCodeCallback(this.fragment));
            }
        }

        if (v == this.fragment.bindButton) {
            String code;
            phoneNum = this.fragment.phoneInput.getText().toString();
            code = this.fragment.codeInput.getText().toString();
            // Checks run in the order phone empty, phone length, code empty, so only the first
            // problem is shown.
            if (TextUtils.isEmpty(phoneNum)) {
                this.fragment.showToast(this.fragment.getString(R.StringRes.noPhoneNumWarning));
            } else if (phoneNum.length() != 11) {
                this.fragment.showToast(this.fragment.getString(R.StringRes.phoneError));
            } else if (TextUtils.isEmpty(code)) {
                this.fragment.showToast(this.fragment.getString(R.StringRes.noCodeWarning));
            } else {
                Map<String, String> params = new HashMap();
                params.put("phone", phoneNum);
                params.put("code", code);
                // The number is captured now and carried to BindPhoneCallback, so later edits to
                // the field do not change what gets bound.
                this.fragment.httpService.checkSMSCode(params).enqueue(new SafetyCheckSmsCodeCallback(this.fragment, phoneNum));
            }
        }
    }
}
