/*
 * Maps the gender radio choice in UserInfoFragment to genderValue: 1 for the male button, 2 for
 * the female one.
 */
package com.obsalio.app.fragment;

import android.widget.RadioGroup;

import com.obsalio.util.R;

/**
 * 性别选择change监听
 */
final class RadioCheckListener implements android.widget.RadioGroup.OnCheckedChangeListener {

    RadioCheckListener(UserInfoFragment userInfoFragment) {
        owner = userInfoFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id, including -1 when the group is cleared, leaves genderValue
        // unchanged.
        if (checkedId == R.Id.userinfoMale) {
            owner.genderValue = 1;
        }
        if (checkedId == R.Id.userinfoFemale) {
            owner.genderValue = 2;
        }
    }

    final UserInfoFragment owner;
}
