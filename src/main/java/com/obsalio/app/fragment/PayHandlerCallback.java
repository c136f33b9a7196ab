/*
 * Turns PayFragment payment messages into results for the caller. Each known code stores a
 * localized message in payInfo and reports it through Callbacks.payListener: 2000 for success,
 * 2001 for failure, 2002 for back.
 */
package com.obsalio.app.fragment;

import android.os.Handler;
import android.os.Message;

import com.obsalio.data.UserManager;
import com.obsalio.util.Callbacks;
import com.obsalio.util.R;
import com.umeng.analytics.game.UMGameAgent;
import com.yxkj.sdk.analy.api.AnalyAgent;

class PayHandlerCallback implements Handler.Callback {
    final PayFragment fragment;

    PayHandlerCallback(PayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case PayFragment.MSG_PAY_SUCCESS:
                String success = fragment.getString(R.StringRes.paySuccess);
                fragment.payInfo.setMsg(success);
                // One item is reported with the coin amount money times coin rate; for example,
                // money 6 at rate 10 gives 60.
                UMGameAgent.pay(fragment.payInfo.getMoney(), fragment.payInfo.getGoodsname(), 1, fragment.payInfo.getMoney() * fragment.orderInfo.getCoinRate(), fragment.payInfo.getPayCode());
                AnalyAgent.getInstance().payAnalysis(UserManager.getCurrentUser().getUid(), UserManager.getCurrentUser().getUsername(), fragment.payInfo.getOrderid(), String.valueOf(fragment.payInfo.getMoney()));
                Callbacks.payListener.callback(2000, fragment.payInfo);
                // submitRequest is called with the success text only when the order's showResult
                // equals "1".
                if (fragment.orderInfo.getShowResult().equals("1")) {
                    fragment.submitRequest("", success);
                }
                break;
            case PayFragment.MSG_PAY_BACK:
                String cancel = fragment.getString(R.StringRes.payCancel);
                fragment.payInfo.setMsg(cancel);
                Callbacks.payListener.callback(2002, fragment.payInfo);
                break;
            case PayFragment.MSG_PAY_FAILURE:
                String fail = fragment.getString(R.StringRes.payFail);
                fragment.payInfo.setMsg(fail);
                Callbacks.payListener.callback(2001, fragment.payInfo);
                break;
        }
        // finishActivity runs after every message, unknown codes included. Returning false lets
        // the Handler's own handleMessage run as well.
        fragment.finishActivity();
        return false;
    }
}
