package com.obsalio.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

/**
 * Shows a short toast of its text on the looper it is given (both Util.showToastShort forms).
 */
final class ToastShortHandler extends Handler {

    private final Context context;
    private final String text;

    ToastShortHandler(Looper looper, Context context, String text) {
        super(looper);
        this.context = context;
        this.text = text;
    }

    @Override
    public final void handleMessage(Message message) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
