/*
 * Runs SDK initialization as four steps that report to one Handler: the update check, the SDK
 * status request, the phone and location permission step that ends in initSdk, and the
 * floating-window check. createView starts all four at once, so they can finish in any order.
 * InitMessageCallback counts each MSG_INIT_OK or MSG_INIT_ERROR in initCount against
 * INIT_TASK_COUNT, then tells initListener and closes the activity. When an update is available,
 * that step's report is left to the update dialog. requestStoragePermission, startSdkActivity and
 * onActivityResult carry the download path, which ends in MSG_INIT_OK.
 */
package com.obsalio.app.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obsalio.api.InitListener;
import com.obsalio.api.SDK7477;
import com.obsalio.app.SDKActivity;
import com.obsalio.app.dialog.AlertDialogBuilder;
import com.obsalio.app.dialog.UpdateDialogBuilder;
import com.obsalio.bean.ObjectBean;
import com.obsalio.bean.UpGrdBean;
import com.obsalio.config.SdkConfig;
import com.obsalio.util.Callbacks;
import com.obsalio.util.DateUtil;
import com.obsalio.util.DeviceUtil;
import com.obsalio.util.Logger;
import com.obsalio.util.NetworkUtil;
import com.obsalio.util.R;
import com.obsalio.util.Util;
import com.yxkj.sdk.analy.api.AnalyAgent;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class InitFragment extends BaseFragment {

	private final String TAG = "InitFragment";
	final Logger log = Logger.getLogger(TAG, "SDK7477");

	private View view;
	/**
	 * Kept from a successful update check so startSdkActivity can pass it to the download screen.
	 */
	private UpGrdBean upgradeBean;

	/**
	 * The number of messages InitMessageCallback waits for, one per step started in createView.
	 */
	static final int INIT_TASK_COUNT = 4;
	/**
	 * Both codes count toward INIT_TASK_COUNT; the kind of the final message decides between
	 * onInitComplete and onInitError.
	 */
	static final int MSG_INIT_OK = 1000;
	static final int MSG_INIT_ERROR = 1001;
	private final int PERMISSION_REQUEST_PHONE = 1;
	private final int PERMISSION_REQUEST_OVERLAY = 2;
	private final int PERMISSION_REQUEST_STORAGE = 3;

	InitListener initListener;
	
	/**
	 * Reset in initData and incremented by InitMessageCallback for every message, whether success
	 * or error.
	 */
	int initCount;
	
	/**
	 * Built without a Looper argument, so messages are handled on the looper of the thread that
	 * constructs the fragment.
	 */
	Handler handler = new Handler(new InitMessageCallback(this));

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initData() {
		initCount = 0;
		initListener = Callbacks.initListener;
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container) {
		// Update-check step; the empty string fills the devids varargs.
		submitRequest(SdkConfig.getInstance().updateUrl, context.getText(R.StringRes.loading).toString(), "");
		Util.sharedPreferencesSave(context, "7477_restartAppToSwitchAccount", false);
		// Status step: the message is obtained here and handed to InitCfgCallback together with
		// the request.
		Message msg = handler.obtainMessage();
		Map<String, String> mMap = new HashMap<String, String>();
		mMap.put("appid", SDK7477.getInstance().getAppId(context));
		mMap.put("ts", String.valueOf(System.currentTimeMillis()));
		// sign is computed over appid and ts before it is added to the map itself.
		mMap.put("sign", Util.getSign(mMap, SDK7477.getInstance().getAppKey(context)));
		httpService.getSdkstatus(mMap).enqueue(new InitCfgCallback(this, msg));
		// Permission step: if all three permissions are already granted, initSdk runs now;
		// otherwise it runs from onRequestPermissionsResult.
		if (DeviceUtil.isRuntimePermissionRequired()) {
			if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
					&& context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
					&& context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
				initSdk();
			} else {
				if (shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)) {
					Util.showToastLong(context, "Please grant the permission this time");
				}
				requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
						Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_REQUEST_PHONE);
			}
		} else {
			initSdk();
		}

        // Floating-window step: if allowed, it reports at once; otherwise the prompt's positive
        // button reports through ContinueInitClickListener.
        boolean isOverlayAllowed;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            isOverlayAllowed = isOverlayAllowed(context);
        } else {
            // below API 19 the overlay permission is read from the application flags
            isOverlayAllowed = (context.getApplicationInfo().flags & 0x8000000) == 0x8000000;
        }
        if (isOverlayAllowed) {
            handler.sendEmptyMessage(MSG_INIT_OK);
        } else {
            AlertDialogBuilder builder = new AlertDialogBuilder(context);
            builder.setTitle(getString(R.StringRes.tip));
            builder.setMessage(getString(R.StringRes.setFloatWindows));
            builder.setPositiveListener(new ContinueInitClickListener(this));
            builder.show();
        }
		
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}
	
	/**
	 * Reports the permission step as done, whether or not the permissions were granted.
	 */
	private void initSdk() {
		String appid = SDK7477.getInstance().getAppId(context);
		String tgkey = SDK7477.getInstance().getTGKey(context);
		String channel = SDK7477.getInstance().getChannel(context);
		// The device id is created once, then reused from shared preferences on later runs.
		String deviceUuid = Util.getFromSharedPreferences(context, "7477_deviceUuid", "");
		if (TextUtils.isEmpty(deviceUuid)) {
			deviceUuid = DeviceUtil.createDeviceUuid(context);
			Util.sharedPreferencesSave(context, "7477_deviceUuid", deviceUuid);
		}
		AnalyAgent.getInstance().init(context, appid, tgkey, channel, deviceUuid);
		AnalyAgent.getInstance().versionCount("173", "1.6.15");
		String imei = DeviceUtil.getImei(context);
		String mac  = DeviceUtil.getMacAddress(context);
		String imsi = DeviceUtil.getImsi(context);
		AnalyAgent.getInstance().deviceCount(imei, mac, imsi);
		handler.sendEmptyMessage(MSG_INIT_OK);
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	private static boolean isOverlayAllowed(Context context) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			AppOpsManager appOpsMgr = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
			try {
				Class<?> spClazz = Class.forName(appOpsMgr.getClass().getName());
				Method checkMethod = spClazz.getDeclaredMethod("checkOp", int.class, int.class, String.class);
				// op 24 is the system alert window operation
				int mode = (Integer) checkMethod.invoke(appOpsMgr, 24, Binder.getCallingUid(), context.getPackageName());
				Log.e("InitFragment", "0 invoke " + mode);
				if (mode == AppOpsManager.MODE_ALLOWED) {
					return true;
				}
			} catch (Exception e) {
				Log.e("InitFragment", e.getMessage());
			}
		} else {
			Log.e("InitFragment", "Below API 19 cannot invoke!");
		}
		return false;
	}

	/**
	 * Without write permission it asks for it with PERMISSION_REQUEST_STORAGE and continues in
	 * onRequestPermissionsResult; otherwise it opens the download screen at once.
	 */
	static void requestStoragePermission(InitFragment fragment) {
		if (fragment.context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
				Util.showToastLong(fragment.context, "Please grant the permission this time");
			}
			fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, fragment.PERMISSION_REQUEST_STORAGE);
		} else {
			fragment.startSdkActivity();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case PERMISSION_REQUEST_PHONE:
				// A denied or empty phone result is only logged; initSdk runs either way, so this
				// step never blocks init.
				if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED ||
						grantResults[1] != PackageManager.PERMISSION_GRANTED ||
						grantResults[2] != PackageManager.PERMISSION_GRANTED) {
					log.warn("missing permissions in initialization");
				}
				initSdk();
				break;
			case PERMISSION_REQUEST_STORAGE:
				// A refused storage permission still sends MSG_INIT_OK, so the update step counts
				// as done without downloading.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					startSdkActivity();
				} else {
					Message mMsg = handler.obtainMessage();
					mMsg.obj = "not permission read write storage";
					mMsg.what = MSG_INIT_OK;
					handler.sendMessage(mMsg);
				}
				break;
		}
	}

	@Override
	public void submitRequest(String url, String loadingMsg, String... devids) {
		// With no network the step reports MSG_INIT_ERROR at once, and neither a request nor a
		// loading dialog is made.
		if (NetworkUtil.isNetworkUnavailable(context.getApplicationContext())) {
			Util.showToastShort(context, getString(R.StringRes.noNetwork));
			Message msg = handler.obtainMessage();
			msg.obj = getString(R.StringRes.noNetwork);
			msg.what = MSG_INIT_ERROR;
			handler.sendMessage(msg);
		} else {
			if (Util.notEmpty(loadingMsg)) {
				showLoading(loadingMsg, new InitCancelListener(this));
			}
			Map<String, String> mParams = new HashMap<String, String>();
			// Only the update and ads URLs build a request; any other URL sends nothing.
			if (SdkConfig.getInstance().updateUrl.equals(url)) {
				mParams.put("appid", SDK7477.getInstance().getAppId(context));
				mParams.put("ts", String.valueOf(System.currentTimeMillis()));
				mParams.put("versionCode", String.valueOf(Util.getVersionCode(context)));
				String[] params = {"appid", "ts"};
				// getSign also receives the names appid and ts; channel is added only after
				// signing.
				mParams.put("sign", Util.getSign(mParams, SDK7477.getInstance().getAppKey(context), params));
				mParams.put("channel", SDK7477.getInstance().getChannel(context));
				sendGet(SdkConfig.getInstance().updateUrl, mParams, this, SdkConfig.getInstance().updateUrl);
			} else if (SdkConfig.getInstance().adsUrl.equals(url)) {
				mParams.put("appid", SDK7477.getInstance().getAppId(context));
				mParams.put("webid", SdkConfig.getInstance().webId);
				mParams.put("type", SdkConfig.getInstance().noticeType);
				mParams.put("ts", String.valueOf(System.currentTimeMillis()));
				mParams.put("sign", Util.getSign(mParams, SDK7477.getInstance().getAppKey(context)));
				sendGet(SdkConfig.getInstance().adsUrl, mParams, this, SdkConfig.getInstance().adsUrl);
			}
		}
	}

	@Override
	public void onRequestSuccess(String url, Object result) {
		super.onRequestSuccess(url, result);
		dismissLoading();
		if (SdkConfig.getInstance().updateUrl.equals(url)) {
			try {
				ObjectBean bean = (ObjectBean) result;
				// ret 0 means an update is available: the bean is kept for the download screen,
				// and this step's report is left to the update dialog's listeners.
				if (bean.getRet() == 0) {
					upgradeBean = (UpGrdBean) bean.data;
					UpGrdBean upGrdBean = (UpGrdBean) bean.data;
					UpdateDialogBuilder builder = new UpdateDialogBuilder(context);
					builder.setVersionName(upGrdBean.getVersionName());
					builder.setFileSize(upGrdBean.getFileSize());
					builder.setUpdateTime(DateUtil.formatDate(upGrdBean.getUpdateTime()));
					builder.setUpdateContent(upGrdBean.getUpdateContent());
					builder.setForceUpdate(upGrdBean.isForceUpdate());
					builder.setOkListener(new InitPermissionConfirmListener(this));
					builder.setCancelListener(new InitCancelListener(this));
					// Any dialog host already added under TAG is removed first, so only one update
					// dialog shows. The new one can't be cancelled, and commitAllowingStateLoss
					// avoids an exception if the state was already saved.
					Fragment prev = getChildFragmentManager().findFragmentByTag(TAG);
					FragmentTransaction ft = getChildFragmentManager().beginTransaction();
					if (prev != null) {
						ft.remove(prev);
					}
					DialogHostFragment df = new DialogHostFragment();
					df.setDialog(builder);
					df.setCancelable(false);
					ft.add(df, TAG);
					ft.commitAllowingStateLoss();
				} else if (bean.getRet() == 26) {
					UpGrdBean upGrdBean = (UpGrdBean) bean.data;
					Util.sharedPreferencesSave(context, "7477_umengAppkey", upGrdBean.getUmengAppKey());
					handler.sendEmptyMessage(MSG_INIT_OK);
				} else if (bean.getRet() == 35) {
					handler.sendEmptyMessage(MSG_INIT_OK);
					log.warn(new StringBuilder(url).append("/").append(bean.getMsg()).toString());
				} else {
					Message msgFailed = handler.obtainMessage();
					msgFailed.obj = new StringBuilder(url).append("/").append(bean.getMsg()).toString();
					msgFailed.what = MSG_INIT_ERROR;
					handler.sendMessage(msgFailed);
				}
			} catch (Exception e) {
				e.printStackTrace();
				onRequestFail(url, e);
			}
		}
	}

	@Override
	public void onRequestFail(String url, Object exception) {
		super.onRequestFail(url, exception);
		dismissLoading();
		Message launchMsg = handler.obtainMessage();
		// String.valueOf turns a null url into "null" instead of throwing; the text is url, a
		// slash, then the exception.
		launchMsg.obj = new StringBuilder(String.valueOf(url)).append("/").append(exception).toString();
		launchMsg.what = MSG_INIT_ERROR;
		handler.sendMessage(launchMsg);
	}

	void startSdkActivity() {
		// Without an sdcard no download starts; a warning dialog handled by InitDismissListener is
		// shown instead.
		if (DeviceUtil.isSdcardAvailable(context)) {
			Intent sdkIntent = new Intent(context, SDKActivity.class);
			Bundle sdkBundle = new Bundle();
			sdkBundle.putSerializable("KEY_EXTRAS_ENTITY", upgradeBean);
			sdkIntent.putExtras(sdkBundle);
			sdkIntent.putExtra("KEY_CANCELABLE", false);
			sdkIntent.putExtra("KEY_POSITION", SDKActivity.DOWNLOAD);
			startActivityForResult(sdkIntent, 1010);
		} else {
			AlertDialogBuilder builder = new AlertDialogBuilder(context);
			builder.setTitle(context.getString(R.StringRes.warn));
			builder.setMessage(context.getString(R.StringRes.noSdcard));
			builder.setPositiveListener(new InitDismissListener(this));
			builder.show();
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any returning screen with result code 1010 reports MSG_INIT_OK.
		if (resultCode == 1010) {
			handler.sendEmptyMessage(MSG_INIT_OK);
		}
		// An overlay grant that comes back here is only logged and sends no init message.
		if (requestCode == PERMISSION_REQUEST_OVERLAY && Settings.canDrawOverlays(context)) {
			log.info("授权悬浮球");
		}
	}

}
