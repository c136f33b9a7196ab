/*
 * Handles a tap on a row of the slide account list, but only while
 * slideListView.isAllowItemClick() returns true. Otherwise the tap does nothing at all, not even
 * closing the screen.
 */
package com.obsalio.app.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obsalio.app.LoginActivity;
import com.obsalio.data.UserManager;

final class SlideAccountItemClickListener implements AdapterView.OnItemClickListener {
    final AccountSwitchFragment fragment;

    SlideAccountItemClickListener(AccountSwitchFragment accountSwitchFragment) {
        this.fragment = accountSwitchFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.fragment.slideListView.isAllowItemClick()) {
            this.fragment.accountAdapter.setSelectedPosition(position);
            // Row 0 only closes the screen. Other rows clear UserManager.inUse and reopen
            // the login form of LoginActivity with that account.
            if (position != 0) {
                UserManager.inUse = false;
                Intent loginIntent = new Intent(this.fragment.context, LoginActivity.class);
                // getSelectedUser depends on setSelectedPosition having just been called with this
                // position, so those two steps must stay in this order.
                loginIntent.putExtra("KEY_EXTRAS_ENTITY", this.fragment.accountAdapter.getSelectedUser());
                loginIntent.putExtra("KEY_CANCELABLE", false);
                loginIntent.putExtra("KEY_POSITION", LoginActivity.LOGIN);
                this.fragment.context.startActivity(loginIntent);
            }
            // Finishing runs for every accepted tap, row 0 included.
            this.fragment.finishActivity();
        }
    }
}
