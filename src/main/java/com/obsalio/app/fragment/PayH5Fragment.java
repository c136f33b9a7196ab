/*
 * Runs payment inside a WebView. initData takes the current user and the OrderInfoDO from the
 * arguments, and createView builds a signed query string, appends it to payIndexUrl and loads it.
 * Links with http or https schemes stay in the WebView; other schemes open an external activity,
 * and a result arriving in onActivityResult is reported through Callbacks.payListener. onPause and
 * onResume pair through needsWebResume, and onDestroy detaches and destroys the WebView.
 */
package com.obsalio.app.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obsalio.api.PayInfo;
import com.obsalio.api.SDK7477;
import com.obsalio.config.SdkConfig;
import com.obsalio.data.OrderInfoDO;
import com.obsalio.data.UserInfo;
import com.obsalio.data.UserManager;
import com.obsalio.net.HttpParams;
import com.obsalio.util.Callbacks;
import com.obsalio.util.DeviceUtil;
import com.obsalio.util.Logger;
import com.obsalio.util.R;
import com.obsalio.util.Util;

import java.util.HashMap;
import java.util.Map;

public final class PayH5Fragment extends BaseFragment {

    private final String tag = "PayH5Fragment";
    private final Logger logger = Logger.getLogger(tag, "SDK7477");
    ImageView backButton;
    private View rootView;
    private LinearLayout container;
    private WebView webView;
    private UserInfo userInfo;
    private OrderInfoDO orderInfo;
    /**
     * Set true in onPause and cleared in onResume and onDestroy, so webView.onResume runs only
     * after a matching onPause.
     */
    private boolean needsWebResume = false;
    private View.OnClickListener backClickListener = new PayH5BackClickListener(this);

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected final void initData() {
        // A missing user or missing arguments close the activity; in both cases orderInfo stays
        // null.
        userInfo = UserManager.getCurrentUser();
        if (userInfo == null) {
            logger.debug("userInfo is null");
            finishActivity();
        } else if (getArguments() == null) {
            logger.debug("getArguments() is null");
            finishActivity();
        } else {
            orderInfo = getArguments().getParcelable("KEY_EXTRAS_ENTITY");
        }
    }

    @Override
    protected final View createView(LayoutInflater inflater, ViewGroup container) {
        // Views are looked up once. The settings and page load below run on every createView call,
        // so each call loads the page again.
        if (rootView == null) {
            rootView = inflater.inflate(R.Layout.fmtPayh5, container, false);
            backButton = (ImageView) rootView.findViewById(R.Id.headerClose);
            backButton.setOnClickListener(backClickListener);
            this.container = (LinearLayout) rootView.findViewById(R.Id.h5payLinear);
            webView = (WebView) rootView.findViewById(R.Id.h5payWv);
        }
        setWindowFlag();
        // A transparent colour plus zero background alpha lets the layout behind the WebView show
        // through.
        webView.setBackgroundColor(getResources().getColor(R.Color.transparent));
        webView.getBackground().setAlpha(0);
        // The touch listener consumes move events, so dragging does not scroll the page; the
        // scrollbar and scroll-container settings below match this.
        webView.setOnTouchListener(new PayH5TouchListener(this));
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setScrollContainer(false);
        webView.requestFocus();
        //WebView注入java对象，js可以用"injs"获取JsBridge对象
        webView.addJavascriptInterface(new JsBridge(), "injs");
        //获取WebSettings对象
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be enabled for page script to reach the injs object registered above.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSaveFormData(true);
        webSettings.setSupportZoom(false);
        //noinspection deprecation
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE makes each load fetch the page from the network instead of the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        Map<String, String> urlParams = new HashMap<>();
        urlParams.put("uid", userInfo.getUid());
        urlParams.put("paymoney", String.valueOf(orderInfo.getAmount()));
        urlParams.put("appid", SDK7477.getInstance().getAppId(context));
        urlParams.put("serverid", orderInfo.getServerId());
        // "1" when the named package is installed on the device, "0" otherwise.
        urlParams.put("is_weixin", DeviceUtil.isPackageInstalled(context, "com.tencent.mm") ?
                "1" : "0");
        urlParams.put("platform", SDK7477.getInstance().getPlatform(context));
        urlParams.put("time", String.valueOf(System.currentTimeMillis()));
        urlParams.put("out_trade_no", orderInfo.getOutOrderId());
        urlParams.put("goods_name", Util.urlEncode(orderInfo.getGoodsName()));
        urlParams.put("param", Util.urlEncode(orderInfo.getParam()));
        // The signature covers these seven keys; is_weixin, goods_name and param are sent outside
        // that list.
        String[] signParams = new String[]{
                "uid", "paymoney", "appid", "serverid", "platform", "time",
                "out_trade_no"
        };
        urlParams.put("sign", Util.getSign(urlParams, SDK7477.getInstance().getAppKey(context),
                signParams));
        // String.valueOf turns a null payIndexUrl into the text "null" instead of throwing.
        StringBuilder requestUrl = new StringBuilder(String.valueOf(SdkConfig.getInstance().payIndexUrl));
        requestUrl.append(HttpParams.buildQuery(urlParams));
        logger.debug("url==" + requestUrl.toString());

        webView.loadUrl(requestUrl.toString());
        webView.setWebViewClient(new PayH5WebViewClient());//设置Web视图
        webView.setWebChromeClient(new PayH5ChromeClient());
        webView.setVisibility(View.VISIBLE);
        return rootView;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (webView != null && needsWebResume) {
            webView.onResume();
            needsWebResume = false;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
            needsWebResume = true;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        logger.debug("onActivityResult");
        if (data != null) {
            //结果处理
            String payResult = data.getExtras().getString("resultCode");
            // A resultCode of "success" in any case reports 2000 with a success message; anything
            // else, including a missing value, reports 2001. The listener is called directly here,
            // not through a Handler as in PayFragment.
            if (!TextUtils.isEmpty(payResult) && payResult.equalsIgnoreCase("success")) {
                PayInfo info = new PayInfo("");
                info.setMsg("支付成功");
                Callbacks.payListener.callback(2000, info);
            } else {
                PayInfo info = new PayInfo("");
                info.setMsg("未支付");
                Callbacks.payListener.callback(2001, info);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            if (webView != null) {
                // Teardown order: hide, detach from the container, clear children, then destroy.
                // The field is then nulled so onResume and onPause skip it; any exception here is
                // only printed.
                webView.getSettings().setBuiltInZoomControls(true);
                webView.setVisibility(View.GONE);
                container.removeView(webView);
                webView.removeAllViews();
                webView.destroy();
                webView = null;
                needsWebResume = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final boolean isCancelable() {
        return false;
    }

    /**
     * Instance registered with the WebView under the name injs in createView.
     */
    final class JsBridge {


    }

    private final class PayH5WebViewClient extends WebViewClient {

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap bitmap) {
            super.onPageStarted(view, url, bitmap);
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, final String url) {
            // A null url is also reported as handled by returning true, so the WebView does not
            // load it.
            if (url != null) {
                logger.debug("new URL==" + url);
                // Returning false lets the WebView load web URLs itself.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
                // Other schemes go out as a browsable VIEW intent, and clearing the component
                // leaves the choice of activity to the system. A missing handler is only printed.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                try {
                    getActivity().startActivityForResult(intent, 0);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    private final class PayH5ChromeClient extends WebChromeClient {
        @Override
        public final boolean onJsAlert(WebView view, String url, String message,
                                       JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public final boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public final void onProgressChanged(WebView view, int newProgress) {
            // Window progress runs from 0 to 10000 while WebView reports 0 to 100, hence the
            // factor of 100; for example, 50 becomes 5000.
            if (getActivity() != null) {
                //noinspection deprecation
                getActivity().getWindow().setFeatureInt(Window.FEATURE_PROGRESS,
                        newProgress * 100);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public final void onReceivedTitle(WebView view, String title) {
            // The page title becomes the activity title.
            getActivity().setTitle(title);
            super.onReceivedTitle(view, title);
        }
    }

}
