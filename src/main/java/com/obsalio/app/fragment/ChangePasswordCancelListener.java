package com.obsalio.app.fragment;

import android.content.DialogInterface;

final class ChangePasswordCancelListener implements
        android.content.DialogInterface.OnCancelListener {

    ChangePasswordCancelListener(ChangePasswordFragment friendphoneregisterfragment) {
        owner = friendphoneregisterfragment;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }

    final ChangePasswordFragment owner;
}
