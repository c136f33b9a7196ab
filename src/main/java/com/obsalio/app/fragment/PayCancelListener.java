/*
 * Cancel listener for a PayFragment dialog; cancelling just dismisses the dialog, with no other
 * effect.
 */
package com.obsalio.app.fragment;

import android.content.DialogInterface;

class PayCancelListener implements DialogInterface.OnCancelListener {
    final PayFragment fragment;

    PayCancelListener(PayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }
}
