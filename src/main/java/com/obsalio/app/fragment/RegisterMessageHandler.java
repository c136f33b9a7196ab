/*
 * Runs on the fragment's handler and turns register outcomes into login results. Message 1000
 * saves the registered user with the fragment's encrypted password, refreshes UserManager, marks
 * the session logged in, closes the activity and reports code 2000 with uid, username and token.
 * Message 1001 reports 2002 with the cancel text. Message 1002 logs the error text and reports
 * 2001.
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

final class RegisterMessageHandler implements Handler.Callback {

    final RegisterFragment fragment;

    RegisterMessageHandler(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        String message;
        switch (msg.what) {
            case 1000://"注册成功"
                UserBean data = (UserBean) msg.obj;
                UserInfo entity = null;
                if (data != null) {
                    entity = new UserInfo(data);
                    entity.setPrinfo(fragment.password);
                    UserDao.getInstance().saveUser(entity);
                }
                UserManager.refresh();
                // Clears the 7477_restartAppToSwitchAccount preference on every successful
                // registration.
                Util.sharedPreferencesSave(fragment.context, "7477_restartAppToSwitchAccount", false);
                UserManager.isLogined = true;
                fragment.finishActivity();
                UMGameAgent.onProfileSignIn(entity.getUid());
                fragment.loginCallback.callback(2000, new LoginInfo(entity.getUid(), entity.getUsername(), entity.getAccessToken()));
                break;
            case 1001:
                message = fragment.getString(R.StringRes.cancelLogin);
                fragment.loginCallback.callback(2002, new LoginInfo(message));
                break;
            case 1002:
                message = msg.obj.toString();
                fragment.logger.error(message);
                fragment.loginCallback.callback(2001, new LoginInfo(message));
                break;
            default:
                break;
        }
        // Returning false lets Handler.handleMessage run as well, which does nothing for a Handler
        // created without a subclass.
        return false;
    }
}
