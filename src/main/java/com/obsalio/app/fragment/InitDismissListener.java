/*
 * Closes the dialog and then posts MSG_INIT_OK, so pressing this button lets InitFragment continue
 * as it does after a successful init.
 */
package com.obsalio.app.fragment;

import android.content.DialogInterface;

/**
 * 弹出框点击事件监听器，关闭弹出框并发送成功消息
 */
final class InitDismissListener implements DialogInterface.OnClickListener {
    final InitFragment owner;

    InitDismissListener(InitFragment initFragment) {
        this.owner = initFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();

        //发送操作成功消息
        owner.handler.sendEmptyMessage(InitFragment.MSG_INIT_OK);
    }

}
