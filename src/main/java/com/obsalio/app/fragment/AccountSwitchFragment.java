/*
 * Shows up to three stored accounts in a swipe-menu list and lets the user switch to one or delete
 * one. createView inflates the layout once and wires the back button and the click, long-click,
 * slide and swipe handlers. Each of those handlers holds this fragment and reads its
 * accountAdapter. onActivityCreated then loads the accounts from UserDao and attaches the adapter
 * to the swipe list only, so the handlers need it to have run before they read the adapter.
 */
package com.obsalio.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.obsalio.app.adapter.AccountListAdapter;
import com.obsalio.data.UserInfo;
import com.obsalio.db.UserDao;
import com.obsalio.util.Logger;
import com.obsalio.util.R;
import com.obsalio.widget.SlideListView;
import com.obsalio.widget.swipe.SwipeMenuListView;

import java.util.List;

public final class AccountSwitchFragment extends BaseFragment implements View.OnClickListener {
    private View rootView;

    private final String tag = "SwitchAcnFragment";
    final Logger logger = Logger.getLogger(this.tag, "SDK7477");

    private ListView accountListView;
    private SwipeMenuListView swipeListView;
    SlideListView slideListView;
    AccountListAdapter accountAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // rootView is kept across calls, so a second createView returns the same inflated tree and
        // does not wire the listeners again.
        if (rootView == null) {
            rootView = inflater.inflate(R.Layout.fmtSwitchacn, container, false);
            rootView.findViewById(R.Id.headerBack).setOnClickListener(this);

            accountListView = (ListView) rootView.findViewById(R.Id.switchacnLv);
            accountListView.setOnItemClickListener(new AccountListItemClickListener(this));
            accountListView.setOnItemLongClickListener(new AccountListItemLongClickListener(this));

            slideListView = (SlideListView) rootView.findViewById(R.Id.switchacnLvSlide);
            slideListView.setOnItemClickListener(new SlideAccountItemClickListener(this));

            swipeListView = (SwipeMenuListView) rootView.findViewById(R.Id.switchacnLvSwipe);
            swipeListView.setMenuCreator(new AccountSwipeMenuCreator(this));
            swipeListView.setOnMenuItemClickListener(new AccountSwipeMenuItemListener(this));
            swipeListView.setOnItemClickListener(new NoOpItemClickListener(this));
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        List<UserInfo> infos = UserDao.getInstance().getAllUsers();
        // Example: five stored users give a subList view of indexes 0 to 2, so only three rows are
        // shown. Three or fewer users are shown as they are.
        if (infos.size() > 3) {
            // show at most three accounts
            infos = infos.subList(0, 3);
        }
        this.logger.debug("账号个数==" + infos.size());
        accountAdapter = new AccountListAdapter(this.context, infos);
        // Registers this fragment as the adapter's delete-click listener; onClick below handles
        // the switchacnItemDelete id.
        accountAdapter.setOnDeleteClickListener(this);
        swipeListView.setAdapter(accountAdapter);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    //响应删除账号点击事件
    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.Id.headerBack) {
            finishActivity();
        }

        if (id == R.Id.switchacnItemDelete) {
            this.logger.info("删除账号" + accountAdapter.getSelectedPosition());
            // The user removed is whatever getSelectedUser returns, so the selection must already
            // point at the intended row. Afterwards the slide list is returned to its normal
            // state.
            UserInfo selectedUser = accountAdapter.getSelectedUser();
            UserDao.getInstance().deleteWhere("UID", new String[]{selectedUser.getUid()});
            accountAdapter.getData().remove(selectedUser);
            accountAdapter.notifyDataSetChanged();
            slideListView.turnNormal();
        }
    }
}
