package com.obsalio.app;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the SDK's activities.
 */
public class BaseActivity extends FragmentActivity {

	/** From the KEY_CANCELABLE extra: whether a touch outside the window finishes the activity. */
	protected boolean cancelable;
}
