/*
 * Drives the SDK's login and registration screens under Robolectric through the Device helper,
 * starting each flow with SDK7477.login and keeping every (code, info) pair the game's listener
 * receives in told. The helpers make a name or phone not used before, open the form, switch it to
 * name mode or have a code sent, and tap through it. assertLoggedIn checks the listener's
 * LoginInfo and UserDao's last saved user against the account Device.server holds for that name.
 * Tests that set Device.server's enter mode or the device's line number do so before Device.boot.
 * Refusals are checked by the latest toast, an empty told and LoginActivity still on top.
 */
package com.obsalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.ListView;
import android.widget.TextView;

import com.obsalio.api.LoginInfo;
import com.obsalio.api.SDK7477;
import com.obsalio.app.LoginActivity;
import com.obsalio.config.SdkConfig;
import com.obsalio.data.UserInfo;
import com.obsalio.db.UserDao;
import com.obsalio.util.Util;
import com.zalrilin.ss7477.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Logging in by name or phone and registering by name, phone or one key. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

	/**
	 * Static, so it keeps counting across tests in the same JVM; each call adds the next value, so
	 * two calls in the same nanosecond still give different strings.
	 */
	private static int count;
	/**
	 * Each entry is {Integer code, LoginInfo info} from one listener call; JUnit makes a new
	 * instance per test, so every test starts with it empty.
	 */
	private final List<Object[]> told = new ArrayList<>();

	/** A user name not used before in this JVM. */
	private static String name() {
		// For example, a nanoTime ending in 12345 with count becoming 3 gives "g2user123453".
		return "g2user" + (System.nanoTime() % 100000) + (++count);
	}

	/** An 11-digit phone not used before in this JVM. */
	private static String phone() {
		// Microseconds plus the counter, taken modulo 10^8 and zero-padded to 8 digits after the
		// 3-digit prefix; 4567 + 1 gives "13700004568", always 11 digits.
		return "137" + String.format("%08d", (System.nanoTime() / 1000 + ++count) % 100000000L);
	}

	/** The game calls login; later SDK calls in the same test need the fake clock moved past 500 ms. */
	private void login(Device d, Activity game) {
		// idleFor also runs any main-looper task that falls due within that second, before login
		// is called.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		SDK7477.getInstance().login(game, (code, info) -> told.add(new Object[] {code, info}));
		d.settle();
	}

	/** Checks the game got 2000 with what the stand-in issued, the user is saved and logged in. */
	private static void assertLoggedIn(Object[] result, String username, String prInfo) {
		// Phone registrations and phone logins use the phone as the user name, so this lookup
		// serves every route here.
		Map<String, String> account = Device.server.account(username);
		assertEquals(2000, result[0]);
		LoginInfo info = (LoginInfo) result[1];
		assertEquals(account.get("uid"), info.getUid());
		assertEquals(account.get("username"), info.getUserName());
		assertEquals(account.get("access_token"), info.getToken());
		UserInfo saved = UserDao.getInstance().getLastUser();
		assertEquals(account.get("uid"), saved.getUid());
		assertEquals(account.get("access_token"), saved.getAccessToken());
		// prInfo is compared as given: SdkConfig.encrypt of the password for name accounts, the
		// server's pr_info after phone registration, and null after one-key registration.
		assertEquals(prInfo, saved.getPrinfo());
		assertTrue(Util.isLogined(RuntimeEnvironment.getApplication()));
	}

	/** Opens the login form, switches it to name login and logs in with this name and password. */
	private void loginByName(Device d, Activity game, String name, String password) {
		login(d, game);
		// The form opens in phone mode, with the loginbyphone fields; this toggle shows the name
		// fields.
		d.click(R.id.sdk7477_loginbyphone_switchlogintype);
		d.type(R.id.sdk7477_loginbyname_acn, name).type(R.id.sdk7477_loginbyname_pwd, password);
		d.click(R.id.sdk7477_loginbyname_btn_login);
	}

	/** Opens the login form and has an SMS code sent to a new phone; returns the phone. */
	private String sendLoginCode(Device d, Activity game) {
		String phone = phone();
		login(d, game);
		// Device.server.smsCode(phone) reads back the code sent here, so callers can type it.
		d.type(R.id.sdk7477_loginbyphone_acn, phone).click(R.id.sdk7477_loginbyphone_sms);
		return phone;
	}

	private static void setDevicePhone(String number) {
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(number);
	}

	@Test
	public void loginByNameAndPassword() throws Exception {
		Device d = Device.boot();
		Activity game = d.game();
		String name = name();
		// Registering also logs the user in, so the name login below runs with an account already
		// saved.
		d.registerByName(game, name, "secret123");
		loginByName(d, game, name, "secret123");
		assertEquals(1, told.size());
		// Exactly one listener call, and the saved prInfo is the encrypted password.
		assertLoggedIn(told.get(0), name, SdkConfig.encrypt("secret123"));
	}

	@Test
	public void wrongPasswordGivesToastAndNoLogin() throws Exception {
		Device d = Device.boot();
		Activity game = d.game();
		String name = name();
		d.registerByName(game, name, "secret123");
		loginByName(d, game, name, "secret999");
		// The toast carries the server's refusal text; the listener is never called and the form
		// stays open.
		assertEquals("wrong password", ShadowToast.getTextOfLatestToast());
		assertTrue(told.isEmpty());
		assertTrue(d.top() instanceof LoginActivity);
	}

	@Test
	public void savedAccountDropDownFillsBothFields() throws Exception {
		Device d = Device.boot();
		Activity game = d.game();
		String first = name();
		d.registerByName(game, first, "first1234");
		// A second registration is another SDK call, so the clock is moved on as login does.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		d.registerByName(game, name(), "second1234");
		login(d, game);
		d.click(R.id.sdk7477_loginbyphone_switchlogintype);
		d.click(R.id.sdk7477_loginbyname_drop);
		ListView list = (ListView) d.view(R.id.sdk7477_acnpop_list);
		int row = 0;
		// Searches the drop-down for the first account rather than assuming a row order.
		while (!first.equals(((UserInfo) list.getAdapter().getItem(row)).getUsername())) {
			row++;
		}
		list.performItemClick(null, row, row);
		d.settle();
		assertEquals(first, ((TextView) d.view(R.id.sdk7477_loginbyname_acn)).getText().toString());
		// The drop-down fills the password field with the stored encrypted value, not the plain
		// password.
		assertEquals(SdkConfig.encrypt("first1234"), ((TextView) d.view(R.id.sdk7477_loginbyname_pwd)).getText().toString());
		d.click(R.id.sdk7477_loginbyname_btn_login);
		assertLoggedIn(told.get(0), first, SdkConfig.encrypt("first1234"));
	}

	@Test
	public void loginByPhoneRegistersNewPhone() throws Exception {
		// Set before boot; TouristAndAutoLoginTest puts the mode back to 2 after each of its
		// tests.
		Device.server.setEnterMode(2);
		Device d = Device.boot();
		Activity game = d.game();
		String phone = sendLoginCode(d, game);
		d.type(R.id.sdk7477_loginbyphone_pwd, Device.server.smsCode(phone));
		d.click(R.id.sdk7477_loginbyphone_btn_login);
		assertEquals(1, told.size());
		// A phone login of an unknown number registers it; the saved prInfo is SdkConfig.encrypt
		// of a fixed string, not of the SMS code.
		assertLoggedIn(told.get(0), phone, SdkConfig.encrypt("YOUR_PHONE_LOGIN_SECRET"));
		assertEquals(phone, Device.server.account(phone).get("phone"));
	}

	@Test
	public void wrongSmsCodeRefused() throws Exception {
		Device.server.setEnterMode(2);
		Device d = Device.boot();
		Activity game = d.game();
		String phone = sendLoginCode(d, game);
		String code = Device.server.smsCode(phone);
		// Picks a code that cannot match the real one: "111111" when the real code is "000000",
		// otherwise "000000".
		d.type(R.id.sdk7477_loginbyphone_pwd, code.equals("000000") ? "111111" : "000000");
		d.click(R.id.sdk7477_loginbyphone_btn_login);
		assertEquals("wrong code", ShadowToast.getTextOfLatestToast());
		assertTrue(told.isEmpty());
		// A refused code leaves no account for the phone.
		assertNull(Device.server.account(phone));
	}

	@Test
	public void registerByName() throws Exception {
		Device d = Device.boot();
		Activity game = d.game();
		String name = name();
		LoginInfo info = d.registerByName(game, name, "secret123");
		Map<String, String> account = Device.server.account(name);
		assertEquals(account.get("uid"), info.getUid());
		assertEquals(name, info.getUserName());
		assertEquals(account.get("access_token"), info.getToken());
		assertEquals(SdkConfig.encrypt("secret123"), UserDao.getInstance().getLastUser().getPrinfo());
		assertTrue(Util.isLogined(game));
	}

	@Test
	public void registerByNameWithEmptyPasswordRefused() throws Exception {
		Device d = Device.boot();
		Activity game = d.game();
		String name = name();
		login(d, game);
		d.click(R.id.sdk7477_loginbyphone_switchrgt);
		// The password field is left empty.
		d.type(R.id.sdk7477_rgtname_acn, name).click(R.id.sdk7477_rgtname_rgtbtn);
		assertTrue(told.isEmpty());
		assertNull(Device.server.account(name));
		assertTrue(d.top() instanceof LoginActivity);
	}

	/** A server error answer to the code's sending, the phone login or register unlocks the phone field at once, as a failed call does. */
	@Test
	public void serverErrorAnswerUnlocksThePhoneField() throws Exception {
		// The line number is set before boot, as registerByPhoneAndSmsCode does.
		setDevicePhone("13912345678");
		Device d = Device.boot();
		Activity game = d.game();
		// Request paths mapped to answer bodies for failingServer; a ConcurrentHashMap, since the
		// test changes it while the server reads it.
		Map<String, String> answers = new ConcurrentHashMap<>();
		try (AutoCloseable broken = InitJobsTest.failingServer(answers)) {
			// With no answers set, sending the code fails, and the phone field must be enabled
			// again afterwards.
			sendLoginCode(d, game);
			assertTrue(d.view(R.id.sdk7477_loginbyphone_acn).isEnabled());

			// Both answered with ret 0 so the flow gets as far as the login request.
			answers.put("index/sendMsmCode", "{\"ret\":0,\"msg\":\"sent\"}");
			answers.put("index/checkMsmCode", "{\"ret\":0,\"msg\":\"ok\"}");
			d.click(R.id.sdk7477_loginbyphone_sms);
			d.type(R.id.sdk7477_loginbyphone_pwd, "123456").click(R.id.sdk7477_loginbyphone_btn_login);
			assertTrue(d.view(R.id.sdk7477_loginbyphone_acn).isEnabled());

			// Not registered: the phone is registered, and that is answered 500.
			answers.put("index/login", "{\"ret\":6,\"msg\":\"user not registered\"}");
			d.click(R.id.sdk7477_loginbyphone_sms).click(R.id.sdk7477_loginbyphone_btn_login);
			assertTrue(d.view(R.id.sdk7477_loginbyphone_acn).isEnabled());

			d.click(R.id.sdk7477_loginbyphone_switchrgt);
			// Without this answer the register page's code request fails again.
			answers.remove("index/sendMsmCode");
			d.type(R.id.sdk7477_rgtbyphone_acn, phone()).click(R.id.sdk7477_rgtbyphone_sms);
			assertTrue(d.view(R.id.sdk7477_rgtbyphone_acn).isEnabled());
			answers.put("index/sendMsmCode", "{\"ret\":0,\"msg\":\"sent\"}");
			d.click(R.id.sdk7477_rgtbyphone_sms);
			d.type(R.id.sdk7477_rgtbyphone_pwd, "123456").click(R.id.sdk7477_rgtbyphone_rgtbtn);
			assertTrue(d.view(R.id.sdk7477_rgtbyphone_acn).isEnabled());
		}
		// No step in this test reaches the game's listener.
		assertTrue(told.isEmpty());
	}

	@Test
	public void registerByPhoneAndSmsCode() throws Exception {
		setDevicePhone("13912345678");
		Device d = Device.boot();
		Activity game = d.game();
		String phone = phone();
		login(d, game);
		d.click(R.id.sdk7477_loginbyphone_switchrgt);
		d.type(R.id.sdk7477_rgtbyphone_acn, phone).click(R.id.sdk7477_rgtbyphone_sms);
		// The code is read back from the server for the phone typed on the register page.
		d.type(R.id.sdk7477_rgtbyphone_pwd, Device.server.smsCode(phone));
		d.click(R.id.sdk7477_rgtbyphone_rgtbtn);
		assertEquals(1, told.size());
		// The expected prInfo is taken from the server's pr_info for the new account.
		assertLoggedIn(told.get(0), phone, Device.server.account(phone).get("pr_info"));
		assertEquals(phone, Device.server.account(phone).get("phone"));
	}

	@Test
	public void oneKeyRegister() throws Exception {
		String phone = phone();
		setDevicePhone(phone);
		Device d = Device.boot();
		Activity game = d.game();
		login(d, game);
		d.click(R.id.sdk7477_loginbyphone_switchrgt);
		d.click(R.id.sdk7477_rgtonekey_rgt);
		assertEquals(1, told.size());
		assertLoggedIn(told.get(0), phone, null);
		assertEquals(phone, ((LoginInfo) told.get(0)[1]).getUserName());
	}

	@Test
	public void recreatedLoginScreenKeepsItsFormAndBack() throws Exception {
		Device.server.setEnterMode(2);
		Device d = Device.boot();
		Activity game = d.game();
		login(d, game);
		// recreate rebuilds the activity as a configuration change would; the phone form must be
		// there again afterwards.
		d.top().recreate();
		d.settle();
		assertNotNull(d.view(R.id.sdk7477_loginbyphone_btn_login));
		Activity screen = d.top();
		// Back on the recreated login screen must not finish it.
		d.back();
		assertFalse(screen.isFinishing());
	}
}
