/*
 * Handles the reply to the stored user's token check. A valid token (ret 0) is counted in
 * analytics and becomes message 1000 with no bean, so the handler reports the stored user. A
 * rejected token starts a tourist login or an account login, depending on the stored user. An
 * unsuccessful HTTP status shows the account login page.
 */
package com.obsalio.app.fragment;

import android.os.Message;

import com.obsalio.bean.DefaultBean;
import com.obsalio.bean.ObjectBean;
import com.yxkj.sdk.analy.api.AnalyAgent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 访问token登录接口
 */
final class CheckTokenCallback implements Callback<ObjectBean<DefaultBean>> {
    final AutoLoginFragment owner;

    CheckTokenCallback(AutoLoginFragment autoLoginFragment) {
        owner = autoLoginFragment;
    }

    /**
     * 当Call执行后产生响应时的回调方法
     *
     * @param call Call对象
     * @param response 响应对象
     */
    @Override
    public final void onResponse(Call<ObjectBean<DefaultBean>> call, Response<ObjectBean<DefaultBean>> response) {
        owner.logger.info(response.toString());

        // A non-2xx status skips the token logic and goes to the account login page.
        if (response.isSuccessful()) {
            ObjectBean<DefaultBean> checkToken = response.body();
            //token有效，登录成功
            if (checkToken.getRet() == 0) {
                owner.logger.info("Check Token Success!");

                //登录数据统计
                AnalyAgent.getInstance().loginCount(owner.userInfo.getUid(), owner.userInfo.getUsername());

                // No bean is attached, so AutoLoginHandlerCallback falls back to owner.userInfo.
                Message msg = owner.handler.obtainMessage();
                msg.what = 1000;
                owner.handler.sendMessage(msg);
            } else {
                //判断是账号登录还是游客登录token失败
                //游客token失败 直接uid游客登录
                if (owner.userInfo.isTourist()) {
                    owner.logger.warn("token过期，游客登录" + checkToken.getMsg());
                    // Retries as a tourist with the stored uid, which touristEnter sends as
                    // uid_trial.
                    owner.touristEnter(owner.uid);
                }
                //账号token失败，账号登录
                else {
                    owner.logger.warn("token过期，账号登录" + checkToken.getMsg());
                    // Retries with the stored username and prInfo; LoginCallback handles the
                    // reply.
                    AutoLoginFragment.accountLogin(owner, owner.username, owner.prInfo);
                }
                owner.logger.error(checkToken.getMsg());
            }
        } else {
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
    public final void onFailure(Call<ObjectBean<DefaultBean>> call, Throwable throwable) {
        // A failed call is only logged; no message is posted and the page is not changed.
        owner.logger.error(throwable.getMessage());
    }

}
