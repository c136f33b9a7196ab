/*
 * Registered as a dialog's cancel hook. onCancel calls dismiss on the same dialog instance it
 * receives.
 */
package com.obsalio.app.fragment;

import android.content.DialogInterface;

/**
 * Cancelling the dialog also dismisses it.
 */
final class RegisterDialogCancelListener implements DialogInterface.OnCancelListener {
    final RegisterFragment fragment;

    RegisterDialogCancelListener(RegisterFragment registerFragment) {
        this.fragment = registerFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }
}
