/*
 * Dismiss listener for UserInfoFragment's birthday popup: it writes the three wheel positions into
 * birthdayText as year-month-day and clears the popup reference.
 */
package com.obsalio.app.fragment;

/**
 * dismiss监听事件
 */
final class DatePickerDismissListener implements android.widget.PopupWindow.OnDismissListener {

    DatePickerDismissListener(UserInfoFragment userInfoFragment) {
        owner = userInfoFragment;
    }

    @Override
    public final void onDismiss() {
        // Wheel positions are offsets: items 90, 4 and 9 give "1990-5-10", with no zero padding.
        int year = owner.yearWheel.getCurrentItem() + 1900;
        int month = owner.monthWheel.getCurrentItem() + 1;
        int day = owner.dayWheel.getCurrentItem() + 1;
        owner.birthdayText.setText((new StringBuilder(String.valueOf(year))).append("-").append(month).append("-").append(day).toString());
        owner.birthdayPopup = null;
    }

    final UserInfoFragment owner;
}
