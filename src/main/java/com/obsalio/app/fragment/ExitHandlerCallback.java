/*
 * Receives the success and fail messages posted to ExitFragment's handler. Neither case acts, and
 * returning false lets the Handler's own handleMessage run.
 */
package com.obsalio.app.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * 处理数据返回操作
 */
final class ExitHandlerCallback implements Handler.Callback {

    final ExitFragment fragment;

    ExitHandlerCallback(ExitFragment aFragment) {
        fragment = aFragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case ExitFragment.successMessage:
                break;
            case ExitFragment.failMessage:
                break;
        }
        return false;
    }

}
