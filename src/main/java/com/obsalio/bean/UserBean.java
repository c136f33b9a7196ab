package com.obsalio.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The account returned by login, register, tourist and activation. The tourist flag is set by the
 * client.
 */
public class UserBean {
    private String uid;
    private String username;
    private String nickname;
    @SerializedName("access_token")
    private String accessToken;
    private boolean tourist;

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public boolean isTourist() {
        return tourist;
    }

    public void setTourist(boolean tourist) {
        this.tourist = tourist;
    }
}
