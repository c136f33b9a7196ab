/*
 * Handles the confirm button of the permission dialog: it closes the dialog and then either
 * requests storage permission or starts the SDK activity directly.
 */
package com.obsalio.app.fragment;

import android.content.DialogInterface;

import com.obsalio.util.DeviceUtil;

/**
 * 权限请求弹出框确认点击事件监听器
 */
final class InitPermissionConfirmListener implements DialogInterface.OnClickListener {
    final InitFragment owner;

    InitPermissionConfirmListener(InitFragment initFragment) {
        owner = initFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();

        // Only platforms that need runtime permissions go through the storage request; the others
        // skip straight to startSdkActivity.
        if (DeviceUtil.isRuntimePermissionRequired()) {
            InitFragment.requestStoragePermission(owner);
        } else {
            owner.startSdkActivity();
        }
    }

}
