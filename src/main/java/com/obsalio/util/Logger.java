package com.obsalio.util;

import android.util.Log;

/**
 * Writes to android.util.Log under the tag, each line prefixed with the module name. The level is
 * a Log priority shared by every logger: lines below it are dropped, and 1 lets all through.
 */
public final class Logger {

	private static int level = Log.INFO;

	private final String tag;
	private final String module;

	private Logger(String tag, String module) {
		this.tag = tag;
		this.module = module;
	}

	public static Logger getLogger(String tag, String module) {
		return new Logger(tag, module);
	}

	public static void setLevel(int newLevel) {
		level = newLevel;
	}

	public static int getLevel() {
		return level;
	}

	public void verbose(Object msg) {
		print(Log.VERBOSE, msg);
	}

	public void debug(Object msg) {
		print(Log.DEBUG, msg);
	}

	public void info(Object msg) {
		print(Log.INFO, msg);
	}

	public void warn(Object msg) {
		print(Log.WARN, msg);
	}

	public void error(Object msg) {
		print(Log.ERROR, msg);
	}

	private void print(int priority, Object msg) {
		if (priority >= level) {
			Log.println(priority, tag, "[" + module + "] " + msg);
		}
	}
}
