/*
 * Builds a draggable floating button in its own window through the application WindowManager, with
 * a menu whose buttons open SDKActivity on different pages. Dragging moves the window; on release
 * it snaps to the left or right edge, aligns icon and menu to that side, and schedules a repeating
 * timer task that posts message 0x64 to a Handler backed by FloatViewCallback, which dims the
 * button and collapses the menu. show() adds the window and starts that cycle, hide() removes the
 * window, and destroy() stops the timer and drops queued messages. The package-visible fields are
 * shared with FloatViewCallback, which reads and writes them directly.
 */
package com.obsalio.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obsalio.app.SDKActivity;
import com.obsalio.util.R;
import com.obsalio.util.Logger;

import java.util.Timer;
import java.util.TimerTask;

public class FloatView extends FrameLayout implements View.OnClickListener, View.OnTouchListener {
    /**
     * Starts true; FloatViewCallback sets it false when message 0x65 arrives.
     */
    boolean visible;
    Context context;
    ImageView icon;
    LinearLayout menu;
    /**
     * Bound to the looper of the thread that builds the view; the timer thread posts here, so the
     * dimming in FloatViewCallback runs on that looper instead of the timer thread.
     */
    final Handler handler;
    WindowManager windowManager;
    WindowManager.LayoutParams layoutParams;
    /**
     * True when the window last snapped to the right edge; it picks the dimmed icon image, the
     * menu alignment and the x position after rotation.
     */
    boolean docked;
    /**
     * Set by scheduleAutoHide and cleared by FloatViewCallback once it has dimmed the button, so
     * the repeating task dims at most once per release.
     */
    boolean hideEnabled;
    private final String tag;
    private final Logger logger;
    /**
     * Message codes 0x64 and 0x65 must match the values FloatViewCallback tests for.
     */
    private final int autoHideMessageWhat;
    private final int hideMessageWhat;
    private int screenWidth;
    private int screenHeight;
    /**
     * Finger position inside the view at ACTION_DOWN, subtracted from the raw screen position
     * while moving so the window keeps the same grab point under the finger.
     */
    private float downX;
    private float downY;
    /**
     * Set when a move passes the 3 px threshold and reset on each ACTION_DOWN; onClick reads it to
     * ignore the click that ends a drag.
     */
    private boolean dragging;
    private View rootView;
    /**
     * Only the latest task is kept here: scheduleAutoHide cancels the previous one before
     * replacing it, and cancelAutoHide drops it.
     */
    private TimerTask hideTask;
    private Timer timer;
    private FrameLayout container;
    private TextView userCenterButton;
    private TextView giftbagButton;
    private TextView followButton;
    private TextView helpButton;
    private TextView switchAccountButton;

    @SuppressLint("RtlHardcoded")
    public FloatView(Context context) {
        super(context);
        tag = "FloatView";
        logger = Logger.getLogger(tag, "DemoSDK");
        autoHideMessageWhat = 0x64;
        hideMessageWhat = 0x65;
        visible = true;
        handler = new Handler(new FloatViewCallback(this));
        this.context = context;

        // With a non-null root the inflater attaches the layout to that new LinearLayout and
        // returns it, so rootView is the wrapper and the findViewById calls below search inside
        // it.
        rootView = LayoutInflater.from(this.context).inflate(R.Layout.widgetFloatmenu,
                new LinearLayout(this.context));
        container = (FrameLayout) rootView.findViewById(R.Id.floatmenuIcon);
        icon = (ImageView) rootView.findViewById(R.Id.floatmenuImgIcon);
        menu = (LinearLayout) rootView.findViewById(R.Id.floatmenuLl);
        userCenterButton = (TextView) rootView.findViewById(R.Id.floatmenuUsercenter);
        userCenterButton.setOnClickListener(this);
        giftbagButton = (TextView) rootView.findViewById(R.Id.floatmenuGiftbag);
        giftbagButton.setOnClickListener(this);
        followButton = (TextView) rootView.findViewById(R.Id.floatmenuFollowus);
        followButton.setOnClickListener(this);
        helpButton = (TextView) rootView.findViewById(R.Id.floatmenuHelp);
        helpButton.setOnClickListener(this);
        switchAccountButton = (TextView) rootView.findViewById(R.Id.floatmenuSwitchaccount);
        switchAccountButton.setOnClickListener(this);
        // Switch account stays hidden; the other four menu buttons are visible as laid out.
        switchAccountButton.setVisibility(View.GONE);
        // rootView takes both touch and click; onTouch returns false, so the click is still
        // delivered to onClick after a tap.
        rootView.setOnTouchListener(this);
        rootView.setOnClickListener(this);
        // Measuring with no limits gives the views their wrapped sizes before the frame is added
        // to a window.
        rootView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        addView(rootView);

        // 窗口管理器为应用所共有
        windowManager = (WindowManager) getContext().getApplicationContext().getSystemService("window");
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        layoutParams = new WindowManager.LayoutParams();
        // SDK level 19 and above use the toast window type; older levels use the phone window
        // type.
        if (Build.VERSION.SDK_INT >= 19) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // 设置可以显示图片
        layoutParams.format = PixelFormat.RGBA_8888;
        // 设置不能获得焦点
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // 设置浮动窗口的初始位置为左上角
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // 左边的位置
        layoutParams.x = 0;
        // 上边的位置
        layoutParams.y = screenHeight / 2;
        // 设置窗口宽高
        layoutParams.width = LayoutParams.WRAP_CONTENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        // One timer thread serves the view for its whole life; each auto-hide task runs on it
        // until destroy() cancels it.
        timer = new Timer();

    }

    @Override
    public void onClick(View v) {
        // Tapping the icon toggles the menu, unless this touch sequence turned into a drag.
        if (v == rootView) {
            if (!(dragging)) {
                if (menu.getVisibility() == View.VISIBLE) {
                    menu.setVisibility(View.GONE);
                } else {
                    menu.setVisibility(View.VISIBLE);
                }
            }
        }
        // Each menu button opens SDKActivity with KEY_POSITION naming the page and KEY_CANCELABLE
        // set to false.
        if (v == userCenterButton) {
            Intent intent = new Intent(context, SDKActivity.class);
            intent.putExtra("KEY_CANCELABLE", false);
            intent.putExtra("KEY_POSITION", SDKActivity.USERCENTER);
            context.startActivity(intent);
        }
        if (v == giftbagButton) {
            Intent intent = new Intent();
            intent.putExtra("KEY_CANCELABLE", false);
            intent.putExtra("KEY_POSITION", SDKActivity.GIFTBAG);
            intent.setClass(context, SDKActivity.class);
            context.startActivity(intent);

        }
        if (v == followButton) {
            // The maintenance toast is shown, and the page is still opened right after it.
            showMaintenanceToast("Follow Us Ongoing Maintenance");
            Intent intent = new Intent();
            intent.putExtra("KEY_CANCELABLE", false);
            intent.putExtra("KEY_POSITION", SDKActivity.FOLLOWUS);
            intent.setClass(context, SDKActivity.class);
            context.startActivity(intent);
        }
        if (v == helpButton) {
            Intent intent = new Intent(context, SDKActivity.class);
            intent.putExtra("KEY_CANCELABLE", false);
            intent.putExtra("KEY_POSITION", SDKActivity.HELP);
            context.startActivity(intent);
        }
        if (v == switchAccountButton) {
            showMaintenanceToast("Switch Account Ongoing Maintenance");
            Intent intent = new Intent(context, SDKActivity.class);
            intent.putExtra("KEY_CANCELABLE", false);
            intent.putExtra("KEY_POSITION", SDKActivity.SWITCHACN);
            context.startActivity(intent);
        }
    }

    // 展示 维护中 提示信息
    private void showMaintenanceToast(String msg) {
        // A handler on the main looper shows the toast on the UI thread whatever thread calls
        // this; MessageToastHandler ignores the message code 1.
        new MessageToastHandler(this, Looper.getMainLooper(), msg).sendEmptyMessage(1);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent e) {
        // Every touch event stops the pending auto-hide; it is scheduled again on ACTION_UP or
        // ACTION_CANCEL.
        cancelAutoHide();

        int rawX = (int) e.getRawX();
        int rawY = (int) e.getRawY();

        switch (e.getAction()) {
            // Restores the normal icon and full opacity at once, undoing any dimming, and records
            // the grab point.
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                downY = e.getY();
                icon.setImageResource(R.Drawable.floatmenuIcon);
                layoutParams.alpha = 1.0f;
                windowManager.updateViewLayout(this, layoutParams);
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = e.getX();
                float currentY = e.getY();

                // Either axis must move more than 3 px from the press point.
                if (Math.abs(downX - currentX) > 3 || Math.abs(downY - currentY) > 3) {
                    dragging = true;
                    // Window origin is the finger's screen position minus the grab offset; for
                    // example, raw (500, 800) with grab (20, 30) places the window at (480, 770).
                    layoutParams.x = (int) (rawX - downX);
                    layoutParams.y = (int) (rawY - downY);
                    windowManager.updateViewLayout(this, layoutParams);
                    // The menu is collapsed while the button is being moved.
                    menu.setVisibility(View.GONE);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snap to a side by the window's x against half the screen width; for example, on
                // a 1080 px wide screen x 600 sets x to 1080 and docked, while x 300 sets x to 0.
                if (layoutParams.x >= (screenWidth / 2)) {
                    layoutParams.x = screenWidth;
                    docked = true;
                } else if (layoutParams.x < (screenWidth / 2)) {
                    docked = false;
                    layoutParams.x = 0;
                }

                // Icon and menu are aligned to the chosen side first, then the hide timer restarts
                // and the new position is sent to the window manager.
                icon.setImageResource(R.Drawable.floatmenuIcon);
                alignToSide(docked);
                scheduleAutoHide();
                windowManager.updateViewLayout(this, layoutParams);

                // Grab point is cleared until the next ACTION_DOWN sets it again.
                downX = 0;
                downY = 0;
                break;
            default:
                break;
        }
        // Returning false lets the view go on with its own click handling, which is how a tap
        // reaches onClick.
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Width and height are read again because rotation swaps them, and the snap threshold in
        // onTouch uses screenWidth.
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        int x = layoutParams.x;
        int y = layoutParams.y;

        // In both orientations a right-docked window moves to the new screenWidth with the same y,
        // for example from 1080 to 1920 after turning to landscape, while an undocked window keeps
        // x and y; other orientation values leave the params as they were, and they are still
        // pushed below.
        switch (newConfig.orientation) {
            case android.content.res.Configuration.ORIENTATION_LANDSCAPE:
                if (docked) {
                    layoutParams.x = screenWidth;
                    layoutParams.y = y;
                } else {
                    layoutParams.x = x;
                    layoutParams.y = y;
                }
                break;
            case android.content.res.Configuration.ORIENTATION_PORTRAIT:
                if (docked) {
                    layoutParams.x = screenWidth;
                    layoutParams.y = y;
                } else {
                    layoutParams.x = x;
                    layoutParams.y = y;
                }
                break;
            default:
                break;
        }
        windowManager.updateViewLayout(this, layoutParams);
    }

    @SuppressLint("RtlHardcoded")
    void alignToSide(boolean isRight) {
        if (isRight) {
            LayoutParams bParams = (LayoutParams) icon.getLayoutParams();
            bParams.gravity = Gravity.RIGHT;
            icon.setLayoutParams(bParams);

            bParams = (LayoutParams) container.getLayoutParams();
            bParams.gravity = Gravity.RIGHT;
            container.setLayoutParams(bParams);
            int narrowMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources()
                    .getDisplayMetrics());
            int wideMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, context.getResources()
                    .getDisplayMetrics());
            LinearLayout.LayoutParams tParams = (LinearLayout.LayoutParams) userCenterButton.getLayoutParams();
            tParams.rightMargin = narrowMargin;
            tParams.leftMargin = narrowMargin;
            userCenterButton.setLayoutParams(tParams);

            tParams = (LinearLayout.LayoutParams) helpButton.getLayoutParams();
            tParams.rightMargin = wideMargin;
            tParams.leftMargin = narrowMargin;
            helpButton.setLayoutParams(tParams);
        } else {
            LayoutParams bParams = (LayoutParams) icon.getLayoutParams();
            // Only this left branch zeroes the icon's margins.
            bParams.setMargins(0, 0, 0, 0);
            bParams.gravity = Gravity.LEFT;
            icon.setLayoutParams(bParams);

            bParams = (LayoutParams) container.getLayoutParams();
            bParams.gravity = Gravity.LEFT;
            container.setLayoutParams(bParams);

            int narrowMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources()
                    .getDisplayMetrics());
            int wideMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, context.getResources()
                    .getDisplayMetrics());
            LinearLayout.LayoutParams tParams = (LinearLayout.LayoutParams) userCenterButton.getLayoutParams();
            tParams.rightMargin = narrowMargin;
            tParams.leftMargin = wideMargin;
            userCenterButton.setLayoutParams(tParams);

            tParams = (LinearLayout.LayoutParams) helpButton.getLayoutParams();
            tParams.rightMargin = narrowMargin;
            tParams.leftMargin = narrowMargin;
            helpButton.setLayoutParams(tParams);
        }

    }

    /**
     * Sets hideEnabled, cancels any earlier task, and schedules a new one that first runs after
     * 3000 ms and then every 3000 ms. Each run posts the auto-hide message while hideEnabled
     * holds; FloatViewCallback clears the flag after dimming, so later runs post nothing until
     * this is called again.
     */
    private void scheduleAutoHide() {
        hideEnabled = true;
        if (hideTask != null) {
            try {
                hideTask.cancel();
                hideTask = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        hideTask = new TimerTask() {

            @Override
            public void run() {
                if (hideEnabled) {
                    handler.sendEmptyMessage(autoHideMessageWhat);
                }
            }
        };
        if (hideEnabled) {
            // Needs the timer, so this must run before destroy(), which cancels and nulls it.
            timer.schedule(hideTask, 3000, 3000);
        } else {
            return;
        }
    }

    /**
     * Adds this view as a window with the current params, the normal icon and full opacity, then
     * starts the auto-hide cycle.
     */
    public final void show() {
        logger.debug(tag + ".show() is run");

        icon.setImageResource(R.Drawable.floatmenuIcon);
        layoutParams.alpha = 1.0f;
        windowManager.addView(this, layoutParams);
        scheduleAutoHide();
    }

    private void cancelAutoHide() {
        if (hideTask != null) {
            hideTask.cancel();
            hideTask = null;
        }
    }

    /**
     * A failed removal is only printed, and the pending hide task is then cancelled; the timer
     * stays alive, so show() can add the window again.
     */
    public final void hide() {
        logger.debug(tag + ".hide() is run");
        try {
            windowManager.removeView(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        cancelAutoHide();
    }

    /**
     * Stops the timer thread and removes queued 0x64 and 0x65 messages; the window itself is left
     * in place, and hide() is what removes it.
     */
    public final void destroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        try {
            handler.removeMessages(autoHideMessageWhat);
            handler.removeMessages(hideMessageWhat);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
