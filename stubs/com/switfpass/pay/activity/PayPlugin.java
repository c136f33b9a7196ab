package com.switfpass.pay.activity;

import android.app.Activity;
import android.content.Intent;

import com.switfpass.pay.bean.RequestMsg;

/**
 * Stand-in for the WeChat-pay plugin's entry point (billing), written from PayFragment's call.
 * unifiedH5Pay opens the plugin's pay page ({@link PayPage}) for a result from the given activity;
 * no payment is made: the page answers unpaid unless a test's own call to {@link #setPaid(boolean)}
 * has set it paid.
 */
public class PayPlugin {

    static volatile boolean sPaid = false;

    /**
     * 仅供测试调用：设置支付页是否回答已支付
     */
    public static void setPaid(boolean paid) {
        sPaid = paid;
    }

    public static void unifiedH5Pay(Activity activity, RequestMsg requestMsg) {
        activity.startActivityForResult(new Intent(activity, PayPage.class), 1);
    }
}
