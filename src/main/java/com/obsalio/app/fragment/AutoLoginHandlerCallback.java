/*
 * Handles the auto-login fragment's handler messages and turns each one into a login listener
 * callback with result code 2000, 2002 or 2001.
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
 * Runs the fragment's handler messages. 1000 ends the login, and 1001 and 1002 report a cancel and
 * a failure to the login listener.
 */
final class AutoLoginHandlerCallback implements Handler.Callback {
    final AutoLoginFragment owner;

    AutoLoginHandlerCallback(AutoLoginFragment autoLoginFragment) {
        owner = autoLoginFragment;
    }

    @Override
    public final boolean handleMessage(Message message) {
        UserInfo userInfo;
        switch (message.what) {
            case 1000:
                //获取登录返回用户信息
                UserBean userBean = (UserBean) message.obj;
                // Message 1000 carries a UserBean from a login request, or no bean after a valid
                // token check. Saving and then calling UserManager.refresh makes the saved user
                // the current one.
                if (userBean != null) {
                    //根据返回数据构建UserInfo
                    userInfo = new UserInfo(userBean);
                    //替换pr_Info
                    userInfo.setPrinfo(owner.prInfo);
                    //存入数据库
                    UserDao.getInstance().saveUser(userInfo);
                    //重新读取登录用户信息
                    UserManager.refresh();
                } else {
                    // Without a bean the fragment's stored user, read in initData, is reported.
                    userInfo = owner.userInfo;
                }
                //重启程序并切换账号置为false
                Util.sharedPreferencesSave(owner.context,
                        "7477_restartAppToSwitchAccount", false);
                // The session is marked logged in and the activity is finished before the listener
                // is called.
                UserManager.isLogined = true;
                owner.finishActivity();
                //友盟游戏数据统计
                UMGameAgent.onProfileSignIn(userInfo.getUid());
                //回调开发者
                owner.callbackListener.callback(2000, new LoginInfo(userInfo.getUid(), userInfo.getUsername(),
                        userInfo.getAccessToken()));
                break;
            case 1001:
                String cancelMessage = owner.getString(R.StringRes.cancelLogin);
                owner.callbackListener.callback(2002, new LoginInfo(cancelMessage));
                break;
            case 1002:
                // message.obj must be non-null here; the permission denial path puts a String in
                // it.
                String errorMessage = message.obj.toString();
                owner.logger.error(errorMessage);
                owner.callbackListener.callback(2001, new LoginInfo(errorMessage));
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

}
