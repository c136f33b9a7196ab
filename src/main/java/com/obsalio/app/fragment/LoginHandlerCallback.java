/*
 * Turns login outcome messages posted to loginHandler into results. Code 1000 saves the returned
 * user together with the fragment's encryptedPassword, refreshes UserManager, marks the session
 * logged in, closes the screen and reports 2000 to the login callback. Code 1001 reports 2002 with
 * a cancel message, and 1002 logs obj and reports 2001. Returning false lets the Handler pass the
 * message on to its own handleMessage.
 */
package com.obsalio.app.fragment;

import android.os.Handler;
import android.os.Message;

import com.obsalio.api.LoginInfo;
import com.obsalio.bean.UserBean;
import com.obsalio.data.UserInfo;
import com.obsalio.data.UserManager;
import com.obsalio.db.UserDao;
import com.obsalio.util.R;
import com.obsalio.util.Util;
import com.umeng.analytics.game.UMGameAgent;

/**
 * Description: 处理登录结果消息
 */
final class LoginHandlerCallback implements Handler.Callback {
    final LoginFragment loginFragment;

    LoginHandlerCallback(LoginFragment loginFragment) { this.loginFragment = loginFragment; }

    @Override public boolean handleMessage(Message msg) {
        UserInfo account;
        switch(msg.what) {
            case 1000:
                // 登录成功回调
                UserBean resultBean = (UserBean) msg.obj;
                // 通过根据返回信息来构造bean
                if(resultBean != null) {
                    account = new UserInfo(resultBean);
                    // The password value is read from the fragment when the message is handled, so
                    // encryptedPassword must still hold the value that was sent.
                    account.setPrinfo(loginFragment.encryptedPassword);

                    // 保存或更新账号信息
                    UserDao.getInstance().saveUser(account);
                    // 加载到内存里中
                    UserManager.refresh();
                } else {
                    // A null obj falls back to the fragment's current account, which is then used
                    // for the analytics call and the callback below.
                    account = loginFragment.currentAccount;
                }

                // Every successful login resets the 7477_restartAppToSwitchAccount preference to
                // false.
                Util.sharedPreferencesSave(loginFragment.context, "7477_restartAppToSwitchAccount", false);

                UserManager.isLogined = true;

                // 关闭登录页
                loginFragment.finishActivity();

                // 友盟统计登录账号
                UMGameAgent.onProfileSignIn(account.getUid());

                // 回调给开发者
                loginFragment.loginCallback.callback(2000,
                        new LoginInfo(account.getUid(), account.getUsername(), account.getAccessToken()));
                break;
            case 1001:
                // 取消登录，回调监听
                String cancelMessage = loginFragment.getString(R.StringRes.cancelLogin);
                loginFragment.loginCallback.callback(2002, new LoginInfo(cancelMessage));
                break;
            case 1002:
                // 登录失败
                loginFragment.logger.error(msg.obj.toString());
                loginFragment.loginCallback.callback(2001, new LoginInfo(msg.obj.toString()));
                break;
            default:
                break;
        }
        return false;
    }
}
