/*
 * Cancel listener tied to a LoginFragment; when a dialog is cancelled, its only action is to
 * dismiss that same dialog.
 */
package com.obsalio.app.fragment;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener {

    final LoginFragment loginFragment;

    DialogCancelListener(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }
}
