/*
 * Tests the SDK's start-up jobs against the platform server that Device starts once per JVM. The
 * jobs are init, which saves its config and reports to the game's listener, the version check with
 * its update dialog and download, checkUpdate and the bulletin. Each test boots a Device, may set
 * what the server offers, then launches the game, whose init runs while Device settles until the
 * requests are answered. It then checks d.reported, the SDK's shared preferences, shown texts or
 * files on external storage. Error cases point the JVM's HTTP proxy at a closed port or at a local
 * HttpServer, and restore undoes offers and proxy after every test.
 */
package com.obsalio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import androidx.test.runner.lifecycle.ActivityLifecycleCallback;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.obsalio.api.SDK7477;
import com.obsalio.net.retrofit.RetrofitUtil;
import com.sun.net.httpserver.HttpServer;
import com.zalrilin.ss7477.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Init, update and download, check for update, bulletin. */
@RunWith(RobolectricTestRunner.class)
public class InitJobsTest {

	/**
	 * Robolectric's application; the version code and the SDK's preferences are read from it.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	/** The stand-in is shared by every test: no version or notice stays offered, the proxy points at it again. */
	@After
	public void restore() throws Exception {
		// Offering the app's own version code means no update is newer; the notice is emptied and
		// the enter mode is set back to 2, since the server keeps these between tests.
		Device.server.offerVersion(versionCode(), "current", false);
		Device.server.setNotice("", "", 0, 0);
		Device.server.setEnterMode(2);
		// proxyTo also drops the SDK's HTTP client, so a test that pointed elsewhere leaves no
		// connection behind.
		proxyTo(Device.server.port());
	}

	private int versionCode() throws Exception {
		// Tests offer this plus one to get an update dialog, e.g. an installed code of 1 makes the
		// server offer 2.
		return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
	}

	private SharedPreferences prefs() {
		// The private preferences file in which init stores the config it was given and fetched.
		return app.getSharedPreferences("SDK7477_PREFS", Context.MODE_PRIVATE);
	}

	@Test
	public void initSavesConfigAndCompletesOnce() throws Exception {
		Device d = Device.boot();
		// Set before game() so that the value init fetches is 1, which it then stores under
		// "7477_enterMode".
		Device.server.setEnterMode(1);
		d.game();
		// A single-element list: init reported complete exactly once and never reported an error.
		assertEquals(Collections.singletonList("init complete"), d.reported);
		assertEquals("1001", prefs().getString("7477_appid", null));
		assertEquals("7477demoappkey", prefs().getString("7477_appkey", null));
		assertEquals(1, prefs().getInt("7477_enterMode", -1));
		// the update check ran: the platform's umeng key came with its "newest version" answer
		assertFalse(prefs().getString("7477_umengAppkey", "").isEmpty());
		// No SDK screen, such as the update dialog's, is left on top once init has finished.
		assertFalse(d.top() instanceof com.obsalio.app.SDKActivity);
	}

	/** Points the proxy elsewhere; the SDK's client is dropped so that no kept-alive connection to the stand-in is reused. */
	static void proxyTo(int port) throws Exception {
		System.setProperty("http.proxyPort", String.valueOf(port));
		Field client = RetrofitUtil.class.getDeclaredField("instance");
		client.setAccessible(true);
		client.set(null, null);
	}

	@Test
	public void failingServerGivesInitError() throws Exception {
		Device d = Device.boot();
		// Binding port 0 on loopback picks a free port, and closing it at once leaves a port on
		// which connections are refused.
		ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		closed.close();
		proxyTo(closed.getLocalPort());
		d.game();
		// The refused connection must give exactly one error report and no completion.
		assertEquals(Collections.singletonList("init error"), d.reported);
	}

	/**
	 * Points the proxy at a server that answers each path given (such as "index/login") with its JSON and any other
	 * path with 500; closing it points the proxy back at the stand-in.
	 */
	static AutoCloseable failingServer(Map<String, String> answers) throws Exception {
		// Port 0 lets the system choose a free port, which is read back below for the proxy.
		HttpServer broken = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		broken.createContext("/", exchange -> {
			// The path loses its leading slash before the lookup, so "/index/login" finds
			// "index/login". An unknown path gets "", which sends 500 with length -1, meaning no
			// body.
			byte[] json = answers.getOrDefault(exchange.getRequestURI().getPath().substring(1), "").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(json.length > 0 ? 200 : 500, json.length > 0 ? json.length : -1);
			exchange.getResponseBody().write(json);
			exchange.close();
		});
		broken.start();
		proxyTo(broken.getAddress().getPort());
		// Closing stops the server at once and points the proxy, with a fresh client, back at
		// Device.server.
		return () -> {
			broken.stop(0);
			proxyTo(Device.server.port());
		};
	}

	/**
	 * A non-2xx answer to the status request, or an update answer without its data, is an error
	 * step, not a step that never reports.
	 */
	@Test
	public void serverErrorAnswerGivesInitError() throws Exception {
		// Two rounds with a fresh Device each: "" makes the three paths answer 500, while the JSON
		// answers 200 but carries no data.
		for (String body : new String[] {"", "{\"ret\":26,\"msg\":\"no data\"}"}) {
			Device d = Device.boot();
			Map<String, String> answers = new HashMap<>();
			for (String path : new String[] {"index/sdkstatus", "index/update", "game/ads"}) {
				answers.put(path, body);
			}
			// try-with-resources restores the proxy even when game() throws; the check runs after
			// that.
			try (AutoCloseable broken = failingServer(answers)) {
				d.game();
			}
			// The body is the assertion message, so a failure names its round.
			assertEquals(body, Collections.singletonList("init error"), d.reported);
		}
	}

	/** A game whose manifest has no meta-data at all used to crash init with a NullPointerException. */
	@Test
	public void initWithoutMetaDataCompletes() throws Exception {
		Device d = Device.boot();
		// The package info Robolectric keeps for the app loses its meta-data bundle before init
		// reads it.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = null;
		d.game();
		assertEquals(Collections.singletonList("init complete"), d.reported);
	}

	@Test
	public void offeredUpdateIsDownloadedAndInstalled() throws Exception {
		Device d = Device.boot();
		Device.server.offerVersion(versionCode() + 1, "9.1", false);
		d.game();
		// The dialog shows the "latest version" text with the offered version name appended.
		assertTrue(d.texts().contains(app.getString(R.string.sdk7477_lastest_version) + "9.1"));
		List<String> progress = new ArrayList<>();
		// Records the progress text each time the SDK screen at position 5, which holds the
		// download progress, pauses.
		ActivityLifecycleCallback closing = (a, stage) -> {
			if (stage == Stage.PAUSED && a.getIntent().getIntExtra("KEY_POSITION", -1) == 5) {
				progress.add(((TextView) a.findViewById(R.id.sdk7477_download_pb_progress_text)).getText().toString());
			}
		};
		ActivityLifecycleMonitorRegistry.getInstance().addLifecycleCallback(closing);
		d.click(R.id.sdk7477_upinfo_btn_ok);
		// The callback is removed right after the click, whose settle waited until the download
		// had finished.
		ActivityLifecycleMonitorRegistry.getInstance().removeLifecycleCallback(closing);

		File apk = new File(Environment.getExternalStorageDirectory(), "7477SDK/download/game-9.1.apk");
		// The saved apk must match byte for byte what the server serves for it, fetched through
		// the same proxy.
		try (InputStream offered = new URL("http://api.gameportal.example/download/game-9.1.apk").openStream()) {
			assertArrayEquals(offered.readAllBytes(), Files.readAllBytes(apk.toPath()));
		}
		// The first recorded pause came after the download finished, so it shows "100%".
		assertEquals("100%", progress.get(0));
		// The install intent names no component, so Device collected it in outside instead of
		// launching it.
		Intent install = d.outside.get(0);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(apk), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
	}

	@Test
	public void cancelledUpdateContinuesInit() throws Exception {
		Device d = Device.boot();
		Device.server.offerVersion(versionCode() + 1, "9.2", false);
		d.game();
		// Init reports nothing while the update dialog waits for an answer.
		assertTrue(d.reported.isEmpty());
		d.click(R.id.sdk7477_upinfo_btn_cancel);
		assertEquals(Collections.singletonList("init complete"), d.reported);
	}

	/** Back on the update dialog must not drop it unanswered: init would never report. */
	@Test
	public void backKeepsUpdateDialogUntilAnswered() throws Exception {
		Device d = Device.boot();
		Device.server.offerVersion(versionCode() + 1, "9.3", false);
		d.game();
		// Back goes to the newest dialog; cancel must still be found and tapped afterwards.
		ShadowDialog.getLatestDialog().onBackPressed();
		d.settle();
		d.click(R.id.sdk7477_upinfo_btn_cancel);
		assertEquals(Collections.singletonList("init complete"), d.reported);
	}

	/** A recreated init screen shows the update dialog again, without a crash. */
	@Test
	public void recreatedInitScreenKeepsTheUpdateDialog() throws Exception {
		Device d = Device.boot();
		Device.server.offerVersion(versionCode() + 1, "9.5", false);
		d.game();
		// The top activity is the init screen holding the dialog; settle lets the recreated one
		// show it again.
		d.top().recreate();
		d.settle();
		d.click(R.id.sdk7477_upinfo_btn_cancel);
		assertEquals(Collections.singletonList("init complete"), d.reported);
	}

	@Test
	public void checkUpdateWhenNewest() throws Exception {
		Device d = Device.boot();
		Activity game = d.game();
		// No newer version is offered, so the dialog shows its title and the "newest" message.
		SDK7477.getInstance().checkUpdate(game);
		d.settle();
		List<String> shown = d.texts();
		assertTrue(shown.contains(app.getString(R.string.sdk7477_init_upgrade_title)));
		assertTrue(shown.contains(app.getString(R.string.sdk7477_update_newest_msg)));
	}

	@Test
	public void checkUpdateShowsOfferedVersion() throws Exception {
		Device d = Device.boot();
		Activity game = d.game();
		// Offered only after game(), so init saw no update and checkUpdate is the first to see
		// this version.
		Device.server.offerVersion(versionCode() + 1, "9.4", true);
		SDK7477.getInstance().checkUpdate(game);
		d.settle();
		assertTrue(d.texts().contains(app.getString(R.string.sdk7477_lastest_version) + "9.4"));
		d.click(R.id.sdk7477_upinfo_btn_ok);
		// Tapping OK downloads the offered version into the SDK's download folder under its
		// version name.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "7477SDK/download/game-9.4.apk").exists());
	}

	@Test
	public void bulletinShownInsideItsWindow() throws Exception {
		Device d = Device.boot();
		Activity game = d.game();
		// The notice window is in seconds since the epoch and runs from an hour ago until an hour
		// from now.
		long now = System.currentTimeMillis() / 1000;
		Device.server.setNotice("Maintenance", "Servers restart at noon", now - 3600, now + 3600);
		SDK7477.getInstance().showBulletin(game);
		d.settle();
		List<String> shown = d.texts();
		assertTrue(shown.toString(), shown.contains("Maintenance"));
		assertTrue(shown.contains("Servers restart at noon"));
	}

	@Test
	public void bulletinNotShownOutsideItsWindow() throws Exception {
		Device d = Device.boot();
		Activity game = d.game();
		long now = System.currentTimeMillis() / 1000;
		// This window ended an hour ago, so its title must not appear anywhere on screen.
		Device.server.setNotice("Old news", "Over", now - 7200, now - 3600);
		SDK7477.getInstance().showBulletin(game);
		d.settle();
		assertFalse(d.texts().contains("Old news"));
	}
}
