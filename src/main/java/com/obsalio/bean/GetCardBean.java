package com.obsalio.bean;

/**
 * The card number issued for a gift bag.
 */
public class GetCardBean {
    private String cardNum;

    public String getCardNum() {
        return cardNum;
    }
}
