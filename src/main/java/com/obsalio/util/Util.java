/*
 * Static helpers shared across the SDK. Screen size is cached in static fields by init and scaled
 * against a 480 by 800 baseline. Unit conversions, toasts sent through main-looper handlers,
 * clipboard access, URL coding and request signing sit alongside login-state changes that update
 * UserDao rows and UserManager together. Preference reads and writes all use the private file
 * named by PREFSNAME, and each write commits synchronously. logout(Context), updateNickname,
 * updatePhone and updatePwd need a current user in UserManager, because they read its uid before
 * anything is cleared.
 */
package com.obsalio.util;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import com.obsalio.data.UserInfo;
import com.obsalio.data.UserManager;
import com.obsalio.db.UserDao;
import com.switfpass.pay.utils.MD5;
import com.switfpass.pay.utils.SignUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.security.SecureRandom;
import java.util.Set;

/**
 * Utilities for SDK
 */
public class Util
{
	/**
	 * Keys for entries in the PREFSNAME preferences file. TOSWITCHACN and UMENG_APPKEY are written
	 * or read by methods below.
	 */
	public static final String APP_ID = "7477_appid";
	public static final String APP_KEY = "7477_appkey";
	public static final String DEVICE_UUID = "7477_deviceUuid";
	public static final String TOSWITCHACN = "7477_restartAppToSwitchAccount";
	public static final String UMENG_APPKEY = "7477_umengAppkey";
	public static final String LOGIN_UNAME = "7477_loginUname";
	public static final String LOGIN_PHONE = "7477_loginPhone";
	public static final String LOGIN_TOURIST = "7477_loginTourist";
	public static final String TG_KEY = "7477_tgkey";
	public static final String LOGIN_NOTIFI = "7477_loginNotifi";
	public static final String PLATFORM = "7477_platform";
	public static final String ENTER_MODE = "7477_enterMode";
	public static final String PAY_STATUS = "7477_payStatus";
	
	@SuppressWarnings("UnusedDeclaration")
	private static final String TAG_LOG = "Util";
	@SuppressWarnings("UnusedDeclaration")
	public static final String PREFSNAME = "SDK7477_PREFS";

	/**
	 * Portrait width and height in pixels once init has run. The value -1 marks "not measured
	 * yet", which makes the getters call init.
	 */
	public static int SCREEN_WIDTH = -1;
	public static int SCREEN_HEIGHT = -1;
	/**
	 * Ratios of the portrait size to a 480 by 800 baseline. For a 1080 by 1920 screen, SCALE_X is
	 * 2.25 and SCALE_Y is 2.4.
	 */
	private static float SCALE_X = -1;
	private static float SCALE_Y = -1;
	private static float DENSITY = -1;

	public static void init(Context context)
	{
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		SCREEN_WIDTH = dm.widthPixels;
		SCREEN_HEIGHT = dm.heightPixels;

		// Swapping makes width the shorter side whatever the current rotation, so the cached sizes
		// and scales do not depend on orientation at the time of init.
		if (SCREEN_WIDTH > SCREEN_HEIGHT) {
			int temp = SCREEN_WIDTH;
			SCREEN_WIDTH = SCREEN_HEIGHT;
			SCREEN_HEIGHT = temp;
		}

		DENSITY = dm.density;
		SCALE_X = SCREEN_WIDTH / 480f;
		SCALE_Y = SCREEN_HEIGHT / 800f;
	}

	/**
	 * Measures lazily. After the first successful init the cached value is reused, so later size
	 * changes are not picked up.
	 */
	public static int getScreenWidth(Context context) {
		if (SCREEN_WIDTH > 0) {
			return SCREEN_WIDTH;
		} else {
			init(context);
			return SCREEN_WIDTH;
		}
	}

	public static int getScreenHeight(Context context) {
		if (SCREEN_HEIGHT > 0) {
			return SCREEN_HEIGHT;
		} else {
			init(context);
			return SCREEN_HEIGHT;
		}
	}

	/**
	 * Rounds half away from zero by adding plus or minus 0.5 before the int cast truncates. At
	 * density 1.5, 3 dip gives 4.5+0.5, which is 5, and -3 gives -5.
	 */
	public static int dip2px(Context context, int dipValue) {
		return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f * (dipValue >= 0 ? 1 : -1));
	}

	public static int px2dip(Context context, int pxValue) {
		return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f * (pxValue >= 0 ? 1 : -1));
	}

	/**
	 * Adds 0.5 for every input, so only non-negative values round to nearest. scaledDensity also
	 * includes the user's font size setting.
	 */
	public static int sp2px(Context context, float spValue) {
		final float scale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (spValue * scale + 0.5f);
	}

	public static int px2sp(Context context, float pxValue) {
		final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (pxValue / fontScale + 0.5f);
	}

	/**
	 * Scales a length designed for the 480-wide baseline to this screen's width. 100 on a
	 * 1080-wide portrait screen gives 225, truncated toward zero.
	 */
	public static int getInt(Context context, int num) {
		return getIntForScalX(context, num);
	}

	private static int getIntForScalX(Context context, int num) {
		return (int) (num * getSCALE_X(context));
	}

	public static float getSCALE_X(Context context) {
		if (SCALE_X > 0) {
			return SCALE_X;
		} else {
			init(context);
			return SCALE_X;
		}
	}
	
	/**
	 * Time of the last accepted click. A rejected click does not update it, so a rapid burst is
	 * measured from its first accepted click.
	 */
	private static long lastClickTime;
	public static boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		// Clicks at 1000, 1300 and 1600 ms: 1300 is rejected (300 ms gap), while 1600 is accepted
		// (600 ms gap) and becomes the new reference. A zero or negative gap counts as not fast.
		if ( 0 < timeD && timeD < 500) {
			return true;
		}
		lastClickTime = time;
		return false;
	}
	/**
	 * The handler is built on the main looper, so message 1 is handled on the main thread
	 * whichever thread calls this.
	 */
	public static void showToastLong(Context context,String text) {
		new ToastLongHandler(Looper.getMainLooper(),
				context, text).sendEmptyMessage(1);
	}
	
	public static void showToastShort(Context context,String text) {
		new ToastShortHandler(Looper.getMainLooper(),context, text).sendEmptyMessage(1);
	}
	public static void showToastShort(Context context,int resText) {
		String text = context.getString(resText);
		new ToastShortHandler(Looper.getMainLooper(),context, text).sendEmptyMessage(1);
	}
	/**
	 * Shows a toast the caller built. duration goes to the handler and is not set on the toast
	 * here.
	 */
	public static void showToastFor(Context context, Toast toast, int duration) {
		new ToastHandler(Looper.getMainLooper(), duration, toast).sendEmptyMessage(1);
	}
	
	@SuppressLint("NewApi")
	public static void putToClip(Context context, String content) {
		ClipboardManager cmb = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clipData = ClipData.newPlainText("Text", content);
		cmb.setPrimaryClip(clipData);
	}
	
	@SuppressLint("NewApi")
	public static String getByClip(Context context) {
		ClipboardManager cmb = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// 如果剪贴板中无数据
		if (!cmb.hasPrimaryClip()) {
			return "";
		}

		// 获取剪贴板中数据
		ClipDescription description = cmb.getPrimaryClipDescription();
		if (!description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
			return "";
		}
		// Only the first item is read. Its text is trimmed, and an item without text yields an
		// empty string.
		ClipData clipData = cmb.getPrimaryClip();
		ClipData.Item item = clipData.getItemAt(0);
		return item.getText() == null ? "" : item.getText().toString().trim();
	}

	/**
	 * 字符串编码
	 */
	public static String urlEncode(String text) {
		// On an encoding failure, the literal text urlencode fail is returned instead of an
		// exception.
		try {
			text = URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			text = "urlencode fail";
		}
		return text;
	}

	public static String urlDecode(String text) {
		try {
			text = URLDecoder.decode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			text = "urldecode fail";
		}
		return text;
	}

	/**
	 * 判断时间广告展示时段
	 */
	public static boolean adsValid(long starttime, long endtime) {
		// Bounds are in seconds and exclusive. Start 100 and end 200 return true only while 100000
		// < now < 200000 ms.
		long curTime = System.currentTimeMillis();
		return curTime > starttime * 1000L && curTime < endtime * 1000L;
	}

	/**
	 * 保留小数
	 */
	public static String convertToDecimal(double d) {
		// Always gives two decimals with digit grouping, using the default locale's symbols.
		// 1234.5 gives 1,234.50 where a comma groups and a period marks decimals.
		DecimalFormatSymbols sy = new DecimalFormatSymbols(Locale.getDefault());
		DecimalFormat df = new DecimalFormat("###,###,##0.00", sy);
		return df.format(d);
	}

	/**
	 * 按参数名称进行排序，拼凑成signStr
	 */
	public static String getSign(Map<String, String> map, String appKey) {
		// Delegates with an empty exclude list, so every value is included.
		return getSign(map, appKey, new ArrayList<String>());
	}

	/**
	 * Concatenates values, not names, in ascending key order, skips excluded keys, appends appKey,
	 * then digests. For {b=2, a=1} with appKey "k" the input is "12k". A null map or empty map
	 * returns null. A null value is appended as "null", and excludes must be non-null.
	 */
	public static String getSign(Map<String, String> map, String appKey,
			List<String> excludes) {
		StringBuffer sb = new StringBuffer();
		if (map != null) {
			int size = map.size();
			if (size > 0) {
				Set<String> set = map.keySet();
				List<String> list = new ArrayList<String>(set);

				Collections.sort(list);

				for (int i = 0; i < list.size(); i++) {
					if (!excludes.contains(list.get(i)))
						sb.append(map.get(list.get(i)));
				}
				sb.append(appKey);
				String signStr = sb.toString();
				return SignDigest.digest(signStr);
			}
		}
		return null; // 参数为空
	}

	public static String getSign(Map<String, String> map, String appKey,
			String[] orders) {
		// Values follow the caller's orders array, not key order. A key missing from the map
		// appends null, keys not listed are ignored, and a null or empty map returns null.
		StringBuffer sb = new StringBuffer();
		if (map != null) {
			int size = map.size();
			if (size > 0) {
				for (int i = 0; i < orders.length; i++) {
					sb.append(map.get(orders[i]));
				}
				sb.append(appKey);
				String signStr = sb.toString();
				return SignDigest.digest(signStr);
			}
		}
		return null; // 参数为空
	}
	@SuppressLint("DefaultLocale")
	public static String createSign(String key, Map<String, String> map) {
		// The capacity is only an initial size guess. The string built by buildPayParams gets
		// "&key=" plus key, and its MD5 is returned in upper case.
		StringBuilder sb = new StringBuilder((map.size() + 1) * 10);
		
		SignUtils.buildPayParams(sb,map,false);
		sb.append("&key=").append(key);
        String sign;
        try {
        	sign = MD5.md5s(sb.toString()).toUpperCase();
		} catch (Exception e) {
			sign = MD5.md5s(sb.toString()).toUpperCase();
		}
		return sign;
	}
	
	/**
	 * Draws 16 bytes from SecureRandom on each call and returns MD5.getMessageDigest of them.
	 */
	public static String genNonceStr() {
		SecureRandom random = new SecureRandom();
		byte[] seed = new byte[16];
		random.nextBytes(seed);
		return MD5.getMessageDigest(seed);
	}
	public static boolean notEmpty(CharSequence text) {
		return text != null && text.length() != 0;
	}
	
	/**
	 * Returns false only for lengths 7 through 21. Null, empty, 6 characters or 22 characters
	 * count as illegal.
	 */
	public static boolean isTextIllegal(String text) {
		if (TextUtils.isEmpty(text)) {
			return true;
		}
		if (text.length() > 6 && text.length() < 22) {
			return false;
		}
		return true;
	}
	
	//获取包信息
	private static PackageInfo getPackageInfo(Context context) {
		// Returns null when the package lookup throws, after printing the stack trace.
		PackageInfo pi = null;
		try {
			PackageManager pm = context.getPackageManager();
			pi = pm.getPackageInfo(context.getPackageName(),
					PackageManager.GET_CONFIGURATIONS);
			return pi;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return pi;
	}
	
	/**
	 * Reads the stored value from PREFSNAME and gives an empty string when it is absent.
	 * getAppKeyForUmeng reads the manifest meta-data instead.
	 */
	public static String getUmengAppkey(Context context) {
		return getFromSharedPreferences(context, UMENG_APPKEY);
	}

	public static String getVersionName(Context context) {
		return getPackageInfo(context).versionName;
	}
	
	public static int getVersionCode(Context context) {
		return getPackageInfo(context).versionCode;
	}
	
	/**
	 * True only when UserManager's flag is set, a current user exists and that user's access token
	 * is non-empty.
	 */
	public static boolean isLogined(Context context) {
		boolean logined = false;
		if(UserManager.isLogined) {
			UserInfo lastUser = UserManager.getCurrentUser();
			if(lastUser != null ) {
				if (notEmpty(lastUser.getAccessToken())) {
					logined = true;
				} 
			}
		}
		
		return logined;
	}
	
	/**
	 * 登陆有效期的验证，有效期为10天
	 */
	public static boolean isLoginAvailable(Context cxt) {
		boolean avail = true;
		long curTime = System.currentTimeMillis();
		UserInfo lastUser = UserManager.getCurrentUser();
		if (lastUser != null) {
			long lastLoginTime = Long.parseLong(lastUser.getLastLoginTime());
			// A stored time of zero never expires, and having no current user also counts as
			// available. The limit is 864,000,000 ms, a product that fits in an int. Times are in
			// milliseconds, the unit activeUser writes.
			if (lastLoginTime != 0
					&& curTime - lastLoginTime >= 24 * 3600 * 1000 * 10) {
				avail = false;
			}
		}

		return avail;
	}
	

	/**
	 * Unlike logout, this keeps the stored access token in the database and sets TOSWITCHACN to
	 * false.
	 */
	public static void exitApplication(Context context) {
		Util.sharedPreferencesSave(context, TOSWITCHACN, false);
		UserManager.isLogined = false;//用户注销时将isLogined置为false
		UserManager.clearCurrentUser(); //clear currentuser
	}
	
	/**
	 * Changes only the current user's database row. The in-memory UserInfo is not touched here.
	 */
	public static void updateNickname(String nickname) {
		String uid = UserManager.getCurrentUser().getUid();
		ContentValues cv = new ContentValues();
		cv.put("NICKNAME", nickname);
		UserDao.getInstance().updateUserValues(uid, cv);
	}
	
	public static void updatePhone(Context context, String phone) {
		String uid = UserManager.getCurrentUser().getUid();
		ContentValues cv = new ContentValues();
		cv.put("PHONE", phone);
		UserDao.getInstance().updateUserValues(uid, cv);
	}
	
	public static void activeUser(UserInfo user) {
		ContentValues cv = new ContentValues();
		cv.put("USERNAME", user.getUsername());
		cv.put("PRINFO", user.getPrinfo());
		cv.put("NICKNAME", user.getNickname());
		cv.put("ACCESS_TOKEN", user.getAccessToken());
		// Stamps LAST_LOGIN_TIME with the current time in milliseconds.
		cv.put("LAST_LOGIN_TIME", System.currentTimeMillis());
		cv.put("ISTOURIST", user.isTourist());
		String uid = user.getUid();
		UserDao.getInstance().updateUserValues(uid, cv);
	}
	
	public static void deleteUser(String uid) {
		String[] uids = { uid };
		UserDao.getInstance().deleteWhere("UID", uids);
	}

	public static void logout(Context context, String uid) {
		// Blanks the token in the row first, then sets TOSWITCHACN to true, then clears in-memory
		// state. uid is passed in, so this overload needs no current user.
		ContentValues cv = new ContentValues();
		cv.put("ACCESS_TOKEN", "");
		UserDao.getInstance().updateUserValues(uid, cv);
		Util.sharedPreferencesSave(context, TOSWITCHACN, true);
		UserManager.isLogined = false;//用户注销时将isLogined置为false
		UserManager.clearCurrentUser(); //clear currentuser
	}
	
	public static void logout(Context context) {
		// The uid must be read here, before logout clears the current user.
		String uid = UserManager.getCurrentUser().getUid();
		logout(context, uid);
	}
	
	public static void updatePwd(Context context) {
		String uid = UserManager.getCurrentUser().getUid();
		ContentValues cv = new ContentValues();
		// Clears PRINFO as well as the access token. The remaining steps match logout.
		cv.put("PRINFO", "");
		cv.put("ACCESS_TOKEN", "");
		UserDao.getInstance().updateUserValues(uid, cv);
		Util.sharedPreferencesSave(context, TOSWITCHACN, true);
		UserManager.isLogined = false;//用户注销时将isLogined置为false
		UserManager.clearCurrentUser(); //clear currentuser
	}

	public static String getAppKeyForUmeng(Context context) {
		ApplicationInfo appInfo = null;
		try {
			appInfo = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Reads the UMENG_APPKEY meta-data string. A missing bundle or key gives null and an error
		// log entry.
		String umengKey = appInfo.metaData == null ? null : appInfo.metaData.getString("UMENG_APPKEY");
		if (umengKey == null)
			Log.e(TAG_LOG,"umengKey==null");
		return umengKey;
	}

	/**
	 * Removes all keys through one editor and one commit.
	 */
	public static void sharedPreferencesRemove(Context context, String... keys) {
		SharedPreferences.Editor spEditor = context.getSharedPreferences(PREFSNAME,
				Context.MODE_PRIVATE).edit();
		for (String name : keys) {
			spEditor.remove(name);
		}
		spEditor.commit();
	}

	public static void sharedPreferencesSave(Context context, Bundle data) { // 必须全是字符串的
		// 写入字符串
		SharedPreferences.Editor spEditor = context.getSharedPreferences(PREFSNAME,
				Context.MODE_PRIVATE).edit();
		// Each value is read with getString, so a non-String entry in the bundle comes back as
		// null instead of its value.
		for (String key : data.keySet()) {
			spEditor.putString(key, data.getString(key));
		}
		spEditor.commit();
	}

	public static void sharedPreferencesSave(Context context, String key,
			String data) {
		// 写入字符串
		SharedPreferences.Editor spEditor = context.getSharedPreferences(PREFSNAME,
				Context.MODE_PRIVATE).edit();
		// commit writes synchronously and its success result is discarded. Each save opens its own
		// editor, so several calls mean several writes.
		spEditor.putString(key, data);
		spEditor.commit();
	}

	public static void sharedPreferencesSave(Context context, String key,
			long data) {
		SharedPreferences.Editor spEditor = context.getSharedPreferences(PREFSNAME,
				Context.MODE_PRIVATE).edit();
		spEditor.putLong(key, data);
		spEditor.commit();
	}

	public static void sharedPreferencesSave(Context context, String key,
			float data) {
		SharedPreferences.Editor spEditor = context.getSharedPreferences(PREFSNAME,
				Context.MODE_PRIVATE).edit();
		spEditor.putFloat(key, data);
		spEditor.commit();
	}

	public static void sharedPreferencesSave(Context context, String key,
			boolean data) {
		SharedPreferences.Editor spEditor = context.getSharedPreferences(PREFSNAME,
				Context.MODE_PRIVATE).edit();
		spEditor.putBoolean(key, data);
		spEditor.commit();
	}

	public static void sharedPreferencesSave(Context context, String key,
			int data) {
		SharedPreferences.Editor spEditor = context.getSharedPreferences(PREFSNAME,
				Context.MODE_PRIVATE).edit();
		spEditor.putInt(key, data);
		spEditor.commit();
	}

	public static int getFromSharedPreferences(Context context, String key,
			int defaultValue) {
		SharedPreferences sp = context.getSharedPreferences(PREFSNAME,
				Context.MODE_PRIVATE);
		if (sp != null) {
			// If a value of another type is stored under this key, the typed getter throws
			// ClassCastException.
			return sp.getInt(key, defaultValue);
		}
		return defaultValue;
	}

	public static float getFromSharedPreferences(Context context, String key,
			float defaultValue) {
		SharedPreferences sp = context.getSharedPreferences(PREFSNAME,
				Context.MODE_PRIVATE);
		if (sp != null) {
			return sp.getFloat(key, defaultValue);
		}
		return defaultValue;
	}

	public static long getFromSharedPreferences(Context context, String key,
			long defaultValue) {
		SharedPreferences sp = context.getSharedPreferences(PREFSNAME,
				Context.MODE_PRIVATE);
		if (sp != null) {
			return sp.getLong(key, defaultValue);
		}
		return defaultValue;
	}

	public static String getFromSharedPreferences(Context context, String key,
			String defaultValue) {
		SharedPreferences sp = context.getSharedPreferences(PREFSNAME,
				Context.MODE_PRIVATE);
		if (sp != null) {
			return sp.getString(key, defaultValue);
		}
		return defaultValue;
	}

	public static boolean getFromSharedPreferences(Context context, String key,
			boolean defaultValue) {
		SharedPreferences sp = context.getSharedPreferences(PREFSNAME,
				Context.MODE_PRIVATE);
		if (sp != null) {
			return sp.getBoolean(key, defaultValue);
		}
		return defaultValue;
	}

	public static String getFromSharedPreferences(Context context, String key) {
		SharedPreferences sp = context.getSharedPreferences(PREFSNAME,
				Context.MODE_PRIVATE);
		if (sp != null) {
			// Gives an empty string for a missing key. null is returned only when no preferences
			// object is obtained.
			return sp.getString(key, "");
		}
		return null;
	}
}
