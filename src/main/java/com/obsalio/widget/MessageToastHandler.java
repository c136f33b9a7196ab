/*
 * Shows a short toast with the stored text on the looper it was given, using FloatView's context;
 * the message code is not checked.
 */
package com.obsalio.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

final class MessageToastHandler extends Handler {

    private final String msg;
    final FloatView floatView;

    MessageToastHandler(FloatView floatView, Looper looper, String msg) {
        super(looper);
        this.floatView = floatView;
        this.msg = msg;
    }

    @Override
    public final void handleMessage(Message message) {
            Toast.makeText(floatView.context, this.msg, Toast.LENGTH_SHORT).show();
    }
}
