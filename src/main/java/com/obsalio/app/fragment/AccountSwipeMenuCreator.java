/*
 * Builds the two actions shown when an account row is swiped: a grey text item for switching
 * accounts, then a red icon item for deleting. The order in which they are added gives them
 * indexes 0 and 1, and AccountSwipeMenuItemListener switches on those indexes.
 */
package com.obsalio.app.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.obsalio.util.R;
import com.obsalio.util.Util;
import com.obsalio.widget.swipe.SwipeMenu;
import com.obsalio.widget.swipe.SwipeMenuCreator;
import com.obsalio.widget.swipe.SwipeMenuItem;

final class AccountSwipeMenuCreator implements SwipeMenuCreator {
    final AccountSwitchFragment fragment;

    AccountSwipeMenuCreator(AccountSwitchFragment accountSwitchFragment) {
        this.fragment = accountSwitchFragment;
    }

    @Override
    public final void create(SwipeMenu menu) {
        SwipeMenuItem openItem = new SwipeMenuItem(this.fragment.context);
        openItem.setBackground(new ColorDrawable(Color.rgb(201, 201, 206)));
        // Both items are 60 dp wide, converted to pixels for the current screen density by
        // Util.dip2px.
        openItem.setWidth(Util.dip2px(this.fragment.context, 60));
        openItem.setTitle("切换");
        openItem.setTitleSize(18);
        openItem.setTitleColor(Color.WHITE);
        menu.addMenuItem(openItem);

        SwipeMenuItem deleteItem = new SwipeMenuItem(this.fragment.context);
        deleteItem.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
        deleteItem.setWidth(Util.dip2px(this.fragment.context, 60));
        deleteItem.setIcon(R.Drawable.icAccountDelete);
        menu.addMenuItem(deleteItem);
    }
}
