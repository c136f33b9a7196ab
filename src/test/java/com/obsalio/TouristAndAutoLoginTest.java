/*
 * Covers login routes that begin at SDK7477.login or quickLogin: tourist login, the countdown that
 * starts one, the mode buttons, a saved token or password on a second Device.boot, password reset
 * by SMS code, and server errors that fall back to the form. Device.server's enter mode is set
 * before boot and decides which of these screens login opens; restore puts it back after each
 * test. told keeps each listener call as one string, so a whole sequence is checked with one
 * assertEquals against strings built by success.
 */
package com.obsalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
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

	/** The game calls login; the device settles. */
	private void login(Device d, Activity game) {
		SDK7477.getInstance().login(game, (code, info) -> told.add(code + " " + describe(info)));
		d.settle();
	}

	private static String describe(LoginInfo info) {
		// A null uid marks a failure, which records the message instead of the account.
		return info.getUid() == null ? info.getMsg() : info.getUid() + " " + info.getUserName() + " " + info.getToken();
	}

	private static String success(Map<String, String> account) {
		return "2000 " + account.get("uid") + " " + account.get("username") + " " + account.get("access_token");
	}

	private static void wait(int seconds) {
		// idleFor moves the main looper's clock and runs every task due in that time; three
		// seconds outlasts the countdown.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** The platform's guest account of the user now logged in. */
	private static Map<String, String> guestAccount() {
		// The platform's guest account is keyed by "guest" followed by the uid now logged in.
		return Device.server.account("guest" + UserManager.getCurrentUser().getUid());
	}

	/** Checks the game was told of this account's login and the SDK holds it as a logged-in tourist. */
	private void assertTouristLoggedIn(Map<String, String> account, Activity game) {
		assertEquals("[" + success(account) + "]", told.toString());
		assertTrue(UserManager.getCurrentUser().isTourist());
		assertTrue(Util.isLogined(game));
	}

	/** The stand-in is shared by every test: an enter mode a test set goes back to the default. */
	@After
	public void restore() {
		Device.server.setEnterMode(2);
	}

	@Test
	public void touristButtonOnRegisterPageLogsInATourist() throws Exception {
		Device d = Device.boot();
		Activity game = d.game();
		login(d, game);
		d.click(R.id.sdk7477_loginbyphone_switchrgt);
		d.click(R.id.sdk7477_rgtname_phone);

		Map<String, String> account = guestAccount();
		assertEquals("1", account.get("tourist"));
		assertTouristLoggedIn(account, game);
	}

	@Test
	public void touristLoginStartsWhenTheCountdownEnds() throws Exception {
		Device.server.setEnterMode(0);
		Device d = Device.boot();
		Activity game = d.game();
		login(d, game);
		// Mode 0 first shows the cancel-auto-login countdown, and nothing is reported yet.
		assertTrue(d.texts().toString(), d.texts().contains(game.getString(R.string.sdk7477_cancel_auto_login)));
		assertEquals("[]", told.toString());

		wait(3);
		d.settle();
		Map<String, String> account = guestAccount();
		assertEquals("1", account.get("tourist"));
		assertTouristLoggedIn(account, game);
	}

	@Test
	public void cancelStopsTheCountdownAndOpensTheLoginForm() throws Exception {
		Device.server.setEnterMode(0);
		Device d = Device.boot();
		Activity game = d.game();
		login(d, game);
		// Cancel opens the phone login form.
		d.click(R.id.sdk7477_autoin_btn_operat);
		d.view(R.id.sdk7477_loginbyphone_acn);

		wait(3);
		d.settle();
		// After the countdown's time has passed, no login has happened.
		assertEquals("[]", told.toString());
		assertFalse(Util.isLogined(game));
	}

	@Test
	public void savedTokenLogsInAgain() throws Exception {
		Device first = Device.boot();
		String name = name();
		LoginInfo registered = first.registerByName(first.game(), name, "pw123456");

		// The game starts again: same storage, fresh process state.
		Device d = Device.boot();
		Activity game = d.game();
		login(d, game);
		assertEquals("[" + success(Device.server.account(name)) + "]", told.toString());
		// A second boot logs in with the token saved at registration, without the form.
		assertTrue(told.get(0).endsWith(registered.getToken()));
		assertTrue(Util.isLogined(game));
	}

	@Test
	public void rejectedTokenFallsBackToThePasswordThenToTheForm() throws Exception {
		Device first = Device.boot();
		String name = name();
		LoginInfo registered = first.registerByName(first.game(), name, "pw123456");
		// A stale token makes the token check fail, so the SDK logs in with the saved password and
		// the server issues a new token.
		ContentValues stale = new ContentValues();
		stale.put("ACCESS_TOKEN", "stale");
		UserDao.getInstance().updateUserValues(registered.getUid(), stale);

		Device d = Device.boot();
		Activity game = d.game();
		login(d, game);
		Map<String, String> account = Device.server.account(name);
		assertNotEquals(registered.getToken(), account.get("access_token"));
		assertEquals("[" + success(account) + "]", told.toString());
		assertTrue(Util.isLogined(game));

		ContentValues wrong = new ContentValues();
		wrong.put("ACCESS_TOKEN", "stale");
		// With both the token and the saved password wrong, the SDK toasts, opens the form and
		// tells the game nothing.
		wrong.put("PRINFO", "wrong");
		UserDao.getInstance().updateUserValues(registered.getUid(), wrong);
		told.clear();
		d = Device.boot();
		game = d.game();
		login(d, game);
		assertEquals("wrong password", ShadowToast.getTextOfLatestToast());
		d.view(R.id.sdk7477_loginbyphone_acn);
		assertEquals("[]", told.toString());
		assertFalse(Util.isLogined(game));

		// The password's login answered with a server error opens the form too.
		d = Device.boot();
		game = d.game();
		// Only the token check gets an answer (ret 4); the password's login that follows is
		// answered with an error.
		try (AutoCloseable broken = InitJobsTest.failingServer(Collections.singletonMap("members/checkLoginToken", "{\"ret\":4,\"msg\":\"token invalid\"}"))) {
			login(d, game);
		}
		assertNotNull(d.top().findViewById(R.id.sdk7477_loginbyphone_acn));

		// So does a server error answer to the token check.
		d = Device.boot();
		game = d.game();
		// With no answers at all, the token check itself gets the error.
		try (AutoCloseable broken = InitJobsTest.failingServer(Collections.emptyMap())) {
			login(d, game);
		}
		assertNotNull(d.top().findViewById(R.id.sdk7477_loginbyphone_acn));
		assertEquals("[]", told.toString());
	}

	/** A server error answer to the tourist or the device login opens the login form, as a failed call does. */
	@Test
	public void serverErrorAnswerToTouristOrDeviceLoginOpensTheForm() throws Exception {
		Device.server.setEnterMode(0);
		Device d = Device.boot();
		Activity game = d.game();
		try (AutoCloseable broken = InitJobsTest.failingServer(Collections.emptyMap())) {
			login(d, game);
			wait(3);
			d.settle();
			assertNotNull(d.top().findViewById(R.id.sdk7477_loginbyphone_acn));

			Device.later();
			// quickLogin under the same failing server also ends at the form.
			SDK7477.getInstance().quickLogin(game, (code, info) -> told.add(code + " " + describe(info)));
			d.settle();
			assertNotNull(d.top().findViewById(R.id.sdk7477_loginbyphone_acn));
		}
		assertEquals("[]", told.toString());
	}

	@Test
	public void loginModeButtonsOpenTouristPhoneAndNameLogin() throws Exception {
		Device.server.setEnterMode(1);
		Device d = Device.boot();
		Activity game = d.game();
		login(d, game);
		// btn_1 opens the phone form, btn_2 the name form, and btn_0 starts the tourist countdown.
		d.click(R.id.sdk7477_loginmode_btn_1);
		d.view(R.id.sdk7477_loginbyphone_acn);

		Device.later();
		login(d, game);
		d.click(R.id.sdk7477_loginmode_btn_2);
		d.view(R.id.sdk7477_loginbyname_acn);

		Device.later();
		login(d, game);
		d.click(R.id.sdk7477_loginmode_btn_0);
		wait(3);
		d.settle();
		assertEquals("[" + success(guestAccount()) + "]", told.toString());
	}

	@Test
	public void forgottenPasswordIsResetBySmsCode() throws Exception {
		Device d = Device.boot();
		Activity game = d.game();
		// An 11-digit phone: "139" plus the low 8 digits of nanoTime, zero-padded.
		String phone = "139" + String.format("%08d", System.nanoTime() % 100000000L);
		login(d, game);
		d.type(R.id.sdk7477_loginbyphone_acn, phone);
		d.click(R.id.sdk7477_loginbyphone_sms);
		d.type(R.id.sdk7477_loginbyphone_pwd, Device.server.smsCode(phone));
		d.click(R.id.sdk7477_loginbyphone_btn_login);
		// A phone login of a new number registers it first.
		assertEquals(phone, Device.server.account(phone).get("phone"));

		told.clear();
		Device.later();
		login(d, game);
		d.click(R.id.sdk7477_loginbyphone_switchlogintype);
		Device.later();
		d.click(R.id.sdk7477_loginbyname_resetpwd);
		d.type(R.id.sdk7477_forgetpwd_acn, phone);
		d.click(R.id.sdk7477_forgetpwd_getsms);
		// The "x" prefix makes the code wrong, so the next step is refused.
		d.type(R.id.sdk7477_forgetpwd_smscode, "x" + Device.server.resetCode(phone));
		d.click(R.id.sdk7477_forgetpwd_nextstep);
		assertEquals("wrong code", ShadowToast.getTextOfLatestToast());

		// A new code is requested, and this time the right one is typed.
		d.click(R.id.sdk7477_forgetpwd_getsms);
		d.type(R.id.sdk7477_forgetpwd_smscode, Device.server.resetCode(phone));
		d.click(R.id.sdk7477_forgetpwd_nextstep);
		d.type(R.id.sdk7477_forgetpwd_pwd, "newpw777");
		d.type(R.id.sdk7477_forgetpwd_pwd2, "newpw777");
		// Saving the new password brings back the name login form, whose fields are filled next.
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
		// Quick login's account is keyed by DeviceUtil.getDeviceAccount, not by a guest name.
		assertTouristLoggedIn(Device.server.account(DeviceUtil.getDeviceAccount(game)), game);
	}
}
