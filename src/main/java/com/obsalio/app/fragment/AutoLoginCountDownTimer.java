/*
 * Counts down three seconds for the tourist auto-login, shows the remaining seconds in the
 * fragment on each tick, and starts a tourist login with the fragment's uid when the count ends.
 */
package com.obsalio.app.fragment;

import android.os.CountDownTimer;

final class AutoLoginCountDownTimer extends CountDownTimer {
    final AutoLoginFragment owner;

    AutoLoginCountDownTimer(AutoLoginFragment autoLoginFragment) {
        super(3000L, 1000L);
        owner = autoLoginFragment;
    }

    @Override
    public final void onTick(long time) {
        // Integer division truncates, so with 2999 ms left the text reads (2s).
        owner.countdownText.setText("(" + time / 1000L + "s)");
    }

    @Override
    public final void onFinish() {
        owner.logger.info("3S CountDownTimer Finish");
        owner.touristEnter(owner.uid);
    }

}
