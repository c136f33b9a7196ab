package com.obsalio.bean;

/**
 * SDK settings from the status request: the enter mode (0 auto login, 1 login choice, 2 login
 * form) and which login ways are offered.
 */
public class CfgBean {
    private int defaultStatus;
    private boolean trialInAble;
    private boolean phoneInAble;
    private boolean unameInAble;

    public int getDefaultStatus() {
        return defaultStatus;
    }

    public boolean isTrialInAble() {
        return trialInAble;
    }

    public boolean isPhoneInAble() {
        return phoneInAble;
    }

    public boolean isUnameInAble() {
        return unameInAble;
    }
}
