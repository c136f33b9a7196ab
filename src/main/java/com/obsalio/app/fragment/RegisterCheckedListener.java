/*
 * Single check-change listener that RegisterFragment registers on its four check boxes, telling
 * them apart by identity. The eye box toggles masking of the username panel's password field. Each
 * of the three agreement boxes enables its panel's register button only while it is checked.
 */
package com.obsalio.app.fragment;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

final class RegisterCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final RegisterFragment fragment;

    RegisterCheckedListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(buttonView == fragment.showPasswordCheckBox){
            if(isChecked){
                fragment.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }else{
                fragment.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Puts the cursor back at the end after the masking change, so further typing appends.
            fragment.passwordEdit.setSelection(fragment.passwordEdit.length());

        }
        if(buttonView == fragment.onekeyCheckBox){
            // The one-key click handler in RegisterFragment still checks onekeyCheckBox itself, so
            // this is not its only guard.
            if (isChecked) {
                fragment.onekeyButton.setEnabled(true);
            } else {
                fragment.onekeyButton.setEnabled(false);
            }
        }
        if(buttonView == fragment.agreeCheckBox){
            if (isChecked) {
                fragment. registerButton.setEnabled(true);
            } else {
                fragment.registerButton.setEnabled(false);
            }
        }
        if(buttonView == fragment.accountAgreeCheckBox){
            if (isChecked) {
                fragment.accountRegisterButton.setEnabled(true);
            } else {
                fragment.accountRegisterButton.setEnabled(false);
            }
        }
    }
}
