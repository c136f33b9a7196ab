/*
 * Cancel handler passed with the loading dialog in ForgetPwdFragment.submitRequest; cancelling
 * only dismisses that dialog.
 */
package com.obsalio.app.fragment;

import android.content.DialogInterface;

final class ForgetPwdCancelListener implements DialogInterface.OnCancelListener {

    final ForgetPwdFragment fragment;

    ForgetPwdCancelListener(ForgetPwdFragment aFragment) {
        fragment = aFragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }

}
