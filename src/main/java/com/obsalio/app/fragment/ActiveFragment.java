/*
 * Activates the current trial user under a username and password chosen on this screen. initData
 * loads that user, and createView shows its name. On submit, the entered name and password are
 * checked, the trimmed password is encrypted, the parameters are signed, and the request is sent
 * through httpService.activeTourist to an ActiveTouristCallback. The close header finishes the
 * host activity, the agreement link opens a full-screen web page in SDKActivity, and the eye
 * checkbox switches the password field between masked and plain text.
 */
package com.obsalio.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.obsalio.api.SDK7477;
import com.obsalio.app.SDKActivity;
import com.obsalio.config.SdkConfig;
import com.obsalio.data.UserInfo;
import com.obsalio.data.UserManager;
import com.obsalio.net.HttpParams;
import com.obsalio.util.Logger;
import com.obsalio.util.R;
import com.obsalio.util.Util;

import java.util.HashMap;
import java.util.Map;

public final class ActiveFragment extends BaseFragment implements View.OnClickListener {

    private final String TAG = "ActiveFragment";
    /**
     * Package-private, so other classes in this package can log through this fragment's logger.
     */
    final Logger logger = Logger.getLogger(TAG, "SDK7477");

    static final int msgActiveSuccess = 1000;
    static final int msgActiveFail = 1001;

    /**
     * Set in initData; createView shows its username and the submit path reads its uid for
     * uid_trial.
     */
    private UserInfo userData;

    private View rootView;

    private TextView touristNameText;
    private EditText usernameInput;

    EditText passwordInput;

    EditText confirmPasswordInput;

    CheckBox showPasswordCheckBox;
    CheckBox showConfirmPasswordCheckBox;

    CheckBox agreeCheckBox;

    Button submitButton;

    /**
     * The Handler binds to the Looper of the thread that constructs the fragment, and each message
     * sent to it is first given to an ActiveHandlerCallback holding this fragment.
     */
    Handler handler = new Handler(new ActiveHandlerCallback(this));

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected final void initData() {

        userData = UserManager.getCurrentUser();
        // A missing user finishes the host activity, but the method still returns normally, so
        // createView guards its own use of userData.
        if (userData == null) {
            logger.error("user is null");
            finishActivity();
        }

    }

    @Override
    protected final View createView(LayoutInflater inflater, ViewGroup container) {
        // The view tree is inflated and its listeners wired only on the first call; later calls
        // reuse the cached rootView and skip every lookup below.
        if (rootView == null) {
            rootView = inflater.inflate(R.Layout.fmtActive, container, false);

            rootView.findViewById(R.Id.headerClose).setOnClickListener(this);

            touristNameText = rootView.findViewById(R.Id.activeTouristacn);
            usernameInput = rootView.findViewById(R.Id.activeAcn);
            passwordInput = rootView.findViewById(R.Id.activePwd);
            confirmPasswordInput = rootView.findViewById(R.Id.activePwd2);

            agreeCheckBox = rootView.findViewById(R.Id.activeCboxPact);
            agreeCheckBox.setOnCheckedChangeListener(checkedChangeListener);
            showPasswordCheckBox = rootView.findViewById(R.Id.activeEye);
            showPasswordCheckBox.setOnCheckedChangeListener(checkedChangeListener);
            showConfirmPasswordCheckBox = rootView.findViewById(R.Id.activeEye2);
            showConfirmPasswordCheckBox.setOnCheckedChangeListener(checkedChangeListener);

            rootView.findViewById(R.Id.activePact).setOnClickListener(this);

            submitButton = rootView.findViewById(R.Id.activeBtn);
            submitButton.setOnClickListener(this);

        }

        // This runs on every call, so the shown trial name is refreshed even when the cached view
        // is reused; it is skipped when initData found no user.
        if (userData != null) {
            touristNameText.setText(userData.getUsername());
        }

        return rootView;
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
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // There is no return here, but the later branches match other ids or the submit button, so
        // a header click only finishes the activity.
        if (id == R.Id.headerClose || id == R.Id.headerBack) {
            finishActivity();
        }
        if (id == R.Id.activePact) {
            // A tap that follows the previous one too quickly is dropped, so a double tap opens
            // the agreement page once.
            if (Util.isFastDoubleClick()) {
                return;
            }
            Bundle param = new Bundle();
            param.putString("KEY_HTML_URL", SdkConfig.getInstance().agreementUrl);
            // The agreement opens in SDKActivity as a full-screen, non-cancelable HTML page, with
            // KEY_POSITION selecting the HTMLWEB screen.
            Intent intent = new Intent();
            intent.putExtras(param);
            intent.putExtra("KEY_CANCELABLE", false);
            intent.putExtra("KEY_THEME", R.Style.fullScreenActivity);
            intent.putExtra("KEY_POSITION", SDKActivity.HTMLWEB);
            intent.setClass(context, SDKActivity.class);
            context.startActivity(intent);
        }

        if (v == submitButton) {
            String userInput = usernameInput.getText().toString();
            String pwdInput = passwordInput.getText().toString();
            // The empty checks look at the trimmed text; the character check runs on the untrimmed
            // text, and trimming happens only afterwards.
            if (TextUtils.isEmpty(userInput.trim())) {
                showToast(getString(R.StringRes.loginAccountHint));
                return;
            }

            if (TextUtils.isEmpty(pwdInput.trim())) {
                showToast(getString(R.StringRes.signText));
                return;
            }

            if (Util.isTextIllegal(userInput) || Util.isTextIllegal(pwdInput)) {
                showToast(getString(R.StringRes.usernameWrongCharWarning));
                return;
            }


            String username = userInput.trim();
            String password = pwdInput.trim();
            // Only the encrypted form of the trimmed password goes into params, as pr_info; the
            // plain password is never added.
            String pr_info = SdkConfig.getInstance().encrypt(password);
            String uid_trial = userData.getUid();

            Map<String, String> params = new HashMap<>();
            params.put("appid", SDK7477.getInstance().getAppId(context));
            params.put("username", username);
            params.put("pr_info", pr_info);
            params.put("uid_trial", uid_trial);
            // ts is the current time in milliseconds, so parameters from two submits differ at
            // least in ts.
            params.put("ts", String.valueOf(System.currentTimeMillis()));
            // The argument is evaluated before put, so the signature is computed over appid,
            // username, pr_info, uid_trial and ts, without sign itself.
            params.put("sign", Util.getSign(params, SDK7477.getInstance().getAppKey(context)));

            // the encrypted password is left out of the log
            Map<String, String> logParams = new HashMap<>(params);
            logParams.remove("pr_info");
            logger.debug(SdkConfig.getInstance().activeUrl + HttpParams.buildQuery(logParams));

            // The request runs asynchronously; ActiveTouristCallback, which holds this fragment,
            // handles its result.
            httpService.activeTourist(params).enqueue(new ActiveTouristCallback(this));
        }
    }

    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            int id = buttonView.getId();
            if (id == R.Id.activeEye) {
                // Checked shows passwordInput as plain text through
                // HideReturnsTransformationMethod; unchecked ends with
                // PasswordTransformationMethod, which masks it again.
                if (isChecked) {
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        }
    };

    @Override
    public final boolean isCancelable() {
        return false;
    }


}
