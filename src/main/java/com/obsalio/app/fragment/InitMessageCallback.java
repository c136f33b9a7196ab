/*
 * Counts each init report from InitFragment's handler, and at the fourth calls initListener and
 * closes the activity.
 */
package com.obsalio.app.fragment;

import android.os.Handler;
import android.os.Message;

final class InitMessageCallback implements Handler.Callback {
	
	final InitFragment fragment;

	InitMessageCallback(InitFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Errors count too, so the kind of the fourth message alone picks onInitComplete or
		// onInitError; later messages do nothing.
		fragment.initCount++;
		switch (msg.what) {
		case InitFragment.MSG_INIT_OK:
			// every init step has reported
			if (fragment.initCount == InitFragment.INIT_TASK_COUNT) {
				if (fragment.initListener != null) {
					fragment.initListener.onInitComplete();
				}
				fragment.finishActivity();
			}
			break;
		case InitFragment.MSG_INIT_ERROR:
			fragment.log.error("SDK7477 init error," + msg.obj.toString());
			if (fragment.initCount == InitFragment.INIT_TASK_COUNT) {
				if (fragment.initListener != null) {
					fragment.initListener.onInitError();
				}
				fragment.finishActivity();
			}
			break;
		}
		return false;
	}
	
}
