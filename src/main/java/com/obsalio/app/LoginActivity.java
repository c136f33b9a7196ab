/*
 * Hosts the login and registration screens as fragments in R.Id.actLoginFmt and picks the opening
 * screen from the KEY_POSITION intent extra, but only on first creation. onCreate reads the theme,
 * position and cancelable extras and builds the login and register fragments. It then either adds
 * one fragment under a tag through addFragment, or hides one fragment and shows another through
 * switchFragment. The back key and activity results look up whichever fragment the manager
 * currently holds in the container.
 */
package com.obsalio.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.obsalio.app.fragment.AutoLoginFragment;
import com.obsalio.app.fragment.BaseFragment;
import com.obsalio.app.fragment.LoginFragment;
import com.obsalio.app.fragment.LoginSetFragment;
import com.obsalio.app.fragment.RegisterFragment;
import com.obsalio.data.UserInfo;
import com.obsalio.data.UserManager;
import com.obsalio.util.Logger;
import com.obsalio.util.R;
import com.obsalio.util.Util;

/**
 * 登录注册Activity入口
 */
public class LoginActivity extends BaseActivity {

	private final String logTag = "LoginActivity";
	private final Logger logger = Logger.getLogger(logTag, "ExampleSDK");

	private Context context;

	/** 登录home */
	public static final int LOGIN = 1;
	/** 注册home */
	public static final int REGISTER = 2;
	/** 游戏列表主入口 */
	public static final int GAMELIST = 3;
	/** 设备号登录 */
	public static final int DEVICEIN = 4;

	/**
	 * TOURISTIN, LOGINMODE and GAMELIST have no case in onCreate's switch, so a KEY_POSITION
	 * holding one of them falls to default and adds no fragment.
	 */
	public static final int TOURISTIN = 5;

	public static final int LOGINMODE = 6;

	/**
	 * KEY_POSITION from the launching intent, or -1 when the extra is absent, which matches no
	 * case.
	 */
	private int position;

	private FragmentManager fragmentManager;
	/**
	 * Assigned in onCreate to the chosen fragment, then overwritten with the container's fragment
	 * by onKeyDown and onActivityResult.
	 */
	private BaseFragment currentFragment;

	// 登录注册页fragment
	private LoginFragment loginFragment;
	/**
	 * Both fragments are created only when there is no saved state, so after recreation these
	 * fields remain null.
	 */
	private RegisterFragment registerFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		/************************************************
		 * 活动只负责Fragment的切换
		 *************************************************/
		// 获取主题
		int themeId = getIntent().getIntExtra("KEY_THEME", -1);
		// The theme is set before super.onCreate so the window uses it; the default -1, and any
		// other value of 0 or less, keeps the declared theme.
		if (themeId > 0)
			setTheme(themeId);
		super.onCreate(savedInstanceState);

		setContentView(R.Layout.activityLogin);
		context = this;

		position = getIntent().getIntExtra("KEY_POSITION", -1);
		logger.debug("fragment flag==" + position);

		// An absent extra means true, and the same flag decides whether a touch outside the window
		// finishes the activity.
		cancelable = getIntent().getBooleanExtra("KEY_CANCELABLE", true);
		setFinishOnTouchOutside(cancelable);

		fragmentManager = getSupportFragmentManager();
		if (savedInstanceState == null) {
			// Activity第一次创建

			// 初始化登录界面
			loginFragment = new LoginFragment();
			loginFragment.setArguments(getIntent().getExtras());
			currentFragment = loginFragment;
			// 初始化注册界面
			registerFragment = new RegisterFragment();
			registerFragment.setArguments(getIntent().getExtras());
			currentFragment = registerFragment;
		} else {
			// Activity被重建时，屏幕上的Fragment已由fragmentManager恢复，不再按KEY_POSITION添加
			return;
		}

		Bundle bundle = getIntent().getExtras();

		// Example: KEY_POSITION 2 hides loginFragment and adds registerFragment, and 4 adds the
		// auto login screen with KEY_LOGIN_MODULE set to 2. For 1 the result depends on the stored
		// user and preferences.
		switch (position) {
		case LOGIN:
			UserInfo userInfo = UserManager.getCurrentUser();
			if (userInfo != null) {
				String uname = userInfo.getUsername();
				String token = userInfo.getAccessToken();
				// 如果已经切换过，就不再自动登录
				boolean toSwitchAcn = Util.getFromSharedPreferences(context, "7477_restartAppToSwitchAccount", true);
				logger.debug("uname==" + uname);
				logger.debug("token==" + (TextUtils.isEmpty(token) ? "empty" : "***"));
				logger.debug("toSwitchAcn==" + toSwitchAcn);
				logger.debug("SdkData.isLoginSuccess==" + UserManager.isLogined);
				// Auto login is offered only with a saved user name, the switch-account flag
				// stored as false, and UserManager.isLogined still false; otherwise the login
				// form is shown.
				if (!TextUtils.isEmpty(uname) && !toSwitchAcn && !UserManager.isLogined) {// 有用户名且未要求切换账号，进入自动登录界面
					AutoLoginFragment autoLoginFragment = new AutoLoginFragment();
					autoLoginFragment.setArguments(bundle);
					currentFragment = autoLoginFragment;
					addFragment(autoLoginFragment, "LoginAutoFragment");
				} else {
					// 切换到登录界面
					switchFragment(registerFragment, loginFragment);
				}
			} else {
				// 获取进入模式
				int entermode = Util.getFromSharedPreferences(context, "7477_enterMode", 0);
				if (entermode == 0) {// 自动登录界面
					AutoLoginFragment autoLoginFragment = new AutoLoginFragment();
					autoLoginFragment.setArguments(bundle);
					currentFragment = autoLoginFragment;
					addFragment(autoLoginFragment, "LoginAutoFragment");
				} else if (entermode == 1) {// 登录设置界面
					LoginSetFragment loginSetFragment = new LoginSetFragment();
					loginSetFragment.setArguments(bundle);
					currentFragment = loginSetFragment;
					addFragment(loginSetFragment, "LoginSetFragment");
				} else if (entermode == 2) {
					// 切换到登录界面
					switchFragment(registerFragment, loginFragment);
				}
			}
			break;
		case REGISTER:
			// 指定跳转注册界面
			switchFragment(loginFragment, registerFragment);
			break;
		case DEVICEIN:// 只提供设备号登录渠道
			AutoLoginFragment autoLoginFragment = new AutoLoginFragment();
			// 增加设备号登录标示
			bundle.putInt("KEY_LOGIN_MODULE", 2);
			autoLoginFragment.setArguments(bundle);
			currentFragment = autoLoginFragment;
			addFragment(autoLoginFragment, "LoginAutoFragment");
			break;

		default:
			break;

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	// 添加Fragment
	private void addFragment(BaseFragment baseFragment, String tag) {
		// A fragment already under the same tag is removed in this transaction before the new one
		// is added, leaving one fragment per tag. Plain commit throws if called after state is
		// saved; here it runs from onCreate.
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();

		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

		if (manager.findFragmentByTag(tag) != null) {

			transaction.remove(manager.findFragmentByTag(tag));
		}

		transaction.add(R.Id.actLoginFmt, baseFragment, tag);
		transaction.commit();
	}

	// 切换fragment
	private void switchFragment(BaseFragment from, BaseFragment to) {
		// from is hidden rather than removed, so it keeps its view and state. The first switch to
		// a fragment adds it untagged; later switches only show it, because isAdded is then true.
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// 动画
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		if (to.isAdded()) {// 显示已经被添加的Frag

			transaction.hide(from).show(to).commit();
		} else {// 隐藏当前Frag，添加下一个Frag

			transaction.hide(from).add(R.Id.actLoginFmt, to).show(to).commit();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {

		case KeyEvent.KEYCODE_BACK:
			// 是否可以取消本界面（屏幕上的Fragment）
			currentFragment = (BaseFragment) fragmentManager.findFragmentById(R.Id.actLoginFmt);
			if (currentFragment == null || currentFragment.isCancelable()) {
				return super.onKeyDown(keyCode, event);
			}

			return true;
		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (currentFragment != null) {
			String name = currentFragment.getClass().getName();
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results go to the fragment on screen before the default handling.
		currentFragment = (BaseFragment) fragmentManager.findFragmentById(R.Id.actLoginFmt);
		if (currentFragment != null) {
			currentFragment.onActivityResult(requestCode, resultCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public Object onRetainCustomNonConfigurationInstance() {
		return super.onRetainCustomNonConfigurationInstance();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		int orientation = newConfig.orientation;
	}

	/**
	 * Created with this activity during construction, before onCreate runs.
	 */
	private View.OnClickListener clickListener = new LoginClickListener(this);

}
