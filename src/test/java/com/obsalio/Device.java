package com.obsalio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.obsalio.api.InitListener;
import com.obsalio.api.LoginInfo;
import com.obsalio.api.LogoutListener;
import com.obsalio.api.SDK7477;
import com.obsalio.data.UserManager;
import com.obsalio.db.UserDao;
import com.obsalio.util.Callbacks;
import com.obsalio.util.R;
import com.obsalio.util.Util;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import platform.PlatformServer;

/**
 * Runs the game app as a device would, under Robolectric: the platform stand-in is reached
 * through the JVM's HTTP proxy setting, the activities that the code starts are launched, and
 * views are tapped and typed into in whichever window shows them.
 */
public final class Device {

	/** The platform stand-in, one per JVM. */
	public static final PlatformServer server = new PlatformServer();
	private static int port;

	private final List<ActivityController<? extends Activity>> running = new ArrayList<>();
	/** What the SDK told the game through the init listener. */
	public final List<String> reported = new ArrayList<>();
	/** Intents for other apps (no component) that the code started, such as the install of an update. */
	public final List<Intent> outside = new ArrayList<>();

	/** A fresh device: the SDK's static state of an earlier test is dropped, the stand-in is reachable. */
	public static Device boot() throws Exception {
		if (port == 0) {
			port = server.start();
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
		System.setProperty("http.nonProxyHosts", "");
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
				android.Manifest.permission.ACCESS_FINE_LOCATION,
				android.Manifest.permission.ACCESS_COARSE_LOCATION,
				android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
				android.Manifest.permission.CALL_PHONE);
		SDK7477.clearInstance();
		setStatic(UserDao.class, "instance", null);
		setStatic(Util.class, "lastClickTime", 0L);
		UserManager.isLogined = false;
		UserManager.clearCurrentUser();
		Callbacks.initListener = null;
		Callbacks.loginListener = null;
		Callbacks.payListener = null;
		Callbacks.exitListener = null;
		Callbacks.logoutListener = null;
		return new Device();
	}

	private static void setStatic(Class<?> c, String name, Object value) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}

	/** Launches an activity as the launcher would, then lets it settle. */
	public <T extends Activity> T launch(Class<T> type, Intent intent) {
		ActivityController<T> c = push(Robolectric.buildActivity(type, intent));
		settle();
		return c.get();
	}

	/** Starts an activity on top: the one under it pauses first, as on a device. */
	private <T extends Activity> ActivityController<T> push(ActivityController<T> c) {
		if (top() != null && top().isResumed()) {
			running.get(running.size() - 1).pause();
		}
		running.add(c.setup());
		return c;
	}

	/** The game: a plain activity that has initialised the SDK, as a game does before its other calls. */
	public Activity game() {
		Activity game = launch(Activity.class, null);
		SDK7477.getInstance().init(game, "1001", "7477demoappkey", "7477demotgkey", "7477", new InitListener() {
			@Override
			public void onInitComplete() {
				reported.add("init complete");
			}

			@Override
			public void onInitError() {
				reported.add("init error");
			}
		});
		settle();
		return game;
	}

	/** Registers a new account by name through the SDK's login screens; returns what the game was told. */
	public LoginInfo registerByName(Activity game, String name, String password) {
		final LoginInfo[] told = new LoginInfo[1];
		SDK7477.getInstance().login(game, (code, info) -> told[0] = code == 2000 ? info : null);
		settle();
		click(R.Id.loginbyphoneSwitchrgt);
		type(R.Id.rgtnameAcn, name);
		type(R.Id.rgtnamePwd, password);
		click(R.Id.rgtnameRgtbtn);
		if (told[0] == null) {
			throw new AssertionError("no login for " + name + "; screen: " + texts());
		}
		return told[0];
	}

	/** Sets the game's logout listener; the list returned gets what it is told, as "success" or "error <msg>". */
	public static List<String> recordLogouts() {
		final List<String> told = new ArrayList<>();
		SDK7477.getInstance().setLogoutListener(new LogoutListener() {
			@Override
			public void onLogoutSuccess() {
				told.add("success");
			}

			@Override
			public void onLogoutError(String msg) {
				told.add("error " + msg);
			}
		});
		return told;
	}

	/** Lets half a second pass: the SDK ignores a second call or tap within 500 ms of the wall clock. */
	public static void later() throws InterruptedException {
		Thread.sleep(501);
	}

	/** The activity on top. */
	public Activity top() {
		return running.isEmpty() ? null : running.get(running.size() - 1).get();
	}

	/**
	 * Lets the main looper run, launches what the code started and closes what it finished
	 * (resuming the activity under it), until the stand-in has answered every request and nothing is left to do.
	 */
	public void settle() {
		long end = System.nanoTime() + 10_000_000_000L;
		int quiet = 0;
		while (quiet < 3 && System.nanoTime() < end) {
			boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() || requestRunning();
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null && next.getComponent() != null) {
				start(next);
				busy = true;
			} else if (next != null) {
				outside.add(next);
			}
			for (int i = running.size() - 1; i >= 0; i--) {
				ActivityController<? extends Activity> c = running.get(i);
				if (c.get().isFinishing()) {
					if (c.get().isResumed()) {
						c.pause();
					}
					deliverResult(i, c.get());
					running.remove(i);
					if (i == running.size() && i > 0 && !top().isResumed() && !top().isFinishing()) {
						running.get(i - 1).resume();
					}
					c.stop().destroy();
					busy = true;
				}
			}
			quiet = busy ? 0 : quiet + 1;
			try {
				Thread.sleep(busy ? 5 : 40);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * OkHttp names the thread that runs a call after the call's URL until the callback is posted;
	 * an update download runs in DownloadRunnable, an Alipay payment in PayTaskRunnable.
	 */
	private static boolean requestRunning() {
		for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
			if (t.getKey().getName().startsWith("OkHttp http") || Arrays.toString(t.getValue()).matches(".*(DownloadRunnable|PayTaskRunnable)\\.run.*")) {
				return true;
			}
		}
		return false;
	}

	@SuppressWarnings("unchecked")
	private void start(Intent intent) {
		try {
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			push(Robolectric.buildActivity(type, intent));
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException("no activity " + intent.getComponent(), e);
		}
	}

	/** Hands a finished activity's result to the activity under it, as the system does. */
	private void deliverResult(int index, Activity finished) {
		if (index == 0) {
			return;
		}
		ShadowActivity starter = shadowOf(running.get(index - 1).get());
		ShadowActivity.IntentForResult request = starter.peekNextStartedActivityForResult();
		if (request != null && request.intent.getComponent() != null
				&& request.intent.getComponent().getClassName().equals(finished.getClass().getName())) {
			starter.getNextStartedActivityForResult();
			ShadowActivity done = shadowOf(finished);
			starter.receiveResult(request.intent, done.getResultCode(), done.getResultIntent());
		}
	}

	/** The shown view with this id, looked up from the newest window down. */
	public View view(int id) {
		WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
		String[] names = wm.getViewRootNames();
		for (int i = names.length - 1; i >= 0; i--) {
			View root = wm.getRootView(names[i]);
			View v = root == null || !root.isShown() ? null : root.findViewById(id);
			if (v != null && v.isShown()) {
				return v;
			}
		}
		throw new AssertionError("no view shown with id 0x" + Integer.toHexString(id));
	}

	/** Taps the view: a view that takes no click itself gets a touch at its centre, which its parents handle. */
	public Device click(int id) {
		View v = view(id);
		if (!v.isClickable() && !(v.getParent() instanceof android.widget.AdapterView)) {
			int[] at = new int[2];
			v.getLocationInWindow(at);
			long now = SystemClock.uptimeMillis();
			for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
				v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, action,
						at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0));
			}
		} else if (!v.performClick() && v.getParent() instanceof android.widget.AdapterView) {
			throw new AssertionError("view 0x" + Integer.toHexString(id) + " takes no click");
		}
		settle();
		return this;
	}

	public Device type(int id, String text) {
		View v = view(id);
		v.requestFocus();
		((TextView) v).setText(text);
		settle();
		return this;
	}

	/** Presses Back on the top activity: the key goes down and up, as on a device. */
	public Device back() {
		Activity a = top();
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		settle();
		return this;
	}

	/** The texts that the shown windows show, newest window first. */
	public List<String> texts() {
		List<String> out = new ArrayList<>();
		WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
		String[] names = wm.getViewRootNames();
		for (int i = names.length - 1; i >= 0; i--) {
			View root = wm.getRootView(names[i]);
			if (root != null && root.isShown()) {
				collect(root, out);
			}
		}
		return out;
	}

	private static void collect(View v, List<String> out) {
		if (!v.isShown()) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			out.add(((TextView) v).getText().toString());
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				collect(g.getChildAt(i), out);
			}
		}
	}
}
