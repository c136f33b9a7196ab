/*
 * Dialog button handler that closes the dialog and reports one finished init step by sending
 * MSG_INIT_OK to the fragment's handler.
 */
package com.obsalio.app.fragment;

import android.content.DialogInterface;

final class ContinueInitClickListener implements DialogInterface.OnClickListener {
	
	final InitFragment fragment;

	ContinueInitClickListener(InitFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {//继续
		dialog.dismiss();
		fragment.handler.sendEmptyMessage(InitFragment.MSG_INIT_OK);
	}
	
}
