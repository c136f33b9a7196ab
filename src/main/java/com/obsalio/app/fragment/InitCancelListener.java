/*
 * Dismisses dialogs for InitFragment; a cancel only closes the dialog, while any button click also
 * sends MSG_INIT_OK to the fragment's handler.
 */
package com.obsalio.app.fragment;

import android.content.DialogInterface;

/**
 * 弹出框取消事件监听器
 */
final class InitCancelListener implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener {
	
	final InitFragment fragment;

	InitCancelListener(InitFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		dialog.dismiss();
	}

	/**
	 * The button index is ignored.
	 */
	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {

		//关闭弹出框
		dialogInterface.dismiss();

		//发送操作成功消息
		fragment.handler.sendEmptyMessage(InitFragment.MSG_INIT_OK);
	}
	
}
