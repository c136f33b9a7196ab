/*
 * Touch listener that reports move events as consumed and lets every other action through, so the
 * view it is attached to gets no drag handling.
 */
package com.obsalio.app.fragment;

import android.view.MotionEvent;
import android.view.View;

final class PayH5TouchListener implements View.OnTouchListener {

    final PayH5Fragment payH5Fragment;

    PayH5TouchListener(PayH5Fragment payH5Fragment) {
        this.payH5Fragment = payH5Fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_MOVE;
    }
}
