/*
 * Acts on a tapped swipe-menu action for an account row. Index 0 switches to that account by
 * reopening the login form, and index 1 deletes the account from the database and from the list.
 * Both paths return false.
 */
package com.obsalio.app.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.obsalio.app.LoginActivity;
import com.obsalio.data.UserInfo;
import com.obsalio.data.UserManager;
import com.obsalio.db.UserDao;
import com.obsalio.util.Util;
import com.obsalio.widget.swipe.SwipeMenu;
import com.obsalio.widget.swipe.SwipeMenuListView;

final class AccountSwipeMenuItemListener implements SwipeMenuListView.OnMenuItemClickListener {
    final AccountSwitchFragment fragment;

    AccountSwipeMenuItemListener(AccountSwitchFragment accountSwitchFragment) {
        this.fragment = accountSwitchFragment;
    }

    @Override
    public final boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        Intent loginIntent;
        Bundle bundle;
        switch (index) {
            case 0:
                this.fragment.accountAdapter.setSelectedPosition(position);
                // Row 0 closes the screen without starting LoginActivity.
                if (position != 0) {
                    UserManager.inUse = false;
                    loginIntent = new Intent(this.fragment.context, LoginActivity.class);
                    bundle = new Bundle();
                    // Unlike the row tap listeners, this reads the account by position with
                    // getUser and passes it inside a Bundle, not through getSelectedUser.
                    bundle.putSerializable("KEY_EXTRAS_ENTITY", this.fragment.accountAdapter.getUser(position));
                    loginIntent.putExtras(bundle);
                    loginIntent.putExtra("KEY_CANCELABLE", false);
                    loginIntent.putExtra("KEY_POSITION", LoginActivity.LOGIN);
                    this.fragment.context.startActivity(loginIntent);
                }
                this.fragment.finishActivity();
                break;
            case 1:
                this.fragment.logger.info("删除账号" + position);
                // Deletion is refused only for the first row while UserManager.inUse is set. Any
                // other row, or row 0 when it is not in use, is deleted.
                if (position == 0 && UserManager.inUse) {
                    Util.showToastShort(this.fragment.context, "当前账号正在使用");
                    break;
                }
                UserInfo user = this.fragment.accountAdapter.getUser(position);
                // Rows in the user table whose UID equals the account's uid are removed. The same
                // object is then dropped from the adapter's data, so the list shrinks by one row.
                UserDao.getInstance().deleteWhere("UID", new String[]{user.getUid()});
                this.fragment.accountAdapter.getData().remove(user);
                this.fragment.accountAdapter.notifyDataSetChanged();
                break;
        }
        return false;
    }
}
