package com.switfpass.pay;

/**
 * Stand-in for the WeChat-pay plugin's constants (billing), written from PayFragment's use: the
 * trade type it sets on a RequestMsg for WAP payment.
 */
public class MainApplication {

    // 微信wap支付
    public static final String PAY_WX_WAP = "wx_wap";
}
