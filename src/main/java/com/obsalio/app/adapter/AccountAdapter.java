/*
 * Serves a UserInfo list to a list view. getCount and the position getters read the list directly.
 * getView reuses the recycled row when one is passed in, otherwise inflates a new one, and then
 * writes that entry's username into it.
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
 * 登录界面账号下拉列表：本地保存的账号
 */
public class AccountAdapter extends BaseAdapter {

	private final Context context;
	private final List<UserInfo> accounts;

	public AccountAdapter(Context context, List<UserInfo> accounts) {
		this.context = context;
		// The caller's list is kept by reference, so later changes to it show up once
		// notifyDataSetChanged is called.
		this.accounts = accounts;
	}

	public UserInfo getAccount(int position) {
		return accounts.get(position);
	}

	@Override
	public int getCount() {
		return accounts.size();
	}

	@Override
	public Object getItem(int position) {
		return accounts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.Layout.itemLvAcnspop, parent, false);
		}
		((TextView) view.findViewById(R.Id.itemacnsTvAcn)).setText(accounts.get(position).getUsername());
		return view;
	}
}
