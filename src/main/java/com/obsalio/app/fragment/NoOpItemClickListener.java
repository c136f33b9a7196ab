/*
 * Item-click handler for the swipe list that does nothing, so a plain tap on a swipe row has no
 * effect here; switching from this list goes through AccountSwipeMenuItemListener.
 */
package com.obsalio.app.fragment;

import android.view.View;
import android.widget.AdapterView;

final class NoOpItemClickListener implements AdapterView.OnItemClickListener {
    final AccountSwitchFragment fragment;

    NoOpItemClickListener(AccountSwitchFragment accountSwitchFragment) {
        this.fragment = accountSwitchFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
