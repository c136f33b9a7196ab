package com.obsalio.app.fragment;

import android.content.DialogInterface;

/**
 * Cancelling the dialog also dismisses it.
 */
final class DialogCancelListener2 implements DialogInterface.OnCancelListener {
    final RegisterFragment fragment;

    DialogCancelListener2(RegisterFragment registerFragment) {
        this.fragment = registerFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }
}
