/*
 * Holds one pay result in plain mutable fields. The constructor sets only the message, each other
 * value is filled in through its setter, and toString prints all of them together.
 */
package com.obsalio.api;

/**
 * What the pay listener receives: a message, and for a finished order the channel, goods, order
 * id and money.
 */
public class PayInfo {
    private String msg, payChannels, goodsname, orderid, payVersion;
    private int payCode, virtualCoin;
    /**
     * Money is a double, so an amount such as 0.1 is held as a binary approximation, not as an
     * exact decimal.
     */
    private double money;

    /**
     * Every field other than msg keeps its default until a setter runs: null for the strings and 0
     * for payCode, virtualCoin and money.
     */
    public PayInfo(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPayChannels() {
        return payChannels;
    }

    public void setPayChannels(String payChannels) {
        this.payChannels = payChannels;
    }

    public int getPayCode() {
        return payCode;
    }

    public void setPayCode(int payCode) {
        this.payCode = payCode;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getVirtualCoin() {
        return virtualCoin;
    }

    public void setVirtualCoin(int virtualCoin) {
        this.virtualCoin = virtualCoin;
    }

    public String getPayVersion() {
        return payVersion;
    }

    public void setPayVersion(String payVersion) {
        this.payVersion = payVersion;
    }

    @Override
    public String toString() {
        // Each string field is wrapped in single quotes, so an unset one prints as 'null'. Numbers
        // print bare, so money 6.0 shows as money=6.0.
        return "{" +
                "msg='" + msg + '\'' +
                ", payChannels='" + payChannels + '\'' +
                ", payCode=" + payCode +
                ", goodsname='" + goodsname + '\'' +
                ", orderid='" + orderid + '\'' +
                ", money=" + money +
                ", virtualCoin=" + virtualCoin +
                ", payVersion='" + payVersion + '\'' +
                '}';
    }
}
