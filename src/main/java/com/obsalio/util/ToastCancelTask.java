/*
 * A timer task that, when run, cancels its toast and then its timer, which also stops the
 * repeating show task that ToastHandler put on that timer.
 */
package com.obsalio.util;

import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

final class ToastCancelTask extends TimerTask {

    private final Toast toast;
    private final Timer timer;
    final ToastHandler handler;

    ToastCancelTask(ToastHandler handler, Toast toast, Timer timer) {
        this.handler = handler;
        this.toast = toast;
        this.timer = timer;
    }

    @Override
    public final void run() {
        toast.cancel();
        timer.cancel();
    }
}
