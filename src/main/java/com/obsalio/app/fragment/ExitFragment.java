/*
 * Shows the exit confirmation dialog. createView inflates the layout once and caches it, sizes it
 * to 85% of the shorter screen side, and configures the shared ImageLoader. The exit button
 * records an analytics logout when a user is logged in, exits the application, finishes the
 * activity and reports 2000 to the exit listener taken from Callbacks. The continue button
 * finishes the activity and reports 2002. When there is no network, submitRequest toasts and posts
 * failMessage to a handler that ExitHandlerCallback serves; otherwise it shows a loading dialog
 * that onRequestSuccess and onRequestFail dismiss.
 */
package com.obsalio.app.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.obsalio.api.CallbackListener;
import com.obsalio.data.UserManager;
import com.obsalio.util.Callbacks;
import com.obsalio.util.Logger;
import com.obsalio.util.NetworkUtil;
import com.obsalio.util.R;
import com.obsalio.util.Util;
import com.umeng.analytics.game.UMGameAgent;
import com.yxkj.sdk.analy.api.AnalyAgent;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 退出游戏
 */
public final class ExitFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Used as the logger name.
     */
    private final String tag = "ExitFragment";
    private final Logger logger = Logger.getLogger(tag, "SDK7477");

    /**
     * 退出游戏回调
     */
    private CallbackListener<String> exitListener;
    /**
     * 根VIEW
     */
    private View rootView;
    /**
     * Kept so createView can hide it after inflation.
     */
    private ImageView helpIcon;
    /**
     * 图片广告
     */
    private ImageView bannerView;
    /**
     * 介绍
     */
    private TextView contentText;

    /**
     * Built once in createView. Loading, an empty URI and a failed load all show the same logo
     * drawable, drawn as a circle.
     */
    private DisplayImageOptions imageOptions;

    /**
     * Fades an image in only the first time its URL finishes loading in this process.
     */
    private ImageLoadingListener imageLoadingListener = new FadeInImageListener();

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
    private Handler handler = new Handler(new ExitHandlerCallback(this));

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void initData() {
        // Copies the reference once, so a later change to Callbacks.exitListener does not reach
        // this fragment.
        exitListener = Callbacks.exitListener;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {

        // A repeated createView returns the cached view and skips all setup below, including the
        // ImageLoader init.
        if (rootView == null) {
            // attachToRoot is false, so the parent attaches the view and container only supplies
            // layout params.
            rootView = inflater.inflate(R.Layout.fmtExit, container, false);

            helpIcon = (ImageView) rootView.findViewById(R.Id.headerHelp);
            // INVISIBLE keeps the help icon's space in the header. The banner below uses GONE and
            // takes no space.
            helpIcon.setVisibility(View.INVISIBLE);

            bannerView = (ImageView) rootView.findViewById(R.Id.exitImgAd);
            bannerView.setVisibility(View.GONE);

            contentText = (TextView) rootView.findViewById(R.Id.exitTvLabel);
            // Lets the label scroll inside its own bounds when the text is longer than the view.
            contentText.setMovementMethod(ScrollingMovementMethod.getInstance());

            // Both buttons route to onClick, which tells them apart by view id.
            rootView.findViewById(R.Id.exitBtnExit).setOnClickListener(this);
            rootView.findViewById(R.Id.exitBtnContinue).setOnClickListener(this);

            // 限定dialog在屏幕的百分比
            int width = Util.getScreenWidth(context);
            int height = Util.getScreenHeight(context);
            // The cast needs container to be a LinearLayout, so that inflate gives the root
            // LinearLayout params. If container is null, getLayoutParams returns null.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rootView.getLayoutParams();
            // The shorter side keeps the width the same in both orientations: 1080x1920 gives 1080
            // * 0.85 = 918 px, and the int cast drops any fraction.
            params.width = (int) (Math.min(width, height) * 0.85);
            params.gravity = Gravity.CENTER;
            rootView.setLayoutParams(params);

            ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
            // Three, two below normal priority, so image decoding yields to the UI thread.
            config.threadPriority(Thread.NORM_PRIORITY - 2);
            config.denyCacheImageMultipleSizesInMemory();
            config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
            config.diskCacheSize(50 * 1024 * 1024); // 50 MiB
            // The most recently requested image loads first.
            config.tasksProcessingOrder(QueueProcessingType.LIFO);
            config.writeDebugLogs();
            // Initialize ImageLoader with configuration.
            ImageLoader.getInstance().init(config.build());

            // Caches in memory and on disk. The circle displayer draws a white border 5 px wide.
            imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.Drawable.icActionbarLogo).showImageForEmptyUri(R.Drawable.icActionbarLogo)
                    .showImageOnFail(R.Drawable.icActionbarLogo).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                    .displayer(new CircleBitmapDisplayer(Color.WHITE, 5)).build();

        }

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        // The two ifs are independent, but the ids differ, so at most one branch runs per click.
        int id = v.getId();

        if (id == R.Id.exitBtnExit) {
            // Guards the analytics call, which reads the current user's uid and username.
            if (Util.isLogined(context)) {
                AnalyAgent.getInstance().logoutCount(UserManager.getCurrentUser().getUid(), UserManager.getCurrentUser().getUsername());
            }
            // Exit steps run in order: app exit, Umeng sign-off and process-kill hook, finishing
            // the activity. The listener is notified last.
            Util.exitApplication(context);
            UMGameAgent.onProfileSignOff();
            UMGameAgent.onKillProcess(getActivity());
            finishActivity();

            // The listener is global in Callbacks and may be unset. 2000 reports exit and 2002
            // reports cancel.
            if (exitListener != null) {
                exitListener.callback(2000, "success exit");
            } else {
                logger.debug("Callbacks.exitListener is null");
            }
        }

        if (id == R.Id.exitBtnContinue) {
            // Continue only finishes this activity. The game keeps running and hears 2002.
            finishActivity();
            if (exitListener != null) {
                exitListener.callback(2002, "cancel exit");
            } else {
                logger.debug("Callbacks.exitListener is null");
            }
        }
    }

    @Override
    public boolean isCancelable() {
        // Always reports this screen as not cancelable.
        return false;
    }

    @Override
    public void submitRequest(String url, String loadingMsg, String... params) {
        // Without a network the user gets a toast, and failMessage is also posted with the same
        // text for ExitHandlerCallback.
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
            return;
        }
        // The cancel listener just dismisses the dialog, so cancelling does not abort the request.
        showLoading(loadingMsg, new ExitCancelListener(this));

    }

    @Override
    public void onRequestSuccess(String url, Object result) {
        super.onRequestSuccess(url, result);
        // Success only closes the loading dialog. Nothing is posted to the handler.
        dismissLoading();

    }

    @Override
    public void onRequestFail(String url, Object error) {
        super.onRequestFail(url, error);
        dismissLoading();

        // The error object travels as msg.obj with failMessage.
        Message msg = handler.obtainMessage();
        msg.obj = error;
        msg.what = failMessage;
        handler.sendMessage(msg);
    }

    /**
     * Extends SimpleImageLoadingListener, so only completion is overridden.
     */
    private static final class FadeInImageListener extends SimpleImageLoadingListener {

        /**
         * Static, so it is shared by every listener instance and grows for the life of the
         * process. The synchronized wrapper serializes each call on it.
         */
        static final List<String> shownUrls = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            // A completed load with no bitmap gets no animation.
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                // Example: the first completion for URL A fades in over 500 ms and records A. Any
                // later completion for A is shown without fading.
                boolean firstDisplay = !shownUrls.contains(imageUri);
                if (firstDisplay) {
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    shownUrls.add(imageUri);
                }
            }
        }
    }

}
