/*
 * Handles the server's reply to a tourist activation request made by ActiveFragment. When the HTTP
 * call succeeds and ret is 0, it shows a success toast, reports the registration to AnalyAgent and
 * posts the returned UserBean to the fragment's handler as a msgActiveSuccess message. Any other
 * ret is toasted and logged.
 */
package com.obsalio.app.fragment;

import android.os.Message;

import com.obsalio.bean.ObjectBean;
import com.obsalio.bean.UserBean;
import com.obsalio.util.R;
import com.obsalio.util.Util;
import com.yxkj.sdk.analy.api.AnalyAgent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class ActiveTouristCallback implements Callback<ObjectBean<UserBean>> {
	final ActiveFragment fragment;

	ActiveTouristCallback(ActiveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onResponse(Call<ObjectBean<UserBean>> call, Response<ObjectBean<UserBean>> response) {
		fragment.logger.debug(response.toString());
		if (response.isSuccessful()) {
			ObjectBean<UserBean> bean = response.body();
			// A ret of 0 is the only success code; a non-2xx HTTP reply gets no toast and is only
			// logged by the debug line above.
			if (bean.getRet() == 0) {
				UserBean uBean = bean.data;
				// The username is copied into the nickname before the bean is passed on, so the
				// handler receives it with both fields equal.
				uBean.setNickname(uBean.getUsername());
				fragment.showCustomToast("", fragment.getString(R.StringRes.activeSuccess));
				AnalyAgent.getInstance().registerCount(uBean.getUid(), uBean.getUsername());
				// The user is delivered through the handler, so ActiveFragment handles
				// msgActiveSuccess on the handler's thread, not inside this callback.
				Message msg = fragment.handler.obtainMessage();
				msg.obj = uBean;
				msg.what = ActiveFragment.msgActiveSuccess;
				fragment.handler.sendMessage(msg);
			} else {
				Util.showToastShort(fragment.context, bean.getMsg());
				fragment.logger.error(bean.getMsg());
			}
		}
	}

	@Override
	public final void onFailure(Call<ObjectBean<UserBean>> call, Throwable t) {
		// Transport failures are only logged; the user sees no toast.
		fragment.logger.error(t.getMessage());
	}
}
