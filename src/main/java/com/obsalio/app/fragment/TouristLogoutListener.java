package com.obsalio.app.fragment;

import android.content.DialogInterface;

import com.obsalio.api.SDK7477;

/**
 * Negative button for tourists. It closes the host activity, then logs out through
 * SDK7477.
 */
final class TouristLogoutListener implements DialogInterface.OnClickListener {
	final UserCenterFragment fragment;
	TouristLogoutListener(UserCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		fragment.finishActivity();
		SDK7477.getInstance().logout(fragment.context);
	}
}
