/*
 * Cancel handler passed with the loading dialog in ExitFragment.submitRequest; on cancel it only
 * dismisses that dialog.
 */
package com.obsalio.app.fragment;

import android.content.DialogInterface;

final class ExitCancelListener implements DialogInterface.OnCancelListener {

    final ExitFragment fragment;

    ExitCancelListener(ExitFragment aFragment) {
        fragment = aFragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }

}
