/*
 * Base class for the SDK's fragments. onCreate caches the host activity as context and gets the
 * shared RetrofitUtil and its HttpService. onCreateView runs the subclass's initData before
 * createView. Subclasses send requests through sendGet or sendPost and pass themselves as the
 * callback for onRequestSuccess and onRequestFail. A loading dialog lives in a child
 * DialogHostFragment, and showLoading and dismissLoading share one locked field, so each new
 * dialog replaces the last one.
 */
package com.obsalio.app.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.obsalio.app.dialog.LoadingDialog;
import com.obsalio.net.retrofit.HttpService;
import com.obsalio.net.retrofit.RetrofitUtil;
import com.obsalio.util.NetworkUtil;
import com.obsalio.util.R;
import com.obsalio.util.Util;

import java.util.Map;

public abstract class BaseFragment extends Fragment implements RetrofitUtil.RequestResultCallback
{

	protected Context context;
	private RetrofitUtil retrofit;
	protected HttpService httpService;
	/**
	 * Guards dialogFragment. showLoading calls dismissLoading while it holds this lock, which
	 * works because Java monitors are reentrant.
	 */
	private final Object lock = new Object();
	/**
	 * Holds the child fragment last added by showLoading, or null once dismissLoading has removed
	 * it.
	 */
	private DialogHostFragment dialogFragment;

	public BaseFragment()
	{
	}

	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		context = getActivity();
		retrofit = RetrofitUtil.getInstance();
		httpService = retrofit.getHttpServer();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		// initData runs first so that createView can rely on what it sets; UpdateDownloadFragment,
		// for one, reads its parsed arguments while building its view.
		initData();
		return createView(inflater, container);
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onDetach()
	{
		super.onDetach();
	}

	/**
	 * Defaults to true; UpdateDownloadFragment overrides it to return false.
	 */
	public boolean isCancelable()
	{
		return true;
	}

	protected abstract void initData();

	protected abstract View createView(LayoutInflater inflater,
			ViewGroup container);

	public void submitRequest(String path, String prompt, String... params)
	{
		// When the network is unavailable this only shows a toast. It returns nothing and does not
		// stop the subclass override that called it from going on to send the request.
		if (NetworkUtil.isNetworkUnavailable(context.getApplicationContext()))
		{
			Util.showToastShort(context, getString(R.StringRes.noNetwork));
		}
	}
	
	public final void sendGet(String path, Map<String, String> params, RetrofitUtil.RequestResultCallback callback, String tag)
	{
		// retrofit is assigned in onCreate, so neither send method may be called before it.
		retrofit.executeGet(path, params, callback, tag);
	}
	
	public final void sendPost(String path, Map<String, String> params, RetrofitUtil.RequestResultCallback callback, String tag)
	{
		retrofit.executePost(path, params, callback, tag);
	}

	@Override
	public void onRequestSuccess(String path, Object t)
	{
	}

	@Override
	public void onRequestFail(String path, Object error)
	{
	}

	protected final void showLoading(String prompt, DialogInterface.OnCancelListener cancelListener)
	{
		// With no host activity there is nothing to build the dialog from, so the call is ignored.
		if (getActivity() == null)
		{
			return;
		}
		synchronized (lock)
		{
			// Removes any dialog still showing, so each call replaces the loading dialog rather
			// than stacking a second one.
			dismissLoading();
			FragmentTransaction ft = getChildFragmentManager()
					.beginTransaction();
			String fragmentName = LoadingDialog.class.getName();
			LoadingDialog progressDialog = new LoadingDialog(getActivity());
			progressDialog.setMessage(prompt);
			progressDialog.setOnCancelListener(cancelListener);
			progressDialog.setCancelable(true);
			dialogFragment = new DialogHostFragment();
			dialogFragment.setDialog(progressDialog);
			dialogFragment.setCancelable(true);
			ft.add(dialogFragment, fragmentName);
			// commitAllowingStateLoss lets the dialog be added even after the host has saved its
			// state, where plain commit would throw.
			ft.commitAllowingStateLoss();
		}
	}

	public final void dismissLoading()
	{
		if (getActivity() == null)
		{
			return;
		}
		synchronized (lock)
		{
			// Any Throwable raised while removing is swallowed. If it happens before the field is
			// cleared, dialogFragment keeps its old value.
			try
			{
				if (dialogFragment != null)
				{
					FragmentTransaction ft = getChildFragmentManager()
							.beginTransaction();
					ft.remove(dialogFragment);
					ft.commitAllowingStateLoss();
					dialogFragment = null;
				}
			} catch (Throwable e)
			{
			}
		}
	}

	protected final void showToast(String msg)
	{
		// Needs an attached activity, since getActivity is used directly.
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View view = inflater.inflate(R.Layout.toastTip, null);
		TextView title = (TextView) view
				.findViewById(R.Id.toastTipTitle);
		TextView message = (TextView) view.findViewById(R.Id.toastTipMsg);
		// The title is blanked so that only msg shows.
		title.setText("");
		message.setText(msg);
		Toast toast = new Toast(context);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(view);
		// Instead of calling show, the prepared toast is passed to Util.showToastFor together with
		// 1000.
		Util.showToastFor(context, toast, 1000);
	}

	protected final void showCustomToast(String title, String msg)
	{
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View view = inflater.inflate(R.Layout.toastSuccess, null);
		TextView titleTv = (TextView) view
				.findViewById(R.Id.toastSuccessTitle);
		TextView message = (TextView) view
				.findViewById(R.Id.toastSuccessMsg);
		titleTv.setText(title);
		message.setText(msg);
		Toast toast = new Toast(context);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(view);
		toast.show();
	}

	protected final void finishActivity()
	{
		FragmentActivity activity = getActivity();
		if (activity != null)
		{
			activity.finish();
		}
	}

	public final void setWindowFlag()
	{
		// setFlags with the flag as both value and mask turns on only that bit and leaves the
		// other window flags as they were.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
			getActivity().getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
					WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		}
	}

	protected final void replaceFragment(BaseFragment fragment, String fragmentName)
	{
		FragmentActivity activity = getActivity();
		FragmentManager fragmentManager = activity.getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		fragmentTransaction
				.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		// Any fragment already holding this tag is removed in the same transaction before the new
		// one takes over the actLoginFmt container.
		if (fragmentManager.findFragmentByTag(fragmentName) != null)
		{
			fragmentTransaction.remove(fragmentManager.findFragmentByTag(fragmentName));
		}
		fragmentTransaction.replace(R.Id.actLoginFmt, fragment,
				fragmentName);
		// Plain commit throws if the activity has already saved its state, unlike the dialog
		// transactions above.
		fragmentTransaction.commit();
	}
}
