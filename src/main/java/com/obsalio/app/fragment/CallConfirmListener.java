/*
 * Positive button of the call dialog: it dismisses the dialog, then asks HelpFragment for
 * CALL_PHONE on devices needing runtime permissions, and dials at once on others.
 */
package com.obsalio.app.fragment;

import android.content.DialogInterface;

import com.obsalio.util.DeviceUtil;

final class CallConfirmListener implements DialogInterface.OnClickListener {
    final HelpClickListener parent;
    CallConfirmListener(HelpClickListener parent) {
        this.parent = parent;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        HelpFragment fragment = parent.helpFragment;
        if (DeviceUtil.isRuntimePermissionRequired()) {
            fragment.requestCallPermission();
        } else {
            fragment.dialPhone();
        }
    }
}
