package com.obsalio.app;

import android.view.View;

import com.obsalio.util.R;

/**
 * 登录注册页面点击监听
 */
final class LoginClickListener implements View.OnClickListener {

	final LoginActivity activity;

	/**
	 * Created by LoginActivity's clickListener field, one instance per activity.
	 */
	LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		int id = v.getId();
		int headerHelp = R.id.headerHelp;
		if (id != R.id.loginbyphoneSwitchrgt) {
			int loginByName = R.id.loginbynameSwitchrgt;
		}
		if (id != R.id.rgtonekeyHaveacn && id != R.id.rgtnameHaveacn) {
			int rgtByPhone = R.id.rgtbyphoneHaveacn;
		}
	}
}
