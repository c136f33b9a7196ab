/*
 * Change-password screen. createView inflates the form once and wires its buttons to onClick,
 * which checks the three fields, encrypts them through SdkConfig and passes them to submitRequest.
 * submitRequest shows a loading dialog, builds a signed parameter map and sends a GET to the
 * update-password URL with this fragment as the callback. Both result callbacks dismiss the
 * dialog; a ret of 0 closes this activity and opens the login screen.
 */
package com.obsalio.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.obsalio.api.SDK7477;
import com.obsalio.app.LoginActivity;
import com.obsalio.bean.ObjectBean;
import com.obsalio.config.SdkConfig;
import com.obsalio.data.UserManager;
import com.obsalio.util.Logger;
import com.obsalio.util.R;
import com.obsalio.util.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码页面
 */
public final class ChangePasswordFragment extends BaseFragment implements View.OnClickListener{
    
    public ChangePasswordFragment() {
        TAG = "ChangePwdFragment";
        logger = Logger.getLogger(TAG, "SDK7477");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected final void initData() {
    }

    @Override
    protected final View createView(LayoutInflater inflater,
            ViewGroup container) {
        // The view is kept in rootView, so later onCreateView calls return the same view and the
        // listeners and field lookups are set up only once.
        if (rootView == null) {
            rootView = inflater.inflate(R.Layout.fmtChangepwd, container, false);
            rootView.findViewById(R.Id.headerClose).setOnClickListener(this);
            rootView.findViewById(R.Id.changepwdBtnConfirm).setOnClickListener(this);
            rootView.findViewById(R.Id.changepwdResetpwd).setOnClickListener(this);

            // The reset-password button gets a listener but is hidden, and its branch in onClick
            // does nothing.
            rootView.findViewById(R.Id.changepwdResetpwd).setVisibility(View.GONE);
            this.originalPasswordInput = (EditText) rootView.findViewById(R.Id.changepwdCurpwd);
            this.newPasswordInput = (EditText) rootView.findViewById(R.Id.changepwdNewpwd);
            this.confirmPasswordInput = (EditText) rootView.findViewById(R.Id.changepwdConfirm);
        }
        return rootView;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }
    
    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // No return follows, but the later branches test other ids, so a close tap only finishes
        // the activity.
        if (id == R.Id.headerBack || id == R.Id.headerClose) {
            this.finishActivity();
        }   
        if (id == R.Id.changepwdBtnConfirm) {
            String originalPassword = originalPasswordInput.getText().toString();
            String newPassword = newPasswordInput.getText().toString();
            String confirm = confirmPasswordInput.getText().toString();
            // Fields are checked after trimming, in the order current, new, confirm, so only the
            // first empty one is reported; a field of only spaces counts as empty.
            if (TextUtils.isEmpty(originalPassword.trim())) {
                showToast(getString(R.StringRes.noNowPwdWarning));
                return;
            }
            if (TextUtils.isEmpty(newPassword.trim())) {
                showToast(getString(R.StringRes.noNewPwdWarning));
                return;
            }
            if (TextUtils.isEmpty(confirm.trim())) {
                showToast(getString(R.StringRes.noAgainPwdWarning));
                return;
            }
            originalPassword = originalPassword.trim();
            newPassword = newPassword.trim();
            confirm = confirm.trim();
            // The comparison uses trimmed values, so " abc" and "abc " match.
            if (!newPassword.equals(confirm)) {
                showToast(getString(R.StringRes.pwdInconsistent));
                return;
            }
            // All three trimmed values are encrypted. The order original, new, confirm is what
            // submitRequest maps to pr_info, pr_info_y and pr_info_qr.
            String desOriginPwd = SdkConfig.getInstance().encrypt(originalPassword);
            String desNewPwd = SdkConfig.getInstance().encrypt(newPassword);
            String desConfirm = SdkConfig.getInstance().encrypt(confirm);
            submitRequest(SdkConfig.getInstance().updatePwdUrl, getString(R.StringRes.updatePwd), desOriginPwd, desNewPwd, desConfirm);
            return;
        }
        if (id == R.Id.changepwdResetpwd) {
        }
    }

    @Override
    public final void submitRequest(String path, String prompt,
            String... encryptedPasswords) {
        // The base call only shows a toast when offline; the request below is still built and
        // sent.
        super.submitRequest(path, prompt, encryptedPasswords);
        // Only a prompt that Util.notEmpty accepts shows the loading dialog; the click path always
        // passes the updatePwd string.
        if (Util.notEmpty(prompt)) {
            showLoading(prompt, new ChangePasswordCancelListener(this));
        }
        Map<String, String> params = new HashMap<String, String>();
        
        // Parameters are built and sent only for the update-password URL; any other path sends
        // nothing.
        if(SdkConfig.getInstance().updatePwdUrl.equals(path)) {
            params.put("appid", SDK7477.getInstance().getAppId(context));
            params.put("username", UserManager.getCurrentUser().getUsername());
            params.put("pr_info", encryptedPasswords[0]);
            params.put("pr_info_y", encryptedPasswords[1]);
            params.put("pr_info_qr", encryptedPasswords[2]);
            // ts is the current time in milliseconds as a decimal string. It is put in the map
            // before signing, so the signature covers it.
            params.put("ts", new StringBuilder(String.valueOf(System.currentTimeMillis())).toString());
            // sign is computed over the map as it stands: appid, username, the three pr_info
            // fields and ts. It is added only afterwards, so it is not part of its own input.
            params.put("sign", Util.getSign(params, SDK7477.getInstance().getAppKey(context)));
            this.sendGet(SdkConfig.getInstance().updatePwdUrl, params, this, SdkConfig.getInstance().updatePwdUrl);
        }
    }

    @Override
    public final void onRequestSuccess(String path, Object data) {
        super.onRequestSuccess(path, data);
        // The dialog is dismissed before the path check, so it closes on any response.
        this.dismissLoading();
        if(SdkConfig.getInstance().updatePwdUrl.equals(path)) {
            // The payload is cast to ObjectBean. A ret of 0 means success, and msg is shown as a
            // toast in both outcomes.
            ObjectBean model = (ObjectBean) data;
            if (model.getRet() == 0) {
                Util.showToastShort(context, model.getMsg());
                // This activity is finished and Util.updatePwd runs before the login screen
                // starts; the extras make it cancellable and open it at the LOGIN position.
                this.finishActivity();
                Util.updatePwd(context);
                //跳转登录页面
                Bundle bundle = new Bundle();
                bundle.putBoolean("KEY_LOGIN_UNAME", true);
                Intent intent = new Intent(context, LoginActivity.class);
                intent.putExtras(bundle);
                intent.putExtra("KEY_CANCELABLE", true);
                intent.putExtra("KEY_POSITION", LoginActivity.LOGIN);
                // Starting an activity from a context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK.
                if (!(context instanceof Activity)) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            } else {
                Util.showToastShort(context, model.getMsg());
            }
        }
    }

    @Override
    public final void onRequestFail(String path, Object error) {
        super.onRequestFail(path, error);
        this.dismissLoading();
        if(SdkConfig.getInstance().updatePwdUrl.equals(path)) {
            // A failure only dismisses the dialog and writes the error to the log; the user is
            // shown no message.
            logger.error(error.toString());
        }
    }
    
    private final String TAG;
    private final Logger logger;
    private View rootView;
    private EditText originalPasswordInput;
    private EditText newPasswordInput;
    private EditText confirmPasswordInput;

}
