package com.zalrilin.ss7477;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.obsalio.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: the game's test screen, played as a player would. Steps come from the system property
 * {@code steps}, separated by ';': {@code click:ID}, {@code type:ID=TEXT}, {@code back},
 * {@code shot:NAME} (a picture of the screen under target/), where ID is a name of R.id.
 * With no steps it shows the screen and checks that init completes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelfTestStart {

	private final List<String> reported = new ArrayList<>();

	@Test
	public void start() throws Exception {
		Device device = Device.boot();
		device.launch(SelfTestActivity.class, null);
		report("start", device);
		String steps = System.getProperty("steps", "");
		for (String step : steps.split(";")) {
			step = step.trim();
			if (step.isEmpty()) {
				continue;
			}
			if (step.equals("back")) {
				device.back();
			} else if (step.startsWith("click:")) {
				Device.later();
				device.click(id(step.substring(6)));
			} else if (step.startsWith("type:")) {
				String[] parts = step.substring(5).split("=", 2);
				device.type(id(parts[0]), parts.length > 1 ? parts[1] : "");
			} else if (step.startsWith("shot:")) {
				shot(device, step.substring(5));
			} else {
				throw new IllegalArgumentException("unknown step " + step);
			}
			report(step, device);
		}
		assertTrue("init completes", reported.contains("init: complete"));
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
