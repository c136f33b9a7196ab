package com.obsalio.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The order the game asked SDK7477.payment for, handed to the pay screens. The product name is
 * the goods name, the extra data the game's own order id and the extra info the param sent back
 * with the order.
 */
public class OrderInfoDO implements Parcelable {

    private double amount;
    private String serverId;
    private String productName;
    private String productDesc;
    private String extraData;
    private String extraInfo;
    private int payType;
    /** Platform coins per unit of money (6 × 10 gives 60); payment sets no other rate. */
    private final int coinRate = 10;
    /** "1" shows a result page after a paid order; payment never asks for one. */
    private final String showResult = "0";

    public OrderInfoDO() {
    }

    private OrderInfoDO(Parcel in) {
        amount = in.readDouble();
        serverId = in.readString();
        productName = in.readString();
        productDesc = in.readString();
        extraData = in.readString();
        extraInfo = in.readString();
        payType = in.readInt();
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getGoodsName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getOutOrderId() {
        return extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public String getParam() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getCoinRate() {
        return coinRate;
    }

    public String getShowResult() {
        return showResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(amount);
        dest.writeString(serverId);
        dest.writeString(productName);
        dest.writeString(productDesc);
        dest.writeString(extraData);
        dest.writeString(extraInfo);
        dest.writeInt(payType);
    }

    public static final Creator<OrderInfoDO> CREATOR = new Creator<OrderInfoDO>() {
        @Override
        public OrderInfoDO createFromParcel(Parcel in) {
            return new OrderInfoDO(in);
        }

        @Override
        public OrderInfoDO[] newArray(int size) {
            return new OrderInfoDO[size];
        }
    };
}
