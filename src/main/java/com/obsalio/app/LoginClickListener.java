/*
 * Keeps the LoginActivity passed to its constructor and, on each click, reads the clicked view's
 * id and compares it with login and register switch ids from R.Id.
 */
package com.obsalio.app;

import android.view.View;

import com.obsalio.util.R;

/**
 * 登录注册页面点击监听
 */
final class LoginClickListener implements View.OnClickListener {

	final LoginActivity activity;

	LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		int id = v.getId();
		int headerHelp = R.Id.headerHelp;
		if (id != R.Id.loginbyphoneSwitchrgt) {
			int loginByName = R.Id.loginbynameSwitchrgt;
		}
		if (id != R.Id.rgtonekeyHaveacn && id != R.Id.rgtnameHaveacn) {
			int rgtByPhone = R.Id.rgtbyphoneHaveacn;
		}
	}
}
