/*
 * Shows the user center for the current user from UserManager. initData loads that user.
 * createView builds the menu once and, on every call, sends a signed request for the user's info;
 * UserInfoCallback writes the reply back into userInfo and phoneBoundText. Clicks either open
 * SDKActivity at a given position and close this screen, or, for tourists, first show confirmation
 * dialogs. The button listeners for those dialogs are small companion classes that reach back into
 * this fragment's context, logger and finishActivity. createView reads userInfo, so it relies on
 * initData having set it.
 */
package com.obsalio.app.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obsalio.api.SDK7477;
import com.obsalio.app.SDKActivity;
import com.obsalio.app.dialog.AlertDialogBuilder;
import com.obsalio.bean.ObjectBean;
import com.obsalio.bean.UserInfoBean;
import com.obsalio.config.SdkConfig;
import com.obsalio.data.UserInfo;
import com.obsalio.data.UserManager;
import com.obsalio.net.HttpParams;
import com.obsalio.util.Logger;
import com.obsalio.util.R;
import com.obsalio.util.Util;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 用户中心
 *
 */
public final class UserCenterFragment extends BaseFragment implements View.OnClickListener {
	private RelativeLayout accountLayout,
					changePasswordLayout, logoutLayout, bindPhoneLayout;

	private TextView usernameText,  accountRemarkText;
	/**
	 * Package-visible so that UserInfoCallback can write the phone-binding status once the reply
	 * arrives.
	 */
	TextView phoneBoundText;
	private TextView activateHintText;

	private View rootView;
	
	/**
	 * Shared with UserInfoCallback, which sets its phone and phone status in place; isTourist on
	 * this object chooses every click branch below.
	 */
	UserInfo userInfo;

	private final String logTag = "UserCenterFragment";
	/**
	 * Package-visible so that the companion callback and listener classes log under this
	 * fragment's tag.
	 */
	final Logger logger = Logger.getLogger(logTag, "SDK7477");

	public UserCenterFragment() {
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	/*
	 * (non-Javadoc)
	 * @see com.obsalio.app.fragment.BaseFragment#initData()
	 */
	@Override
	protected void initData() {
		// If there is no current user, the host activity is asked to finish.
		userInfo = UserManager.getCurrentUser();
		if (userInfo == null) {
			logger.error("UserInfoDO uiDo is null");
			finishActivity();
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.obsalio.app.fragment.BaseFragment#createView(android.view.LayoutInflater, android.view.ViewGroup)
	 */
	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container) {
		// Inflation and listener wiring happen once per instance. A later createView reuses
		// rootView but still refreshes the tourist hint and sends the request again.
		if (rootView == null) {// 避免重复加载布局
			rootView = inflater.inflate(R.Layout.fmtUsercenter, container, false);

			rootView.findViewById(R.Id.headerClose).setOnClickListener(this);

			usernameText = (TextView) rootView.findViewById(R.Id.userctAcn);
			usernameText.setText(userInfo.getUsername());

			rootView.findViewById(R.Id.userctUserinfo).setOnClickListener(this);
			// The user-info and gift entries get click handling but are hidden, so their onClick
			// branches run only if those views are made visible.
			rootView.findViewById(R.Id.userctUserinfo).setVisibility(View.GONE);
			rootView.findViewById(R.Id.userctGift).setOnClickListener(this);
			rootView.findViewById(R.Id.userctGift).setVisibility(View.GONE);

			accountLayout = (RelativeLayout) rootView.findViewById(R.Id.userctAccount);
			accountLayout.setOnClickListener(this);
			accountRemarkText = (TextView) rootView.findViewById(R.Id.userctAccountRemark);
			activateHintText = (TextView) rootView.findViewById(R.Id.userctAccountRemark2);
			accountRemarkText.setText(userInfo.getUsername());

			bindPhoneLayout = (RelativeLayout) rootView.findViewById(R.Id.userctSafety);
			bindPhoneLayout.setOnClickListener(this);
			phoneBoundText = (TextView) rootView.findViewById(R.Id.userctSafetyRemark);

			changePasswordLayout = (RelativeLayout) rootView.findViewById(R.Id.userctChangepwd);
			changePasswordLayout.setOnClickListener(this);

			logoutLayout = (RelativeLayout)rootView.findViewById(R.Id.userctLogout);
			logoutLayout.setOnClickListener(this);
		}
		
		// Set on every createView, so the activation hint follows the user's current tourist state
		// even when the layout is reused.
		if (userInfo.isTourist()) {
			activateHintText.setVisibility(View.VISIBLE);
		} else {
			activateHintText.setVisibility(View.GONE);
		}
		
		String username = userInfo.getUsername();// 帐号
		// UserInfoCallback.onResponse dismisses this loading dialog; cancelling it only closes the
		// dialog.
		showLoading("", new DismissOnCancelListener(this));
		Map<String,String> params = new HashMap<String, String>();
		params.put("appid", SDK7477.getInstance().getAppId(context));
		params.put("username", username);
		// ts is the current epoch time in milliseconds written as decimal text.
		params.put("ts", System.currentTimeMillis()+"");
		// The sign is computed over appid, username and ts with the app key. It is added to the
		// map only afterwards, so it is not part of its own input.
		String sign = Util.getSign(params, SDK7477.getInstance().getAppKey(context));
		params.put("sign", sign);
		// This only logs the full query for debugging; the real request goes through
		// httpService.getUserInfo.
		logger.debug(SdkConfig.getInstance().membersIndexUrl+HttpParams.buildQuery(params));
		Call<ObjectBean<UserInfoBean>> call = httpService.getUserInfo(params);
		// The call is asynchronous: createView returns at once, and the phone status is filled in
		// later by UserInfoCallback.
		call.enqueue(new UserInfoCallback(this));
		
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@SuppressLint("InlinedApi")
	@Override
	public void onClick(View v) {
		// The checks are separate ifs, but a view has one id, so at most one branch runs per
		// click.
		int id = v.getId();
		if (id == R.Id.headerClose) {// 关闭
			finishActivity();
		}
		if (id == R.Id.userctAccount) {
			// Only tourists can open this entry (activation); for others the click does nothing.
			if (userInfo.isTourist()) {
				// Activation opens as non-cancelable, and this screen is closed so it is not left
				// behind it.
				Intent intent = new Intent(context, SDKActivity.class);
				intent.putExtra("KEY_CANCELABLE", false);
				intent.putExtra("KEY_POSITION", SDKActivity.ACTIVE);
				context.startActivity(intent);
				finishActivity();
			}
		}
		if (id == R.Id.userctSafety) {// 绑定手机号
			// Tourists get a dialog whose positive button leads to activation. Named accounts go
			// straight to the SAFETY screen with userInfo attached.
			if (userInfo.isTourist()) {
				AlertDialogBuilder adb = new AlertDialogBuilder(context);
				adb.setTitle(getString(R.StringRes.tip));
				adb.setMessage(getString(R.StringRes.bindPhoneTip));
				adb.setPositiveListener(new BindPhoneActivateListener(this));
				adb.setNegativeListener(new DismissClickListener(this));
				adb.show();
			} else {
				Bundle bundle = new Bundle();
				// userInfo travels as a Serializable extra under KEY_EXTRAS_ENTITY, so the SAFETY
				// screen receives this user object including the phone data set by
				// UserInfoCallback.
				bundle.putSerializable("KEY_EXTRAS_ENTITY", userInfo);
				Intent intent = new Intent(context, SDKActivity.class);
				intent.putExtras(bundle);
				intent.putExtra("KEY_CANCELABLE", false);
				intent.putExtra("KEY_POSITION", SDKActivity.SAFETY);
				context.startActivity(intent);
				finishActivity();
			}
		}
		if (id == R.Id.userctUserinfo) {// 个人信息
			Intent intent = new Intent(context, SDKActivity.class);
			intent.putExtra("KEY_CANCELABLE", false);
			intent.putExtra("KEY_POSITION", SDKActivity.USERINFO);
			context.startActivity(intent);
			finishActivity();
		}
		if (id == R.Id.userctGift) {// 礼包
			Intent intent = new Intent(context, SDKActivity.class);
			intent.putExtra("KEY_CANCELABLE", false);
			intent.putExtra("KEY_POSITION", SDKActivity.GIFTBAG);
			context.startActivity(intent);
			finishActivity();
		}
		if (id == R.Id.userctChangepwd) {// 修改密码
			// For tourists the change-password entry shows the same bindPhoneTip message as the
			// bind-phone entry, and its positive button also leads to activation.
			if (userInfo.isTourist()) {
				AlertDialogBuilder adb = new AlertDialogBuilder(context);
				adb.setTitle(getString(R.StringRes.tip));
				adb.setMessage(getString(R.StringRes.bindPhoneTip));
				adb.setPositiveListener(new ChangePasswordActivateListener(this));
				adb.setNegativeListener(new DismissActionListener(this));
				adb.show();
			} else {
				Intent intent = new Intent(context, SDKActivity.class);
				intent.putExtra("KEY_CANCELABLE", false);
				intent.putExtra("KEY_POSITION", SDKActivity.CHANGEPWD);
				context.startActivity(intent);
				finishActivity();
			}
		}
		if (id == R.Id.userctLogout) {// 切换帐号
			// Both branches log out on the negative button. The positive button either redirects
			// (tourists) or only closes the dialog.
			if (userInfo.isTourist()) {
				AlertDialogBuilder adb = new AlertDialogBuilder(context);
				adb.setTitle(getString(R.StringRes.tip));
				adb.setMessage(getString(R.StringRes.dangerPrefix));
				adb.setPositiveText(getString(R.StringRes.activeNow));
				adb.setNegativeText(getString(R.StringRes.continueSwitch));
				adb.setPositiveListener(new SwitchAccountActivateListener(this));
				adb.setNegativeListener(new TouristLogoutListener(this));
				adb.show();
				
				adb.setCancelable(true);
			} else {
				AlertDialogBuilder adb = new AlertDialogBuilder(context);
				adb.setTitle(getString(R.StringRes.tip));
				// Named accounts get the switchAccountWarning2 message: backGame only closes the
				// dialog, while continueSwitch finishes the activity and then logs out through
				// SDK7477.
				adb.setMessage(getString(R.StringRes.switchAccountWarning2));
				adb.setPositiveText(getString(R.StringRes.backGame));
				adb.setNegativeText(getString(R.StringRes.continueSwitch));
				adb.setPositiveListener(new BackToGameListener(this));
				adb.setNegativeListener(new AccountLogoutListener(this));
				adb.show();
				
				adb.setCancelable(true);
			}
		}
	}
}
