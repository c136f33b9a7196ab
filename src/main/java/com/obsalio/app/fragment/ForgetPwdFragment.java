/*
 * Runs the forgotten-password screen. initData reads the account from the arguments and takes the
 * login listener from Callbacks. createView inflates once, wires the listeners, and if an account
 * was given fills and locks the field and requests a code at once. submitRequest builds a signed
 * parameter map for one of three endpoints and sends it with sendGet, passing this fragment.
 * onRequestSuccess and onRequestFail compare the url to move from the code step to the password
 * step, finish after a reset, or unlock the send button. isCancelable posts failMessage, which
 * ForgetPwdHandlerCallback reports to the listener as 2002.
 */
package com.obsalio.app.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.obsalio.api.CallbackListener;
import com.obsalio.api.LoginInfo;
import com.obsalio.api.SDK7477;
import com.obsalio.bean.ObjectBean;
import com.obsalio.config.SdkConfig;
import com.obsalio.util.Callbacks;
import com.obsalio.util.Logger;
import com.obsalio.util.R;
import com.obsalio.util.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码
 */
public final class ForgetPwdFragment extends BaseFragment {

    private final String tag = "ForgetPwdFragment";
    /**
     * Package-visible so ForgetPwdHandlerCallback can log through it.
     */
    final Logger logger = Logger.getLogger(tag, "SDK7477");

    /**
     * 根VIEW
     */
    private View rootView;
    /**
     * 校验验证码部分UI
     */
    View phoneSection;
    /**
     * 再次输入密码部分UI
     */
    View passwordSection;
    /**
     * 帐号
     */
    EditText accountInput;
    /**
     * 验证码
     */
    EditText smsCodeInput;
    /**
     * 新密码密码
     */
    EditText newPasswordInput;
    /**
     * 再次输入密码
     */
    EditText confirmPasswordInput;
    /**
     * 是否显示新密码
     */
    CheckBox newPasswordToggle;
    /**
     * 是否显示再次输入密码
     */
    CheckBox confirmPasswordToggle;
    /**
     * 获取验证码
     */
    Button sendCodeButton;
    /**
     * 下一步
     */
    Button submitButton;
    /**
     * 输入的帐号
     */
    String account;
    /**
     * 回调接口
     */
    CallbackListener<LoginInfo> callbackListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Without arguments the activity is finished, and account and callbackListener stay null.
        if (getArguments() == null) {
            logger.debug("bundle is null");
            finishActivity();
        } else {
            // A missing key yields null. createView then leaves the field editable and sends
            // nothing until the user asks for a code.
            account = getArguments().getString("KEY_ACCOUNT");
            // The login listener, not the exit listener. ForgetPwdHandlerCallback reports through
            // it.
            callbackListener = Callbacks.loginListener;
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // Cached. The account block below runs on every call, not only after inflation.
        if (rootView == null) {
            rootView = inflater.inflate(R.Layout.fmtForgetpwd, container, false);
            // clickListener and toggleListener are field initializers set at construction, so they
            // exist before this runs.
            rootView.findViewById(R.Id.headerClose).setOnClickListener(clickListener);
            phoneSection = rootView.findViewById(R.Id.forgetpwdLlFirst);
            passwordSection = rootView.findViewById(R.Id.forgetpwdLlSecond);

            accountInput = (EditText) rootView.findViewById(R.Id.forgetpwdAcn);
            smsCodeInput = (EditText) rootView.findViewById(R.Id.forgetpwdSmscode);
            newPasswordInput = (EditText) rootView.findViewById(R.Id.forgetpwdPwd);
            confirmPasswordInput = (EditText) rootView.findViewById(R.Id.forgetpwdPwd2);

            confirmPasswordToggle = (CheckBox) rootView.findViewById(R.Id.forgetpwdEye2);
            // Both checkboxes share one listener, which tells them apart by identity.
            confirmPasswordToggle.setOnCheckedChangeListener(toggleListener);
            newPasswordToggle = (CheckBox) rootView.findViewById(R.Id.forgetpwdEye);
            newPasswordToggle.setOnCheckedChangeListener(toggleListener);

            sendCodeButton = (Button) rootView.findViewById(R.Id.forgetpwdGetsms);
            sendCodeButton.setOnClickListener(clickListener);
            submitButton = (Button) rootView.findViewById(R.Id.forgetpwdNextstep);
            submitButton.setOnClickListener(clickListener);
        }

        // Each createView with a preset account sends another code request and restarts the
        // countdown.
        if (account != null) {
            accountInput.setText(account);
            accountInput.setEnabled(false);
            // Disabling and removing focus keep the preset account from being edited.
            accountInput.setFocusable(false);
            sendSmsCode(account);
        }
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Stops further ticks, which would otherwise keep writing to sendCodeButton after the
        // fragment is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * 处理网络请求子线程派发回来的数据
     */
    private Handler handler = new Handler(new ForgetPwdHandlerCallback(this));

    /**
     * 切换显示隐藏密码监听事件
     */
    private CompoundButton.OnCheckedChangeListener toggleListener = new ForgetPwdToggleListener(this);

    /**
     * 取消重置密码操作
     */
    @Override
    public boolean isCancelable() {
        // Each call posts failMessage with the cancel text, which ForgetPwdHandlerCallback reports
        // as 2002, then returns BaseFragment's answer.
        Message msg = handler.obtainMessage();
        msg.obj = getString(R.StringRes.cancel);
        msg.what = failMessage;
        handler.sendMessage(msg);
        return super.isCancelable();
    }

    /**
     * 获取验证码倒计时
     */
    private CountDownTimer countDownTimer = new ForgetPwdCountDownTimer(this);

    /**
     * Starts the 60 s countdown and locks the account field and button before the request goes
     * out. The empty loading message means no loading dialog.
     */
    void sendSmsCode(String account) {
        // The countdown starts and the controls lock before the request is sent. resetSendButton
        // undoes this if the send is refused or fails.
        countDownTimer.start();
        accountInput.setEnabled(false);
        sendCodeButton.setEnabled(false);
        // The theme color marks the button as locked while counting down.
        sendCodeButton.setTextColor(ContextCompat.getColor(context, R.Color.theme));
        submitRequest(SdkConfig.getInstance().sendMsmCodeByUserUrl, "", account);
    }

    /**
     * Returns the send controls to their idle state early. Unlike the timer's onFinish, the typed
     * SMS code is kept.
     */
    private void resetSendButton() {
        countDownTimer.cancel();
        accountInput.setEnabled(true);
        sendCodeButton.setEnabled(true);
        sendCodeButton.setText(getResources().getString(R.StringRes.getCode));
        sendCodeButton.setTextColor(ContextCompat.getColor(context, R.Color.loginEditLabel));
    }

    private View.OnClickListener clickListener = new ForgetPwdClickListener(this);

    @Override
    public void submitRequest(String url, String loadingMsg, String... param) {
        // Every call in this class passes an empty loading message, so none of them shows a loading
        // dialog.
        if (Util.notEmpty(loadingMsg)) {
            showLoading(loadingMsg, new ForgetPwdCancelListener(this));
        }
        // url selects the endpoint and param layout: [username], [username, code] or [username,
        // encrypted password]. Any other url sends nothing.
        Map<String, String> map = new HashMap<String, String>();
        // Every branch signs the map after adding ts and before putting sign: for a code request,
        // the signature covers appid, username and ts.
        if (SdkConfig.getInstance().sendMsmCodeByUserUrl.equals(url)) {
            map.put("appid", SDK7477.getInstance().getAppId(context));
            map.put("username", param[0]);
            // Current time in milliseconds as a decimal string.
            map.put("ts", new StringBuilder(String.valueOf(System.currentTimeMillis())).toString());
            map.put("sign", Util.getSign(map, SDK7477.getInstance().getAppKey(context)));
            // 根据用户名发送验证码
            sendGet(SdkConfig.getInstance().sendMsmCodeByUserUrl, map, this, SdkConfig.getInstance().sendMsmCodeByUserUrl);
        } else if (SdkConfig.getInstance().checkMsmCodeByUserUrl.equals(url)) {
            map.put("appid", SDK7477.getInstance().getAppId(context));
            map.put("username", param[0]);
            // param[1] is the code from ForgetPwdClickListener.
            map.put("code", param[1]);
            map.put("ts", new StringBuilder(String.valueOf(System.currentTimeMillis())).toString());
            map.put("sign", Util.getSign(map, SDK7477.getInstance().getAppKey(context)));
            // 根据用户名验证验证码
            sendGet(SdkConfig.getInstance().checkMsmCodeByUserUrl, map, this, SdkConfig.getInstance().checkMsmCodeByUserUrl);

        } else if (SdkConfig.getInstance().resetPwdUrl.equals(url)) {
            map.put("appid", SDK7477.getInstance().getAppId(context));
            map.put("username", param[0]);
            // param[1] is the already encrypted new password.
            map.put("pr_info", param[1]);
            map.put("ts", new StringBuilder(String.valueOf(System.currentTimeMillis())).toString());
            map.put("sign", Util.getSign(map, SDK7477.getInstance().getAppKey(context)));
            // 重置密码
            sendGet(SdkConfig.getInstance().resetPwdUrl, map, this, SdkConfig.getInstance().resetPwdUrl);
        }
    }

    @Override
    public void onRequestSuccess(String url, Object result) {
        super.onRequestSuccess(url, result);
        // Every call passes an empty loading message, so there is normally no dialog to dismiss.
        dismissLoading();
        handler.obtainMessage();

        // The three url checks are independent. Each casts the result to ObjectBean and treats ret
        // 0 as success.
        if (SdkConfig.getInstance().sendMsmCodeByUserUrl.equals(url)) {
            ObjectBean bean = (ObjectBean) result;
            if (bean.getRet() == 0) {
                logger.info("by username send smscode success");
            } else {
                Util.showToastShort(context, bean.getMsg());
                // A refused send unlocks the button so the user can ask again.
                resetSendButton();
            }
        }

        if (SdkConfig.getInstance().checkMsmCodeByUserUrl.equals(url)) {
            ObjectBean bean = (ObjectBean) result;
            if (bean.getRet() == 0) {
                // Code accepted: swap to the password section. ForgetPwdClickListener then routes
                // submit to the reset branch.
                phoneSection.setVisibility(View.GONE);
                passwordSection.setVisibility(View.VISIBLE);
                this.submitButton.setText(getString(R.StringRes.completeTxt));
            } else {
                Util.showToastShort(context, bean.getMsg());
                // A rejected code unlocks the send button but keeps the code step visible.
                resetSendButton();
            }
        }

        if (SdkConfig.getInstance().resetPwdUrl.equals(url)) {
            ObjectBean bean = (ObjectBean) result;
            if (bean.getRet() == 0) {
                // A successful reset shows a toast and finishes. Nothing is posted to the handler
                // here.
                showCustomToast("", getString(R.StringRes.msgResetpwdSuccess));
                finishActivity();
            } else {
                // A refused reset stays on the password step so the user can try again.
                logger.debug(bean.getMsg());
                Util.showToastShort(context, bean.getMsg());
            }
        }
    }

    @Override
    public void onRequestFail(String url, Object error) {
        super.onRequestFail(url, error);
        dismissLoading();
        SdkConfig.getInstance();
        SdkConfig.getInstance();
        SdkConfig.getInstance();
        SdkConfig.getInstance();
        // A failed send or check unlocks the send button, as a refused one does.
        if (!SdkConfig.getInstance().resetPwdUrl.equals(url)) {
            resetSendButton();
        }
    }

    /**
     * 网络请求成功标识
     */
    static final int successMessage = 1000;
    /**
     * 网络请求失败标识
     */
    static final int failMessage = 1001;
    /**
     * 网络请求出错标识
     */
    static final int errorMessage = 1002;

}
