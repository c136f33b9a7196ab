package com.obsalio.app.fragment;

import android.os.Handler;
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

    /**
     * Set instead of owner for the register page's tourist button. A failure there only toasts
     * and logs, since the user is already on the register page.
     */
    final RegisterFragment fragment;

    TouristLoginCallback(AutoLoginFragment autoLoginFragment) {
        this.owner = autoLoginFragment;
        this.fragment = null;
    }

    TouristLoginCallback(RegisterFragment fragment) {
        this.owner = null;
        this.fragment = fragment;
    }

    /**
     * 当Call执行后产生响应时的回调方法
     *
     * @param call Call对象
     * @param response 响应对象
     */
    @Override
    public final void onResponse(Call<ObjectBean<UserBean>> call, Response<ObjectBean<UserBean>> response) {
        if (owner != null) {
            owner.logger.info(response.toString());
        } else {
            fragment.logger.debug(response.toString());
        }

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

                // 1000 with the bean makes the handler save this user and end login. For the
                // register page, 1000 must match the success case in RegisterMessageHandler.
                Handler handler = owner != null ? owner.handler : fragment.handler;
                Message msg = handler.obtainMessage();
                msg.obj = userBean;
                msg.what = 1000;
                handler.sendMessage(msg);
            } else if (owner != null) {
                //游客登录失败
                Util.showToastShort(owner.context, objectBean.getMsg());
                //转入账号登录页面
                AutoLoginFragment.showLoginFragment(owner);
                // Failure shows the server message and opens the account login page.
                owner.logger.error(objectBean.getMsg());
            } else {
                Util.showToastShort(fragment.context, objectBean.getMsg());
                fragment.logger.error(objectBean.getMsg());
            }
        } else if (owner != null) {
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
        if (owner != null) {
            //不成功直接转到登录页
            AutoLoginFragment.showLoginFragment(owner);
            owner.logger.error(throwable.getMessage());
        } else {
            // On the register page a transport failure only logs; the user sees nothing.
            fragment.logger.error(throwable.getMessage());
        }
    }

}
