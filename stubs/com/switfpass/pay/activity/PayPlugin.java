package com.switfpass.pay.activity;

import android.app.Activity;

import com.switfpass.pay.bean.RequestMsg;

/**
 * Stand-in for the WeChat-pay plugin's entry point (billing), written from PayFragment's call.
 * No payment is made and no page is opened: the order stays unpaid.
 */
public class PayPlugin {

    public static void unifiedH5Pay(Activity activity, RequestMsg requestMsg) {
    }
}
