/*
 * Handles the activation success message for ActiveFragment. It turns the returned UserBean into a
 * UserInfo, attaches the encrypted password typed in the fragment, and hands the result to
 * Util.activeUser. It then marks the session as logged in and closes the activity.
 */
package com.obsalio.app.fragment;

import android.os.Handler;
import android.os.Message;

import com.obsalio.bean.UserBean;
import com.obsalio.config.SdkConfig;
import com.obsalio.data.UserInfo;
import com.obsalio.data.UserManager;
import com.obsalio.util.Util;

final class ActiveHandlerCallback implements Handler.Callback {
    final ActiveFragment owner;

    ActiveHandlerCallback(ActiveFragment activeFragment) {
        owner = activeFragment;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            case ActiveFragment.msgActiveSuccess:
                //获取登录返回用户信息
                UserBean userBean = (UserBean) message.obj;
                if (userBean != null) {
                    UserInfo userInfo = new UserInfo(userBean);
                    // The password is read from the input field when the message is handled, then
                    // trimmed and encrypted, so the value saved is whatever the field holds at
                    // that moment.
                    userInfo.setPrinfo(SdkConfig.getInstance().encrypt(owner.passwordInput.getText().toString().trim()));
                    Util.activeUser(userInfo);
                }
                //设置登录状态为true
                UserManager.isLogined = true;
                owner.finishActivity();
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

}
