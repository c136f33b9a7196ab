package com.obsalio.app.fragment;

import android.view.View;

/**
 * Attached to the operate button on each createView call.
 */
final class AutoLoginClickListener implements View.OnClickListener {
    final AutoLoginFragment owner;

    AutoLoginClickListener(AutoLoginFragment autoLoginFragment) {
        owner = autoLoginFragment;
    }

    @Override
    public final void onClick(View view) {
        // Stops the tourist countdown and shows the account login page instead.
        owner.countDownTimer.cancel();
        AutoLoginFragment.showLoginFragment(owner);
    }

}
