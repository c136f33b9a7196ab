/*
 * Runs the Alipay payment for a signed order string and sends the outcome as a Message to
 * PayFragment's handler, where PayHandlerCallback turns it into a result.
 */
package com.obsalio.app.fragment;

import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.obsalio.data.PayResult;

import java.util.Map;

class PayTaskRunnable implements Runnable {
    final PayFragment fragment;
    private final String orderInfo;

    PayTaskRunnable(PayFragment fragment, String orderInfo) {
        this.fragment = fragment;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(fragment.getActivity());
        //调用payV2接口
        Map<String, String> resultParam = alipay.payV2(orderInfo, true);
        fragment.logger.debug("msp," + resultParam.toString());
        PayResult payResult = new PayResult(resultParam);
        String resultInfo = payResult.getResult();
        String resultStatus = payResult.getResultStatus();
        //获取msg信息
        Message msg = fragment.handler.obtainMessage();
        msg.obj = resultInfo;
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            msg.what = PayFragment.MSG_PAY_SUCCESS;
        } else {
            // Every status other than 9000 is sent as MSG_PAY_FAILURE, and this runnable never
            // sends MSG_PAY_BACK.
            msg.what = PayFragment.MSG_PAY_FAILURE;
        }
        // The version is set before sendMessage, so the payInfo the handler reports already
        // carries it.
        fragment.payInfo.setPayVersion(alipay.getVersion());
        fragment.handler.sendMessage(msg);
    }
}
