package com.obsalio.app.fragment;

import android.content.DialogInterface;

import com.obsalio.api.SDK7477;

/**
 * Negative button for named accounts, with the same close-then-logout order as
 * TouristLogoutListener.
 */
final class AccountLogoutListener implements DialogInterface.OnClickListener {
	final UserCenterFragment fragment;
	AccountLogoutListener(UserCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		fragment.finishActivity();
		SDK7477.getInstance().logout(fragment.context);
	}
}
