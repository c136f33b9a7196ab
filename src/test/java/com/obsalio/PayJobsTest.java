/*
 * Calls SDK7477.payment for a freshly registered account and checks both what the game's pay
 * listener receives and the order Device.server recorded under the game's outOrderId. The listener
 * puts each code and PayInfo, in arrival order, into two parallel lists. In these tests 2000 comes
 * with the success message, 2001 with the failure ones and 2002 with cancel. PayTask.setPaid and
 * PayPlugin.setPaid make the payment libraries answer paid and are reset in finally blocks so
 * later tests start unpaid. The H5 test restarts the pay intent at position 2 and rebuilds the
 * signed query to compare its MD5 sign.
 */
package com.obsalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;

import com.alipay.sdk.app.PayTask;
import com.obsalio.api.CallbackListener;
import com.obsalio.api.LoginInfo;
import com.obsalio.api.PayInfo;
import com.obsalio.api.SDK7477;
import com.obsalio.config.SdkConfig;
import com.switfpass.pay.activity.PayPlugin;
import com.zalrilin.ss7477.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Payment (SDKActivity 3) and the H5 pay page (SDKActivity 2), against the platform and billing
 * stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

	private static int count;

	/**
	 * codes.get(i) and told.get(i) come from the same listener call.
	 */
	private final List<Integer> codes = new ArrayList<>();
	private final List<PayInfo> told = new ArrayList<>();
	private final CallbackListener<PayInfo> listener = (code, info) -> {
		codes.add(code);
		told.add(info);
	};
	/**
	 * Set by loggedIn; checked against the uid on the order and on the H5 URL.
	 */
	private LoginInfo user;

	private static String name() {
		return "pj" + System.nanoTime() % 100000000L + (count++);
	}

	/** The game with a new account logged in. */
	private Activity loggedIn(Device d) throws InterruptedException {
		Activity game = d.game();
		user = d.registerByName(game, name(), "pw123456");
		Device.later();
		return game;
	}

	private String pay(Context context, double amount) {
		String outOrderId = name();
		// A fresh outOrderId per call lets order() find this payment among every order the server
		// holds.
		SDK7477.getInstance().payment(context, amount, "Gold pack", "60 gold", 1, outOrderId, "role=7", listener);
		return outOrderId;
	}

	/** Taps the Alipay row and waits for the pay listener, which the PayTask thread reaches. */
	private void alipay(Device d) throws InterruptedException {
		Device.later();
		d.click(R.id.sdk7477_recg_rl_alipay);
		// Polls up to 50 times, 20 ms apart (about one second), settling each time, and stops at
		// the first code.
		for (int i = 0; i < 50 && codes.isEmpty(); i++) {
			Thread.sleep(20);
			d.settle();
		}
	}

	/** The order the platform made for the game's order id. */
	private static Map<String, String> order(String outOrderId) {
		// A linear search; with no match it fails the test rather than returning null.
		for (Map<String, String> o : Device.server.orders()) {
			if (o.get("out_orderid").equals(outOrderId)) {
				return o;
			}
		}
		throw new AssertionError("no order " + outOrderId);
	}

	/** Checks the codes the pay listener was given, and the message it was told first. */
	private void assertTold(String codeList, String firstMsg) {
		// Compared as List.toString, e.g. "[2001]" or "[2001, 2000]".
		assertEquals(codeList, codes.toString());
		assertEquals(firstMsg, told.get(0).getMsg());
	}

	@Test
	public void alipayUnpaidReportsFailure() throws Exception {
		Device d = Device.boot();
		Activity game = loggedIn(d);
		String outOrderId = pay(game, 6);
		d.settle();
		assertTrue(d.texts().contains("Gold pack"));
		// The amount shown has two decimals in the default locale, so 6 shows as "6.00" followed
		// by the unit string.
		assertTrue(d.texts().contains(String.format(Locale.getDefault(), "%.2f", 6.0) + game.getString(R.string.sdk7477_unit_rmb)));

		alipay(d);
		Map<String, String> order = order(outOrderId);
		// The order's amount is stored as "6.0".
		assertEquals(user.getUid() + " 6.0 Gold pack alipay unpaid",
				order.get("uid") + " " + order.get("amount") + " " + order.get("goods") + " " + order.get("type") + " " + order.get("status"));
		assertTold("[2001]", game.getString(R.string.sdk7477_pay_fail));
		assertSame(game, d.top());
	}

	@Test
	public void alipayPaidReportsOrderAndMoney() throws Exception {
		Device d = Device.boot();
		Activity game = loggedIn(d);
		String outOrderId = pay(game, 12.5);
		d.settle();
		// Reset in finally so a failing wait cannot leave later tests paying.
		PayTask.setPaid(true);
		try {
			alipay(d);
		} finally {
			PayTask.setPaid(false);
		}
		assertEquals("[2000]", codes.toString());
		assertEquals(order(outOrderId).get("orderId"), told.get(0).getOrderid());
		assertEquals(12.5, told.get(0).getMoney(), 0);
		assertEquals(game.getString(R.string.sdk7477_pay_success), told.get(0).getMsg());
	}

	@Test
	public void backReportsCancel() throws Exception {
		Device d = Device.boot();
		Activity game = loggedIn(d);
		pay(game, 6);
		d.settle();
		d.back();
		assertTold("[2002]", game.getString(R.string.sdk7477_pay_cancel));
		assertSame(game, d.top());
	}

	@Test
	public void wechatRowPaysThroughThePluginPage() throws Exception {
		Device d = Device.boot();
		Activity game = loggedIn(d);
		String outOrderId = pay(game, 6);
		d.settle();
		Device.later();
		d.click(R.id.sdk7477_recg_rl_weixin);
		// The row records a cftwxpay order that stays unpaid and reports 2001.
		assertEquals("cftwxpay unpaid", order(outOrderId).get("type") + " " + order(outOrderId).get("status"));
		assertTold("[2001]", game.getString(R.string.sdk7477_pay_fail));
		assertSame(game, d.top());

		Device.later();
		pay(game, 6);
		d.settle();
		Device.later();
		PayPlugin.setPaid(true);
		try {
			d.click(R.id.sdk7477_recg_rl_weixin);
		} finally {
			PayPlugin.setPaid(false);
		}
		// The lists are not cleared, so the unpaid first payment and the paid second one give
		// "[2001, 2000]".
		assertEquals("[2001, 2000]", codes.toString());
		assertSame(game, d.top());
	}

	@Test
	public void oneKeyWapOpensTheOrderPage() throws Exception {
		Device d = Device.boot();
		Activity game = loggedIn(d);
		String outOrderId = pay(game, 6);
		d.settle();
		Device.later();
		d.click(R.id.sdk7477_recg_rl_uppay);
		Intent page = d.top().getIntent();
		// The one-key wap row opens an SDKActivity at position 10 whose URL ends with the order's
		// wap path.
		assertEquals(10, page.getIntExtra("KEY_POSITION", -1));
		assertTrue(page.getStringExtra("KEY_HTML_URL").endsWith("/pay/wap?orderid=" + order(outOrderId).get("orderId")));
		assertEquals("onekeypaywap", order(outOrderId).get("type"));
	}

	@Test
	public void notLoggedInFailsAtOnce() throws Exception {
		Device d = Device.boot();
		Activity game = d.game();
		pay(game, 6);
		// The listener is called before settle, so this refusal comes from the payment call
		// itself, with no screen opened.
		assertTold("[2001]", game.getString(R.string.sdk7477_not_login));
		d.settle();
		assertSame(game, d.top());
	}

	@Test
	public void noNetworkFails() throws Exception {
		Device d = Device.boot();
		Activity game = loggedIn(d);
		ConnectivityManager cm = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A disconnected Wi-Fi network is set as the active one before paying.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		pay(game, 6);
		assertTold("[2001]", game.getString(R.string.sdk7477_no_network));
	}

	@Test
	public void moreThanTwoDecimalsOnlyToasts() throws Exception {
		Device d = Device.boot();
		Activity game = loggedIn(d);
		// 6.125 has three decimals: only a toast, no listener call, and the game stays on top.
		pay(game, 6.125);
		d.settle();
		assertEquals(game.getString(R.string.sdk7477_decimal_error), ShadowToast.getTextOfLatestToast());
		assertSame(game, d.top());
		assertTrue(codes.isEmpty());
	}

	@Test
	public void applicationContextOpensThePayScreen() throws Exception {
		Device d = Device.boot();
		Activity game = loggedIn(d);
		// An application context still opens the pay screen at position 3.
		pay(game.getApplicationContext(), 6);
		d.settle();
		assertEquals(3, d.top().getIntent().getIntExtra("KEY_POSITION", -1));
	}

	@Test
	public void h5PageLoadsTheSignedUrlAndReportsItsResult() throws Exception {
		Device d = Device.boot();
		Activity game = loggedIn(d);
		String outOrderId = pay(game, 6);
		// The intent payment started is taken and started again with position 2, the H5 page.
		Intent screen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		game.startActivity(screen.putExtra("KEY_POSITION", 2));
		d.settle();

		WebView web = (WebView) d.view(R.id.sdk7477_h5pay_wv);
		String url = shadowOf(web).getLastLoadedUrl();
		String base = SdkConfig.getInstance().payIndexUrl + "?";
		assertTrue(url, url.startsWith(base));
		Map<String, String> q = new HashMap<>();
		// Splits on "&" and then at the first "=", so "param=role%3D7" gives key param and value
		// "role%3D7", which equals URLEncoder.encode("role=7").
		for (String pair : url.substring(base.length()).split("&")) {
			q.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
		}
		assertEquals(user.getUid() + " 6.0 1001 1 7477 " + outOrderId + " " + URLEncoder.encode("Gold pack", "UTF-8") + " " + URLEncoder.encode("role=7", "UTF-8"),
				q.get("uid") + " " + q.get("paymoney") + " " + q.get("appid") + " " + q.get("serverid") + " " + q.get("platform")
						+ " " + q.get("out_trade_no") + " " + q.get("goods_name") + " " + q.get("param"));
		// The sign input is uid, paymoney, appid, serverid, platform, time and out_trade_no
		// followed by the app key, with no separators.
		String signed = q.get("uid") + q.get("paymoney") + q.get("appid") + q.get("serverid") + q.get("platform") + q.get("time")
				+ q.get("out_trade_no") + "7477demoappkey";
		// %032x gives 32 lowercase hex digits and puts back the leading zeros that BigInteger
		// drops.
		assertEquals(String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(signed.getBytes("UTF-8")))), q.get("sign"));

		// The page hands its pay link to the pay app, which answers unpaid and then paid.
		Activity page = d.top();
		String link = "weixin://wap/pay?order=" + outOrderId;
		for (String answer : new String[] {"fail", "success"}) {
			shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
			ShadowActivity.IntentForResult request;
			// Skips other activities started for a result until the one for this link.
			do {
				request = shadowOf(page).getNextStartedActivityForResult();
			} while (!link.equals(request.intent.getDataString()));
			assertTrue("a result comes back only for a request code of 0 or more", request.requestCode >= 0);
			// The answer travels in the resultCode extra: "fail" gives 2001 and "success" gives
			// 2000.
			shadowOf(page).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("resultCode", answer));
		}
		assertEquals("[2001, 2000]", codes.toString());
		assertEquals("未支付 支付成功", told.get(0).getMsg() + " " + told.get(1).getMsg());

		// A link for a pay app that isn't installed leaves the page as it is.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// The client still reports the link handled, and the page stays on top.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
		assertSame(page, d.top());
	}
}
