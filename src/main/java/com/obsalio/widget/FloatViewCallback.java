/*
 * Handles FloatView's handler messages on that handler's looper: 0x64 dims the button once per
 * auto-hide cycle, and 0x65 clears the visible flag. It reads and writes FloatView's package
 * fields directly.
 */
package com.obsalio.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.obsalio.util.R;

final class FloatViewCallback implements Handler.Callback {

    final FloatView floatView;

    FloatViewCallback(FloatView floatView) {
        this.floatView = floatView;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        if (msg.what == 0x64) {
            // Clearing hideEnabled first turns further timer posts into no-ops until
            // scheduleAutoHide sets it again.
            if (floatView.hideEnabled) {
                floatView.hideEnabled = false;
                if (floatView.docked) {
                    floatView.icon.setImageResource(R.Drawable.floatmenuIconRight);
                } else {
                    floatView.icon.setImageResource(R.Drawable.floatmenuIconLeft);
                }
                // Dims to 70% opacity and swaps to the side-specific icon image, which ACTION_DOWN
                // undoes.
                floatView.layoutParams.alpha = 0.7f;
                floatView.windowManager.updateViewLayout(floatView, floatView.layoutParams);
                floatView.alignToSide(floatView.docked);
                floatView.menu.setVisibility(View.GONE);
            }
        } else if (msg.what == 0x65) {
            floatView.visible = false;
        }

        return false;
    }
}
