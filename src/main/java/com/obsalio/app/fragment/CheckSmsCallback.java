/*
 * Handles the reply to the SMS code check. When the server returns ret 0, it at once sends the
 * signed login request with the fragment's username (the phone number) and encryptedPassword, and
 * LoginResponseCallback receives the result. A non-zero ret shows the server message as a toast
 * and logs it. An unsuccessful HTTP status leaves only the debug line, and transport errors go to
 * the error log.
 */
package com.obsalio.app.fragment;

import com.obsalio.api.SDK7477;
import com.obsalio.bean.DefaultBean;
import com.obsalio.bean.ObjectBean;
import com.obsalio.util.Util;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class CheckSmsCallback implements Callback<ObjectBean<DefaultBean>> {

    final LoginFragment loginFragment;

    CheckSmsCallback(LoginFragment loginFragment) { this.loginFragment = loginFragment; }

    @Override public void onResponse(Call<ObjectBean<DefaultBean>> call,
                                     Response<ObjectBean<DefaultBean>> response) {
        loginFragment.logger.debug(response.toString());
        if(response.isSuccessful()) {
            // http请求成功
            ObjectBean<DefaultBean> resultBean = response.body();
            if(resultBean.getRet() == 0) {
                // 功能请求成功
                loginFragment.logger.debug(resultBean.getMsg());

                // Same fields as LoginFragment.submitRequest's login request, including no_reg set
                // to 1. The sign is computed from the entries already in the map with the app key,
                // so it has to stay the last put.
                Map<String, String> p = new HashMap<>();
                p.put("appid", SDK7477.getInstance().getAppId(loginFragment.context));
                p.put("username", loginFragment.username);
                p.put("pr_info", loginFragment.encryptedPassword);
                p.put("ts", System.currentTimeMillis() + "");
                p.put("no_reg", "1");
                p.put("sign", Util.getSign(p, SDK7477.getInstance().getAppKey(loginFragment.context)));

                // 登录
                loginFragment.httpService.login(p).enqueue(new LoginResponseCallback(loginFragment));
            } else {
                Util.showToastShort(loginFragment.context, resultBean.getMsg());
                loginFragment.logger.error(resultBean.getMsg());
            }
        }
    }

    @Override public void onFailure(Call<ObjectBean<DefaultBean>> call, Throwable t) {
        loginFragment.logger.error(t.getMessage());
    }
}
