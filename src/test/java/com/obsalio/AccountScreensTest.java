/*
 * Robolectric tests that drive the SDK's account screens by view id through a Device helper. They
 * check the outcome in three places: toasts or view text, the account held by Device.server, and
 * the T_USER row in the app's local database. Each test boots a new Device and uses fresh account
 * names and phone numbers, so accounts made by one test do not clash with another's. Shared steps
 * live in static helpers: opening the user centre, tourist login, sending a bind code and changing
 * the password. Each helper assumes the screen the previous step left open.
 */
package com.obsalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import com.obsalio.api.LoginInfo;
import com.obsalio.api.SDK7477;
import com.obsalio.app.SDKActivity;
import com.obsalio.config.SdkConfig;
import com.obsalio.widget.wheel.WheelView;
import com.zalrilin.ss7477.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The account screens a logged-in player reaches from the float menu: user centre, tourist
 * activation, phone binding, password change and the user info page.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

	/**
	 * Static, so names stay distinct across all tests in one run.
	 */
	private static int count;

	private static String fresh() {
		// E.g. "acs3x41234": the counter keeps names unique within a run, and the nanoTime part
		// varies them across runs.
		return "acs" + (++count) + "x" + (System.nanoTime() % 100000);
	}

	private static String freshPhone() {
		// Always "1667" plus seven zero-padded digits, 11 characters in all: a remainder of 42
		// gives "16670000042".
		return String.format("1667%07d", (System.nanoTime() / 1000 + ++count) % 10000000);
	}

	/** Opens the user centre the way the player does: float icon, then its menu entry. */
	private static void openUserCentre(Device d, Activity game) {
		SDK7477.getInstance().showFloatView(game);
		d.settle();
		// The menu entry sits under the icon's grandparent; if the entry is not shown yet,
		// clicking that view opens the menu first.
		View root = (View) d.view(R.id.sdk7477_floatmenu_icon).getParent().getParent();
		if (!root.findViewById(R.id.sdk7477_floatmenu_usercenter).isShown()) {
			root.performClick();
		}
		d.click(R.id.sdk7477_floatmenu_usercenter);
	}

	/** Logs in as a new tourist: login, 快速注册, 游客登录. */
	private static LoginInfo touristLogin(Device d, Activity game) {
		final LoginInfo[] told = new LoginInfo[1];
		// Keeps the info only for code 2000, so a failed login returns null and the caller's
		// getUid throws.
		SDK7477.getInstance().login(game, (code, info) -> told[0] = code == 2000 ? info : null);
		d.settle();
		d.click(R.id.sdk7477_loginbyphone_switchrgt);
		d.click(R.id.sdk7477_rgtname_phone);
		return told[0];
	}

	/** From the user centre: opens the safety screen and has a code sent to a new phone; returns the phone. */
	private static String sendBindCode(Device d) {
		d.click(R.id.sdk7477_userct_safety);
		String phone = freshPhone();
		d.type(R.id.sdk7477_safety_edit1, phone);
		d.click(R.id.sdk7477_safety_sms);
		return phone;
	}

	/** From the user centre: fills the password change form and confirms it. */
	private static void changePassword(Device d, String current, String next) {
		d.click(R.id.sdk7477_userct_changepwd);
		d.type(R.id.sdk7477_changepwd_curpwd, current);
		d.type(R.id.sdk7477_changepwd_newpwd, next);
		d.type(R.id.sdk7477_changepwd_confirm, next);
		d.click(R.id.sdk7477_changepwd_btn_confirm);
	}

	/** The text of the newest toast, also for the SDK's own toast layouts. */
	private static String toast() {
		// SDK toasts carry their own layout; plain toasts have no custom view and are read as
		// text.
		View v = ShadowToast.getLatestToast().getView();
		if (v == null) {
			return ShadowToast.getTextOfLatestToast();
		}
		View msg = v.findViewById(R.id.sdk7477_toast_tip_msg);
		// The tip layout is tried first, then the success layout.
		return ((TextView) (msg != null ? msg : v.findViewById(R.id.sdk7477_toast_success_msg))).getText().toString();
	}

	private static String text(Device d, int id) {
		return ((TextView) d.view(id)).getText().toString();
	}

	/** One column of the stored row of this account. */
	private static String stored(String uid, String column) {
		SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication()
				.getDatabasePath("sdk7477.db.yxkj").getPath(), null, SQLiteDatabase.OPEN_READONLY);
		try (Cursor c = db.rawQuery("SELECT " + column + " FROM T_USER WHERE UID=?", new String[] {uid})) {
			// "no row" marks a missing user row, as distinct from a null column value.
			return c.moveToFirst() ? c.getString(0) : "no row";
		} finally {
			db.close();
		}
	}

	private static String string(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	@Test
	public void userCentreShowsTheAccountAndSwitchLogsOut() throws Exception {
		Device d = Device.boot();
		Activity game = d.game();
		String name = fresh();
		d.registerByName(game, name, "pw" + name);
		// Collects logout outcomes; the end of this test expects exactly one "success".
		List<String> told = Device.recordLogouts();

		openUserCentre(d, game);
		assertEquals(name, text(d, R.id.sdk7477_userct_acn));
		assertEquals(string(R.string.sdk7477_phone_unbound), text(d, R.id.sdk7477_userct_safety_remark));

		d.click(R.id.sdk7477_userct_logout);
		// Logging out from the user centre first shows the switch-account warning; the test
		// completes the logout through its cancel button.
		assertTrue(d.texts().contains(string(R.string.sdk7477_switch_account_warning2)));
		d.click(R.id.sdk7477_warn_btn_cancel);
		assertEquals(List.of("success"), told);
	}

	@Test
	public void touristActivatesIntoANamedAccount() throws Exception {
		Device d = Device.boot();
		Activity game = d.game();
		String uid = touristLogin(d, game).getUid();
		openUserCentre(d, game);
		d.click(R.id.sdk7477_userct_account);
		String name = fresh();
		d.type(R.id.sdk7477_active_acn, name);
		d.type(R.id.sdk7477_active_pwd, "pw" + name);
		d.click(R.id.sdk7477_active_btn);

		Map<String, String> account = Device.server.account(name);
		// Activation keeps the tourist's uid and turns the account into a named one.
		assertEquals(uid, account.get("uid"));
		assertEquals("0", account.get("tourist"));
		// Passwords are compared in their SdkConfig.encrypt form, both on the server and in the
		// stored row.
		assertEquals(SdkConfig.encrypt("pw" + name), account.get("pr_info"));
		assertEquals(name, stored(uid, "USERNAME"));
		assertEquals("0", stored(uid, "ISTOURIST"));
		assertEquals(account.get("access_token"), stored(uid, "ACCESS_TOKEN"));
		assertEquals(SdkConfig.encrypt("pw" + name), stored(uid, "PRINFO"));
	}

	@Test
	public void activationWithoutPasswordIsRefused() throws Exception {
		Device d = Device.boot();
		Activity game = d.game();
		String uid = touristLogin(d, game).getUid();
		openUserCentre(d, game);
		d.click(R.id.sdk7477_userct_safety);
		// A tourist who taps safety is first told to bind through the activation form, which the
		// OK button opens.
		assertTrue(d.texts().contains(string(R.string.sdk7477_bind_phone_tip)));
		d.click(R.id.sdk7477_warn_btn_ok);
		String name = fresh();
		d.type(R.id.sdk7477_active_acn, name);
		d.click(R.id.sdk7477_active_btn);

		// With no password the SDK only shows the register hint: no account is created and the
		// stored row stays a tourist ("1").
		assertEquals(string(R.string.sdk7477_login_register_hint), toast());
		assertNull(Device.server.account(name));
		assertEquals("1", stored(uid, "ISTOURIST"));
	}

	/** With no user stored the activation screen closes at once, without a crash. */
	@Test
	public void activationWithNoUserCloses() throws Exception {
		Device d = Device.boot();
		Activity game = d.game();
		game.startActivity(new Intent(game, SDKActivity.class).putExtra("KEY_POSITION", 14));
		d.settle();
		// The game being back on top shows the SDK screen finished instead of staying open.
		assertSame(game, d.top());
	}

	@Test
	public void safetyBindsThePhoneAndShowsItMasked() throws Exception {
		Device d = Device.boot();
		Activity game = d.game();
		String name = fresh();
		String uid = d.registerByName(game, name, "pw" + name).getUid();
		openUserCentre(d, game);
		String phone = sendBindCode(d);
		// The code is taken from the server's record of the SMS sent to that phone.
		d.type(R.id.sdk7477_safety_edit2, Device.server.smsCode(phone));
		d.click(R.id.sdk7477_safety_operat);

		assertEquals(phone, Device.server.account(name).get("phone"));
		assertEquals(phone, stored(uid, "PHONE"));
		d.click(R.id.sdk7477_header_close);
		openUserCentre(d, game);
		// The unbound remark disappears once a phone is bound.
		assertEquals("", text(d, R.id.sdk7477_userct_safety_remark));
		d.click(R.id.sdk7477_userct_safety);
		// Masked form: the first two digits, four stars, then the digits from index 7;
		// "16670000042" shows as "16****0042".
		assertEquals(phone.substring(0, 2) + "****" + phone.substring(7), text(d, R.id.sdk7477_safety_phone));
	}

	@Test
	public void safetyWithAWrongCodeBindsNothing() throws Exception {
		Device d = Device.boot();
		Activity game = d.game();
		String name = fresh();
		d.registerByName(game, name, "pw" + name);
		openUserCentre(d, game);
		String phone = sendBindCode(d);
		String code = Device.server.smsCode(phone);
		// Picks a six-digit value that always differs from the real code.
		d.type(R.id.sdk7477_safety_edit2, code.equals("000000") ? "000001" : "000000");
		d.click(R.id.sdk7477_safety_operat);

		assertEquals("wrong code", toast());
		assertEquals("", Device.server.account(name).getOrDefault("phone", ""));
		// The edit form stays on screen so the player can retry.
		assertTrue(d.view(R.id.sdk7477_safety_ll_edit).isShown());
	}

	@Test
	public void changePasswordReopensTheLoginForm() throws Exception {
		Device d = Device.boot();
		Activity game = d.game();
		String name = fresh();
		String old = "pw" + name;
		final List<String> told = new ArrayList<>();
		// Records every login callback; only successful ones are expected.
		SDK7477.getInstance().login(game, (code, info) -> told.add(code + " " + info.getUserName()));
		d.settle();
		d.click(R.id.sdk7477_loginbyphone_switchrgt);
		d.type(R.id.sdk7477_rgtname_acn, name);
		d.type(R.id.sdk7477_rgtname_pwd, old);
		d.click(R.id.sdk7477_rgtname_rgtbtn);
		openUserCentre(d, game);
		changePassword(d, old, "new" + old);

		assertEquals(SdkConfig.encrypt("new" + old), Device.server.account(name).get("pr_info"));
		// After the change, the login form reopens with the name filled in and the password
		// cleared.
		assertEquals(name, text(d, R.id.sdk7477_loginbyname_acn));
		assertEquals("", text(d, R.id.sdk7477_loginbyname_pwd));
		d.type(R.id.sdk7477_loginbyname_pwd, old);
		d.click(R.id.sdk7477_loginbyname_btn_login);
		assertEquals("wrong password", toast());
		d.type(R.id.sdk7477_loginbyname_pwd, "new" + old);
		d.click(R.id.sdk7477_loginbyname_btn_login);
		// Two entries: the registration login and the login with the new password; the refused
		// attempt with the old one adds nothing.
		assertEquals(List.of("2000 " + name, "2000 " + name), told);
	}

	@Test
	public void changePasswordWithAWrongCurrentOneIsRefused() throws Exception {
		Device d = Device.boot();
		Activity game = d.game();
		String name = fresh();
		d.registerByName(game, name, "pw" + name);
		openUserCentre(d, game);
		changePassword(d, "not" + name, "new" + name);

		assertEquals("wrong password", toast());
		assertEquals(SdkConfig.encrypt("pw" + name), Device.server.account(name).get("pr_info"));
		assertTrue(d.view(R.id.sdk7477_changepwd_curpwd).isShown());
	}

	@Test
	public void userInfoEditsAreSaved() throws Exception {
		Device d = Device.boot();
		Activity game = d.game();
		String name = fresh();
		String uid = d.registerByName(game, name, "pw" + name).getUid();
		Intent intent = new Intent(game, SDKActivity.class);
		intent.putExtra("KEY_CANCELABLE", false);
		// Opens SDKActivity directly at the user info screen, without going through the float
		// menu.
		intent.putExtra("KEY_POSITION", 8);
		game.startActivity(intent);
		d.settle();
		assertEquals(name, text(d, R.id.sdk7477_userinfo_nickname));

		// The operate button is tapped once before the edits and once after; the second tap is
		// what sends them to the server.
		d.click(R.id.sdk7477_userinfo_operat);
		d.type(R.id.sdk7477_userinfo_nickname, "nick" + name);
		d.click(R.id.sdk7477_userinfo_female);
		// Year index 96 matches 1996 if the year wheel starts at 1900, and month index 1 is
		// February. Day index -1 lands on the last day only if the day wheel is cyclic. Because
		// 1996 is a leap year, that day is 29.
		d.click(R.id.sdk7477_userinfo_birthday);
		((WheelView) d.view(R.id.sdk7477_datepicker_year)).setCurrentItem(1996 - 1900);
		((WheelView) d.view(R.id.sdk7477_datepicker_month)).setCurrentItem(1);
		((WheelView) d.view(R.id.sdk7477_datepicker_day)).setCurrentItem(-1);
		// The second tap on the birthday field puts the chosen date into it, as the next assertion
		// checks.
		d.click(R.id.sdk7477_userinfo_birthday);
		assertEquals("1996-2-29", text(d, R.id.sdk7477_userinfo_birthday));
		d.click(R.id.sdk7477_userinfo_operat);

		Map<String, String> account = Device.server.account(name);
		assertEquals("nick" + name, account.get("nickname"));
		// Female is saved as gender "2".
		assertEquals("2", account.get("gender"));
		assertEquals("1996-2-29", account.get("birthday"));
		assertEquals("nick" + name, stored(uid, "NICKNAME"));
	}
}
