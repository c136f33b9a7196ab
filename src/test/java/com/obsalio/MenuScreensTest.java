/*
 * Checks the screens opened from the float menu and the SDK's links, opening SDKActivity directly
 * with the KEY_POSITION extra the float menu uses or the login screen through SDK7477.login.
 * Results are read from Device.server, the clipboard, the latest toast and the started-activity
 * shadows. The web page test drives ShadowWebView's history by hand, since no page is actually
 * loaded. The menu helper fakes a left swipe on a list row so its hidden buttons can be tapped.
 */
package com.obsalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.obsalio.api.LoginInfo;
import com.obsalio.api.SDK7477;
import com.obsalio.app.LoginActivity;
import com.obsalio.app.SDKActivity;
import com.obsalio.bean.GiftbagBean;
import com.obsalio.config.SdkConfig;
import com.obsalio.data.UserInfo;
import com.obsalio.db.UserDao;
import com.zalrilin.ss7477.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The screens of the float menu and the SDK's links: gift bags, help, follow us, the web page and
 * account switch.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

	private static int count;

	private static String name() {
		// For example, nanoTime % 10^8 = 4567 with count 2 gives "ms45672".
		return "ms" + System.nanoTime() % 100000000L + (count++);
	}

	/** Opens the SDK's login screen, as the game's login call does; what the game is told is not looked at. */
	private static void openLogin(Device d, Activity game) {
		SDK7477.getInstance().login(game, (code, info) -> { });
		d.settle();
	}

	/** Opens an SDKActivity screen as the float menu does. */
	private static void open(Device d, Activity game, int position) {
		Intent intent = new Intent(game, SDKActivity.class);
		// The tests open positions 7 (gift bags), 12 (account switch) and 13 (follow us).
		intent.putExtra("KEY_CANCELABLE", false);
		intent.putExtra("KEY_POSITION", position);
		game.startActivity(intent);
		d.settle();
	}

	private static String text(Device d, int id) {
		return ((TextView) d.view(id)).getText().toString();
	}

	private static String clip() {
		ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
		// getPrimaryClip is null when nothing was copied, so a missing copy fails the test with a
		// NullPointerException.
		return cm.getPrimaryClip().getItemAt(0).getText().toString();
	}

	@Test
	public void giftbagClaimShowsTheCardAndCopiesIt() throws Exception {
		Device d = Device.boot();
		Activity game = d.game();
		d.registerByName(game, name(), "pw123456");
		String bag = name();
		// The returned count is what the list must show, with the new bag last at index bags - 1.
		int bags = Integer.parseInt(Device.server.addGiftbag(bag, "10 gold"));
		open(d, game, 7);
		ListView list = (ListView) d.view(R.id.sdk7477_giftbag_lv);
		assertEquals(bags, list.getAdapter().getCount());
		assertEquals(bag, ((GiftbagBean) list.getAdapter().getItem(bags - 1)).getName());

		// Row 0 is the first visible row; its operate button claims that bag and opens its detail.
		View first = list.getChildAt(0);
		String firstName = ((TextView) first.findViewById(R.id.sdk7477_gift_item_tv_name)).getText().toString();
		first.findViewById(R.id.sdk7477_gift_item_btn_operat).performClick();
		d.settle();
		assertEquals(firstName, text(d, R.id.sdk7477_giftbag_detail_name));
		String card = text(d, R.id.sdk7477_giftbag_detail_cardid);
		assertTrue(card.length() > 0);
		d.click(R.id.sdk7477_giftbag_detail_operat);
		// The detail's operate button copies the card number and toasts.
		assertEquals(card, clip());
		assertEquals(game.getString(R.string.sdk7477_copy_to_clipboard), ShadowToast.getTextOfLatestToast());

		// the stand-in keeps the card it issued: the list shows it as received
		d.click(R.id.sdk7477_header_close);
		open(d, game, 7);
		first = ((ListView) d.view(R.id.sdk7477_giftbag_lv)).getChildAt(0);
		// A received bag's row shows the card-number label followed by the card.
		assertEquals(game.getString(R.string.sdk7477_card_number) + card,
				((TextView) first.findViewById(R.id.sdk7477_gift_item_tv_cardnum)).getText().toString());
	}

	@Test
	public void helpDialsAndCopies() throws Exception {
		Device d = Device.boot();
		Activity game = d.game();
		openLogin(d, game);
		d.click(R.id.sdk7477_header_help);
		String phone = text(d, R.id.sdk7477_cusmser_tv_callphone);
		d.click(R.id.sdk7477_cusmser_ll_callphone);
		// The call only starts after the warning dialog's OK; idle runs what the tap queued.
		d.view(R.id.sdk7477_warn_btn_ok).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The call intent is the next one started on the application.
		Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, dial.getAction());
		assertEquals("tel:" + phone, dial.getDataString());

		d.click(R.id.sdk7477_cusmser_ll_qq);
		assertEquals(text(d, R.id.sdk7477_cusmser_tv_qq), clip());
		d.click(R.id.sdk7477_cusmser_ll_wechat);
		assertEquals(game.getString(R.string.sdk7477_wechat), clip());
		assertEquals(game.getString(R.string.sdk7477_copy_to_clipboard), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void followUsShowsAndCloses() throws Exception {
		Device d = Device.boot();
		Activity game = d.game();
		d.registerByName(game, name(), "pw123456");
		open(d, game, 13);
		assertTrue(d.top() instanceof SDKActivity);
		d.click(R.id.sdk7477_followus_option);
		d.back();
		assertTrue(d.top() instanceof SDKActivity);
		d.click(R.id.sdk7477_header_close);
		assertTrue(d.top() == game);
	}

	@Test
	public void webPageLoadsWithItsTitleAndFooter() throws Exception {
		Device d = Device.boot();
		Activity game = d.game();
		openLogin(d, game);
		Device.later();
		d.click(R.id.sdk7477_loginbyphone_pact);
		WebView web = (WebView) d.view(R.id.sdk7477_fm_html_wv);
		assertEquals(SdkConfig.getInstance().agreementUrl, web.getUrl());
		assertEquals(game.getString(R.string.sdk7477_protocol), text(d, R.id.sdk7477_actionbar_tv_title));
		d.click(R.id.sdk7477_actionbar_tv_back2_game);
		assertTrue(d.top() instanceof LoginActivity);
		d.back();

		d.registerByName(game, name(), "pw123456");
		Device.later();
		// Empty outOrderId and param; only the order the server records is used below.
		SDK7477.getInstance().payment(game, 6, "Gems", "60 gems", 1, "", "", (code, info) -> { });
		d.settle();
		Device.later();
		// The one-key wap row opens the web page for the newest order, whose URL ends in that
		// order's id.
		d.click(R.id.sdk7477_recg_rl_uppay);
		List<Map<String, String>> orders = Device.server.orders();
		web = (WebView) d.view(R.id.sdk7477_fm_html_wv);
		String page = web.getUrl();
		assertTrue(page.endsWith(orders.get(orders.size() - 1).get("orderId")));
		// the page loads, then a link in it is tapped; the shadow keeps the history the engine would
		ShadowWebView shadow = shadowOf(web);
		shadow.pushEntryToHistory(page);
		shadow.getWebViewClient().onPageFinished(web, page);
		// A link within the page, used to give the history a second entry.
		String link = page + "&step=2";
		// The client gets the link first; pushing it to history is what makes getUrl return it.
		shadow.getWebViewClient().shouldOverrideUrlLoading(web, link);
		shadow.pushEntryToHistory(link);
		assertEquals(link, web.getUrl());
		// Back, forward and home move through the two entries: home goes to the first page.
		d.click(R.id.sdk7477_footerbar_iv_go_back);
		assertEquals(page, web.getUrl());
		d.click(R.id.sdk7477_footerbar_iv_go_forward);
		assertEquals(link, web.getUrl());
		d.click(R.id.sdk7477_footerbar_iv_home);
		assertEquals(page, web.getUrl());
		// Refresh counts as one reload on the shadow.
		d.click(R.id.sdk7477_footerbar_iv_refresh);
		assertEquals(1, shadow.getReloadInvocations());
	}

	@Test
	public void accountSwitchListsAndDeletes() throws Exception {
		Device d = Device.boot();
		Activity game = d.game();
		LoginInfo a = d.registerByName(game, name(), "pw123456");
		Device.later();
		LoginInfo b = d.registerByName(game, name(), "pw123456");
		open(d, game, 12);
		ListView list = (ListView) d.view(R.id.sdk7477_switchacn_lv_swipe);
		// Newest first: b, registered last, is row 0.
		assertEquals(b.getUserName(), username(list, 0));
		assertEquals(a.getUserName(), username(list, 1));

		// Item 1 on a row deletes it; for the account in use it only toasts, and both users stay
		// saved.
		menu(d, list, 0, 1);
		assertEquals("当前账号正在使用", ShadowToast.getTextOfLatestToast());
		assertEquals(2, UserDao.getInstance().getAllUsers().size());
		// Deleting the older account a leaves one row and only b's uid in UserDao.
		menu(d, list, 1, 1);
		assertEquals(1, list.getAdapter().getCount());
		List<String> uids = new ArrayList<>();
		for (UserInfo u : UserDao.getInstance().getAllUsers()) {
			uids.add(u.getUid());
		}
		assertEquals("[" + b.getUid() + "]", uids.toString());
	}

	@Test
	public void switchingOpensTheLoginFormOfThatAccount() throws Exception {
		Device d = Device.boot();
		Activity game = d.game();
		LoginInfo a = d.registerByName(game, name(), "pw123456");
		Device.later();
		d.registerByName(game, name(), "pw123456");
		open(d, game, 12);
		// Item 0 on row 1 switches to account a: the login form opens with its name filled in.
		menu(d, (ListView) d.view(R.id.sdk7477_switchacn_lv_swipe), 1, 0);
		assertTrue(d.top() instanceof LoginActivity);
		d.click(R.id.sdk7477_loginbyphone_switchlogintype);
		assertEquals(a.getUserName(), text(d, R.id.sdk7477_loginbyname_acn));
		d.click(R.id.sdk7477_loginbyname_btn_login);
		assertEquals(a.getUid(), UserDao.getInstance().getLastUser().getUid());
	}

	private static String username(ListView list, int row) {
		// Reads the visible row's view, not the adapter's data.
		return ((TextView) list.getChildAt(row).findViewById(R.id.sdk7477_switchacn_item_tv_username)).getText().toString();
	}

	/** Swipes the row to the left as a finger does, then taps the menu item it shows. */
	private static void menu(Device d, ListView list, int row, int item) {
		ViewGroup line = (ViewGroup) list.getChildAt(row);
		float y = line.getTop() + line.getHeight() / 2f;
		float x = list.getWidth() - 10;
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// Ten moves of 40 px, 10 ms apart, carry the finger 400 px left; the up event ends there
		// at t + 120.
		for (int i = 1; i <= 10; i++) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 40, y, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - 400, y, 0));
		// A positive scrollX shows the row slid open to reveal its buttons.
		assertTrue(line.getScrollX() > 0);
		// Child 0 is the row's content, so menu item k is child 1 + k.
		line.getChildAt(1 + item).performClick();
		d.settle();
	}
}
