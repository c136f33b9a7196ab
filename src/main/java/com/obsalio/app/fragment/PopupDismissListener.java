/*
 * When the account popup closes, unchecks the dropdown box and clears accountPopup, so the next
 * check builds a new popup.
 */
package com.obsalio.app.fragment;

import android.widget.PopupWindow;

/**
 * Description: 账号下拉框消失监听
 */

final class PopupDismissListener implements PopupWindow.OnDismissListener {

    final LoginFragment loginFragment;

    PopupDismissListener(LoginFragment loginFragment) { this.loginFragment = loginFragment; }

    @Override
    public void onDismiss() {
        loginFragment.accountDropdownCheck.setChecked(false);
        loginFragment.accountPopup = null;
    }
}
