/*
 * Turns messages posted to ForgetPwdFragment's handler into calls on the fragment's login
 * listener. Success saves the user with the new password, marks the session logged in, finishes
 * the activity and reports 2000 with a LoginInfo. Failure reports 2002, and error logs, reports
 * 2001 and finishes.
 */
package com.obsalio.app.fragment;

import android.os.Handler;
import android.os.Message;

import com.obsalio.api.LoginInfo;
import com.obsalio.bean.UserBean;
import com.obsalio.config.SdkConfig;
import com.obsalio.data.UserInfo;
import com.obsalio.data.UserManager;
import com.obsalio.db.UserDao;

/**
 * 处理数据返回操作
 */
final class ForgetPwdHandlerCallback implements Handler.Callback {

    final ForgetPwdFragment fragment;

    ForgetPwdHandlerCallback(ForgetPwdFragment aFragment) {
        fragment = aFragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case ForgetPwdFragment.successMessage:
                // For successMessage, msg.obj must be a UserBean, or the cast throws.
                UserBean userBean = (UserBean) msg.obj;
                UserInfo userData = new UserInfo(userBean);
                String newPassword = fragment.newPasswordInput.getText().toString();
                // The password is stored encrypted in the saved user record.
                userData.setPrinfo(SdkConfig.getInstance().encrypt(newPassword));
                // 重置密码后跟新User表
                UserDao.getInstance().saveUser(userData);

                // The user manager is refreshed from the just-saved record before the session is
                // flagged as logged in.
                UserManager.refresh();
                UserManager.isLogined = true;

                // The activity is finished before the listener hears of the login.
                fragment.finishActivity();

                LoginInfo info = new LoginInfo(userData.getUid(), userData.getUsername(), userData.getAccessToken());
                fragment.callbackListener.callback(2000, info);
                break;
            case ForgetPwdFragment.failMessage:
                // msg.obj supplies the message text, for example the cancel string that
                // isCancelable posts.
                fragment.callbackListener.callback(2002, new LoginInfo(msg.obj.toString()));
                break;
            case ForgetPwdFragment.errorMessage:
                fragment.logger.debug(msg.obj.toString());
                fragment.callbackListener.callback(2001, new LoginInfo(msg.obj.toString()));
                // Only the error case also closes the screen.
                fragment.finishActivity();
                break;
        }
        // False lets the Handler's own handleMessage run as well.
        return false;
    }

}
