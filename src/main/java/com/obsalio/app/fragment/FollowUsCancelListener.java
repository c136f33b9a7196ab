/*
 * Cancel handler passed with the loading dialog in FollowUsFragment.submitRequest; cancelling only
 * dismisses that dialog.
 */
package com.obsalio.app.fragment;

import android.content.DialogInterface;

final class FollowUsCancelListener implements DialogInterface.OnCancelListener {

    final FollowUsFragment fragment;

    FollowUsCancelListener(FollowUsFragment aFragment) {
        fragment = aFragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }

}
