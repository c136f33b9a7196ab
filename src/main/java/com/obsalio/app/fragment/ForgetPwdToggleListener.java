/*
 * Shows or masks the two password fields when their eye checkboxes change. Checked shows plain
 * text and unchecked masks it. Each checkbox is matched by identity to the field it controls, so a
 * single listener instance serves both.
 */
package com.obsalio.app.fragment;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

final class ForgetPwdToggleListener implements CompoundButton.OnCheckedChangeListener {

    final ForgetPwdFragment fragment;

    ForgetPwdToggleListener(ForgetPwdFragment aFragment) {
        fragment = aFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == fragment.newPasswordToggle) {
            if (isChecked) {
                // HideReturnsTransformationMethod shows the characters as typed.
                fragment.newPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                fragment.newPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Moves the caret after the last character so typing continues at the end after the
            // display switch.
            fragment.newPasswordInput.setSelection(fragment.newPasswordInput.length());
        }
        if (buttonView == fragment.confirmPasswordToggle) {
            if (isChecked) {
                fragment.confirmPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                fragment.confirmPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Same caret handling for the confirmation field.
            fragment.confirmPasswordInput.setSelection(fragment.confirmPasswordInput.length());
        }
    }

}
