/*
 * Cancel handler for the loading dialog; it only dismisses it, and the pending user-info call
 * keeps running.
 */
package com.obsalio.app.fragment;

import android.content.DialogInterface;

final class DismissOnCancelListener implements DialogInterface.OnCancelListener {
	final UserCenterFragment fragment;
	DismissOnCancelListener(UserCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		dialog.dismiss();
	}
}
