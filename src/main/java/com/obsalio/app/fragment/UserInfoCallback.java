/*
 * Applies the user-info reply to the request made in UserCenterFragment.createView. Every response
 * first closes the loading dialog. On ret 0 it copies the phone and phone status into the shared
 * userInfo and shows phoneUnbound only when isPhoneBound is false. A ret of 6 is shown as unbound
 * without a toast, and any other code is toasted and logged.
 */
package com.obsalio.app.fragment;

import com.obsalio.bean.ObjectBean;
import com.obsalio.bean.UserInfoBean;
import com.obsalio.util.R;
import com.obsalio.util.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class UserInfoCallback implements Callback<ObjectBean<UserInfoBean>> {
	final UserCenterFragment fragment;

	UserInfoCallback(UserCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onResponse(Call<ObjectBean<UserInfoBean>> call, Response<ObjectBean<UserInfoBean>> response) {
		fragment.logger.debug(response.toString());
		// The dialog is dismissed before the HTTP status is checked, so a non-2xx reply also
		// clears it.
		fragment.dismissLoading();
		if (response.isSuccessful()) {
			ObjectBean<UserInfoBean> bean = response.body();
			if (bean.getRet() == 0) {
				UserInfoBean uiBean = bean.data;
				fragment.userInfo.setPhone(uiBean.getPhone());
				fragment.userInfo.setPhoneStatus(uiBean.getPhoneStatus());
				// The label is decided from userInfo after the update, so it reflects the values
				// just copied from the server.
				if (fragment.userInfo.isPhoneBound()) {
					fragment.phoneBoundText.setText("");
				} else {
					fragment.phoneBoundText.setText(R.StringRes.phoneUnbound);
				}
			} else if (bean.getRet() == 6) {
				fragment.phoneBoundText.setText(R.StringRes.phoneUnbound);
				fragment.logger.debug(bean.getMsg());
			} else {
				Util.showToastShort(fragment.context, bean.getMsg());
				fragment.logger.error(bean.getMsg());
			}
		}
	}

	@Override
	public final void onFailure(Call<ObjectBean<UserInfoBean>> call, Throwable t) {
		// Transport failures are only logged.
		fragment.logger.error(t.getMessage());
	}
}
