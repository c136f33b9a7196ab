/*
 * Handles clicks on the reset-password screen, a two-step flow. While phoneSection is visible, the
 * user requests and checks an SMS code for the account; once passwordSection is visible, the user
 * sets a new password. Each branch reads its fields, shows a toast and returns at the first empty
 * one, then calls ForgetPwdFragment.submitRequest with the URL that selects the request and an
 * empty loading message. A single submitButton serves both steps, and the visible section decides
 * which check runs.
 */
package com.obsalio.app.fragment;

import android.text.TextUtils;
import android.view.View;

import com.obsalio.config.SdkConfig;
import com.obsalio.util.R;
import com.obsalio.util.Util;

final class ForgetPwdClickListener implements View.OnClickListener {

    final ForgetPwdFragment fragment;

    ForgetPwdClickListener(ForgetPwdFragment aFragment) {
        fragment = aFragment;
    }

    @Override
    public void onClick(View v) {

        // Close finishes the activity but does not return, so the checks below still run for this
        // click.
        if (v.getId() == R.Id.headerClose) {
            fragment.finishActivity();
        }
        // 获取验证码
        if (v == fragment.sendCodeButton) {
            // The account is used as typed, without trimming.
            String account = fragment.accountInput.getText().toString();

            if (TextUtils.isEmpty(account)) {
                Util.showToastShort(fragment.context, R.StringRes.inputAcn);
                return;
            }
            // sendSmsCode locks the button and starts the 60 s countdown before sending.
            fragment.sendSmsCode(account);
        }
        // 下一步
        if (v == fragment.submitButton && fragment.phoneSection.getVisibility() == View.VISIBLE) {
            // Stored on the fragment so later steps use the same account.
            fragment.account = fragment.accountInput.getText().toString();
            String smsCode = fragment.smsCodeInput.getText().toString();

            if (TextUtils.isEmpty(fragment.account)) {
                Util.showToastShort(fragment.context, R.StringRes.inputAcn);
                return;
            }
            if (TextUtils.isEmpty(smsCode)) {
                Util.showToastShort(fragment.context, R.StringRes.loginVerCodeHint);
                return;
            }

            // Arguments are [account, code], matching the check branch of submitRequest.
            fragment.submitRequest(SdkConfig.getInstance().checkMsmCodeByUserUrl, "", fragment.account, smsCode);
        }
        // 下一步
        if (v == fragment.submitButton && fragment.passwordSection.getVisibility() == View.VISIBLE) {

            fragment.account = fragment.accountInput.getText().toString();
            String newPwd = fragment.newPasswordInput.getText().toString();
            String confirmPwd = fragment.confirmPasswordInput.getText().toString();

            if (TextUtils.isEmpty(fragment.account)) {
                Util.showToastShort(fragment.context, R.StringRes.inputAcn);
                return;
            }
            // Trimming makes a whitespace-only password count as empty.
            if (TextUtils.isEmpty(newPwd.trim())) {
                fragment.showToast(fragment.getString(R.StringRes.noNewPwdWarning));
                return;
            }
            if (TextUtils.isEmpty(confirmPwd.trim())) {
                fragment.showToast(fragment.getString(R.StringRes.noAgainPwdWarning));
                return;
            }
            // Both entries are compared trimmed, and the trimmed value is what gets encrypted.
            String passwordNew = newPwd.trim();
            if (!passwordNew.equals(confirmPwd.trim())) {
                fragment.showToast(fragment.getString(R.StringRes.pwdInconsistent));
                return;
            }

            // The encrypted password is the second argument, which submitRequest sends as pr_info.
            fragment.submitRequest(SdkConfig.getInstance().resetPwdUrl, "", fragment.account, SdkConfig.getInstance().encrypt(passwordNew));
        }
    }

}
