package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's PayTask (billing), written from PayTaskRunnable's calls. No payment is
 * made: payV2 answers unpaid ("6001") unless a test's own call to {@link #setPaid(boolean)} has
 * set it paid, then it answers "9000".
 */
public class PayTask {

    public static final String VERSION = "standin-1";

    private static volatile boolean sPaid = false;

    public PayTask(Activity activity) {
    }

    /**
     * 仅供测试调用：设置payV2是否回答已支付
     */
    public static void setPaid(boolean paid) {
        sPaid = paid;
    }

    /**
     * 支付订单，返回resultStatus、result、memo
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<String, String>();
        if (sPaid) {
            result.put("resultStatus", "9000");
            result.put("result", orderInfo);
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "payment was not made");
        }
        return result;
    }

    public String getVersion() {
        return VERSION;
    }
}
