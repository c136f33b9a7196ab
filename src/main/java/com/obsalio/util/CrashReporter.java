package com.obsalio.util;

import android.content.Context;
import android.os.Build;

import com.obsalio.api.SDK7477;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Uncaught-exception handler: writes a report file under the crash dir, then hands the exception
 * on to the handler that was installed before it.
 */
public final class CrashReporter implements Thread.UncaughtExceptionHandler {

	private static final CrashReporter instance = new CrashReporter();

	private Context context;
	private String crashDir;
	private Thread.UncaughtExceptionHandler previousHandler;

	private CrashReporter() {
	}

	public static CrashReporter getInstance() {
		return instance;
	}

	/** Installs this handler; a second call only updates the context and dir. */
	public void init(Context context, String crashDir) {
		this.context = context.getApplicationContext();
		this.crashDir = crashDir;
		if (Thread.getDefaultUncaughtExceptionHandler() != this) {
			previousHandler = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		try {
			writeReport(thread, ex);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (previousHandler != null) {
			previousHandler.uncaughtException(thread, ex);
		}
	}

	/** Writes crash-&lt;time&gt;.txt: app and device, thread, then the stack trace. */
	private void writeReport(Thread thread, Throwable ex) throws Exception {
		File dir = new File(crashDir);
		dir.mkdirs();
		String time = new SimpleDateFormat("yyyyMMdd-HHmmss-SSS", Locale.US).format(new Date());
		PrintWriter out = new PrintWriter(new FileWriter(new File(dir, "crash-" + time + ".txt")));
		try {
			out.println("app: " + context.getPackageName() + ", sdk " + SDK7477.VERSION_NAME);
			out.println("device: " + Build.MANUFACTURER + " " + Build.MODEL + ", API " + Build.VERSION.SDK_INT);
			out.println("thread: " + thread.getName());
			ex.printStackTrace(out);
		} finally {
			out.close();
		}
	}
}
