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
		fragment.initCount++;
		switch (msg.what) {
		case 1000:
			// every init step has reported
			if (fragment.initCount == 4) {
				if (fragment.initListener != null) {
					fragment.initListener.onInitComplete();
				}
				fragment.finishActivity();
			}
			break;
		case 1001:
			fragment.log.error("SDK7477 init error," + msg.obj.toString());
			if (fragment.initCount == 4) {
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
