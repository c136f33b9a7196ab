/*
 * Routes clicks on the three login-mode views of LoginSetFragment to a replacement fragment. The
 * tourist view opens AutoLoginFragment, the phone view opens a plain LoginFragment, and the
 * username view opens a LoginFragment whose arguments carry KEY_LOGIN_UNAME set to true.
 */
package com.obsalio.app.fragment;

import android.os.Bundle;
import android.view.View;

final class LoginSetClickListener implements View.OnClickListener {

    final LoginSetFragment loginSetFragment;

    LoginSetClickListener(LoginSetFragment loginSetFragment) {
        this.loginSetFragment = loginSetFragment;
    }

    @Override
    public final void onClick(View v) {
        if (v == loginSetFragment.touristLoginView) {
            loginSetFragment.replaceFragment(new AutoLoginFragment(), "LoginAutoFragment");
        }
        if (v == loginSetFragment.phoneLoginView) {
            loginSetFragment.replaceFragment(new LoginFragment(), "LoginFragment");
        }
        if (v == loginSetFragment.unameLoginView) {
            LoginFragment loginFragment = new LoginFragment();
            Bundle loginArgs = new Bundle();
            // This flag is the only difference between the phone and username paths; both use the
            // same fragment tag.
            loginArgs.putBoolean("KEY_LOGIN_UNAME", true);
            loginFragment.setArguments(loginArgs);
            loginSetFragment.replaceFragment(loginFragment, "LoginFragment");
        }
    }
}
