/*
 * Resolves the app's distribution channel name and caches it in a static field and in the default
 * shared preferences, tied to the app's version code. When nothing usable is cached, it scans the
 * installed APK for a META-INF entry. getChannel is the entry point, and readChannelFromApk and
 * getAppVersionCode feed it. A stored channel is reused only when its saved version code equals
 * the current one, so after an update the APK is read again.
 */
package com.obsalio.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ChannelHelper {

	/**
	 * Process-wide cache. Once it is non-empty, getChannel returns it without touching preferences
	 * or the APK.
	 */
	private static String channel;

	public static String getChannel(Context context, String defaultchannel) {
		if (!TextUtils.isEmpty(channel)) {
			return channel;
		}
		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(context);
		int curVer = getAppVersionCode(context);
		if (curVer == -1) {
			channel = "";
		} else {
			int preVer = pref.getInt("yxchannel_version", -1);
			if (preVer == -1) {
				channel = "";
			} else {
				// A mismatch means the app's version changed since the channel was stored, so the
				// stored name is ignored.
				if (curVer != preVer) {
					channel = "";
				} else {
					channel = pref.getString("yxchannel", "");
				}
			}
		}

		if (!TextUtils.isEmpty(channel)) {
			return channel;
		}

		channel = readChannelFromApk(context, "yxchannel");
		if (!TextUtils.isEmpty(channel)) {
			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
					context).edit();
			editor.putString("yxchannel", channel);
			editor.putInt("yxchannel_version", getAppVersionCode(context));
			editor.commit();
			return channel;
		}
		// channel stays empty here, so every later call repeats the APK scan; defaultchannel is
		// returned but never stored.
		return  defaultchannel;
	}

	// 渠道名取自 APK 内 META-INF/<alias>_<channel> 条目名中第一个下划线之后的部分
	private static String readChannelFromApk(Context context, String alias) {
		String apkFile = context.getApplicationInfo().sourceDir;
		String prefix = "META-INF/" + alias;
		String channelEntry = "";
		ZipFile zipfile = null;
		try {
			zipfile = new ZipFile(apkFile);
			for (Enumeration<? extends ZipEntry> entries = zipfile.entries(); entries
					.hasMoreElements();) {
				String entryName = entries.nextElement().getName();
				if (entryName.startsWith(prefix)) {
					channelEntry = entryName;
					break;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (zipfile != null) {
					zipfile.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		String channelName = "";
		// For the entry META-INF/yxchannel_abc_x the first part is META-INF/yxchannel and the
		// substring keeps abc_x. No underscore, or no matching entry, gives an empty name.
		String[] split = channelEntry.split("_");
		if (split != null && split.length >= 2) {
			channelName = channelEntry.substring(split[0].length() + 1);
		}
		return channelName;
	}

	private static int getAppVersionCode(Context context) {
		int appVersion = -1;
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			appVersion = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return appVersion;
	}

}
