/*
 * Positive button of the tourist bind-phone dialog. It dismisses the dialog, opens SDKActivity at
 * the ACTIVE position as non-cancelable, then closes the host through finishActivity.
 */
package com.obsalio.app.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.obsalio.app.SDKActivity;

final class BindPhoneActivateListener implements DialogInterface.OnClickListener {
	final UserCenterFragment fragment;
	BindPhoneActivateListener(UserCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent intent = new Intent(fragment.context, SDKActivity.class);
		intent.putExtra("KEY_CANCELABLE", false);
		intent.putExtra("KEY_POSITION", SDKActivity.ACTIVE);
		fragment.context.startActivity(intent);
		fragment.finishActivity();
	}
}
