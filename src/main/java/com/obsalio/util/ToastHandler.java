package com.obsalio.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import java.util.Timer;

/**
 * Repeats a toast so it stays up past one short toast period, then cancels it after duration ms.
 */
final class ToastHandler extends Handler {

    private final Toast toast;
    private final int duration;

    ToastHandler(Looper looper, int duration, Toast toast) {
        super(looper);
        this.duration = duration;
        this.toast = toast;
    }

    @Override
    public final void handleMessage(Message message) {
        // Every message starts its own timer. The show task fires at once and then every 3000 ms
        // until the cancel task, on the same timer, runs and cancels the timer.
        Timer timer = new Timer();
        timer.schedule(new ToastShowTask(this, toast), 0, 3000);
        timer.schedule(new ToastCancelTask(this, toast, timer), duration);
    }
}
