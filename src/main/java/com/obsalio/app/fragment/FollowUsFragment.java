/*
 * Shows the follow-us screen, a logo and a follow button, inflating the layout once and caching
 * it. Clicks go to FollowUsClickListener, which reads followButton and logger directly, so both
 * are package-visible. Without a network, submitRequest toasts and posts failMessage to a handler
 * that FollowUsHandlerCallback serves; that callback reports to callbackListener, taken from
 * Callbacks.exitListener. A failed request posts failMessage the same way after the loading dialog
 * is dismissed. A successful request only dismisses that dialog.
 */
package com.obsalio.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.obsalio.api.CallbackListener;
import com.obsalio.util.Callbacks;
import com.obsalio.util.Logger;
import com.obsalio.util.NetworkUtil;
import com.obsalio.util.R;
import com.obsalio.util.Util;

/**
 * 关注我们
 */
public final class FollowUsFragment extends BaseFragment {

    private final String tag = "FollowusFragment";
    /**
     * Package-visible so FollowUsClickListener can log through it.
     */
    final Logger logger = Logger.getLogger(tag, "SDK7477");
    /**
     * Read by FollowUsHandlerCallback whenever a message reaches the handler.
     */
    CallbackListener<String> callbackListener;

    /**
     * 根VIEW
     */
    private View rootView;
    /**
     * 显示公司LOGO图标
     */
    private ImageView logoView;
    /**
     * 关注我们 UI
     */
    Button followButton;
    /**
     * 网络请求成功标识
     */
    static final int successMessage = 1000;
    /**
     * 网络请求失败标识
     */
    static final int failMessage = 1001;
    /**
     * 处理网络请求子线程派发回来的数据
     */
    private Handler handler = new Handler(new FollowUsHandlerCallback(this));

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * 初始化界面数据
     */
    @Override
    protected void initData() {
        // Shares Callbacks.exitListener with the exit screen. FollowUsHandlerCallback
        // reports through it.
        callbackListener = Callbacks.exitListener;
    }

    /**
     * 加载FollowUs布局UI
     */
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // Cached, so repeated createView calls reuse the first inflation and its listeners.
        if (rootView == null) {
            rootView = inflater.inflate(R.Layout.fmtFollowus, container, false);
            // clickListener is declared further down, but as a field initializer it is set at
            // construction, before createView can run.
            rootView.findViewById(R.Id.headerClose).setOnClickListener(clickListener);
            logoView = (ImageView) rootView.findViewById(R.Id.followusImg);

            // Kept in a field because FollowUsClickListener recognizes the follow click by
            // comparing against this exact view.
            followButton = (Button) rootView.findViewById(R.Id.followusOption);
            followButton.setOnClickListener(clickListener);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * 禁止用户操作{@link FollowUsFragment}
     */
    @Override
    public boolean isCancelable() {
        // Always reports the screen as not cancelable.
        return false;
    }

    /**
     * 点击事件
     */
    private View.OnClickListener clickListener = new FollowUsClickListener(this);

    /**
     * 关注我们
     */
    @Override
    public void submitRequest(String url, String loadingMsg, String... param) {
        // No network: toast, then post failMessage so FollowUsHandlerCallback still reports to the
        // listener.
        if (NetworkUtil.isNetworkUnavailable(context.getApplicationContext())) {
            Util.showToastShort(context, getString(R.StringRes.noNetwork));
            Message msg = handler.obtainMessage();
            msg.obj = getString(R.StringRes.noNetwork);
            msg.what = failMessage;
            handler.sendMessage(msg);
            return;
        }
        // An empty loading message returns without showing the loading dialog.
        if (!Util.notEmpty(loadingMsg)) {
            // An empty message means neither a loading dialog nor any request here.
            return;
        }

        // Cancelling only dismisses the dialog.
        showLoading(loadingMsg, new FollowUsCancelListener(this));

    }

    /**
     * 关注我们 成功回调
     */
    @Override
    public void onRequestSuccess(String url, Object result) {
        super.onRequestSuccess(url, result);
        // Success only closes the loading dialog. Nothing is posted to the handler.
        dismissLoading();

    }

    /**
     * 关注我们 失败回调
     */
    @Override
    public void onRequestFail(String url, Object error) {
        super.onRequestFail(url, error);
        dismissLoading();

        // The error object becomes msg.obj. FollowUsHandlerCallback does not read it and reports a
        // fixed code.
        Message msg = handler.obtainMessage();
        msg.obj = error;
        msg.what = failMessage;
        handler.sendMessage(msg);
    }

}
