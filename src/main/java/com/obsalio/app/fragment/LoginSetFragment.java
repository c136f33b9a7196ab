/*
 * Shows the login-mode chooser. initData reads three boolean switches from shared preferences, and
 * createView inflates the layout once, then shows or hides each mode view according to those
 * switches. LoginSetClickListener compares the clicked view against the package-visible view
 * fields to decide which login fragment replaces this one. The flags are plain fields that stay
 * false until initData has set them.
 */
package com.obsalio.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obsalio.util.Logger;
import com.obsalio.util.R;
import com.obsalio.util.Util;

/**
 * This class is mainly for showing different logining options.
 */
public final class LoginSetFragment extends BaseFragment {

    private final String tag = "LoginSetFragment";
    private final Logger logger = Logger.getLogger(tag, "SDK7477");
    /**
     * Package-visible so LoginSetClickListener can compare the clicked view against these fields
     * by reference.
     */
    View touristLoginView;
    View phoneLoginView;
    View unameLoginView;
    private View rootView;
    private boolean touristLoginEnabled;
    private boolean phoneLoginEnabled;
    private boolean unameLoginEnabled;
    /**
     * One listener instance is shared by all three views and tells them apart by identity.
     */
    private View.OnClickListener clickListener = new LoginSetClickListener(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected final void initData() {
        // Each preference defaults to true, so a mode is shown unless false has been stored for
        // its key.
        touristLoginEnabled = Util.getFromSharedPreferences(context, "7477_loginTourist", true);
        phoneLoginEnabled = Util.getFromSharedPreferences(context, "7477_loginPhone", true);
        unameLoginEnabled = Util.getFromSharedPreferences(context, "7477_loginUname", true);
        logger.debug(String.valueOf(touristLoginEnabled) + "," + phoneLoginEnabled + "," + unameLoginEnabled);
    }

    @Override
    protected final View createView(LayoutInflater inflater, ViewGroup container) {
        // The root view is inflated and wired only on the first call and reused afterwards. The
        // visibility block below runs on every call, so the current flag values are applied each
        // time.
        if (rootView == null) {
            rootView = inflater.inflate(R.Layout.fmtLoginset, container, false);
            touristLoginView = rootView.findViewById(R.Id.loginmodeBtn0);
            phoneLoginView = rootView.findViewById(R.Id.loginmodeBtn1);
            unameLoginView = rootView.findViewById(R.Id.loginmodeBtn2);

            touristLoginView.setOnClickListener(clickListener);
            phoneLoginView.setOnClickListener(clickListener);
            unameLoginView.setOnClickListener(clickListener);
        }

        if (touristLoginEnabled) {
            touristLoginView.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so a hidden mode takes no space in the layout.
            touristLoginView.setVisibility(View.GONE);
        }

        if (phoneLoginEnabled) {
            phoneLoginView.setVisibility(View.VISIBLE);
        } else {
            phoneLoginView.setVisibility(View.GONE);
        }

        if (unameLoginEnabled) {
            unameLoginView.setVisibility(View.VISIBLE);
        } else {
            unameLoginView.setVisibility(View.GONE);
        }
        return rootView;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    /**
     * Always false here, whereas PayFragment defers to the base class.
     */
    @Override
    public final boolean isCancelable() {
        return false;
    }

}
