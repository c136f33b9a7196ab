/*
 * Handles the reply to a device login. On ret 0 the returned user is marked as a tourist, given
 * the device nickname and counted in analytics, then passed to the handler as message 1000. Every
 * other outcome shows the account login page; a server error message is also toasted.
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
 * 设备登录请求响应回调
 */
final class DeviceLoginCallback implements Callback<ObjectBean<UserBean>> {
    final AutoLoginFragment owner;

    DeviceLoginCallback(AutoLoginFragment autoLoginFragment) {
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
            // ret 0 means the server accepted the device login.
            if (objectBean.getRet() == 0) {
                //设备用户按游客标记
                objectBean.data.setTourist(true);
                // Copies the Build.MODEL nickname set in deviceLogin, since it is stored with the
                // user when message 1000 is handled.
                objectBean.data.setNickname(owner.nickname);

                //登录数据统计
                AnalyAgent.getInstance().deviceLoginCount(objectBean.data.getUid(), objectBean.data.getUsername());

                // The bean goes in obj so the handler saves this user together with owner.prInfo.
                Message msg = owner.handler.obtainMessage();
                msg.obj = objectBean.data;
                msg.what = 1000;
                owner.handler.sendMessage(msg);
            } else {
                //设备登录失败，提示并进入账号登录页
                Util.showToastShort(owner.context, objectBean.getMsg());
                // The toast uses the server's message before the page is switched.
                AutoLoginFragment.showLoginFragment(owner);
                owner.logger.error(objectBean.getMsg());
            }
        } else {
            // A non-2xx status goes straight to the account login page without a toast.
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
        //进入账号登录
        AutoLoginFragment.showLoginFragment(owner);
        // A transport failure also ends on the account login page.
        owner.logger.error(throwable.getMessage());
    }

}
