/*
 * Payment-channel chooser for an order. initData pulls an OrderInfoDO from the arguments under
 * KEY_EXTRAS_ENTITY and closes the activity if it is absent, and createView shows the goods name
 * and amount. The buttons for WECHAT_CHANNEL_CODE and ALIPAY_CHANNEL_CODE go through submitRequest
 * and sendPost and return in onRequestSuccess, which picks the follow-up from the payChannel field
 * set at click time. The third button sends a wapPay request handled by PayOrderCallback. Results
 * and back navigation are posted as messages on handler, which PayHandlerCallback processes.
 */
package com.obsalio.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obsalio.config.SdkConfig;
import com.obsalio.api.PayInfo;
import com.obsalio.api.SDK7477;
import com.obsalio.bean.ObjectBean;
import com.obsalio.bean.OrderInfoBean;
import com.obsalio.data.OrderInfoDO;
import com.obsalio.data.UserInfo;
import com.obsalio.data.UserManager;
import com.obsalio.util.Logger;
import com.obsalio.util.R;
import com.obsalio.util.Util;
import com.switfpass.pay.MainApplication;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;

import java.util.HashMap;
import java.util.Map;

/**
 * 调用用户充值功能的入口
 */
public final class PayFragment extends BaseFragment implements View.OnClickListener {

    private final String tag = "PayFragment";
    final Logger logger = Logger.getLogger(tag, "SDK7477");
    /**
     * These codes are stored in payChannel and payInfo. onRequestSuccess switches on the first
     * two; the third has no case there because its request is answered elsewhere.
     */
    private final int WECHAT_CHANNEL_CODE = 4;
    private final int ALIPAY_CHANNEL_CODE = 2;
    private final int ONEKEY_CHANNEL_CODE = 3;//一键支付
    /**
     * what values posted to handler, package-visible so other classes in this package can post or
     * match them.
     */
    static final int MSG_PAY_SUCCESS = 1001;//支付成功消息类型
    static final int MSG_PAY_BACK = 1002;//支付返回消息类型
    static final int MSG_PAY_FAILURE = 1003;//支付失败消息类型
    /**
     * Package-visible, like handler and payInfo, so helper classes in this package can reach it.
     */
    OrderInfoDO orderInfo;
    Handler handler;
    private View rootView;
    private TextView goodsNameView;
    private TextView amountView;
    private int payChannel;
    private UserInfo userInfo;
    PayInfo payInfo;

    public PayFragment() {
        // Built in the constructor, so the handler exists even when initData closes the activity
        // and isCancelable later posts to it.
        this.handler = new Handler(new PayHandlerCallback(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected final void initData() {
        Bundle args;
        try {
            // Any exception from getArguments closes the activity instead of propagating.
            args = getArguments();
        } catch (Exception e) {
            finishActivity();
            return;
        }
        if (args == null) {
            logger.debug("getArguments() is null");
            finishActivity();
        } else {
            try {
                // A failed unpacking is only printed; orderInfo then stays null and the check
                // below closes the activity.
                orderInfo = getArguments().getParcelable("KEY_EXTRAS_ENTITY");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (orderInfo == null) {
                logger.debug("OrderInfoDO instance orderInfo is null");
                finishActivity();
            } else {
                // payInfo starts from an empty string and is filled in stages: channel name and
                // code on click, goods name when parameters are built, and order id, money and
                // coin when the server answers.
                payInfo = new PayInfo("");
                userInfo = UserManager.getCurrentUser();
            }
        }
    }

    @Override
    protected final View createView(LayoutInflater inflater, ViewGroup container) {
        if (rootView == null) {
            // Views and texts are set only on the first inflation; later calls return the same
            // root unchanged.
            rootView = inflater.inflate(R.Layout.fmtPaysdk, container, false);
            goodsNameView = (TextView) rootView.findViewById(R.Id.recgTvGoodsname);
            amountView = (TextView) rootView.findViewById(R.Id.recgTvPrice);

            goodsNameView.setText(orderInfo.getGoodsName());
            amountView.setText(Util.convertToDecimal(orderInfo.getAmount()) + getString(R.StringRes.unitRmb));

            rootView.findViewById(R.Id.recgRlWeixin).setOnClickListener(this);
            rootView.findViewById(R.Id.recgRlAlipay).setOnClickListener(this);
            rootView.findViewById(R.Id.recgRlUppay).setOnClickListener(this);
        }
        return rootView;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onClick(View v) {
        int resId = v.getId();
        // A click that Util judges a fast double click is ignored before any channel state
        // changes.
        if (Util.isFastDoubleClick()) {
            return;
        }
        if (resId == R.Id.recgRlWeixin) {
            // payChannel must be set before submitRequest, because onRequestSuccess reads it later
            // to choose the follow-up.
            payChannel = WECHAT_CHANNEL_CODE;
            payInfo.setPayChannels(getString(R.StringRes.rechargeWx));
            payInfo.setPayCode(WECHAT_CHANNEL_CODE);
            // An empty loadingMsg means no loading dialog for this request; the third argument
            // becomes pay_type.
            submitRequest(SdkConfig.getInstance().sdkPayUrl, "", "cftwxpay");
        }
        if (resId == R.Id.recgRlAlipay) {
            payChannel = ALIPAY_CHANNEL_CODE;
            payInfo.setPayChannels(getString(R.StringRes.rechargeAlipay));
            payInfo.setPayCode(ALIPAY_CHANNEL_CODE);
            submitRequest(SdkConfig.getInstance().sdkPayUrl, "", "alipay");
        }
        if (resId == R.Id.recgRlUppay) {
            payChannel = ONEKEY_CHANNEL_CODE;
            // This channel bypasses submitRequest. It builds its own parameter names (paymoney,
            // serverid, paytag) and posts through httpService.wapPay.
            Map<String, String> params = new HashMap<String, String>();
            params.put("appid", SDK7477.getInstance().getAppId(context));
            params.put("uid", userInfo.getUid());
            params.put("username", userInfo.getUsername());
            params.put("paymoney", String.valueOf(orderInfo.getAmount()));
            params.put("serverid", orderInfo.getServerId());
            params.put("out_orderid", orderInfo.getOutOrderId());
            params.put("goodsname", Util.urlEncode(orderInfo.getGoodsName()));
            payInfo.setGoodsname(orderInfo.getGoodsName());
            params.put("paytag", "onekeypaywap");
            params.put("param", Util.urlEncode(orderInfo.getParam()));
            params.put("ts", String.valueOf(System.currentTimeMillis()));
            // Only these eight keys feed the signature, together with the app key passed to
            // Util.getSign; goodsname and param are sent outside that list.
            String[] signParams = new String[]{
                    "appid", "out_orderid", "paymoney", "paytag",
                    "uid", "username", "serverid", "ts"
            };
            params.put("sign", Util.getSign(params, SDK7477.getInstance().getAppKey(context), signParams));
            httpService.wapPay(params).enqueue(new PayOrderCallback(this));
        }
    }

    @Override
    public final boolean isCancelable() {
        // Every cancel query posts MSG_PAY_BACK before deferring to the base class, so asking
        // whether the fragment can be cancelled also reports a return to the handler.
        handler.sendEmptyMessage(MSG_PAY_BACK);
        return super.isCancelable();
    }

    @Override
    public final void submitRequest(String url, String loadingMsg, String... appendParams) {
        super.submitRequest(url, loadingMsg, appendParams);
        // Loading is shown only for a non-empty message, with PayCancelListener bound to this
        // fragment as the cancel listener.
        if (Util.notEmpty(loadingMsg)) {
            showLoading(loadingMsg, new PayCancelListener(this));
        }
        Map<String, String> params = new HashMap<String, String>();
        // Only the configured pay URL produces a request; any other URL gets just the base-class
        // call above.
        if (SdkConfig.getInstance().sdkPayUrl.equals(url)) {
            params.put("app_id", SDK7477.getInstance().getAppId(context));
            params.put("uid", userInfo.getUid());
            params.put("pay_amount", String.valueOf(orderInfo.getAmount()));
            params.put("server_id", orderInfo.getServerId());
            params.put("out_orderid", orderInfo.getOutOrderId());
            params.put("goods_name", Util.urlEncode(orderInfo.getGoodsName()));
            payInfo.setGoodsname(orderInfo.getGoodsName());
            params.put("param", Util.urlEncode(orderInfo.getParam()));
            params.put("time", String.valueOf(System.currentTimeMillis()));
            // appendParams[0] is read directly, so callers passing the pay URL must supply at
            // least one extra argument.
            params.put("pay_type", appendParams[0]);
            String[] signParams = new String[]{
                    "uid", "pay_amount", "app_id", "server_id", "time", "pay_type", "out_orderid"
            };
            params.put("sign", Util.getSign(params, SDK7477.getInstance().getAppKey(context),
                    signParams));
            // onRequestSuccess recognises the reply by comparing its url argument with this same
            // config value.
            sendPost(SdkConfig.getInstance().sdkPayUrl, params, this, SdkConfig.getInstance().sdkPayUrl);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onRequestSuccess(String url, Object data) {
        super.onRequestSuccess(url, data);
        // The loading dialog is dismissed before the URL check, so it closes whichever request
        // finished.
        dismissLoading();
        if (SdkConfig.getInstance().sdkPayUrl.equals(url)) {
            try {
                // The unchecked cast and everything after it sit inside the try, so data of
                // another type is caught and only printed.
                ObjectBean<OrderInfoBean> result = (ObjectBean<OrderInfoBean>) data;
                if (result.getRet() == 0) {
                    // This local shadows the field: from here on, orderInfo is the server's
                    // OrderInfoBean, not the OrderInfoDO from the arguments.
                    OrderInfoBean orderInfo = result.data;
                    payInfo.setOrderid(orderInfo.getOrderId());
                    payInfo.setMoney(orderInfo.getPayMoney());
                    payInfo.setVirtualCoin(orderInfo.getGetCoin());
                    switch (payChannel) {
                        case ALIPAY_CHANNEL_CODE:
                            logger.debug(orderInfo.getAlipayOrderInfo());
                            // The order string is handed to PayTaskRunnable on a new thread,
                            // keeping that work off the calling thread.
                            new Thread(new PayTaskRunnable(this, orderInfo.getAlipayOrderInfo())).start();
                            break;
                        case WECHAT_CHANNEL_CODE:
                            // A status of "0" (compared ignoring case) starts the H5 pay flow with
                            // the returned token; any other status shows the server's message.
                            if (orderInfo.getStatus().equalsIgnoreCase("0")) {
                                RequestMsg requestMsg = new RequestMsg();
                                requestMsg.setTokenId(orderInfo.getTokenId());
                                //微信wap支付
                                requestMsg.setTradeType(MainApplication.PAY_WX_WAP);
                                PayPlugin.unifiedH5Pay(getActivity(), requestMsg);
                            } else {
                                Util.showToastShort(context, orderInfo.getMessage());
                            }
                            break;
                        // ONEKEY_CHANNEL_CODE lands here, since its reply goes to PayOrderCallback
                        // rather than to this method.
                        default:
                            break;
                    }
                } else {
                    Util.showToastShort(context, result.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onRequestFail(String url, Object data) {
        super.onRequestFail(url, data);
        dismissLoading();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        logger.debug("onActivityResult");
        if (data != null) {
            logger.debug(data.toString());
            //结果处理
            String payResult = data.getExtras().getString("resultCode");
            if (!TextUtils.isEmpty(payResult) && payResult.equalsIgnoreCase("success")) {
                handler.sendEmptyMessage(MSG_PAY_SUCCESS);
            } else {
                handler.sendEmptyMessage(MSG_PAY_FAILURE);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
