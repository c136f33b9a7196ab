/*
 * A locally kept account, used by the login and account-list screens, and the type UserManager
 * caches as the current user from UserDao.getLastUser. It is built either empty, for filling field
 * by field from a stored row, or from a UserBean reply, which fills only the identity fields. It
 * is Serializable with a fixed version id.
 */
package com.obsalio.data;

import com.obsalio.bean.UserBean;

import java.io.Serializable;

/**
 * A stored account: one row of T_USER, plus the phone data the platform reports.
 */
public class UserInfo implements Serializable {

    /**
     * Fixed at 1 so serialized copies stay compatible while the field set is unchanged.
     */
    private static final long serialVersionUID = 1L;

    private String uid;
    private String username;
    /** The encrypted password (PRINFO). */
    private String prinfo;
    private String nickname;
    private String accessToken;
    /** Epoch milliseconds, as text. */
    private String lastLoginTime;
    private boolean tourist;
    private String phone;
    /** "1" when the platform reports the phone as bound. */
    private String phoneStatus;
    /** Selection in the account list. */
    private boolean checked;

    public UserInfo() {
    }

    /** Copies a login or register reply. */
    public UserInfo(UserBean bean) {
        // Only these five fields come from the reply, so prinfo, lastLoginTime, phone and
        // phoneStatus stay null and checked stays false until their setters run. A null bean
        // throws NullPointerException.
        this.uid = bean.getUid();
        this.username = bean.getUsername();
        this.nickname = bean.getNickname();
        this.accessToken = bean.getAccessToken();
        this.tourist = bean.isTourist();
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPrinfo() {
        return prinfo;
    }

    public void setPrinfo(String prinfo) {
        this.prinfo = prinfo;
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

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public boolean isTourist() {
        return tourist;
    }

    public void setTourist(boolean tourist) {
        this.tourist = tourist;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * The constant is compared first, so a null phoneStatus, as left by the UserBean constructor,
     * gives false instead of throwing. Any value other than "1" also gives false.
     */
    public boolean isPhoneBound() {
        return "1".equals(phoneStatus);
    }

    public void setPhoneStatus(String phoneStatus) {
        this.phoneStatus = phoneStatus;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Screen selection state only; no reply or stored row sets it, and it starts false.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
