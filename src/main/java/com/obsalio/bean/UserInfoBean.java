package com.obsalio.bean;

/**
 * Profile from members/index. gender is "1" for male and "2" for female; phoneStatus is "1" when
 * the phone is bound.
 */
public class UserInfoBean {
    private String phone;
    private String phoneStatus;
    private String birthday;
    private String nickname;
    private String gender;

    public String getPhone() {
        return phone;
    }

    public String getPhoneStatus() {
        return phoneStatus;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getNickname() {
        return nickname;
    }

    public String getGender() {
        return gender;
    }
}
