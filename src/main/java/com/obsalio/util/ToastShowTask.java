/*
 * A timer task that shows its toast each time it runs; ToastHandler schedules it to repeat every
 * 3000 ms.
 */
package com.obsalio.util;

import android.widget.Toast;

import java.util.TimerTask;

final class ToastShowTask extends TimerTask {

    private final Toast toast;
    final ToastHandler handler;

    ToastShowTask(ToastHandler handler, Toast toast) {
        this.handler = handler;
        this.toast = toast;
    }

    @Override
    public final void run() {
        toast.show();
    }
}
