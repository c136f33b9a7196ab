/*
 * Negative button of the tourist bind-phone dialog; it only closes the dialog and keeps the user
 * center showing.
 */
package com.obsalio.app.fragment;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
	final UserCenterFragment fragment;
	DismissClickListener(UserCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
