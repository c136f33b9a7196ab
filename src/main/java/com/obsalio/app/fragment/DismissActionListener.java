/*
 * Negative button of the tourist change-password dialog; it only closes the dialog and leaves the
 * user center open.
 */
package com.obsalio.app.fragment;

import android.content.DialogInterface;

final class DismissActionListener implements DialogInterface.OnClickListener {
	final UserCenterFragment fragment;
	DismissActionListener(UserCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
