/*
 * Cancel listener for a GiftbagFragment dialog: a cancelled dialog is dismissed, with no other
 * effect.
 */
package com.obsalio.app.fragment;

import android.content.DialogInterface;

final class DismissCancelListener implements DialogInterface.OnCancelListener {
    final GiftbagFragment owner;
    DismissCancelListener(GiftbagFragment owner) {
        this.owner = owner;
    }
    @Override
    public final void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }
}
