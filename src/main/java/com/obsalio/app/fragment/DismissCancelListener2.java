package com.obsalio.app.fragment;

import android.content.DialogInterface;

/**
 * Positive button for unregistered users. It only dismisses the dialog, matching its backGame
 * text.
 */
final class DismissCancelListener2 implements DialogInterface.OnClickListener {
	final UserCenterFragment fragment;
	DismissCancelListener2(UserCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
