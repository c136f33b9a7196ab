/*
 * Long-pressing an account row in the plain account list makes that row the selected one and the
 * only checked one, then redraws the list.
 */
package com.obsalio.app.fragment;

import android.view.View;
import android.widget.AdapterView;

final class AccountListItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final AccountSwitchFragment fragment;

    AccountListItemLongClickListener(AccountSwitchFragment accountSwitchFragment) {
        this.fragment = accountSwitchFragment;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        this.fragment.accountAdapter.setSelectedPosition(position);
        this.fragment.accountAdapter.clearSelection();
        this.fragment.accountAdapter.getData().get(position).setChecked(true);
        this.fragment.accountAdapter.notifyDataSetChanged();
        // Returning false reports the long press as not consumed to the list view.
        return false;
    }
}
