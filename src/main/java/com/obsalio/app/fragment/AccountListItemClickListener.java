package com.obsalio.app.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obsalio.app.LoginActivity;
import com.obsalio.data.UserManager;

/**
 * Handles a row tap. Row 0 only closes the screen. Any other row clears UserManager.inUse and
 * opens the login form of LoginActivity with that account, not cancelable, with KEY_POSITION 1.
 */
final class AccountListItemClickListener implements AdapterView.OnItemClickListener {
    final AccountSwitchFragment fragment;

    AccountListItemClickListener(AccountSwitchFragment accountSwitchFragment) {
        this.fragment= accountSwitchFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This must come before getSelectedUser reads the position.
        this.fragment.accountAdapter.setSelectedPosition(position);
        if (position != 0) {
            UserManager.inUse = false;
            Intent loginIntent = new Intent(this.fragment.context, LoginActivity.class);
            loginIntent.putExtra("KEY_EXTRAS_ENTITY", this.fragment.accountAdapter.getSelectedUser());
            loginIntent.putExtra("KEY_CANCELABLE", false);
            loginIntent.putExtra("KEY_POSITION", LoginActivity.LOGIN);
            this.fragment.context.startActivity(loginIntent);
        }
        this.fragment.finishActivity();
    }
}
