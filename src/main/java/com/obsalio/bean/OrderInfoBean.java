package com.obsalio.bean;

/**
 * A pay order. alipayOrderInfo is filled for Alipay; status ("0" is ready), tokenId and message for
 * WeChat; url for the wap page.
 */
public class OrderInfoBean {
    private String orderId;
    private double payMoney;
    private int getCoin;
    private String alipayOrderInfo;
    private String status;
    private String tokenId;
    private String message;
    private String url;

    public String getOrderId() {
        return orderId;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public int getGetCoin() {
        return getCoin;
    }

    public String getAlipayOrderInfo() {
        return alipayOrderInfo;
    }

    public String getStatus() {
        return status;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }
}
