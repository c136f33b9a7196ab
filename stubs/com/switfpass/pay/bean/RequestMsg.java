package com.switfpass.pay.bean;

/**
 * Stand-in for the WeChat-pay plugin's request (billing), written from PayFragment's calls: the
 * order's token and its trade type.
 */
public class RequestMsg {

    private String tokenId;
    private String tradeType;

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }
}
