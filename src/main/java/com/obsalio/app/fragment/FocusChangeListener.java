/*
 * Shows each clear button only while its field has focus and holds text, and hides it when focus
 * leaves. Focusing the code or password field also empties the fragment's encryptedPassword, so a
 * later login click works from what is typed rather than from a value filled in from a saved
 * account.
 */
package com.obsalio.app.fragment;

import android.text.TextUtils;
import android.view.View;

final class FocusChangeListener implements View.OnFocusChangeListener {
    final LoginFragment loginFragment;

    FocusChangeListener(LoginFragment loginFragment) { this.loginFragment = loginFragment; }

    @Override public void onFocusChange(View v, boolean hasFocus) {
        if(v == loginFragment.phoneEdit) {
            // 手机号输入栏
            if(hasFocus) {
                String phone = loginFragment.phoneEdit.getText().toString();
                // The phone clear button also stays hidden while phoneEdit is disabled, which is
                // the case during the SMS countdown.
                if(!TextUtils.isEmpty(phone) && loginFragment.phoneEdit.isEnabled()) {
                    loginFragment.clearPhoneButton.setVisibility(View.VISIBLE);
                } else {
                    loginFragment.clearPhoneButton.setVisibility(View.GONE);
                }
            } else {
                loginFragment.clearPhoneButton.setVisibility(View.GONE);
            }
        }

        if(v == loginFragment.codeEdit) {
            // 验证码输入栏
            if(hasFocus) {
                // The phone login click sets encryptedPassword again before the code check, so
                // clearing it here does not affect that flow.
                loginFragment.encryptedPassword = "";
                String code = loginFragment.codeEdit.getText().toString();
                if(!TextUtils.isEmpty(code)) {
                    loginFragment.clearCodeButton.setVisibility(View.VISIBLE);
                } else {
                    loginFragment.clearCodeButton.setVisibility(View.GONE);
                }
            } else {
                loginFragment.clearCodeButton.setVisibility(View.GONE);
            }
        }

        if(v == loginFragment.usernameEdit) {
            // 用户名输入栏
            if(hasFocus) {
                String username = loginFragment.usernameEdit.getText().toString();
                if(!TextUtils.isEmpty(username)) {
                    loginFragment.clearUsernameButton.setVisibility(View.VISIBLE);
                } else {
                    loginFragment.clearUsernameButton.setVisibility(View.GONE);
                }
            } else {
                loginFragment.clearUsernameButton.setVisibility(View.GONE);
            }
        }

        if(v == loginFragment.passwordEdit) {
            // 密码输入栏
            if(hasFocus) {
                // Without this, editing the prefilled password would still send the saved
                // account's stored value, because the login click encrypts only when
                // encryptedPassword is empty.
                loginFragment.encryptedPassword = "";
                String password = loginFragment.passwordEdit.getText().toString();
                if(!TextUtils.isEmpty(password)) {
                    loginFragment.clearPasswordButton.setVisibility(View.VISIBLE);
                } else {
                    loginFragment.clearPasswordButton.setVisibility(View.GONE);
                }
            } else {
                loginFragment.clearPasswordButton.setVisibility(View.GONE);
            }
        }
    }
}
