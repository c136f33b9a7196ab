package com.obsalio.bean;

/**
 * A gift bag of the game. cardNum is the card the user has claimed, empty while received is false.
 */
public class GiftbagBean {
    private String cardTypeId;
    private String name;
    private String logo;
    private String cardContent;
    private String cardNum;
    private boolean received;

    public String getCardTypeId() {
        return cardTypeId;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getCardContent() {
        return cardContent;
    }

    public String getCardNum() {
        return cardNum;
    }

    public boolean isReceived() {
        return received;
    }
}
