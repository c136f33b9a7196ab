package com.obsalio.app.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.obsalio.app.SDKActivity;

/**
 * Positive button of the switch-account dialog for tourists. It opens SDKActivity with
 * KEY_POSITION 14 and closes this activity.
 */
final class SwitchAccountActivateListener implements DialogInterface.OnClickListener {
	final UserCenterFragment fragment;
	SwitchAccountActivateListener(UserCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog,int which) {
		dialog.dismiss();
		Intent intent = new Intent(fragment.context, SDKActivity.class);
		intent.putExtra("KEY_CANCELABLE", false);
		intent.putExtra("KEY_POSITION", SDKActivity.ACTIVE);
		fragment.context.startActivity(intent);
		fragment.finishActivity();
	}
}
