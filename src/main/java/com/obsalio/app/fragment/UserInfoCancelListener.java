/*
 * Dismisses a dialog of UserInfoFragment when it is cancelled; the fragment given to the
 * constructor is kept in owner.
 */
package com.obsalio.app.fragment;

import android.content.DialogInterface;

/**
 * dialog取消监听
 */
final class UserInfoCancelListener implements android.content.DialogInterface.OnCancelListener {

    UserInfoCancelListener(UserInfoFragment userInfoFragment) {
        owner = userInfoFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }

    final UserInfoFragment owner;
}
