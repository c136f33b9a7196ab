/*
 * Cancel listener for the change-password loading dialog: cancelling the dialog just dismisses it,
 * and the fragment reference is only stored.
 */
package com.obsalio.app.fragment;

import android.content.DialogInterface;

final class ChangePasswordCancelListener implements
        android.content.DialogInterface.OnCancelListener {

    ChangePasswordCancelListener(ChangePasswordFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }

    final ChangePasswordFragment owner;
}
