/*
 * Fills the username and password fields from the tapped dropdown account and closes the popup. It
 * also copies that account's stored password value into the fragment's encryptedPassword, so the
 * login click sends it without encrypting it again.
 */
package com.obsalio.app.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.obsalio.app.adapter.AccountAdapter;
import com.obsalio.data.UserInfo;

/**
 * Description: 账号点击事件
 */

final class AccountItemClickListener  implements AdapterView.OnItemClickListener {
    private final AccountAdapter accountAdapter;

    final LoginFragment loginFragment;

    AccountItemClickListener(LoginFragment loginFragment, AccountAdapter accountAdapter) {
        this.loginFragment = loginFragment;
        this.accountAdapter = accountAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        UserInfo account = accountAdapter.getAccount(position);
        loginFragment.usernameEdit.setText(account.getUsername());

        // Set before the text, because the login click encrypts passwordEdit only when
        // encryptedPassword is empty.
        loginFragment.encryptedPassword = account.getPrinfo();

        loginFragment.passwordEdit.setText(loginFragment.encryptedPassword);
        loginFragment.accountPopup.dismiss();
    }
}
