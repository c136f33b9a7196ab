/*
 * Handles the reply to the account login that follows a rejected token. On ret 0 it counts the
 * login in analytics and passes the returned user to the handler as message 1000. A server error
 * shows the account login page and toasts the server message. A non-2xx status or a failed call
 * only shows the account login page.
 */
package com.obsalio.app.fragment;

import android.os.Message;

import com.obsalio.bean.ObjectBean;
import com.obsalio.bean.UserBean;
import com.obsalio.util.Util;
import com.yxkj.sdk.analy.api.AnalyAgent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 账号登录请求响应回调
 */
final class LoginCallback implements Callback<ObjectBean<UserBean>> {
    final AutoLoginFragment owner;

    LoginCallback(AutoLoginFragment autoLoginFragment) {
        owner = autoLoginFragment;
    }

    /**
     * 当Call执行后产生响应时的回调方法
     *
     * @param call Call对象
     * @param response 响应对象
     */
    @Override
    public final void onResponse(Call<ObjectBean<UserBean>> call, Response<ObjectBean<UserBean>> response) {

        owner.logger.info(response.toString());

        if (response.isSuccessful()) {
            ObjectBean<UserBean> objectBean = response.body();
            // ret 0 means the stored username and prInfo were accepted.
            if (objectBean.getRet() == 0) {

                //登录数据统计
                AnalyAgent.getInstance().loginCount(objectBean.data.getUid(), objectBean.data.getUsername());

                // With the bean in obj, the handler saves the new user along with owner.prInfo.
                Message msg = owner.handler.obtainMessage();
                msg.obj = objectBean.data;
                msg.what = 1000;
                owner.handler.sendMessage(msg);
            } else {
                //登录失败，进入账号登录页面
                AutoLoginFragment.showLoginFragment(owner);
                // The toast is shown after the page switch is requested and uses the server's
                // message.
                Util.showToastShort(owner.context, objectBean.getMsg());
                owner.logger.error(objectBean.getMsg());
            }
        } else {
            // A non-2xx status skips the toast and only opens the account login page.
            AutoLoginFragment.showLoginFragment(owner);
        }
    }

    /**
     * 当Call执行后产生异常时的回调方法
     *
     * @param call Call对象
     * @param throwable 异常对象
     */
    @Override
    public final void onFailure(Call<ObjectBean<UserBean>> call, Throwable throwable) {
        //不成功直接转向登录页
        AutoLoginFragment.showLoginFragment(owner);
        // The error is logged after the page switch is requested.
        owner.logger.error(throwable.getMessage());
    }

}
