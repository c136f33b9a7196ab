/*
 * Negative button of the call dialog built by HelpClickListener; it only dismisses the dialog, so
 * nothing is dialed.
 */
package com.obsalio.app.fragment;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
    final HelpClickListener parent;
    DialogDismissListener(HelpClickListener parent) {
        this.parent = parent;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
