/*
 * Drives the SDK's in-game session calls on a booted Device. Each test boots, launches the game
 * activity that initialises the SDK, and registers a fresh account by name through the login
 * screens where a logged-in state is needed. It then calls the SDK and checks toasts, listener
 * calls, the events AnalyAgent recorded, the stored user and whether the float icon's window is
 * shown. Device.boot resets the SDK's static state, so no test depends on another having run
 * first. Device.later comes before several calls because the SDK ignores a repeated call within
 * 500 ms.
 */
package com.obsalio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.obsalio.api.LoginInfo;
import com.obsalio.api.SDK7477;
import com.obsalio.app.SDKActivity;
import com.obsalio.db.UserDao;
import com.obsalio.util.Util;
import com.yxkj.sdk.analy.api.AnalyAgent;
import com.zalrilin.ss7477.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's session calls: player level, exit, logout and the float menu.
 */
@RunWith(RobolectricTestRunner.class)
public class GameSessionTest {

	/**
	 * Static suffix that keeps growing across the tests of one run, so two names are unique even
	 * when nanoTime repeats.
	 */
	private static int count;

	private static String name() {
		// The name is "gs", the low eight digits of nanoTime, then the counter. For example,
		// nanoTime 1234567890123 on the first call gives "gs" + 67890123 + 0, that is
		// "gs678901230".
		return "gs" + System.nanoTime() % 100000000L + (count++);
	}

	@Test
	public void setPlayerLevelRecordsTheRole() throws Exception {
		Device d = Device.boot();
		Activity game = d.game();
		// Before any login this call only toasts the not-logged-in text; settle lets the toast be
		// posted so it can be read.
		SDK7477.getInstance().setPlayerLevel(game, "r7", "Knight");
		d.settle();
		assertEquals(game.getString(R.string.sdk7477_not_login), ShadowToast.getTextOfLatestToast());

		LoginInfo info = d.registerByName(game, name(), "pw123456");
		SDK7477.getInstance().setPlayerLevel(game, "r7", "Knight");
		// The newest event must be the role record: uid and user name from the login, "1", then
		// the role id and name exactly as passed.
		List<String[]> events = AnalyAgent.getInstance().events();
		assertArrayEquals(new String[] {"roleinfoCollection", info.getUid(), info.getUserName(), "1", "r7", "Knight"},
				events.get(events.size() - 1));
	}

	@Test
	public void exitAppExitsOrContinues() throws Exception {
		Device d = Device.boot();
		Activity game = d.game();
		d.registerByName(game, name(), "pw123456");
		List<String> told = new ArrayList<>();
		// registerByName ended on a tap, so half a second must pass or exitApp would be ignored.
		Device.later();
		SDK7477.getInstance().exitApp(game, (code, msg) -> told.add(code + " " + msg));
		d.settle();
		// Continue reports 2002 and leaves the user logged in.
		d.click(R.id.sdk7477_exit_btn_continue);
		assertEquals("[2002 cancel exit]", told.toString());
		assertTrue(Util.isLogined(game));

		Device.later();
		SDK7477.getInstance().exitApp(game, (code, msg) -> told.add(code + " " + msg));
		d.settle();
		// Exit reports 2000 and logs the user out; the exit screen is closed by settle, so the
		// game is on top again.
		d.click(R.id.sdk7477_exit_btn_exit);
		assertEquals("[2002 cancel exit, 2000 success exit]", told.toString());
		assertFalse(Util.isLogined(game));
		assertSame(game, d.top());
	}

	@Test
	public void logoutClearsTheToken() throws Exception {
		Device d = Device.boot();
		Activity game = d.game();
		// The listener is set before any login, so the first logout reports an error carrying the
		// not-logged-in text.
		List<String> told = Device.recordLogouts();
		SDK7477.getInstance().logout(game);
		assertEquals("[error " + game.getString(R.string.sdk7477_not_login) + "]", told.toString());

		LoginInfo info = d.registerByName(game, name(), "pw123456");
		assertEquals(info.getToken(), UserDao.getInstance().getLastUser().getAccessToken());
		Device.later();
		SDK7477.getInstance().logout(game);
		// told.get(1) is the second report; the first was the error above.
		assertEquals("success", told.get(1));
		// Logout keeps the last user's row (same uid) but sets its access token to the empty
		// string.
		assertEquals(info.getUid(), UserDao.getInstance().getLastUser().getUid());
		assertEquals("", UserDao.getInstance().getLastUser().getAccessToken());
		assertFalse(Util.isLogined(game));
	}

	@Test
	public void floatMenuOpensTheScreens() throws Exception {
		Device d = Device.boot();
		Activity game = d.game();
		SDK7477.getInstance().resume(game);
		// Without a login, resume shows no icon.
		assertFalse(shown(d, R.id.sdk7477_floatmenu_img_icon));

		LoginInfo info = loginAndResume(d, game);
		// Taps on the icon go through Device.click, which settles after the tap.
		d.click(R.id.sdk7477_floatmenu_img_icon);
		// opened taps each entry with performClick and takes the started intent off the queue
		// itself before any settle, so Device never launches the SDKActivity; only the extras are
		// checked.
		assertEquals(6, opened(d, R.id.sdk7477_floatmenu_usercenter));
		assertEquals(7, opened(d, R.id.sdk7477_floatmenu_giftbag));
		assertEquals(13, opened(d, R.id.sdk7477_floatmenu_followus));
		assertEquals(11, opened(d, R.id.sdk7477_floatmenu_help));

		// pause hides the icon, and showFloatView/hideFloatView switch it on and off while the
		// game stays paused.
		SDK7477.getInstance().pause(game);
		d.settle();
		assertFalse(shown(d, R.id.sdk7477_floatmenu_img_icon));
		SDK7477.getInstance().showFloatView(game);
		d.settle();
		assertTrue(shown(d, R.id.sdk7477_floatmenu_img_icon));
		SDK7477.getInstance().hideFloatView(game);
		d.settle();
		assertFalse(shown(d, R.id.sdk7477_floatmenu_img_icon));
		// A rotation is forwarded while the icon is hidden and again after resume; the icon must
		// still be shown afterwards.
		SDK7477.getInstance().onConfigurationChanged(landscape());
		SDK7477.getInstance().resume(game);
		SDK7477.getInstance().onConfigurationChanged(landscape());
		d.settle();
		assertTrue(shown(d, R.id.sdk7477_floatmenu_img_icon));
		SDK7477.getInstance().destroy(game);
		List<String[]> events = AnalyAgent.getInstance().events();
		// destroy records an exit event with the logged-in uid and user name as the newest event.
		assertArrayEquals(new String[] {"exitCollection", info.getUid(), info.getUserName()}, events.get(events.size() - 1));
	}

	/** The float view is hidden by logout, but still forwarded a rotation until the mend. */
	@Test
	public void rotatingAfterLogoutLeavesTheIconHidden() throws Exception {
		Device d = Device.boot();
		Activity game = d.game();
		loginAndResume(d, game);
		assertTrue(shown(d, R.id.sdk7477_floatmenu_img_icon));
		Device.later();
		SDK7477.getInstance().logout(game);
		d.settle();
		assertFalse(shown(d, R.id.sdk7477_floatmenu_img_icon));
		// The rotation comes after logout; the icon must stay hidden.
		SDK7477.getInstance().onConfigurationChanged(landscape());
		d.settle();
		assertFalse(shown(d, R.id.sdk7477_floatmenu_img_icon));
	}

	/** A game that ends before anyone has logged in used to get a NullPointerException. */
	@Test
	public void destroyWithNoSavedUser() throws Exception {
		Device d = Device.boot();
		Activity game = d.game();
		// With nobody logged in, destroy must record no event, so the count must not change.
		int before = AnalyAgent.getInstance().events().size();
		SDK7477.getInstance().destroy(game);
		assertEquals(before, AnalyAgent.getInstance().events().size());
	}

	/** The icon used to fade as soon as it was shown, not after 3 s without a touch. */
	@Test
	public void iconFadesAfterThreeSeconds() throws Exception {
		Device d = Device.boot();
		Activity game = d.game();
		loginAndResume(d, game);
		// The icon's root view is its float window, whose WindowManager params carry alpha and
		// position.
		View window = d.view(R.id.sdk7477_floatmenu_img_icon).getRootView();
		assertEquals(1.0f, ((WindowManager.LayoutParams) window.getLayoutParams()).alpha, 0f);
		// Real time passes beyond the 3 s; settle then lets the main looper run before alpha is
		// read again.
		Thread.sleep(4000);
		d.settle();
		assertEquals(0.7f, ((WindowManager.LayoutParams) window.getLayoutParams()).alpha, 0f);
	}

	/** A straight sideways drag used to leave the icon in place; now it follows and docks at the right edge. */
	@Test
	public void iconFollowsAStraightDrag() throws Exception {
		Device d = Device.boot();
		loginAndResume(d, d.game());
		View window = d.view(R.id.sdk7477_floatmenu_img_icon).getRootView();
		int width = window.getResources().getDisplayMetrics().widthPixels;
		long now = SystemClock.uptimeMillis();
		// The events go straight to the window root, without Device.click or settle: down at
		// (10,10), a move along the same row to width-10, then up.
		window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, width - 10, 10, 0));
		window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, width - 10, 10, 0));
		// x must be the full display width. For example, on a 320 px display the finger stops at
		// 310 and x must be 320.
		assertEquals(width, ((WindowManager.LayoutParams) window.getLayoutParams()).x);
	}

	/** From a context that is not an Activity the exit screen could not be started. */
	@Test
	public void exitAppFromTheApplicationContext() throws Exception {
		Device d = Device.boot();
		Activity game = d.game();
		List<String> told = new ArrayList<>();
		// An application context, not the activity: the exit screen must still be started and
		// report 2002 on continue.
		SDK7477.getInstance().exitApp(game.getApplicationContext(), (code, msg) -> told.add(code + " " + msg));
		d.settle();
		d.click(R.id.sdk7477_exit_btn_continue);
		assertEquals("[2002 cancel exit]", told.toString());
	}

	/** Logs a new account in and resumes the game, which then shows the float icon. */
	private static LoginInfo loginAndResume(Device d, Activity game) {
		LoginInfo info = d.registerByName(game, name(), "pw123456");
		// Only the resume after login shows the icon; settle lets its window be added.
		SDK7477.getInstance().resume(game);
		d.settle();
		return info;
	}

	private static Configuration landscape() {
		// Only orientation is set; every other field keeps its default.
		Configuration c = new Configuration();
		c.orientation = Configuration.ORIENTATION_LANDSCAPE;
		return c;
	}

	/**
	 * Device.view throws AssertionError when no shown window holds the id; that becomes false
	 * here.
	 */
	private static boolean shown(Device d, int id) {
		try {
			d.view(id);
			return true;
		} catch (AssertionError e) {
			return false;
		}
	}

	/** Taps a menu entry and returns the SDKActivity position it starts. */
	private static int opened(Device d, int id) {
		d.view(id).performClick();
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(SDKActivity.class.getName(), started.getComponent().getClassName());
		// The default of true makes a missing KEY_CANCELABLE extra fail too; a missing
		// KEY_POSITION comes back as -1.
		assertFalse(started.getBooleanExtra("KEY_CANCELABLE", true));
		return started.getIntExtra("KEY_POSITION", -1);
	}
}
