/*
 * Shows a web page inside the SDK's activity. initData reads the URL from the arguments,
 * createView inflates and wires the layout once, and onActivityCreated configures the WebView,
 * loads the page and chooses the bar layout and title by which configured URL was passed. A
 * loading dialog shown before loading is dismissed by HtmlViewClient when a page finishes. Links
 * stay in the same WebView, while windows opened by script become child WebViews nested inside it.
 * onDestroy tears those children down before the main WebView, and the toolbar buttons drive back,
 * home, reload and forward navigation.
 */
package com.obsalio.app.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import com.obsalio.config.SdkConfig;
import com.obsalio.util.Logger;
import com.obsalio.util.R;

import java.lang.reflect.Field;

public final class HtmlFragment extends BaseFragment implements View.OnClickListener {// 用于加载Html

	private final String TAG = "HtmlFragment";
	private final Logger log = Logger.getLogger(TAG, "SDK7477");

	private View rootView, topBar, toolbar;
	private TextView backToGameText, titleText;
	private FrameLayout webContainer;
	private WebView webView;
	private ImageView backButton, homeButton, reloadButton, forwardButton;
	private Button closeButton;

	/**
	 * The page loaded at start and again by the home button; it stays null when the fragment has
	 * no arguments.
	 */
	private String mUrl;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initData() {
		// Without arguments there is no URL to show, so the hosting activity is closed instead.
		if (getArguments() == null) {
			log.error("getArguments() is null");
			finishActivity();
		} else {
			mUrl = getArguments().getString("KEY_HTML_URL");
			log.info("mUrl==" + mUrl);
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container) {
		// Views are inflated and looked up only on the first call; later calls return the same
		// rootView with its existing WebView.
		if (rootView == null) {
			setWindowFlag();
			rootView = inflater.inflate(R.Layout.fmtHtml, container, false);
			topBar = rootView.findViewById(R.Id.htmlTopbar);
			toolbar = rootView.findViewById(R.Id.htmlBombar);

			closeButton = (Button) rootView.findViewById(R.Id.actionbarBtnBackGame);
			closeButton.setOnClickListener(this);

			backToGameText = (TextView) rootView.findViewById(R.Id.actionbarTvBack2Game);
			backToGameText.setOnClickListener(this);

			titleText = (TextView) rootView.findViewById(R.Id.actionbarTvTitle);

			webContainer = (FrameLayout) rootView.findViewById(R.Id.fmHtmlFl);

			webView = (WebView) rootView.findViewById(R.Id.fmHtmlWv);

			backButton = (ImageView) rootView.findViewById(R.Id.webPayIvBack);
			backButton.setOnClickListener(this);

			homeButton = (ImageView) rootView.findViewById(R.Id.webPayIvHome);
			homeButton.setOnClickListener(this);

			reloadButton = (ImageView) rootView.findViewById(R.Id.webPayIvRefresh);
			reloadButton.setOnClickListener(this);

			forwardButton = (ImageView) rootView.findViewById(R.Id.webPayIvForward);
			forwardButton.setOnClickListener(this);
		}
		return rootView;
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The dialog stays up until onPageFinished; cancelling it only closes the dialog and does
		// not stop the load.
		showLoading(getString(R.StringRes.loading), new HtmlCancelListener(this));
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setAllowFileAccess(true);
		settings.setSaveFormData(true);
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.setPluginState(WebSettings.PluginState.ON);
		settings.setDomStorageEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		// Cached resources are used even when stale, and the network is used only when nothing is
		// cached.
		settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		settings.setTextSize(WebSettings.TextSize.NORMAL);
		settings.setDefaultFontSize(16);
		settings.setDefaultFixedFontSize(13);
		// With the next setting, scripts may open windows, and those requests reach
		// HtmlChromeClient.onCreateWindow.
		settings.setSupportMultipleWindows(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		boolean isAfterHC = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
		// From API 11 the on-screen zoom buttons can be hidden directly, while pinch zoom enabled
		// by setBuiltInZoomControls stays on.
		if (isAfterHC) {
			settings.setDisplayZoomControls(false);
		} else {
			// hide the zoom buttons through the WebView's private controller field
			try {
				// Every failure in this reflection block is only printed, and the default zoom
				// buttons then stay.
				Field field = WebView.class.getDeclaredField("mZoomButtonsController");
				field.setAccessible(true);
				ZoomButtonsController zoomController = new ZoomButtonsController(webView);
				zoomController.getZoomControls().setVisibility(View.GONE);
				try {
					field.set(webView, zoomController);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				}
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		webView.requestFocus();
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setDownloadListener(new HtmlDownloadListener(this));
		webView.setWebViewClient(new HtmlViewClient());
		webView.setWebChromeClient(new HtmlChromeClient());
		webView.loadUrl(mUrl);
		webView.setVisibility(View.VISIBLE);
		// Exact matches against the configured URLs choose the layout. The agreement page gets
		// only a top bar, with the back-to-game text in place of the close button. The forum,
		// payment index and default pages get both bars, and any URL containing yeepay gets the
		// top bar only. A null or unmatched mUrl keeps the layout's own visibility.
		if (SdkConfig.getInstance().agreementUrl.equals(mUrl)) {
			topBar.setVisibility(View.VISIBLE);
			toolbar.setVisibility(View.GONE);
			titleText.setText(getString(R.StringRes.protocol));
			closeButton.setVisibility(View.GONE);
			backToGameText.setVisibility(View.VISIBLE);
		} else if (SdkConfig.getInstance().forumUrl.equals(mUrl)) {
			topBar.setVisibility(View.VISIBLE);
			toolbar.setVisibility(View.VISIBLE);
			titleText.setText(getString(R.StringRes.floatmenuGameforum));
		} else if (SdkConfig.getInstance().payIndexUrl.equals(mUrl)) {
			topBar.setVisibility(View.VISIBLE);
			toolbar.setVisibility(View.VISIBLE);
			titleText.setText(getString(R.StringRes.paymentTitle));
		} else if (SdkConfig.getInstance().defaultUrl.equals(mUrl)) {
			topBar.setVisibility(View.VISIBLE);
			toolbar.setVisibility(View.VISIBLE);
			titleText.setText(getString(R.StringRes.floatmenuContactcustomerservice));
		} else if (!TextUtils.isEmpty(mUrl) && mUrl.contains("yeepay")) {
			topBar.setVisibility(View.VISIBLE);
			toolbar.setVisibility(View.GONE);
			titleText.setText(getString(R.StringRes.paymentTitle));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// webView is null after onDestroy, so these calls are skipped then.
		if (webView != null) {
			webView.onResume();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (webView != null) {
			webView.onPause();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			// Child WebViews are the popups added by onCreateWindow; they are destroyed while
			// getChildAt can still reach them. Only then is the main view emptied, destroyed and
			// set to null.
			if (webView != null) {
				webView.getSettings().setBuiltInZoomControls(true);
				webView.setVisibility(View.GONE);
				webContainer.removeView(webView);
				for (int i = 0; i < webView.getChildCount(); i++) {
					if (webView.getChildAt(i) instanceof WebView) {
						((WebView) webView.getChildAt(i)).destroy();
					}
				}
				webView.removeAllViews();
				webView.destroy();
				webView = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}

	@Override
	public void onClick(View v) {
		// Close and back-to-game both finish the activity; each tap matches at most one of these
		// independent checks.
		if (v == closeButton) {
			finishActivity();
		}
		if (v == backToGameText) {
			finishActivity();
		}
		// Back does nothing when the WebView has no history.
		if (v == backButton && webView.canGoBack()) {
			webView.goBack();
		}
		if (v == homeButton) {
			// Home reloads the URL the fragment was opened with, not the current page.
			webView.loadUrl(mUrl);
		}
		if (v == reloadButton) {
			webView.reload();
		}
		if (v == forwardButton) {
			webView.goForward();
		}
	}

	/**
	 * Keeps navigation inside this WebView and hides the loading dialog once a page is done.
	 */
	private final class HtmlViewClient extends WebViewClient {

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favico) {
			super.onPageStarted(view, url, favico);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {// 重载方法
			// Returning true claims every navigation; a non-null URL is loaded in this same view,
			// and a null URL is ignored.
			if (url != null) {
				log.debug("new URL==" + url);
				view.loadUrl(url);
			}
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// Runs after each finished page, so the first one closes the dialog shown in
			// onActivityCreated.
			dismissLoading();
			super.onPageFinished(view, url);
		}
	}

	private final class HtmlChromeClient extends WebChromeClient {

		@Override
		public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
			// The new window becomes a child of the requesting WebView, with a plain WebViewClient
			// and this same chrome client so its own popups nest the same way. Passing it through
			// the transport and sending resultMsg completes the window creation.
			WebView newWebView = new WebView(view.getContext());
			view.addView(newWebView);
			newWebView.setWebViewClient(new WebViewClient());
			newWebView.setWebChromeClient(this);
			WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
			transport.setWebView(newWebView);
			resultMsg.sendToTarget();
			return true;
		}

		@Override
		public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
			return super.onJsAlert(view, url, message, result);
		}

		@Override
		public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
			return super.onJsConfirm(view, url, message, result);
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// WebView progress runs 0 to 100 and the window progress bar runs 0 to 10000, so 50
			// becomes 5000 and 100 becomes 10000.
			getActivity().getWindow().setFeatureInt(Window.FEATURE_PROGRESS, newProgress * 100);
			super.onProgressChanged(view, newProgress);
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			getActivity().setTitle(title);
			super.onReceivedTitle(view, title);
		}
	}

}
