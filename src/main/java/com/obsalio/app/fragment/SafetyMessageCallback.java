/*
 * Handler callback for SafetyFragment's message handler. Only MSG_CLOSE has an action, which
 * finishes the activity. Returning false lets Handler.handleMessage run as well.
 */
package com.obsalio.app.fragment;

import android.os.Handler;
import android.os.Message;

final class SafetyMessageCallback implements Handler.Callback {
    final SafetyFragment fragment;

    SafetyMessageCallback(SafetyFragment safetyFragment) {
        this.fragment = safetyFragment;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case SafetyFragment.MSG_CLOSE:
                this.fragment.finishActivity();
                break;
        }
        return false;
    }
}
