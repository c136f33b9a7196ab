/*
 * Screen for binding a phone number to the account passed in the arguments under
 * KEY_EXTRAS_ENTITY. It shows either the masked bound number or a form with number and code
 * inputs. Clicks go to SafetyClickListener, which chains SafetySendSmsCodeCallback,
 * SafetyCheckSmsCodeCallback and BindPhoneCallback. Those helpers read and change this fragment's
 * package-private views, account, logger and countDownTimer directly. countDownTimer is cancelled
 * in onDestroy so that no tick reaches the views after the fragment is destroyed.
 */
package com.obsalio.app.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsalio.data.UserInfo;
import com.obsalio.util.Logger;
import com.obsalio.util.R;

public final class SafetyFragment extends BaseFragment {
    EditText phoneInput;
    EditText codeInput;
    Button sendCodeButton;
    Button bindButton;
    TextView maskedPhoneText;
    UserInfo account;
    LinearLayout boundLayout;
    LinearLayout bindLayout;

    private View rootView;

    private final String tag = "SafetyFragment";
    final Logger logger = Logger.getLogger(this.tag, "SDK7477");
    static final int MSG_CLOSE = 1000;
    static final int MSG_SEND = 1001;
    static final int MSG_BIND = 1002;

    private Handler messageHandler = new Handler(new SafetyMessageCallback(this));
    private View.OnClickListener clickListener = new SafetyClickListener(this);

    CountDownTimer countDownTimer = new SafetyCountDownTimer(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Missing arguments are logged and finish the activity; a missing account finishes it
        // without logging.
        if (this.getArguments() == null) {
            this.logger.error("getArguments() is null");
            this.finishActivity();
        } else {
            this.account = (UserInfo) this.getArguments().getSerializable("KEY_EXTRAS_ENTITY");
            if (this.account == null) {
                this.finishActivity();
            }
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // Views are looked up and listeners set only on the first call. The bound or unbound
        // choice below runs on every call, so it reflects the current account.
        if (rootView == null) {
            rootView = inflater.inflate(R.Layout.fmtSafety, container, false);
            rootView.findViewById(R.Id.headerClose).setOnClickListener(clickListener);

            bindLayout = (LinearLayout) rootView.findViewById(R.Id.safetyLlEdit);
            phoneInput = (EditText) rootView.findViewById(R.Id.safetyEdit1);
            codeInput = (EditText) rootView.findViewById(R.Id.safetyEdit2);
            sendCodeButton = (Button) rootView.findViewById(R.Id.safetySms);
            sendCodeButton.setOnClickListener(clickListener);
            bindButton = (Button) rootView.findViewById(R.Id.safetyOperat);
            bindButton.setOnClickListener(clickListener);

            boundLayout = (LinearLayout) rootView.findViewById(R.Id.safetyLlContent);
            maskedPhoneText = (TextView) rootView.findViewById(R.Id.safetyPhone);
        }

        if (account.isPhoneBound()) {
            boundLayout.setVisibility(View.VISIBLE);
            bindLayout.setVisibility(View.GONE);
            String phone;
            String mask;
            String end;
            // The phone needs at least 7 characters, or substring throws. Example: 13812345678
            // gives "13" + "****" + "5678", shown as 13****5678.
            phone = account.getPhone();
            mask = phone.substring(0, 2);
            end = phone.substring(7, phone.length());
            mask = new StringBuilder(String.valueOf(mask)).append("****").append(end).toString();
            maskedPhoneText.setText(mask);
        } else {
            bindLayout.setVisibility(View.VISIBLE);
            boundLayout.setVisibility(View.GONE);
        }

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        this.countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
