/*
 * Test screen that drives SDK7477 by hand. onCreate wires the buttons, sets the logout listener
 * and starts SDK init. onClick maps each button to one SDK call, and each result reaches show(),
 * which logs it and puts it in the title. The activity also forwards its lifecycle events and
 * configuration changes to the SDK and lets the SDK handle the back key.
 */
package com.zalrilin.ss7477;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.obsalio.api.CallbackListener;
import com.obsalio.api.InitListener;
import com.obsalio.api.LoginInfo;
import com.obsalio.api.LogoutListener;
import com.obsalio.api.PayInfo;
import com.obsalio.api.SDK7477;

/**
 * 游戏接入SDK7477的测试页：每个按钮调用其名称对应的SDK方法，回调结果显示在标题上并以"SelfTest"写入日志
 */
public class SelfTestActivity extends Activity implements View.OnClickListener {

	private static final String TAG = "SelfTest";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.public_sdk_self_test);
		// Every id here must exist in the layout, since findViewById's result is used without a
		// null check.
		int[] buttons = {R.id.pb_bt_login, R.id.pb_bt_entergame, R.id.pb_bt_pay, R.id.pb_bt_logout,
				R.id.pb_bt_subrole, R.id.pb_bt_openchannel, R.id.pb_bt_switchacc, R.id.pb_bt_openbbs};
		for (int id : buttons) {
			findViewById(id).setOnClickListener(this);
		}
		SDK7477.getInstance().setLogoutListener(new LogoutListener() {
			@Override
			public void onLogoutSuccess() {
				show("logout: success");
			}

			@Override
			public void onLogoutError(String msg) {
				show("logout: error " + msg);
			}
		});
		SDK7477.getInstance().init(this, "1001", "7477demoappkey", "7477demotgkey", "7477", new InitListener() {
			@Override
			public void onInitComplete() {
				show("init: complete");
			}

			@Override
			public void onInitError() {
				show("init: error");
			}
		});
	}

	/**
	 * Shared by login, switch account and quickLogin, so all three report under "login:".
	 */
	private final CallbackListener<LoginInfo> loginListener = new CallbackListener<LoginInfo>() {
		@Override
		public void callback(int code, LoginInfo data) {
			show("login: " + code + " " + data);
		}
	};

	/**
	 * 调用测试页上没有按钮的SDK方法：checkUpdate或quickLogin
	 */
	public void call(String method) {
		// Any other name throws IllegalArgumentException.
		if (method.equals("checkUpdate")) {
			SDK7477.getInstance().checkUpdate(this);
		} else if (method.equals("quickLogin")) {
			SDK7477.getInstance().quickLogin(this, loginListener);
		} else {
			throw new IllegalArgumentException("no SDK call " + method);
		}
	}

	@Override
	public void onClick(View v) {
		SDK7477 sdk = SDK7477.getInstance();
		int id = v.getId();
		// Switch account runs the same login call as login.
		if (id == R.id.pb_bt_login || id == R.id.pb_bt_switchacc) {
			sdk.login(this, loginListener);
		} else if (id == R.id.pb_bt_entergame) {
			sdk.setGameServerID("1");
			// Reads the id straight back to show what the SDK now holds.
			show("enter game: server " + sdk.getServerId());
		} else if (id == R.id.pb_bt_subrole) {
			sdk.setPlayerLevel(this, "10001", "demorole");
		} else if (id == R.id.pb_bt_pay) {
			sdk.payment(this, 6.0, "60元宝", "60元宝", 1, "extradata", "extrainfo", new CallbackListener<PayInfo>() {
				@Override
				public void callback(int code, PayInfo data) {
					show("pay: " + code + " " + data.getMsg());
				}
			});
		} else if (id == R.id.pb_bt_logout) {
			sdk.logout(this);
		} else if (id == R.id.pb_bt_openchannel) {
			show("channel: " + sdk.getChannel(this));
		} else if (id == R.id.pb_bt_openbbs) {
			sdk.showBulletin(this);
		}
	}

	private void show(String text) {
		Log.i(TAG, text);
		setTitle(text);
	}

	@Override
	public void onBackPressed() {
		SDK7477.getInstance().exitApp(this, new CallbackListener<String>() {
			@Override
			public void callback(int code, String data) {
				show("exit: " + code + " " + data);
				// Only exit code 2000 closes the activity; any other code leaves it open after
				// showing the result.
				if (code == 2000) {
					finish();
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each lifecycle callback calls super first, then forwards the same event to the SDK.
		SDK7477.getInstance().resume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		SDK7477.getInstance().pause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		SDK7477.getInstance().destroy(this);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		SDK7477.getInstance().onConfigurationChanged(newConfig);
	}
}
