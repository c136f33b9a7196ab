package com.obsalio.util;

import com.obsalio.api.CallbackListener;
import com.obsalio.api.InitListener;
import com.obsalio.api.LoginInfo;
import com.obsalio.api.LogoutListener;
import com.obsalio.api.PayInfo;

/**
 * The game's listeners, set by SDK7477 and read by the screens that report back to it.
 */
public final class Callbacks {

	public static InitListener initListener;
	public static CallbackListener<LoginInfo> loginListener;
	public static CallbackListener<PayInfo> payListener;
	public static CallbackListener<String> exitListener;
	public static LogoutListener logoutListener;
}
