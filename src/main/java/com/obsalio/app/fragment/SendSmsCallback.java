/*
 * Handles the send-code reply. ret 0 only logs. A non-zero ret, an unsuccessful HTTP status or a
 * transport error stops the countdown and unlocks the phone field and send button, so another code
 * can be requested. A non-zero ret also shows the server message as a toast.
 */
package com.obsalio.app.fragment;

import android.support.v4.content.ContextCompat;

import com.obsalio.bean.DefaultBean;
import com.obsalio.bean.ObjectBean;
import com.obsalio.util.R;
import com.obsalio.util.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class SendSmsCallback implements Callback<ObjectBean<DefaultBean>> {

    final LoginFragment loginFragment;

    SendSmsCallback(LoginFragment loginFragment) { this.loginFragment = loginFragment; }

    @Override public void onResponse(Call<ObjectBean<DefaultBean>> call,
                                     Response<ObjectBean<DefaultBean>> response) {
        if(response.isSuccessful()) {
            // http请求成功
            ObjectBean<DefaultBean> resultBean = response.body();
            if(resultBean.getRet() == 0) {
                // 功能请求成功
                loginFragment.logger.debug(resultBean.getMsg());
            } else {
                loginFragment.logger.error(resultBean.getMsg());
                Util.showToastShort(loginFragment.context, resultBean.getMsg());
                // These steps match onFailure and LoginFragment.onLoginError: cancel the timer,
                // re-enable the controls, and restore the button's label and color.
                loginFragment.smsTimer.cancel();
                loginFragment.phoneEdit.setEnabled(true);
                loginFragment.sendCodeButton.setEnabled(true);
                loginFragment.sendCodeButton.setText(loginFragment.getResources().getString(R.StringRes.getCode));
                loginFragment.sendCodeButton.setTextColor(ContextCompat.getColor(loginFragment.context, R.Color.loginEditLabel));
            }
        } else {
            // An unsuccessful HTTP status goes through onFailure with the response text as the
            // message, so both cases share one recovery path.
            onFailure(call, new Throwable(response.toString()));
        }
    }

    @Override public void onFailure(Call<ObjectBean<DefaultBean>> call, Throwable t) {
        loginFragment.logger.error(t.getMessage());
        loginFragment.smsTimer.cancel();
        loginFragment.phoneEdit.setEnabled(true);
        loginFragment.sendCodeButton.setEnabled(true);
        loginFragment.sendCodeButton.setText(loginFragment.getResources().getString(R.StringRes.getCode));
        loginFragment.sendCodeButton.setTextColor(ContextCompat.getColor(loginFragment.context, R.Color.loginEditLabel));
    }
}
