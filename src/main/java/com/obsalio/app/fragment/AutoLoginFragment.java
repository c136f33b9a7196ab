/*
 * Chooses and runs one of three automatic logins when its view is built: a device login, a tourist
 * login after a three-second countdown, or a token check for the stored user. Each login sends a
 * signed request through httpService. Its Retrofit callback falls back to another request or to
 * the account login page, or posts message 1000 to handler, where AutoLoginHandlerCallback saves
 * the user and reports to the login listener. The callbacks read username, prInfo, nickname and
 * uid, which createView or deviceLogin must fill in before a request is sent.
 */
package com.obsalio.app.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.obsalio.api.CallbackListener;
import com.obsalio.api.LoginInfo;
import com.obsalio.api.SDK7477;
import com.obsalio.bean.DefaultBean;
import com.obsalio.bean.ObjectBean;
import com.obsalio.config.SdkConfig;
import com.obsalio.data.UserInfo;
import com.obsalio.data.UserManager;
import com.obsalio.util.Callbacks;
import com.obsalio.util.DeviceUtil;
import com.obsalio.util.Logger;
import com.obsalio.util.R;
import com.obsalio.util.Util;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 自动登录（账号、游客、设备）Fragment
 */
public final class AutoLoginFragment extends BaseFragment {
    /** 标记，用于日志打印 */
    private final String tag = "LoginAutoFragment";
    /** 用于日志打印的Logger对象 */
    final Logger logger = Logger.getLogger(tag, "SDK7477");
    /** 标记，登录成功消息 */
    private final int msgSuccess = 1000;
    /** 标记，登录取消消息 */
    private final int msgCancel = 1001;
    /** 标记，登录异常消息 */
    private final int msgError = 1002;
    /** 用户登录信息Bean对象 */
    UserInfo userInfo;
    /** 登录回调接口对象 */
    CallbackListener<LoginInfo> callbackListener;
    /** Fragment对应View */
    private View rootView;
    /** 自动登录用户账号文本框 */
    private TextView accountText;
    /** 倒计时文本框 */
    TextView countdownText;
    /** 操作按钮 */
    private Button operateButton;
    /** 用来跳转本类Fragment的Activity参数，登录类型--账号、游客、设备 */
    private int loginModule;
    /** 用户名 */
    String username;
    /** 用户昵称 */
    String nickname;
    /** 设备登录需要用到的Pr_Info */
    String prInfo;
    /** 游客token登录需要用到的用户uid */
    String uid;
    /** Handler对象 */
    Handler handler = new Handler(new AutoLoginHandlerCallback(this));
    /** 操作按钮点击事件监听器 */
    private View.OnClickListener clickListener = new AutoLoginClickListener(this);
    /** 3S处理逻辑 */
    CountDownTimer countDownTimer = new AutoLoginCountDownTimer(this);
    /** 运行时权限请求标记 */
    private final int permissionRequestCode = 1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 初始化Fragment相关数据
     */
    @Override
    protected final void initData() {
        //获取登录回调对象
        callbackListener = Callbacks.loginListener;

        //获取当前用户信息
        userInfo = UserManager.getCurrentUser();

        //获取Activity传递过来的loginModule
        Bundle bundle = this.getArguments();
        // Without arguments loginModule stays 0, which takes the default branch in createView.
        if (bundle != null) {
            loginModule = bundle.getInt("KEY_LOGIN_MODULE");
        }
    }

    /**
     * 获取Fragment对应View
     */
    @Override
    protected final View createView(LayoutInflater inflater, ViewGroup container) {
        // The view and its widgets are built once and kept in rootView. The listener registration
        // and the login switch below still run on every call.
        if (rootView == null) {
            rootView = inflater.inflate(R.Layout.loginAuto, container, false);

            //自动登录用户账号文本框实例化
            accountText = (TextView) rootView.findViewById(R.Id.autoinTvAcn);
            //倒计时文本框实例化
            countdownText = (TextView) rootView.findViewById(R.Id.autoinTvCountdown);
            //操作按钮实例化
            operateButton = (Button) rootView.findViewById(R.Id.autoinBtnOperat);
        }

        //操作按钮点击事件注册
        operateButton.setOnClickListener(clickListener);

        //设备登录、游客登录、账号自动登录区分
        switch (loginModule) {
            // Module 2 is device login. It runs at once when no runtime permission is needed or
            // READ_PHONE_STATE is already granted; otherwise it waits for
            // onRequestPermissionsResult.
            case 2:
                if (!DeviceUtil.isRuntimePermissionRequired()) {

                    //无需运行时权限，直接执行设备登录
                } else {
                    //判断READ_PHONE_STATE权限
                    if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                            != PackageManager.PERMISSION_GRANTED) {
                        // The rationale toast appears only when the system reports that the user
                        // denied the permission before; the request is sent either way.
                        if (this.shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)) {
                            Util.showToastLong(context, "Please grant the permission this time");
                        }
                        requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE},
                                permissionRequestCode);
                        // Leaves the switch without calling deviceLogin, because the permission
                        // result callback starts it instead.
                        break;
                    }
                }
                //读取设备信息，设备登录
                deviceLogin();
                break;

            // Every module other than 2 lands here, including 0 when no arguments were passed.
            default:
                // With no stored user, tourist login is sent with an empty uid_trial when the
                // countdown ends, unless the operate button cancels it.
                if (userInfo == null) {
                    uid = "";
                    //游客登录账号，昵称设置
                    nickname = getString(R.StringRes.tourist);
                    accountText.setText(nickname);
                    operateButton.setText(R.StringRes.cancelAutoLogin);
                    countDownTimer.start();
                } else {
                    //取得用户账号信息
                    uid = userInfo.getUid();
                    String accessToken = userInfo.getAccessToken();
                    username = userInfo.getUsername();
                    prInfo = userInfo.getPrinfo();

                    logger.info(username);
                    logger.info(prInfo);

                    //游客登录
                    if (userInfo.isTourist()) {
                        // For a stored tourist the button shows the cancel label, but no countdown
                        // starts here; the token check below runs right away.
                        nickname = getString(R.StringRes.tourist);
                        accountText.setText(nickname);
                        operateButton.setText(R.StringRes.cancelAutoLogin);
                    } else {
                        nickname = userInfo.getNickname();
                        // Account users see their username, while nickname still comes from the
                        // stored user.
                        accountText.setText(username);
                    }

                    //访问token登录接口
                    String url = SdkConfig.getInstance().checkLoginTokenUrl;
                    String appid = SDK7477.getInstance().getAppId(context);
                    String appkey = SDK7477.getInstance().getAppKey(context);
                    long ts = System.currentTimeMillis();
                    // The signature is computed over the entries present when getSign runs, so
                    // sign is added last, after appid, username, access_token and ts (the current
                    // time in milliseconds as a decimal string).
                    Map<String, String> param = new HashMap<>();
                    param.put("appid", appid);
                    param.put("username", username);
                    param.put("access_token", accessToken);
                    param.put("ts", ts + "");
                    //生成签名sign
                    param.put("sign", Util.getSign(param, appkey));
                    // checkToken takes only param; url is logged but not passed to the call.
                    Call<ObjectBean<DefaultBean>> call = httpService.checkToken(param);
                    logger.info(url);
                    // On a valid token CheckTokenCallback posts message 1000; otherwise it retries
                    // with touristEnter or accountLogin.
                    call.enqueue(new CheckTokenCallback(this));
                }
                break;

        }

        return rootView;
    }

    /**
     * This and the other lifecycle overrides below only call the superclass.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    /**
     * 设置当前Fragment是否可取消
     *
     * @return 返回true可取消
     */
    @Override
    public final boolean isCancelable() {
        // Always reports the fragment as not cancelable, whichever login module is running.
        return false;
    }

    /**
     * 设备登录
     */
    private void deviceLogin() {
        // Fills username, prInfo and nickname before the request. DeviceLoginCallback copies
        // nickname into the returned user, and AutoLoginHandlerCallback stores prInfo with it.
        username = DeviceUtil.getDeviceAccount(context);
        // prInfo is encrypted from a constant string, not from anything the user typed.
        prInfo = SdkConfig.getInstance().encrypt("ROOT_KEY_PLACEHOLDER");
        // The nickname is the device model name.
        nickname = Build.MODEL;
        accountText.setText(username);

        String appid = SDK7477.getInstance().getAppId(context);
        String appkey = SDK7477.getInstance().getAppKey(context);
        long ts = System.currentTimeMillis();
        // The signed entries are appid, username, pr_info and ts, and sign is appended after them.
        Map<String, String> param = new HashMap<>();
        param.put("appid", appid);
        param.put("username", username);
        param.put("pr_info", prInfo);
        param.put("ts", ts + "");
        //生成签名sign
        param.put("sign", Util.getSign(param, appkey));
        httpService.deviceLogin(param).enqueue(new DeviceLoginCallback(this));
    }

    /**
     * 账号登录
     *
     * @param fragment 当前Fragment
     * @param username 用户名
     * @param prInfo 登录需要用到的Pr_Info
     */
    static void accountLogin(AutoLoginFragment fragment, String username, String prInfo) {
        // This method is static and takes the fragment explicitly; CheckTokenCallback calls it
        // when an account token is rejected.
        String appid = SDK7477.getInstance().getAppId(fragment.context);
        String appkey = SDK7477.getInstance().getAppKey(fragment.context);
        long ts = System.currentTimeMillis();
        Map<String, String> param = new HashMap<>();
        param.put("appid", appid);
        param.put("username", username);
        param.put("pr_info", prInfo);
        param.put("ts", ts + "");
        // no_reg is placed in the map before signing, so sign covers it too.
        param.put("no_reg", "1");
        //生成签名sign
        param.put("sign", Util.getSign(param, appkey));
        fragment.httpService.login(param).enqueue(new LoginCallback(fragment));
    }

    /**
     * 游客登录
     *
     * @param uidTrial 用户id标识
     */
    final void touristEnter(String uidTrial) {
        // Called with an empty uid when the countdown ends for a new visitor, and with the stored
        // uid when a tourist token is rejected; the signature covers appid, uid_trial and ts.
        String appid = SDK7477.getInstance().getAppId(context);
        String appkey = SDK7477.getInstance().getAppKey(context);
        long ts = System.currentTimeMillis();
        Map<String, String> param = new HashMap<>();
        param.put("appid", appid);
        param.put("uid_trial", uidTrial);
        param.put("ts", ts + "");
        //生成签名sign
        param.put("sign", Util.getSign(param, appkey));
        httpService.touristEnter(param).enqueue(new TouristLoginCallback(this));
    }

    /**
     * 转到账号登录页
     *
     * @param fragment 当前Fragment
     */
    static void showLoginFragment(AutoLoginFragment fragment) {
        // Swaps this fragment for a new LoginFragment tagged LoginFragment; the click listener and
        // the failure paths of the login callbacks all land here.
        fragment.replaceFragment(new LoginFragment(), "LoginFragment");
    }

    /**
     * 运行时权限请求结果处理
     *
     * @param requestCode 请求码
     * @param permissions 权限列表
     * @param grantResults 获取结果
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the code sent from createView is handled.
        switch (requestCode) {
            case permissionRequestCode:
                // An empty grantResults, which Android returns when the request is interrupted,
                // counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //读取设备信息，设备登录
                    deviceLogin();
                } else {
                    // A denial posts message 1002 with this text, which AutoLoginHandlerCallback
                    // logs and reports to the login listener as code 2001.
                    String errorMsg = getString(R.StringRes.touristNotPermissions);
                    Message msg = handler.obtainMessage();
                    msg.obj = errorMsg;
                    msg.what = msgError;
                    handler.sendMessage(msg);
                }
                break;
        }
    }

}
