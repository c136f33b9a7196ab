/*
 * Routes checkbox changes on the login screen. The eye box switches the password field between
 * plain and masked text, and the agreement box enables or disables the phone login button. The
 * dropdown box builds a popup of saved accounts under the account row and keeps it in the
 * fragment's accountPopup. When that popup closes, PopupDismissListener clears the field and
 * unchecks the box, so the next check builds a fresh popup.
 */
package com.obsalio.app.fragment;

import android.graphics.drawable.ColorDrawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.obsalio.app.adapter.AccountAdapter;
import com.obsalio.db.UserDao;
import com.obsalio.util.R;

final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final LoginFragment loginFragment;

    CheckedChangeListener(LoginFragment loginFragment) { this.loginFragment = loginFragment; }

    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 显示或隐藏密码
        if(buttonView == loginFragment.showPasswordCheck) {
            if(isChecked) {
                // 显示密码
                loginFragment.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod
                                                                           .getInstance());
            } else {
                // 隐藏密码
                loginFragment.passwordEdit.setTransformationMethod(PasswordTransformationMethod
                                                                           .getInstance());
            }
            // 光标移动到最后
            loginFragment.passwordEdit.setSelection(loginFragment.passwordEdit.length());
        }
        // 账号下拉
        if(buttonView == loginFragment.accountDropdownCheck) {
            // A popup is built only when none is showing and the box has just become checked.
            // Every other change goes to the else branch, which dismisses the current popup.
            if(loginFragment.accountPopup == null && isChecked) {
                // The account list is read from the database only once and then cached on the
                // fragment, in its truncated form.
                if(loginFragment.accountList == null) {
                    // 查询本地数据库获取账号列表
                    loginFragment.accountList = UserDao.getInstance().getNonTouristUsers();
                }
                loginFragment.logger.debug("账号个数=="+loginFragment.accountList.size());
                // Keeps at most three accounts. For example, five saved accounts become a view of
                // the first three, and the cached list stays truncated for later popups.
                if(loginFragment.accountList.size() > 3) {
                    // 最多展示3个账号
                    loginFragment.accountList = loginFragment.accountList.subList(0, 3);
                }

                // 显示popup window
                View contentView = LayoutInflater.from(loginFragment.context.getApplicationContext())
                                                 .inflate(R.Layout.popupAcns, null);
                ListView popList = (ListView) contentView.findViewById(R.Id.acnpopList);
                AccountAdapter adapter = new AccountAdapter(loginFragment.context, loginFragment.accountList);
                popList.setOnItemClickListener(new AccountItemClickListener(loginFragment, adapter));
                popList.setAdapter(adapter);

                // The popup width is the account row's current width, so it matches the row only
                // after layout has measured it.
                loginFragment.accountPopup = new PopupWindow(contentView, loginFragment.accountLayout.getWidth(),
                                                             ViewGroup.LayoutParams.WRAP_CONTENT);

                // 设置动画效果
                loginFragment.accountPopup.setAnimationStyle(R.Style.animPopupwindow);
                // 使其聚集
                loginFragment.accountPopup.setFocusable(true);
                // 设置空的背景，才能响应点击外部消失
                loginFragment.accountPopup.setBackgroundDrawable(new ColorDrawable());
                // 消失监听
                loginFragment.accountPopup.setOnDismissListener(new PopupDismissListener(loginFragment));

                // 显示popup
                loginFragment.accountPopup.showAsDropDown(loginFragment.accountLayout);
            } else {
                // 隐藏popup
                loginFragment.accountPopup.dismiss();
            }
        }
        // 用户协议选中
        if(buttonView == loginFragment.agreeCheck) {
            if(isChecked) {
                loginFragment.loginButton.setEnabled(true);
            } else {
                loginFragment.loginButton.setEnabled(false);
            }
        }
    }
}
