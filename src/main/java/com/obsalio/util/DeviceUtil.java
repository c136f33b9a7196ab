package com.obsalio.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Device identity and state. The phone values need READ_PHONE_STATE and the MAC address
 * ACCESS_WIFI_STATE; a value the system withholds comes back as "".
 */
public final class DeviceUtil {

	/** True from API 23 on, where dangerous permissions are granted at run time. */
	public static boolean isRuntimePermissionRequired() {
		return Build.VERSION.SDK_INT >= 23;
	}

	/** A new random id; the caller keeps it in prefs as the device uuid. */
	public static String createDeviceUuid(Context context) {
		return UUID.randomUUID().toString();
	}

	/** The device login's account name: the IMEI, or the device uuid saved at init if there is none. */
	public static String getDeviceAccount(Context context) {
		String imei = getImei(context);
		return TextUtils.isEmpty(imei) ? Util.getFromSharedPreferences(context, Util.DEVICE_UUID, "") : imei;
	}

	@SuppressLint({"MissingPermission", "HardwareIds"})
	public static String getImei(Context context) {
		try {
			return nonNull(telephony(context).getDeviceId());
		} catch (Exception e) {
			return "";
		}
	}

	@SuppressLint({"MissingPermission", "HardwareIds"})
	public static String getImsi(Context context) {
		try {
			return nonNull(telephony(context).getSubscriberId());
		} catch (Exception e) {
			return "";
		}
	}

	@SuppressLint({"MissingPermission", "HardwareIds"})
	public static String getPhoneNumber(Context context) {
		try {
			return nonNull(telephony(context).getLine1Number());
		} catch (Exception e) {
			return "";
		}
	}

	@SuppressLint({"MissingPermission", "HardwareIds"})
	public static String getMacAddress(Context context) {
		try {
			WifiManager wifi = (WifiManager) context.getApplicationContext()
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifi.getConnectionInfo();
			return nonNull(info.getMacAddress());
		} catch (Exception e) {
			return "";
		}
	}

	public static boolean isPackageInstalled(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** True when external storage is mounted for reading and writing. */
	public static boolean isSdcardAvailable(Context context) {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	private static TelephonyManager telephony(Context context) {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	private static String nonNull(String value) {
		return value == null ? "" : value;
	}
}
