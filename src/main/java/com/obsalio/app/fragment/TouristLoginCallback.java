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
 * 游客登录请求响应回调
 */
final class TouristLoginCallback implements Callback<ObjectBean<UserBean>> {
    /**
     * Handles the touristEnter response. This is used for a new tourist, for the countdown end,
     * and after a tourist token is rejected.
     */
    final AutoLoginFragment owner;

    TouristLoginCallback(AutoLoginFragment autoLoginFragment) {
        this.owner = autoLoginFragment;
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
            if (objectBean.getRet() == 0) {
                // The bean is flagged as a tourist before it is sent, so the saved user keeps the
                // tourist state.
                UserBean userBean = objectBean.data;
                //标记为游客用户
                userBean.setTourist(true);

                //登录数据统计
                AnalyAgent.getInstance().touristCount(userBean.getUid(), userBean.getUsername());

                // 1000 with the bean makes the handler save this user and end login.
                Message msg = owner.handler.obtainMessage();
                msg.obj = userBean;
                msg.what = 1000;
                owner.handler.sendMessage(msg);
            } else {
                //游客登录失败
                Util.showToastShort(owner.context, objectBean.getMsg());
                //转入账号登录页面
                AutoLoginFragment.showLoginFragment(owner);
                // Failure shows the server message and opens the account login page.
                owner.logger.error(objectBean.getMsg());
            }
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
        //不成功直接转到登录页
        AutoLoginFragment.showLoginFragment(owner);
        owner.logger.error(throwable.getMessage());
    }

}
