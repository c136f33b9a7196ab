package com.obsalio.app.fragment;

import android.content.DialogInterface;

/**
 * Positive button for named accounts. It only dismisses the dialog, matching its backGame
 * text.
 */
final class BackToGameListener implements DialogInterface.OnClickListener {
	final UserCenterFragment fragment;
	BackToGameListener(UserCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
