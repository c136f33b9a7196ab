/*
 * Shows UserInfo rows for account switching and tracks one selected position. getView tags each
 * row's delete view with its position and routes the view's click to this adapter's onClick.
 * onClick records that position and then passes the same view to the listener from
 * setOnDeleteClickListener, so that listener can call getSelectedUser.
 */
package com.obsalio.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obsalio.data.UserInfo;
import com.obsalio.util.R;

import java.util.List;

/**
 * 切换账号列表：记录选中的行，点击行内的删除按钮时先选中该行再交给删除监听
 */
public class AccountListAdapter extends BaseAdapter implements View.OnClickListener {

	private final Context context;
	private final List<UserInfo> users;
	/**
	 * Starts at -1, meaning no row is chosen. getSelectedUser indexes the list directly, so a
	 * valid position has to be set first.
	 */
	private int selectedPosition = -1;
	private View.OnClickListener deleteClickListener;

	public AccountListAdapter(Context context, List<UserInfo> users) {
		this.context = context;
		this.users = users;
	}

	public void setOnDeleteClickListener(View.OnClickListener listener) {
		deleteClickListener = listener;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	public UserInfo getSelectedUser() {
		return users.get(selectedPosition);
	}

	public UserInfo getUser(int position) {
		return users.get(position);
	}

	public List<UserInfo> getData() {
		return users;
	}

	/**
	 * 取消所有账号的选中状态
	 */
	public void clearSelection() {
		// Only the checked flag on each user is reset; selectedPosition keeps its value.
		for (UserInfo user : users) {
			user.setChecked(false);
		}
	}

	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public Object getItem(int position) {
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.Layout.itemLvAcns, parent, false);
		}
		((TextView) view.findViewById(R.Id.switchacnItemTvUsername)).setText(users.get(position).getUsername());
		View deleteView = view.findViewById(R.Id.switchacnItemDelete);
		// The tag is set again on every bind because a recycled view may still carry another row's
		// position.
		deleteView.setTag(position);
		deleteView.setOnClickListener(this);
		return view;
	}

	/**
	 * 删除按钮：tag 是所在行的位置
	 */
	@Override
	public void onClick(View v) {
		selectedPosition = (Integer) v.getTag();
		if (deleteClickListener != null) {
			deleteClickListener.onClick(v);
		}
	}
}
