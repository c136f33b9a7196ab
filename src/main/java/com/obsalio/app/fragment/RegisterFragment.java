/*
 * Registration screen with three panels (one-key registration with the device phone number, phone
 * registration with an SMS code, and username registration) plus a tourist login button. All
 * clicks are routed through onClick. The SMS and one-key paths use httpService with the callback
 * classes in this package. Username registration goes through submitRequest and sendGet and comes
 * back in onRequestSuccess or onRequestFail. The one-key and username paths post message 1000 to
 * handler, whose RegisterMessageHandler saves the user, closes the activity and reports to
 * loginCallback. createView reads phone and touristLoginEnabled, which initData fills.
 */
package com.obsalio.app.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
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
import android.widget.RelativeLayout;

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
import com.obsalio.util.DeviceUtil;
import com.obsalio.util.Logger;
import com.obsalio.util.NetworkUtil;
import com.obsalio.util.R;
import com.obsalio.util.Util;
import com.yxkj.sdk.analy.api.AnalyAgent;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * 注册页面
 */

public final class RegisterFragment extends BaseFragment implements View.OnClickListener {

    private final String tag = "RegisterFragment";
    /**
     * Logger shared with the callback classes, which write their errors through this field.
     */
    final Logger logger = Logger.getLogger(tag, "SDK7477");

    private View rootView;
    private View unloggedLayout;//未登录头部
    private View loggedLayout;//已登录头部

    private View onekeyLayout;//一键注册窗口
    /**
     * The package-private views below are read and changed by the listener, callback and timer
     * classes in this package, so they are usable only after createView has bound them.
     */
    RelativeLayout onekeyButton;
    CheckBox onekeyCheckBox;
    private View smsLayout;//手机注册窗口
    Button sendCodeButton;
    Button registerButton;
    EditText phoneEdit;
    EditText codeEdit;
    CheckBox agreeCheckBox;
    private View accountLayout;//用户名注册窗口
    private Button touristButton;
    private EditText usernameEdit;
    EditText passwordEdit;
    Button accountRegisterButton;
    CheckBox accountAgreeCheckBox;
    CheckBox showPasswordCheckBox;

    /**
     * Holds the device number from initData at first. A register click overwrites it with the
     * phone field or the username field, so a later one-key tap uses whatever value it holds at
     * that point.
     */
    String phone;//注册手机号
    /**
     * Encrypted password of the last register attempt; CheckSmsCodeCallback sends it and
     * RegisterMessageHandler stores it with the new user.
     */
    String password;//注册密码
    String nickname;//设备型号昵称

    CallbackListener<LoginInfo> loginCallback;
    /**
     * Read from shared preferences in initData, defaulting to true; when false, createView hides
     * the tourist button.
     */
    private boolean touristLoginEnabled;

    /**
     * Message codes read by RegisterMessageHandler: success, cancel and failure.
     */
    private final int msgSuccess = 1000;
    private final int msgCancel = 1001;
    private final int msgFail = 1002;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(new RegisterMessageHandler(this));

    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new RegisterCheckedListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Callbacks.loginListener is read here, so RegisterMessageHandler reports to whichever
        // listener is set at this point.
        loginCallback = Callbacks.loginListener;
        phone = DeviceUtil.getPhoneNumber(context);
        // A null number becomes an empty string, so later code sees an empty string rather than
        // null.
        if (TextUtils.isEmpty(phone)) {
            phone = "";
        }
        touristLoginEnabled = Util.getFromSharedPreferences(context, "7477_loginTourist", true);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // Views are inflated and bound only on the first call; later calls reuse rootView and only
        // rerun the visibility checks below.
        if (rootView == null) {
            rootView = inflater.inflate(R.Layout.fmtRegister, container, false);
            unloggedLayout = rootView.findViewById(R.Id.rgtIncludeHelp);
            loggedLayout = rootView.findViewById(R.Id.rgtIncludeClose);
            rootView.findViewById(R.Id.headerHelp).setOnClickListener(this);
            rootView.findViewById(R.Id.headerClose).setOnClickListener(this);

            onekeyLayout = rootView.findViewById(R.Id.rgtIncludeOnekeyrgt);//一键注册窗口
            onekeyButton = (RelativeLayout) rootView.findViewById(R.Id.rgtonekeyRgt);
            onekeyButton.setOnClickListener(this);
            rootView.findViewById(R.Id.rgtonekeyHaveacn).setOnClickListener(this);
            rootView.findViewById(R.Id.rgtonekeyUsername).setOnClickListener(this);
            rootView.findViewById(R.Id.rgtonekeyPact).setOnClickListener(this);
            onekeyCheckBox = (CheckBox) rootView.findViewById(R.Id.rgtonekeyCheckbox);
            onekeyCheckBox.setOnCheckedChangeListener(checkedChangeListener);

            smsLayout = rootView.findViewById(R.Id.rgtIncludePhone);//手机注册布局
            registerButton = (Button) rootView.findViewById(R.Id.rgtbyphoneRgtbtn);
            registerButton.setOnClickListener(this);
            rootView.findViewById(R.Id.rgtbyphoneHaveacn).setOnClickListener(this);
            rootView.findViewById(R.Id.rgtbyphoneName).setOnClickListener(this);
            rootView.findViewById(R.Id.rgtbyphonePact).setOnClickListener(this);
            sendCodeButton = (Button) rootView.findViewById(R.Id.rgtbyphoneSms);
            sendCodeButton.setOnClickListener(this);
            phoneEdit = (EditText) rootView.findViewById(R.Id.rgtbyphoneAcn);
            codeEdit = (EditText) rootView.findViewById(R.Id.rgtbyphonePwd);
            agreeCheckBox = (CheckBox) rootView.findViewById(R.Id.rgtbyphoneCheckbox);
            agreeCheckBox.setOnCheckedChangeListener(checkedChangeListener);

            accountLayout = rootView.findViewById(R.Id.rgtIncludeUsername);//用户名注册布局
            accountRegisterButton = (Button) rootView.findViewById(R.Id.rgtnameRgtbtn);
            accountRegisterButton.setOnClickListener(this);
            rootView.findViewById(R.Id.rgtnameHaveacn).setOnClickListener(this);
            touristButton = (Button) rootView.findViewById(R.Id.rgtnamePhone);
            touristButton.setOnClickListener(this);
            rootView.findViewById(R.Id.rgtnamePact).setOnClickListener(this);
            accountAgreeCheckBox = (CheckBox) rootView.findViewById(R.Id.rgtnameCheckbox);
            accountAgreeCheckBox.setOnCheckedChangeListener(checkedChangeListener);
            usernameEdit = (EditText) rootView.findViewById(R.Id.rgtnameAcn);
            passwordEdit = (EditText) rootView.findViewById(R.Id.rgtnamePwd);
            showPasswordCheckBox = (CheckBox) rootView.findViewById(R.Id.rgtnameEye);
            showPasswordCheckBox.setOnCheckedChangeListener(checkedChangeListener);
        }

        // Without a device number, the one-key and SMS panels are hidden and the username panel is
        // shown.
        if (TextUtils.isEmpty(phone)) {
            logger.info("phone autoread is null");
            accountLayout.setVisibility(View.VISIBLE);
            smsLayout.setVisibility(View.GONE);
            onekeyLayout.setVisibility(View.GONE);
        }
        if (Util.isLogined(context)) {
            unloggedLayout.setVisibility(View.GONE);
            loggedLayout.setVisibility(View.VISIBLE);
        }
        if (!touristLoginEnabled) {
            touristButton.setVisibility(View.GONE);
        }
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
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
    public void onDestroy() {
        // Cancelling the timer here stops its onTick and onFinish from updating this fragment's
        // views after destruction.
        smsCountDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each id is tested with its own if rather than else-if; only the SMS send and phone
        // register branches return early.
        if (id == R.Id.headerClose) {
            finishActivity();
        }

        if (id == R.Id.headerHelp) {
            Intent intent = new Intent(context, SDKActivity.class);
            intent.putExtra("KEY_CANCELABLE", false);
            intent.putExtra("KEY_POSITION", SDKActivity.HELP);
            context.startActivity(intent);
        }

        if (id == R.Id.rgtonekeyHaveacn || id == R.Id.rgtnameHaveacn || id == R.Id.rgtbyphoneHaveacn) {
            replaceFragment(new LoginFragment(), "LoginFragment");
        }

        if (id == R.Id.rgtonekeyPact || id == R.Id.rgtbyphonePact || id == R.Id.rgtnamePact) {
            // Opens the agreement page full screen in SDKActivity unless Util.isFastDoubleClick
            // reports the tap as a repeat.
            if (!Util.isFastDoubleClick()) {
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
        }
        if (id == R.Id.rgtonekeyUsername) {
            accountLayout.setVisibility(View.VISIBLE);
            onekeyLayout.setVisibility(View.GONE);
        }
        if (id == R.Id.rgtonekeyRgt) {//一键注册、直接登录
            // Uses the stored phone rather than a field; when it is empty the tap does nothing,
            // not even a toast.
            String phone = this.phone;
            logger.debug("一键注册手机:" + phone);
            if (Util.notEmpty(phone)) {
                if (onekeyCheckBox.isChecked()) {
                    Map<String, String> params = new HashMap<>();
                    params.put("appid", SDK7477.getInstance().getAppId(context));
                    params.put("username", phone);
                    params.put("ts", String.valueOf(System.currentTimeMillis()));
                    // sign is added after appid, username and ts, so it is computed over those
                    // three.
                    params.put("sign", Util.getSign(params, SDK7477.getInstance().getAppKey(context)));
                    httpService.rgtByOnekey(params).enqueue(new OneKeyRegisterCallback(this));
                } else {
                    Util.showToastShort(context, getString(R.StringRes.selectProtocol));
                }
            }
        }
        if (id == R.Id.rgtbyphoneName) {
            accountLayout.setVisibility(View.VISIBLE);
            smsLayout.setVisibility(View.GONE);
        }

        if (id == R.Id.rgtbyphoneSms) {
            String phone = phoneEdit.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                showToast(getString(R.StringRes.noPhoneNumWarning));
                return;
            }
            // Only exactly 11 characters pass; a 10-digit entry, for example, shows phoneError and
            // nothing is sent.
            if (phone.length() != 11) {
                showToast(getString(R.StringRes.phoneError));
                return;
            }
            // The countdown starts and the phone field and button are locked before the request
            // returns; SendSmsCodeCallback undoes this if sending fails.
            smsCountDownTimer.start();
            phoneEdit.setEnabled(false);
            sendCodeButton.setEnabled(false);
            sendCodeButton.setTextColor(ContextCompat.getColor(context, R.Color.theme));
            Map<String, String> params = new HashMap<>();
            params.put("phone", phone);
            httpService.sendSMSCode(params).enqueue(new SendSmsCodeCallback(this));
        }

        if (id == R.Id.rgtbyphoneRgtbtn) {
            // The field is assigned before validation, so phone changes even when a check below
            // rejects the input.
            phone = phoneEdit.getText().toString();
            String code = codeEdit.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                showToast(getString(R.StringRes.noPhoneNumWarning));
                return;
            }
            if (phone.length() != 11) {
                showToast(getString(R.StringRes.phoneError));
                return;
            }
            if (TextUtils.isEmpty(code)) {
                showToast(getString(R.StringRes.noCodeWarning));
                return;
            }
            if (!agreeCheckBox.isChecked()) {
                showToast(getString(R.StringRes.selectProtocol));
                return;
            }
            // A fresh random password is generated and encrypted before the code check, because
            // CheckSmsCodeCallback reads it from this field once the code is accepted.
            password = SdkConfig.getInstance().encrypt(generatePassword());
            Map<String, String> params = new HashMap<>();
            params.put("phone", phone);
            params.put("code", code);
            httpService.checkSMSCode(params).enqueue(new CheckSmsCodeCallback(this));
        }
        if (id == R.Id.rgtnamePhone) {
            // uid_trial carries the current user's uid only when that user is a tourist; otherwise
            // it is sent as an empty string.
            UserInfo userInfo = UserManager.getCurrentUser();
            String uidTrial = "";
            if (userInfo != null && userInfo.isTourist()) {
                uidTrial = userInfo.getUid();
            }
            Map<String, String> params = new HashMap<>();
            params.put("appid", SDK7477.getInstance().getAppId(context));
            params.put("uid_trial", uidTrial);
            params.put("ts", String.valueOf(System.currentTimeMillis()));
            params.put("sign", Util.getSign(params, SDK7477.getInstance().getAppKey(context)));
            httpService.touristEnter(params).enqueue(new TouristLoginCallback(this));
        }

        if (id == R.Id.rgtnameRgtbtn) {
            // The username is stored in phone, and submitRequest receives it as values[0].
            phone = usernameEdit.getText().toString();
            // This local password is the plain text; the field this.password receives only the
            // encrypted form.
            String password = passwordEdit.getText().toString();

            // Checks run in order and only the first failing one shows its toast: empty username,
            // empty password, illegal characters in either, then the agreement box.
            if (TextUtils.isEmpty(phone)) {
                showToast(getString(R.StringRes.loginAccountHint));
            } else if (TextUtils.isEmpty(password)) {
                showToast(getString(R.StringRes.signText));
            } else if (Util.isTextIllegal(phone)) {
                showToast(getString(R.StringRes.usernameWrongCharWarning));
            } else if (Util.isTextIllegal(password)) {
                showToast(getString(R.StringRes.passwordWrongCharWarning));
            } else if (!accountAgreeCheckBox.isChecked()) {
                showToast(getString(R.StringRes.selectProtocol));
            } else {
                this.password = SdkConfig.getInstance().encrypt(password);
                submitRequest(SdkConfig.getInstance().registerUrl, getString(R.StringRes.registeringProgress), phone, this.password);
            }
        }
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    /**
     * Builds a 16-character password from the 62 letters and digits, each character chosen by
     * SecureRandom.nextInt(62) as an index into chars.
     */
    private static String generatePassword() {
        final String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(16);
        for (int n = 0; n < 16; n++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /**
     * Created with the fragment, so it exists before createView; the SMS click handler, the
     * callbacks, resetSubmitState and onDestroy all use this one instance.
     */
    CountDownTimer smsCountDownTimer = new RegisterSmsCountDownTimer(this);

    /**
     * Stops the countdown and unlocks the phone field and send button, so the user can ask for a
     * new code after the register request fails.
     */
    void resetSubmitState() {
        smsCountDownTimer.cancel();
        phoneEdit.setEnabled(true);
        sendCodeButton.setEnabled(true);
        sendCodeButton.setText(getResources().getString(R.StringRes.getCode));
        sendCodeButton.setTextColor(ContextCompat.getColor(context, R.Color.loginEditLabel));
    }

    @Override
    public void submitRequest(String url, String tip, String... values) {
        // With no network only a toast is shown; neither the loading dialog nor a request is
        // started.
        if (NetworkUtil.isNetworkUnavailable(context)) {
            Util.showToastShort(context, getString(R.StringRes.noNetwork));
        } else {
            if (Util.notEmpty(tip)) {
                // The loading dialog is shown only for a non-empty tip, and
                // RegisterDialogCancelListener handles its cancel.
                showLoading(tip, new RegisterDialogCancelListener(this));
            }
            Map<String, String> map = new HashMap<>();
            // The url picks the parameter set: registerUrl expects values[0] as the username and
            // values[1] as the encrypted password, and sendMsmCodeUrl expects values[0] as the
            // phone. Any other url sends nothing.
            if (SdkConfig.getInstance().registerUrl.equals(url)) {
                map.put("appid", SDK7477.getInstance().getAppId(context));
                map.put("username", values[0]);
                map.put("pr_info", values[1]);
                map.put("ts", String.valueOf(System.currentTimeMillis()));
                // sign covers appid, username, pr_info and ts, which are all in the map before it.
                map.put("sign", Util.getSign(map, SDK7477.getInstance().getAppKey(context)));
                sendGet(SdkConfig.getInstance().registerUrl, map, this, SdkConfig.getInstance().registerUrl);
            } else if (SdkConfig.getInstance().sendMsmCodeUrl.equals(url)) {
                map.put("phone", values[0]);
                sendGet(SdkConfig.getInstance().sendMsmCodeUrl, map, this, SdkConfig.getInstance().sendMsmCodeUrl);
            }
        }
    }

    @Override
    public void onRequestSuccess(String path, Object result) {
        super.onRequestSuccess(path, result);
        dismissLoading();
        Message message = handler.obtainMessage();
        // Only the register path is handled; a reply for any other path just dismisses the loading
        // dialog.
        if (SdkConfig.getInstance().registerUrl.equals(path)) {
            try {
                ObjectBean<UserBean> auth = (ObjectBean<UserBean>) result;
                // ret 0 posts msgSuccess with the user bean; any other ret shows the server
                // message and posts nothing.
                if (auth.getRet() == 0) {
                    nickname = Build.MODEL;
                    auth.data.setNickname(nickname);
                    AnalyAgent.getInstance().registerCount(auth.data.getUid(), auth.data.getUsername());
                    message.obj = auth.data;
                    message.what = msgSuccess;
                    handler.sendMessage(message);
                } else {
                    Util.showToastShort(context, auth.getMsg());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestFail(String path, Object error) {
        super.onRequestFail(path, error);
        dismissLoading();
        SdkConfig.getInstance();
        // Every failure, whatever the path, is posted as msgFail with the error object, which
        // RegisterMessageHandler turns into text with toString.
        Message message = handler.obtainMessage();
        message.obj = error;
        message.what = msgFail;
        handler.sendMessage(message);
    }
}
