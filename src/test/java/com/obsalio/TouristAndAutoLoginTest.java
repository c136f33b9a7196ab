package com.obsalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Looper;

import com.obsalio.api.LoginInfo;
import com.obsalio.api.SDK7477;
import com.obsalio.data.UserManager;
import com.obsalio.db.UserDao;
import com.obsalio.util.DeviceUtil;
import com.obsalio.util.Util;
import com.zalrilin.ss7477.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Tourist, automatic, mode-choice, forgot-password and quick login, from the game's SDK7477 call.
 */
@RunWith(RobolectricTestRunner.class)
public class TouristAndAutoLoginTest {

	private static int count;

	private static String name() {
		return "ta" + System.nanoTime() % 100000000L + (count++);
	}

	/** What the game's login listener was told, as "code uid username token" or "code msg". */
	private final List<String> told = new ArrayList<>();

	private void login(Activity game) {
		SDK7477.getInstance().login(game, (code, info) -> told.add(code + " " + describe(info)));
	}

	private static String describe(LoginInfo info) {
		return info.getUid() == null ? info.getMsg() : info.getUid() + " " + info.getUserName() + " " + info.getToken();
	}

	private static String success(Map<String, String> account) {
		return "2000 " + account.get("uid") + " " + account.get("username") + " " + account.get("access_token");
	}

	private static void wait(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	@Test
	public void touristButtonOnRegisterPageLogsInATourist() throws Exception {
		Device d = Device.boot();
		Activity game = d.game();
		login(game);
		d.settle();
		d.click(R.id.sdk7477_loginbyphone_switchrgt);
		d.click(R.id.sdk7477_rgtname_phone);

		String uid = UserManager.getCurrentUser().getUid();
		Map<String, String> account = Device.server.account("guest" + uid);
		assertEquals("1", account.get("tourist"));
		assertEquals("[" + success(account) + "]", told.toString());
		assertTrue(UserManager.getCurrentUser().isTourist());
		assertTrue(Util.isLogined(game));
	}

	@Test
	public void touristLoginStartsWhenTheCountdownEnds() throws Exception {
		Device.server.setEnterMode(0);
		try {
			Device d = Device.boot();
			Activity game = d.game();
			login(game);
			d.settle();
			assertTrue(d.texts().toString(), d.texts().contains(game.getString(R.string.sdk7477_cancel_auto_login)));
			assertEquals("[]", told.toString());

			wait(3);
			d.settle();
			String uid = UserManager.getCurrentUser().getUid();
			Map<String, String> account = Device.server.account("guest" + uid);
			assertEquals("1", account.get("tourist"));
			assertEquals("[" + success(account) + "]", told.toString());
			assertTrue(UserManager.getCurrentUser().isTourist());
			assertTrue(Util.isLogined(game));
		} finally {
			Device.server.setEnterMode(2);
		}
	}

	@Test
	public void cancelStopsTheCountdownAndOpensTheLoginForm() throws Exception {
		Device.server.setEnterMode(0);
		try {
			Device d = Device.boot();
			Activity game = d.game();
			login(game);
			d.settle();
			d.click(R.id.sdk7477_autoin_btn_operat);
			d.view(R.id.sdk7477_loginbyphone_acn);

			wait(3);
			d.settle();
			assertEquals("[]", told.toString());
			assertFalse(Util.isLogined(game));
		} finally {
			Device.server.setEnterMode(2);
		}
	}

	@Test
	public void savedTokenLogsInAgain() throws Exception {
		Device first = Device.boot();
		String name = name();
		LoginInfo registered = first.registerByName(first.game(), name, "pw123456");

		// The game starts again: same storage, fresh process state.
		Device d = Device.boot();
		Activity game = d.game();
		login(game);
		d.settle();
		assertEquals("[" + success(Device.server.account(name)) + "]", told.toString());
		assertTrue(told.get(0).endsWith(registered.getToken()));
		assertTrue(Util.isLogined(game));
	}

	@Test
	public void rejectedTokenFallsBackToThePasswordThenToTheForm() throws Exception {
		Device first = Device.boot();
		String name = name();
		LoginInfo registered = first.registerByName(first.game(), name, "pw123456");
		ContentValues stale = new ContentValues();
		stale.put("ACCESS_TOKEN", "stale");
		UserDao.getInstance().updateUserValues(registered.getUid(), stale);

		Device d = Device.boot();
		Activity game = d.game();
		login(game);
		d.settle();
		Map<String, String> account = Device.server.account(name);
		assertNotEquals(registered.getToken(), account.get("access_token"));
		assertEquals("[" + success(account) + "]", told.toString());
		assertTrue(Util.isLogined(game));

		ContentValues wrong = new ContentValues();
		wrong.put("ACCESS_TOKEN", "stale");
		wrong.put("PRINFO", "wrong");
		UserDao.getInstance().updateUserValues(registered.getUid(), wrong);
		told.clear();
		d = Device.boot();
		game = d.game();
		login(game);
		d.settle();
		assertEquals("wrong password", ShadowToast.getTextOfLatestToast());
		d.view(R.id.sdk7477_loginbyphone_acn);
		assertEquals("[]", told.toString());
		assertFalse(Util.isLogined(game));
	}

	@Test
	public void loginModeButtonsOpenTouristPhoneAndNameLogin() throws Exception {
		Device.server.setEnterMode(1);
		try {
			Device d = Device.boot();
			Activity game = d.game();
			login(game);
			d.settle();
			d.click(R.id.sdk7477_loginmode_btn_1);
			d.view(R.id.sdk7477_loginbyphone_acn);

			Device.later();
			login(game);
			d.settle();
			d.click(R.id.sdk7477_loginmode_btn_2);
			d.view(R.id.sdk7477_loginbyname_acn);

			Device.later();
			login(game);
			d.settle();
			d.click(R.id.sdk7477_loginmode_btn_0);
			wait(3);
			d.settle();
			String uid = UserManager.getCurrentUser().getUid();
			assertEquals("[" + success(Device.server.account("guest" + uid)) + "]", told.toString());
		} finally {
			Device.server.setEnterMode(2);
		}
	}

	@Test
	public void forgottenPasswordIsResetBySmsCode() throws Exception {
		Device d = Device.boot();
		Activity game = d.game();
		String phone = "139" + String.format("%08d", System.nanoTime() % 100000000L);
		login(game);
		d.settle();
		d.type(R.id.sdk7477_loginbyphone_acn, phone);
		d.click(R.id.sdk7477_loginbyphone_sms);
		d.type(R.id.sdk7477_loginbyphone_pwd, Device.server.smsCode(phone));
		d.click(R.id.sdk7477_loginbyphone_btn_login);
		assertEquals(phone, Device.server.account(phone).get("phone"));

		told.clear();
		Device.later();
		login(game);
		d.settle();
		d.click(R.id.sdk7477_loginbyphone_switchlogintype);
		Device.later();
		d.click(R.id.sdk7477_loginbyname_resetpwd);
		d.type(R.id.sdk7477_forgetpwd_acn, phone);
		d.click(R.id.sdk7477_forgetpwd_getsms);
		d.type(R.id.sdk7477_forgetpwd_smscode, "x" + Device.server.resetCode(phone));
		d.click(R.id.sdk7477_forgetpwd_nextstep);
		assertEquals("wrong code", ShadowToast.getTextOfLatestToast());

		d.click(R.id.sdk7477_forgetpwd_getsms);
		d.type(R.id.sdk7477_forgetpwd_smscode, Device.server.resetCode(phone));
		d.click(R.id.sdk7477_forgetpwd_nextstep);
		d.type(R.id.sdk7477_forgetpwd_pwd, "newpw777");
		d.type(R.id.sdk7477_forgetpwd_pwd2, "newpw777");
		d.click(R.id.sdk7477_forgetpwd_nextstep);

		d.type(R.id.sdk7477_loginbyname_acn, phone);
		d.type(R.id.sdk7477_loginbyname_pwd, "newpw777");
		d.click(R.id.sdk7477_loginbyname_btn_login);
		assertEquals("[" + success(Device.server.account(phone)) + "]", told.toString());
		assertTrue(Util.isLogined(game));
	}

	@Test
	public void quickLoginLogsInTheDeviceAsATourist() throws Exception {
		Device d = Device.boot();
		Activity game = d.game();
		SDK7477.getInstance().quickLogin(game, (code, info) -> told.add(code + " " + describe(info)));
		d.settle();
		Map<String, String> account = Device.server.account(DeviceUtil.getDeviceAccount(game));
		assertEquals("[" + success(account) + "]", told.toString());
		assertTrue(UserManager.getCurrentUser().isTourist());
		assertTrue(Util.isLogined(game));
	}
}
