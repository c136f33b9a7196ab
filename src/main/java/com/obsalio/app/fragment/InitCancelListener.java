package com.obsalio.app.fragment;

import android.content.DialogInterface;

final class InitCancelListener implements DialogInterface.OnCancelListener {
	
	final InitFragment fragment;

	InitCancelListener(InitFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		dialog.dismiss();
	}
	
}
