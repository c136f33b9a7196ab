package com.obsalio.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

/**
 * Shows a short toast, on the looper it is given, of the text that Util.showToastShort resolved
 * from a resource id.
 */
final class ToastResHandler extends Handler {

    private final Context context;
    private final String text;

    ToastResHandler(Looper looper, Context context, String text) {
        super(looper);
        this.context = context;
        this.text = text;
    }

    @Override
    public final void handleMessage(Message message) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
