package com.obsalio.bean;

/**
 * A notice of the game. addTime and endTime are epoch seconds.
 */
public class AdsBean {
    private String appid;
    private long addTime;
    private long endTime;
    private String title;
    private String description;

    public String getAppid() {
        return appid;
    }

    public long getAddTime() {
        return addTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
