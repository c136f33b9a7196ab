/*
 * Reports messages posted to FollowUsFragment's handler to that fragment's callbackListener.
 */
package com.obsalio.app.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * 处理数据返回操作
 */
final class FollowUsHandlerCallback implements Handler.Callback {

    final FollowUsFragment fragment;

    FollowUsHandlerCallback(FollowUsFragment aFragment) {
        fragment = aFragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case FollowUsFragment.successMessage:
                // Success and failure both report code 2000 with an empty message, so the listener
                // cannot tell them apart.
                fragment.callbackListener.callback(2000, "");
                break;
            case FollowUsFragment.failMessage:
                fragment.callbackListener.callback(2000, "");
                break;
        }

        // False lets the Handler's own handleMessage run as well.
        return false;
    }

}
