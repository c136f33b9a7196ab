/*
 * Shows one SDK feature screen per launch as a fragment in R.Id.act, chosen by the KEY_POSITION
 * intent extra. onCreate reads the theme, orientation and cancelable extras. For the matching
 * position it creates the fragment, passes it the intent extras as arguments, stores it in
 * currentFragment and adds it through addFragment under a fixed tag. That stored fragment is the
 * one the back key checks and the one activity results are forwarded to. onCreate does not check
 * savedInstanceState, so the switch runs on every creation, recreation included.
 */
package com.obsalio.app;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.obsalio.app.fragment.AccountSwitchFragment;
import com.obsalio.app.fragment.ActiveFragment;
import com.obsalio.app.fragment.BaseFragment;
import com.obsalio.app.fragment.ChangePasswordFragment;
import com.obsalio.app.fragment.ExitFragment;
import com.obsalio.app.fragment.ForgetPwdFragment;
import com.obsalio.app.fragment.FollowUsFragment;
import com.obsalio.app.fragment.GiftbagFragment;
import com.obsalio.app.fragment.HelpFragment;
import com.obsalio.app.fragment.HtmlFragment;
import com.obsalio.app.fragment.InitFragment;
import com.obsalio.app.fragment.PayFragment;
import com.obsalio.app.fragment.PayH5Fragment;
import com.obsalio.app.fragment.SafetyFragment;
import com.obsalio.app.fragment.UpdateDownloadFragment;
import com.obsalio.app.fragment.UserCenterFragment;
import com.obsalio.app.fragment.UserInfoFragment;
import com.obsalio.util.Logger;
import com.obsalio.util.R;

/**
 * SDK各功能界面入口
 * 负责fragment的跳转
 */
public class SDKActivity extends BaseActivity {

	private final String logTag = "SDKActivity";
	private final Logger logger = Logger.getLogger(logTag, "ExampleSDK");

	/** 初始化Frag */
	public static final int INIT = 0;
	/** 支付H5Frag */
	public static final int PAYH5 = 2;
	/** 支付Frag */
	public static final int PAY = 3;
	/** 退出Frag */
	public static final int EXIT = 4;
	/** 下载Frag */
	public static final int DOWNLOAD = 5;
	/** 个人中心Frag */
	public static final int USERCENTER = 6;
	/** 礼包Frag */
	public static final int GIFTBAG = 7;
	/** 账号信息Frag */
	public static final int USERINFO = 8;
	/** 修改密码Frag */
	public static final int CHANGEPWD = 9;
	/** html页面 */
	public static final int HTMLWEB = 10;
	/** 客服帮助页 */
	public static final int HELP = 11;
	/** 账号切换界面 */
	public static final int SWITCHACN = 12;
	/** 关注我们界面 */
	public static final int FOLLOWUS = 13;
	/** 激活页面 */
	public static final int ACTIVE = 14;
	/** 安全页 */
	public static final int SAFETY = 15;
	/**忘记密码*/
	public static final int FORGETPWD = 16;
	/** 邮箱页 */
	public static final int EMAIL = 17;

	/**
	 * KEY_POSITION from the intent, or -1 when absent. The values -1, 1 and EMAIL (17), and any
	 * other value without a case, add no fragment and leave currentFragment null.
	 */
	private int position;

	/**
	 * Set only in onCreate and never reread from the fragment manager, unlike LoginActivity, which
	 * looks up the container by id.
	 */
	private BaseFragment currentFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		/************************************************
		 * 活动只负责Fragment的切换
		 *************************************************/
		// 获取主题
		int themeId = getIntent().getIntExtra("KEY_THEME", -1);
		// Applied before super.onCreate so the window uses it; the default -1, and any other value
		// of 0 or less, keeps the declared theme.
		if (themeId > 0)
			setTheme(themeId);
		// 获取屏幕方向
		int orientation = getIntent().getIntExtra("KEY_ORIENTATION", -2);
		// The default -2 leaves the orientation as declared. A value of -1 is passed on and is the
		// platform's unspecified orientation; other values are requested as given, before
		// super.onCreate.
		if (orientation > -2)
			setRequestedOrientation(orientation);
		super.onCreate(savedInstanceState);

		setContentView(R.Layout.activity);

		position = getIntent().getIntExtra("KEY_POSITION", -1);
		logger.debug("fragment flag==" + position);
		// A missing extra means true, and the flag also controls whether a touch outside the
		// window finishes the activity.
		cancelable = getIntent().getBooleanExtra("KEY_CANCELABLE", true);
		setFinishOnTouchOutside(cancelable);

		// The same bundle instance, null when the intent carries no extras, is given to whichever
		// fragment is created.
		Bundle bundle = getIntent().getExtras();

		// Example: KEY_POSITION 3 builds a PayFragment and adds it under the tag "PayFragment".
		// Every case follows the same steps: create, set arguments, record in currentFragment,
		// add.
		switch (position) {
		case INIT:
			// 初始化
			InitFragment initFragment = new InitFragment();
			initFragment.setArguments(bundle);
			currentFragment = initFragment;
			addFragment(initFragment, "InitFragment");
			break;
		case PAYH5:
			// 跳转Fragment
			PayH5Fragment payH5Fragment = new PayH5Fragment();
			payH5Fragment.setArguments(bundle);
			currentFragment = payH5Fragment;
			addFragment(payH5Fragment, "PayH5Fragment");
			break;
		case PAY:
			PayFragment payFragment = new PayFragment();
			payFragment.setArguments(bundle);
			currentFragment = payFragment;
			addFragment(payFragment, "PayFragment");
			break;
		case EXIT:
			// 退出
			ExitFragment exitFragment = new ExitFragment();
			exitFragment.setArguments(bundle);
			currentFragment = exitFragment;
			addFragment(exitFragment, "ExitFragment");
			break;
		case DOWNLOAD:
			// 下载
			UpdateDownloadFragment updateDownloadFragment = new UpdateDownloadFragment();
			updateDownloadFragment.setArguments(bundle);
			currentFragment = updateDownloadFragment;
			// The tag differs from the class name here, so a lookup by tag must use
			// "DownloadFragment".
			addFragment(updateDownloadFragment, "DownloadFragment");
			break;

		case USERCENTER:
			// 个人中心
			UserCenterFragment userCenterFragment = new UserCenterFragment();
			userCenterFragment.setArguments(bundle);
			currentFragment = userCenterFragment;
			addFragment(userCenterFragment, "UserCenterFragment");
			break;
		case GIFTBAG:
			// 礼包界面
			GiftbagFragment giftbagFragment = new GiftbagFragment();
			giftbagFragment.setArguments(bundle);
			currentFragment = giftbagFragment;
			// The tag capitalises Bag, unlike the class name, so lookups must match
			// "GiftBagFragment" exactly.
			addFragment(giftbagFragment, "GiftBagFragment");
			break;
		case HTMLWEB:
			// html界面
			HtmlFragment htmlFragment = new HtmlFragment();
			htmlFragment.setArguments(bundle);
			currentFragment = htmlFragment;
			addFragment(htmlFragment, "HtmlFragment");
			break;
		case USERINFO:
			// 账号信息界面
			UserInfoFragment userInfoFragment = new UserInfoFragment();
			userInfoFragment.setArguments(bundle);
			currentFragment = userInfoFragment;
			addFragment(userInfoFragment, "UserInfoFragment");
			break;
		case CHANGEPWD:
			// 修改密碼界面
			ChangePasswordFragment changePasswordFragment = new ChangePasswordFragment();
			changePasswordFragment.setArguments(bundle);
			currentFragment = changePasswordFragment;
			// The tag is "ChangePwdFragment", which is shorter than the class name.
			addFragment(changePasswordFragment, "ChangePwdFragment");
			break;
		case HELP:
			// 帮助界面
			HelpFragment helpFragment = new HelpFragment();
			helpFragment.setArguments(bundle);
			currentFragment = helpFragment;
			addFragment(helpFragment, "HelpFragment");
			break;
		case SWITCHACN:
			// 账号切换界面
			AccountSwitchFragment accountSwitchFragment = new AccountSwitchFragment();
			accountSwitchFragment.setArguments(bundle);
			currentFragment = accountSwitchFragment;
			// The tag is "SwitchAcnFragment" rather than the AccountSwitchFragment class name.
			addFragment(accountSwitchFragment, "SwitchAcnFragment");
			break;
		case FOLLOWUS:
			// 关注我们界面
			FollowUsFragment followUsFragment = new FollowUsFragment();
			followUsFragment.setArguments(bundle);
			currentFragment = followUsFragment;
			// The tag uses a lower-case u: "FollowusFragment".
			addFragment(followUsFragment, "FollowusFragment");
			break;
		case ACTIVE:
			// 激活界面
			ActiveFragment activeFragment = new ActiveFragment();
			activeFragment.setArguments(bundle);
			currentFragment = activeFragment;
			addFragment(activeFragment, "ActiveFragment");
			break;

		case SAFETY:
			// 安全界面
			SafetyFragment safetyFragment = new SafetyFragment();
			safetyFragment.setArguments(bundle);
			currentFragment = safetyFragment;
			addFragment(safetyFragment, "SafetyFragment");
			break;

		case FORGETPWD:
			// 忘记密码界面
			ForgetPwdFragment forgetPwdFragment = new ForgetPwdFragment();
			forgetPwdFragment.setArguments(bundle);
			currentFragment = forgetPwdFragment;
			addFragment(forgetPwdFragment, "ForgetPwdFragment");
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
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();

		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

		if (manager.findFragmentByTag(tag) != null) {

			transaction.remove(baseFragment);
		}

		// The fragment goes into R.Id.act under the tag that findFragmentByTag matches later.
		transaction.add(R.Id.act, baseFragment, tag);
		// commitAllowingStateLoss lets the add go through even after the activity's state is
		// saved, but such a change can be lost if the activity is later restored.
		transaction.commitAllowingStateLoss();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {

		case KeyEvent.KEYCODE_BACK:
			// 是否可以取消本界面
			if (currentFragment == null || currentFragment.isCancelable()) {
				return super.onKeyDown(keyCode, event);
			}

			return true;
		default:
			break;
		}
		// Keys other than back always go to the superclass.
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 处理透明区域的点击事件
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (currentFragment != null) {
			String name = currentFragment.getClass().getName();
		}
		return super.onTouchEvent(event);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Results reach the fragment recorded in onCreate before the superclass handles them; with
		// none recorded, only the superclass sees them.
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

}
