/*
 * Handles the reply to the SDK configuration request for InitFragment. On ret 0 it stores the
 * enter mode and the tourist, phone and username login switches in shared preferences, then posts
 * MSG_INIT_OK. Any other reply or a failed call fills the Message passed in with MSG_INIT_ERROR
 * and an error object and sends it. Retrofit calls only one of onResponse and onFailure for each
 * call, so that Message is sent at most once.
 */
package com.obsalio.app.fragment;

import android.os.Message;

import com.obsalio.bean.CfgBean;
import com.obsalio.bean.ObjectBean;
import com.obsalio.util.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 从服务器获取SDK初始化数据响应回调
 */
final class InitCfgCallback implements Callback<ObjectBean<CfgBean>> {
    final InitFragment owner;
    /**
     * 回调需要用到的消息对象
     */
    private final Message message;

    /**
     * The Message must be obtained from owner.handler, since it is sent through that handler; the
     * success path leaves it unused.
     */
    InitCfgCallback(InitFragment initFragment, Message message) {
        owner = initFragment;
        this.message = message;
    }

    /**
     * 当Call执行后产生响应时的回调方法
     *
     * @param call Call对象
     * @param response 响应对象
     */
    @Override
    public final void onResponse(Call<ObjectBean<CfgBean>> call, Response<ObjectBean<CfgBean>> response) {
        owner.log.info(response.toString());
        // A non-2xx status is reported with the response's text as the error.
        if (response.isSuccessful()) {
            ObjectBean<CfgBean> objectBean = response.body();
            //SDK配置获取成功
            if (objectBean.getRet() == 0) {
                CfgBean cfgBean = objectBean.data;
                // A null data object is only logged, and initialisation is still reported as
                // successful below.
                if (cfgBean != null) {
                    // Each setting is saved under its own 7477_ key in shared preferences.
                    Util.sharedPreferencesSave(owner.context, "7477_enterMode", cfgBean.getDefaultStatus());
                    Util.sharedPreferencesSave(owner.context, "7477_loginTourist", cfgBean.isTrialInAble());
                    Util.sharedPreferencesSave(owner.context, "7477_loginPhone", cfgBean.isPhoneInAble());
                    Util.sharedPreferencesSave(owner.context, "7477_loginUname", cfgBean.isUnameInAble());
                } else {
                    owner.log.error("getSdkstatus data is null");
                }

                //发送初始化成功消息
                owner.handler.sendEmptyMessage(InitFragment.MSG_INIT_OK);
            }
            //SDK配置获取失败
            else {
                // For a server-side error obj holds the server's message string.
                message.obj = objectBean.getMsg();
                message.what = InitFragment.MSG_INIT_ERROR;
                owner.handler.sendMessage(message);
            }
        } else {
            // A non-2xx status puts the response description in obj.
            message.obj = response.toString();
            message.what = InitFragment.MSG_INIT_ERROR;
            owner.handler.sendMessage(message);
        }
    }

    /**
     * 当Call执行后产生异常时的回调方法
     *
     * @param call Call对象
     * @param throwable 异常对象
     */
    @Override
    public final void onFailure(Call<ObjectBean<CfgBean>> call, Throwable throwable) {
        owner.log.error(throwable.getMessage());
        // For a failed call obj holds the Throwable itself, not a string.
        message.obj = throwable;
        message.what = InitFragment.MSG_INIT_ERROR;
        owner.handler.sendMessage(message);
    }

}
