/*
 * Retrofit callback for a registration request made from LoginFragment. On ret 0, it sets the
 * user's nickname to the device model, records a registration count, and posts the UserBean to
 * loginHandler with what 1000, the same message a successful login sends. Every other outcome ends
 * in LoginFragment.onLoginError: a server error code, a non-2xx status or a transport failure. A
 * server error code also shows the server message as a toast first.
 */
package com.obsalio.app.fragment;

import android.os.Build;
import android.os.Message;

import com.obsalio.bean.ObjectBean;
import com.obsalio.bean.UserBean;
import com.obsalio.util.Util;
import com.yxkj.sdk.analy.api.AnalyAgent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class RegisterResponseCallback implements Callback<ObjectBean<UserBean>> {

    final LoginFragment loginFragment;

    RegisterResponseCallback(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;

    }

    @Override
    public final void onResponse(Call<ObjectBean<UserBean>> call, Response<ObjectBean<UserBean>> response) {
        loginFragment.logger.debug(response.toString());
        if (response.isSuccessful()) {
            ObjectBean<UserBean> result = response.body();
            if (result.getRet() == 0) {
                //register successfully
                UserBean userBean = result.data;
                //noinspection ConstantConditions
                loginFragment.nickname = Build.MODEL;
                userBean.setNickname(loginFragment.nickname);
                AnalyAgent.getInstance().registerCount(userBean.getUid(), userBean.getUsername());
                Message msg = loginFragment.loginHandler.obtainMessage();
                msg.obj = userBean;
                msg.what = 1000;
                loginFragment.loginHandler.sendMessage(msg);
            } else {
                Util.showToastShort(loginFragment.context, result.getMsg());
                loginFragment.logger.debug(result.getMsg());
                // Unlike LoginResponseCallback, this has no special ret codes: any nonzero value
                // shows the message and then reports the error.
                LoginFragment.onLoginError(loginFragment);
            }
        } else {
            LoginFragment.onLoginError(loginFragment);
        }
    }

    @Override
    public final void onFailure(Call<ObjectBean<UserBean>> call, Throwable t) {
        //error handling
        loginFragment.logger.debug(t.getMessage());
        LoginFragment.onLoginError(loginFragment);
    }
}
