package com.obsalio.app.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.obsalio.app.SDKActivity;

/**
 * Positive button of the change-password dialog. Like BindPhoneActivateListener, it opens
 * SDKActivity with KEY_POSITION 14 and closes this activity.
 */
final class ChangePasswordActivateListener implements DialogInterface.OnClickListener {
	final UserCenterFragment fragment;
	ChangePasswordActivateListener(UserCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		dialog.dismiss();
		Intent intent = new Intent(fragment.context, SDKActivity.class);
		intent.putExtra("KEY_CANCELABLE", false);
		intent.putExtra("KEY_POSITION", SDKActivity.ACTIVE);
		fragment.context.startActivity(intent);
		fragment.finishActivity();
	}
}
