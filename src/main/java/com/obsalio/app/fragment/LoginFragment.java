/*
 * Login screen with two panels: phone number with SMS code, and username with password. Which
 * panel is shown depends on shared preferences, fragment arguments and the current account. Helper
 * classes in this package read and write this fragment's fields directly: the focus and checkbox
 * listeners, the SMS timer, the HTTP callbacks and LoginHandlerCallback. The username path
 * encrypts the password and calls submitRequest, and the result comes back in onRequestSuccess or
 * onRequestFail. The phone path sends the code to be checked first, and CheckSmsCallback then
 * posts the login. createView reads currentAccount and the mode flags that initData sets, so
 * initData must have run before it.
 */
package com.obsalio.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obsalio.api.CallbackListener;
import com.obsalio.api.LoginInfo;
import com.obsalio.api.SDK7477;
import com.obsalio.app.SDKActivity;
import com.obsalio.bean.ObjectBean;
import com.obsalio.bean.UserBean;
import com.obsalio.config.SdkConfig;
import com.obsalio.data.UserInfo;
import com.obsalio.data.UserManager;
import com.obsalio.util.Callbacks;
import com.obsalio.util.Logger;
import com.obsalio.util.NetworkUtil;
import com.obsalio.util.R;
import com.obsalio.util.Util;
import com.obsalio.widget.MarqueeTextView;
import com.yxkj.sdk.analy.api.AnalyAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 账号密码登录
 */
public final class LoginFragment extends BaseFragment implements View.OnClickListener {

    private final String tag = "LoginFragment";

    /**
     * Shared logger; the helper listener and callback classes log through this field.
     */
    final Logger logger = Logger.getLogger(tag, "SDK7477");

    /* --------- 常量信息定义 --------- */

    // 处于登录完成的msg
    private final int MSG_LOGIN_SUCCESS = 1000;

    /**
     * These message codes match the literal cases 1000, 1001 and 1002 in LoginHandlerCallback, so
     * changing a value here means changing that switch as well.
     */
    private final int MSG_LOGIN_CANCEL = 1001;

    // 处于登录失败的msg
    private final int MSG_LOGIN_FAIL = 1002;

    /* --------- 变量信息定义 --------- */

    private View rootView;

    // 已登出的页面
    private View loggedOutView;

    // 已登录的页面
    private View loggedInView;

    // 是否点击切换到账号密码登录
    private boolean loginByUname;

    // 手机号登录的ui
    private View phoneLoginPanel;

    // 手机号或用户名
    String username;

    // 加密后的密码
    String encryptedPassword;

    // 新用户的昵称
    String nickname;

    // 该账号的登录回调
    CallbackListener<LoginInfo> loginCallback;

    // 登录结果处理
    Handler loginHandler = new Handler(new LoginHandlerCallback(LoginFragment.this));

    /**
     * The lifecycle overrides here only call the superclass; onDestroy is the one that adds work.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates and wires the views only on the first call and keeps rootView for reuse. The
     * notice, the account prefill, the header and panel visibility below run on every call, so
     * they reflect the latest values from initData.
     */
    @Override
    protected final View createView(LayoutInflater inflater, ViewGroup container) {
        if(rootView == null) {
            // 初始化自定义登录页面
            rootView = inflater.inflate(R.Layout.fmtLogin, container, false);

            //-------------------------
            // --通用部分--
            //-------------------------
            loggedOutView = rootView.findViewById(R.Id.loginIncludeHelp);
            loggedInView = rootView.findViewById(R.Id.loginIncludeClose);
            rootView.findViewById(R.Id.headerHelp).setOnClickListener(this);
            rootView.findViewById(R.Id.headerClose).setOnClickListener(this);

            //-------------------------
            // --手机号登录UI--
            //-------------------------
            phoneLoginPanel = rootView.findViewById(R.Id.loginIncludePhone);
            loginButton = (Button) rootView.findViewById(R.Id.loginbyphoneBtnLogin);
            loginButton.setOnClickListener(this);
            showAccountLoginText = (TextView) rootView.findViewById(R.Id.loginbyphoneSwitchlogintype);
            showAccountLoginText.setOnClickListener(this);
            quickRegisterButton = (Button) rootView.findViewById(R.Id.loginbyphoneSwitchrgt);
            quickRegisterButton.setOnClickListener(this);
            rootView.findViewById(R.Id.loginbyphonePact).setOnClickListener(this); // 用户协议
            sendCodeButton = (Button) rootView.findViewById(R.Id.loginbyphoneSms);
            sendCodeButton.setOnClickListener(this);
            phoneEdit = (EditText) rootView.findViewById(R.Id.loginbyphoneAcn);
            codeEdit = (EditText) rootView.findViewById(R.Id.loginbyphonePwd);
            // Both phone fields share one FocusChangeListener, which tells views apart by
            // comparing them with these fields.
            phoneEdit.setOnFocusChangeListener(focusListener);
            codeEdit.setOnFocusChangeListener(focusListener);

            // 清空手机号
            clearPhoneButton = (LinearLayout) rootView.findViewById(R.Id.loginbyphoneDeleteacn);
            clearPhoneButton.setOnClickListener(this);

            // 清空验证码
            clearCodeButton = (LinearLayout) rootView.findViewById(R.Id.loginbyphoneDeletepwd);
            clearCodeButton.setOnClickListener(this);
            agreeCheck = (CheckBox) rootView.findViewById(R.Id.loginbyphoneCheckbox);
            // The agreement, dropdown and eye boxes share one CheckedChangeListener, which
            // compares the view with the fields assigned here, so these fields must be set before
            // it fires.
            agreeCheck.setOnCheckedChangeListener(checkedListener);

            //-------------------------
            // --账号密码登录UI--
            //-------------------------
            // 账号登录的layout
            accountLoginPanel = rootView.findViewById(R.Id.loginIncludeUsername);

            // 重置密码
            rootView.findViewById(R.Id.loginbynameResetpwd).setOnClickListener(this);

            // 登录按钮
            rootView.findViewById(R.Id.loginbynameBtnLogin).setOnClickListener(this);

            // 切换到手机号登录
            showPhoneLoginText = (TextView) rootView.findViewById(R.Id.loginbynameSwitchlogintype);
            showPhoneLoginText.setOnClickListener(this);

            // 注册按钮
            registerButton = (Button) rootView.findViewById(R.Id.loginbynameSwitchrgt);
            registerButton.setOnClickListener(this);

            // 账号输入
            usernameEdit = (EditText) rootView.findViewById(R.Id.loginbynameAcn);

            // 密码输入
            passwordEdit = (EditText) rootView.findViewById(R.Id.loginbynamePwd);

            // 账号输入栏布局
            accountLayout = (LinearLayout) rootView.findViewById(R.Id.loginbynameLlAcn);

            // 清空账号
            clearUsernameButton = (LinearLayout) rootView.findViewById(R.Id.loginbynameDeleteacn);
            clearUsernameButton.setOnClickListener(this);

            // 清空密码
            clearPasswordButton = (LinearLayout) rootView.findViewById(R.Id.loginbynameDeletepwd);
            clearPasswordButton.setOnClickListener(this);

            // 设置账号密码的焦点监听
            usernameEdit.setOnFocusChangeListener(focusListener);
            passwordEdit.setOnFocusChangeListener(focusListener);

            accountTipLayout = (LinearLayout) rootView.findViewById(R.Id.loginbynameTip);

            // 账号下拉checkbox
            accountDropdownCheck = (CheckBox) rootView.findViewById(R.Id.loginbynameDrop);
            accountDropdownCheck.setOnCheckedChangeListener(checkedListener);

            // 显示或隐藏密码checkbox
            showPasswordCheck = (CheckBox) rootView.findViewById(R.Id.loginbynameEye);
            showPasswordCheck.setOnCheckedChangeListener(checkedListener);

            // 滚动条公告
            noticeText = (MarqueeTextView) rootView.findViewById(R.Id.loginbynameMarquee);
        }

        // 获取公告信息，没有则显示默认公告
        String notice = Util.getFromSharedPreferences(context, "7477_loginNotifi");
        // The notice comes from the 7477_loginNotifi preference; an empty or missing value falls
        // back to the default string resource.
        if(!TextUtils.isEmpty(notice)) {
            noticeText.setText(notice);
        } else {
            noticeText.setText(R.StringRes.marqueeDefault);
        }

        // The tip row shows only for a current account that is not a tourist; INVISIBLE keeps its
        // space in the layout.
        if(currentAccount != null && !currentAccount.isTourist()) {
            accountTipLayout.setVisibility(View.VISIBLE);
        } else {
            accountTipLayout.setVisibility(View.INVISIBLE);
        }

        // 给账号密码填写上信息
        if(currentAccount != null) {
            // A tourist account clears both fields. A regular account fills them with its username
            // and stored password value, and also sets encryptedPassword, so login sends that
            // value without encrypting it again.
            if(currentAccount.isTourist()) {
                usernameEdit.setText("");
                passwordEdit.setText("");
            } else {
                username = currentAccount.getUsername();
                encryptedPassword = currentAccount.getPrinfo();
                usernameEdit.setText(username);
                passwordEdit.setText(encryptedPassword);
            }
        }

        // When already logged in, the header switches from the help view to the close view.
        if(Util.isLogined(context)) {
            // 已经登录过了的话，切换头部显示
            loggedOutView.setVisibility(View.GONE);
            loggedInView.setVisibility(View.VISIBLE);
        }

        // 要求账号密码登录时，直接显示账号密码登录页面
        if(loginByUname) {
            phoneLoginPanel.setVisibility(View.GONE);
            accountLoginPanel.setVisibility(View.VISIBLE);
        }

        // These checks run after loginByUname and override it. If both modes are disabled, the
        // second block runs last and the phone panel is shown.
        if(!phoneLoginEnabled) {
            phoneLoginPanel.setVisibility(View.GONE);
            accountLoginPanel.setVisibility(View.VISIBLE);
            showPhoneLoginText.setVisibility(View.GONE);
        }
        if(!unameLoginEnabled) {
            phoneLoginPanel.setVisibility(View.VISIBLE);
            accountLoginPanel.setVisibility(View.GONE);
            showAccountLoginText.setVisibility(View.GONE);
            quickRegisterButton.setVisibility(View.GONE);
        }

        return rootView;
    }

    /* --------- 以下的成员变量 --------- */

    // 当前账号
    UserInfo currentAccount;

    private boolean phoneLoginEnabled;

    private boolean unameLoginEnabled;

    /**
     * Loads the state that createView reads: the login callback, the current account, and which
     * login modes are enabled. Each mode defaults to true when its preference is missing.
     */
    @Override
    protected final void initData() {
        // 注册登录回调监听
        loginCallback = Callbacks.loginListener;

        // 获取当前账号信息
        currentAccount = UserManager.getCurrentUser();

        // 获取需要显示的登录方式
        phoneLoginEnabled = Util.getFromSharedPreferences(context, "7477_loginPhone", true);
        unameLoginEnabled = Util.getFromSharedPreferences(context, "7477_loginUname", true);

        // 获取是否直接显示账号密码登录的参数
        Bundle arguments = getArguments();
        // Arguments may ask for the username panel and may carry an account chosen during an
        // account switch, which then replaces the current user for the prefill.
        if(arguments != null) {
            loginByUname = arguments.getBoolean("KEY_LOGIN_UNAME");
            // 切换账号时选中的账号
            if(arguments.getSerializable("KEY_EXTRAS_ENTITY") != null) {
                currentAccount = (UserInfo) arguments.getSerializable("KEY_EXTRAS_ENTITY");
            }
        }
    }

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

    /**
     * Cancels the SMS countdown so its ticks and finish no longer change this fragment's views.
     */
    @Override
    public final void onDestroy() {
        smsTimer.cancel();
        super.onDestroy();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    /**
     * Cached saved accounts for the dropdown; CheckedChangeListener fills it on first use and cuts
     * it to three entries.
     */
    List<UserInfo> accountList;

    /**
     * The popup currently showing, or null when none is; PopupDismissListener sets it back to
     * null.
     */
    PopupWindow accountPopup;

    /* --------- ui监听方法 --------- */

    @Override public final void onClick(View v) {
        // Each if block below is tested on its own against the clicked view's id or identity, so a
        // click runs every matching block unless a return stops it.
        int id = v.getId();
        //-------------------------------
        // --通用部分--
        //-------------------------------
        if(id == R.Id.headerClose) {
            finishActivity();
        }
        if(id == R.Id.headerHelp) {
            Intent intent = new Intent(context, SDKActivity.class);
            intent.putExtra("KEY_CANCELABLE", false);
            intent.putExtra("KEY_POSITION", SDKActivity.HELP);
            context.startActivity(intent);
        }

        //-------------------------------
        // --切换登录方式--
        //-------------------------------
        if(id == R.Id.loginbynameSwitchrgt
           || id == R.Id.loginbyphoneSwitchrgt) {
            // 快速注册
            replaceFragment(new RegisterFragment(), "RegisterFragment");
        }

        if(id == R.Id.loginbyphoneSwitchlogintype) {
            // 切换到账号密码登录
            accountLoginPanel.setVisibility(View.VISIBLE);
            phoneLoginPanel.setVisibility(View.GONE);
        }

        //-------------------------------
        // --手机号登录事件回调--
        //-------------------------------

        int resetPasswordId = R.Id.loginbyphoneResetpwd;

        // 删除手机号和验证码
        if(v == clearPhoneButton) {
            // 清空手机号和验证码
            phoneEdit.setText("");
            codeEdit.setText("");
            // Clearing the phone also drops encryptedPassword, so no old value is reused.
            encryptedPassword = "";
        }

        // 删除验证码
        if(v == clearCodeButton) {
            // 清空验证码
            codeEdit.setText("");
            encryptedPassword = "";
        }

        // 发送短信验证码
        if(id == R.Id.loginbyphoneSms) {
            // 获取手机验证码
            String phone = phoneEdit.getText().toString();
            // The phone must be non-empty and exactly 11 characters long; only the length is
            // checked, not which characters are used.
            if(TextUtils.isEmpty(phone)) {
                showToast(getString(R.StringRes.noPhoneNumWarning));
                return;
            }
            if(phone.length() != 11) {
                showToast(getString(R.StringRes.phoneError));
                return;
            }
            // Before the request, the phone field and send button are locked and the 60-second
            // countdown starts. SendSmsCallback undoes this on any failure, and SmsCountDownTimer
            // does so when it finishes.
            clearPhoneButton.setVisibility(View.GONE);
            smsTimer.start();
            phoneEdit.setEnabled(false);
            sendCodeButton.setEnabled(false);
            sendCodeButton.setTextColor(ContextCompat.getColor(context, R.Color.theme));

            // 开始发送验证码
            Map<String, String> params = new HashMap<>();
            params.put("phone", phone);
            httpService.sendSMSCode(params).enqueue(new SendSmsCallback(this));
        }

        // 用户协议
        if(id == R.Id.loginbyphonePact) {
            // 用户协议
            if(Util.isFastDoubleClick()) {
                // 快速点击不做任何事件
                return;
            }
            // Reached only when the click is not a fast double click. It opens SDKActivity on its
            // web page in full-screen style, with the agreement URL from SdkConfig.
            Bundle bundle = new Bundle();
            bundle.putString("KEY_HTML_URL", SdkConfig.getInstance().agreementUrl);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            intent.putExtra("KEY_CANCELABLE", false);
            intent.putExtra("KEY_THEME", R.Style.fullScreenActivity);
            intent.putExtra("KEY_POSITION", SDKActivity.HTMLWEB);
            intent.setClass(context, SDKActivity.class);
            context.startActivity(intent);
        }

        // 登录按钮
        if(id == R.Id.loginbyphoneBtnLogin) {
            // 获取手机号
            String phone = phoneEdit.getText().toString();
            // 获取验证码
            String code = codeEdit.getText().toString();
            // Checks run in this order: empty phone, empty code, phone length of 11, agreement
            // ticked. The first one that fails shows its toast and stops.
            if(TextUtils.isEmpty(phone)) {
                showToast(getString(R.StringRes.noPhoneNumWarning));
                return;
            }

            if(TextUtils.isEmpty(code)) {
                showToast(getString(R.StringRes.noCodeWarning));
                return;
            }

            if(phone.length() != 11) {
                showToast(getString(R.StringRes.phoneError));
                return;
            }

            if(!agreeCheck.isChecked()) {
                showToast(getString(R.StringRes.selectProtocol));
                return;
            }
            // The phone number becomes the username that CheckSmsCallback sends with the login
            // request.
            username = phone;

            SdkConfig.getInstance();
            // For phone login, pr_info is the encryption of a fixed string, not anything the user
            // types; CheckSmsCallback sends this value after the code check passes.
            encryptedPassword = SdkConfig.encrypt("YOUR_PHONE_LOGIN_SECRET");

            //  先验证短信验证码
            Map<String, String> params = new HashMap<>();
            params.put("phone", phone);   // 手机号
            params.put("code", code);     // 验证码

            // 开始验证验证码
            httpService.checkSMSCode(params).enqueue(new CheckSmsCallback(this));
        }

        //-------------------------------
        // --账号登录事件回调--
        //-------------------------------

        // 切换成手机号登录
        if(id == R.Id.loginbynameSwitchlogintype) {
            phoneLoginPanel.setVisibility(View.VISIBLE);
            accountLoginPanel.setVisibility(View.GONE);
        }

        // 重置密码
        if(id == R.Id.loginbynameResetpwd) {
            // A fast double click is ignored; otherwise SDKActivity opens on its forgot-password
            // page.
            if(Util.isFastDoubleClick()) {
                // 快速点击不做任何事件
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("KEY_CANCELABLE", false);
            intent.putExtra("KEY_POSITION", SDKActivity.FORGETPWD);
            intent.setClass(context, SDKActivity.class);
            context.startActivity(intent);
        }

        // 清除账号
        if(v == clearUsernameButton) {
            // Clearing the account also clears the password and its stored value.
            usernameEdit.setText("");
            passwordEdit.setText("");
            encryptedPassword = "";
        }

        // 清除密码
        if(v == clearPasswordButton) {
            passwordEdit.setText("");
            encryptedPassword = "";
        }

        // 登录按钮
        if(id == R.Id.loginbynameBtnLogin) {
            // 登录按钮
            username = usernameEdit.getText().toString();
            rawPassword = passwordEdit.getText().toString();
            // An empty username is checked first, then an empty password; each shows its own toast
            // and stops.
            if(TextUtils.isEmpty(username)) {
                showToast(getString(R.StringRes.loginAccountHint));
                return;
            } else if(TextUtils.isEmpty(rawPassword)) {
                showToast(getString(R.StringRes.signText));
                return;
            }

            // 加密密码
            if(TextUtils.isEmpty(encryptedPassword)) {
                SdkConfig.getInstance();
                encryptedPassword = SdkConfig.encrypt(rawPassword);
            }

            // 请求登录
            submitRequest(SdkConfig.getInstance().loginUrl, getString(R.StringRes.loadingProgress), username, encryptedPassword);
        }

    }

    /**
     * 用户名
     */
    EditText usernameEdit;

    /**
     * 密码
     */
    EditText passwordEdit;

    /**
     * 账号输入栏布局
     */
    LinearLayout accountLayout;

    private LinearLayout accountTipLayout;

    /**
     * 跑马灯文字滚动信息
     */
    private MarqueeTextView noticeText;

    /**
     * 清空用户名
     */
    LinearLayout clearUsernameButton;

    /**
     * 清空手机号
     */
    LinearLayout clearPhoneButton;

    /**
     * 清空密码
     */
    LinearLayout clearPasswordButton;

    /**
     * 清空验证码
     */
    LinearLayout clearCodeButton;

    /**
     * 用户协议选中框
     */
    CheckBox agreeCheck;

    /**
     * 账号的下拉框
     */
    CheckBox accountDropdownCheck;

    /**
     * 显示或隐藏密码
     */
    CheckBox showPasswordCheck;

    /**
     * 登录按钮
     */
    Button loginButton;

    /**
     * 发送短信按钮
     */
    Button sendCodeButton;

    /**
     * 注册按钮
     */
    private Button registerButton;

    /**
     * 快速注册按钮
     */
    private Button quickRegisterButton;

    /**
     * 切换到手机号登录
     */
    private TextView showPhoneLoginText;

    /**
     * 切换到账号密码登录
     */
    private TextView showAccountLoginText;

    /**
     * 字符串的原始密码
     */
    private String rawPassword;

    /**
     * 焦点监听方式
     */
    private View.OnFocusChangeListener focusListener = new FocusChangeListener(this);

    /**
     * 选中改变监听
     */
    private CompoundButton.OnCheckedChangeListener checkedListener = new CheckedChangeListener(this);

    /* --------- 以下为手机登录方式 --------- */

    /**
     * 手机号输入框
     */
    EditText phoneEdit;
    /**
     * 短信验证码框
     */
    EditText codeEdit;

    @Override public final boolean isCancelable() {
        return false;
    }

    /**
     * 账号的父布局
     */
    private View accountLoginPanel;

    /**
     * 验证码倒计时
     */
    CountDownTimer smsTimer = new SmsCountDownTimer(this);

    /**
     * 登录失败，停止倒计时并恢复手机号和发送按钮，可以重新获取验证码
     */
    static void onLoginError(LoginFragment fragment) {
        fragment.smsTimer.cancel();
        fragment.phoneEdit.setEnabled(true);
        fragment.sendCodeButton.setEnabled(true);
        fragment.sendCodeButton.setText(fragment.getResources().getString(R.StringRes.getCode));
        fragment.sendCodeButton.setTextColor(ContextCompat.getColor(fragment.context, R.Color.loginEditLabel));
    }

    /**
     * 手机号注册
     */
    void registerByPhone(String phone, String password) {
        // Sends the app id, the phone as username, the given password and the current time in
        // milliseconds, plus a sign computed from those entries with the app key.
        // RegisterResponseCallback receives the reply.
        Map<String, String> params = new HashMap<>();
        params.put("appid", SDK7477.getInstance().getAppId(context));
        params.put("username", phone);
        params.put("pr_info", password);
        params.put("ts", System.currentTimeMillis() + "");
        params.put("sign", Util.getSign(params, SDK7477.getInstance().getAppKey(context)));
        httpService.rgtByPhone(params).enqueue(new RegisterResponseCallback(this));
    }

    //-------------------------
    // --network--
    //-------------------------
    @Override
    public final void submitRequest(String url, String loadingText, String... params) {
        // With no network, only a toast appears; no loading dialog is shown and no request starts.
        if(NetworkUtil.isNetworkUnavailable(context)) {
            // 发生网络故障，提示用户
            Util.showToastShort(context, getString(R.StringRes.network_error));
        } else {
            // The loading dialog appears only for non-empty text, and DialogCancelListener on this
            // fragment handles cancelling it.
            if(Util.notEmpty(loadingText)) {
                showLoading(loadingText, new DialogCancelListener(this));
            }
            // 设置请求参数
            Map<String, String> requestParams = new HashMap<>();
            // Only loginUrl builds a request; other URLs send nothing. params must hold the
            // username first and the encrypted password second.
            if(SdkConfig.getInstance().loginUrl.equals(url)) {
                // 请求登录
                requestParams.put("appid", SDK7477.getInstance().getAppId(context));
                requestParams.put("username", params[0]);
                requestParams.put("pr_info", params[1]);
                requestParams.put("ts", System.currentTimeMillis() + "");
                requestParams.put("no_reg", "1");
                // The sign is computed from the entries already present, so it must be added after
                // all of them.
                requestParams.put("sign", Util.getSign(requestParams, SDK7477.getInstance().getAppKey(context)));

                // loginUrl is passed both as the address and as the last argument, and
                // onRequestSuccess matches path against loginUrl.
                sendGet(SdkConfig.getInstance().loginUrl, requestParams, this, SdkConfig.getInstance().loginUrl);
            }
        }
    }

    //-------------------------
    // --network--
    //-------------------------
    @Override
    public final void onRequestSuccess(String path, Object data) {
        super.onRequestSuccess(path, data);
        dismissLoading();

        // The message is obtained up front but sent only after a successful login.
        Message msg = loginHandler.obtainMessage();

        if(SdkConfig.getInstance().loginUrl.equals(path)) {
            // 用户登录
            ObjectBean<UserBean> sdkLoginBean = (ObjectBean<UserBean>) data;
            // ret 0 counts the login in AnalyAgent and hands the user data to loginHandler with
            // the success code. Any other ret clears the stored and shown password and toasts the
            // server message, without calling the login callback.
            if(sdkLoginBean.getRet() == 0) {
                // 登录成功，进行账号统计
                AnalyAgent.getInstance().loginCount(sdkLoginBean.data.getUid(), sdkLoginBean.data.getUsername());

                msg.obj = sdkLoginBean.data;
                msg.what = MSG_LOGIN_SUCCESS;
                loginHandler.sendMessage(msg);
            } else {
                encryptedPassword = "";
                passwordEdit.setText("");
                Util.showToastShort(context, sdkLoginBean.getMsg());
            }
        }
    }

    //-------------------------
    // --network--
    //-------------------------
    @Override
    public final void onRequestFail(String path, Object data) {
        super.onRequestFail(path, data);

        dismissLoading();

        SdkConfig.getInstance();

        // 登录失败的回调
        Message msg = loginHandler.obtainMessage();
        // Every failure is forwarded as MSG_LOGIN_FAIL with data as obj. LoginHandlerCallback
        // calls toString on it, so data must not be null.
        msg.obj = data;
        msg.what = MSG_LOGIN_FAIL;
        loginHandler.sendMessage(msg);
    }

}
