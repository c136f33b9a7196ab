package com.zalrilin.ss7477;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import com.obsalio.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: the game's test screen, played as a player would. Steps come from the system property
 * {@code steps}, separated by ';': {@code click:ID}, {@code type:ID=TEXT}, {@code back},
 * {@code shot:NAME} (a picture of the screen under target/), {@code sms:ID=PHONE} (types the last code
 * the platform stand-in sent to PHONE, or for that user name), {@code wait:N} (N seconds pass on the
 * main looper's clock), {@code call:checkUpdate} or {@code call:quickLogin}, where ID is a name of
 * R.id. Settings of the stand-in and the device, {@code entermode:N}, {@code version:CODE=NAME},
 * {@code notice:TITLE=TEXT} and {@code phone:NUMBER}, given before the other steps are in force
 * when the game starts. With no steps it shows the screen and checks that init completes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelfTestStart {

	private final List<String> reported = new ArrayList<>();

	@Test
	public void start() throws Exception {
		Device device = Device.boot();
		SelfTestActivity game = null;
		for (String step : System.getProperty("steps", "").split(";")) {
			step = step.trim();
			if (step.isEmpty()) {
				continue;
			}
			String arg = step.substring(step.indexOf(':') + 1);
			String[] parts = arg.split("=", 2);
			String value = parts.length > 1 ? parts[1] : "";
			if (step.startsWith("entermode:")) {
				Device.server.setEnterMode(Integer.parseInt(arg));
			} else if (step.startsWith("version:")) {
				Device.server.offerVersion(Integer.parseInt(parts[0]), value, false);
			} else if (step.startsWith("notice:")) {
				long now = System.currentTimeMillis() / 1000;
				Device.server.setNotice(parts[0], value, now - 60, now + 86400);
			} else if (step.startsWith("phone:")) {
				TelephonyManager telephony = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
				shadowOf(telephony).setLine1Number(arg);
			} else {
				if (game == null) {
					game = start(device);
				}
				if (step.equals("back")) {
					device.back();
				} else if (step.startsWith("click:")) {
					Device.later();
					device.click(id(arg));
				} else if (step.startsWith("type:")) {
					device.type(id(parts[0]), value);
				} else if (step.startsWith("sms:")) {
					String code = Device.server.smsCode(value);
					device.type(id(parts[0]), code != null ? code : Device.server.resetCode(value));
				} else if (step.startsWith("wait:")) {
					shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(arg)));
					device.settle();
				} else if (step.startsWith("call:")) {
					Device.later();
					game.call(arg);
					device.settle();
				} else if (step.startsWith("shot:")) {
					shot(device, arg);
				} else {
					throw new IllegalArgumentException("unknown step " + step);
				}
			}
			report(step, device);
		}
		if (game == null) {
			start(device);
		}
		assertTrue("init completes", reported.contains("init: complete"));
	}

	private SelfTestActivity start(Device device) {
		SelfTestActivity game = device.launch(SelfTestActivity.class, null);
		report("start", device);
		return game;
	}

	private static int id(String name) throws Exception {
		return R.id.class.getField(name).getInt(null);
	}

	private void report(String step, Device device) {
		System.out.println("== " + step);
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SelfTest");
		for (ShadowLog.LogItem item : logs.subList(reported.size(), logs.size())) {
			reported.add(item.msg);
			System.out.println("listener: " + item.msg);
		}
		System.out.println("screen: " + device.texts());
	}

	private static void shot(Device device, String name) throws Exception {
		View root = device.top().getWindow().getDecorView().getRootView();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File out = new File("target", name + ".png");
		out.getParentFile().mkdirs();
		try (FileOutputStream stream = new FileOutputStream(out)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		}
		System.out.println("picture: " + out.getAbsolutePath());
	}
}
