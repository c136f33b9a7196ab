/*
 * Reacts to the check boxes of ActiveFragment: two of them switch a password field between masked
 * and plain text, and the agreement box gates the submit button. Each branch compares buttonView
 * by identity. One instance can therefore be registered on all three boxes, and only the field
 * tied to the box that changed is touched.
 */
package com.obsalio.app.fragment;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

final class PasswordToggleListener implements CompoundButton.OnCheckedChangeListener {

    final ActiveFragment fragment;

    PasswordToggleListener(ActiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // showPasswordCheckBox controls masking of passwordInput.
        if (buttonView == fragment.showPasswordCheckBox) {
            if (isChecked) {
                fragment.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                fragment.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // After the transformation method is swapped, the cursor is moved to the end of the
            // text so typing continues after the last character.
            fragment.passwordInput.setSelection(fragment.passwordInput.length());
        }

        // showConfirmPasswordCheckBox controls masking of confirmPasswordInput, not passwordInput.
        if (buttonView == fragment.showConfirmPasswordCheckBox) {
            if (isChecked) {
                fragment.confirmPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                fragment.confirmPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            fragment.confirmPasswordInput.setSelection(fragment.confirmPasswordInput.length());
        }

        if (buttonView == fragment.agreeCheckBox) {
            // Submit stays enabled only while the agreement box is checked.
            if (isChecked) {
                fragment.submitButton.setEnabled(true);
            } else {
                fragment.submitButton.setEnabled(false);
            }
        }
    }
}
