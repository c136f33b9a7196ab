/*
 * Click listener for PayH5Fragment that closes the hosting activity only when the clicked view is
 * the fragment's backButton.
 */
package com.obsalio.app.fragment;

import android.view.View;

final class PayH5BackClickListener implements View.OnClickListener {

    final PayH5Fragment payH5Fragment;

    PayH5BackClickListener(PayH5Fragment payH5Fragment) {
        this.payH5Fragment = payH5Fragment;
    }

    @Override
    public final void onClick(View v) {
        if (v == payH5Fragment.backButton) {
            payH5Fragment.finishActivity();
        }
    }
}
