package com.yxkj.sdk.analy.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the yxkj analytics agent (no registry serves it), written from the SDK's calls.
 * Each event is kept as { name, values... } in the order reported, for a caller to read through
 * {@link #events()}; nothing is sent anywhere.
 */
public class AnalyAgent {

    private static AnalyAgent mInstance;

    private final List<String[]> mEvents = new ArrayList<String[]>();

    private AnalyAgent() {
    }

    public static synchronized AnalyAgent getInstance() {
        if (null == mInstance) {
            mInstance = new AnalyAgent();
        }
        return mInstance;
    }

    /**
     * 已上报的事件，每项为 { 事件名, 参数... }
     */
    public synchronized List<String[]> events() {
        return new ArrayList<String[]>(mEvents);
    }

    private synchronized void record(String... event) {
        mEvents.add(event);
    }

    public void init(Context context, String appid, String tgkey, String channel, String deviceUuid) {
        record("init", appid, tgkey, channel, deviceUuid);
    }

    public void versionCount(String versionCode, String versionName) {
        record("versionCount", versionCode, versionName);
    }

    public void deviceCount(String imei, String mac, String imsi) {
        record("deviceCount", imei, mac, imsi);
    }

    public void loginCount(String uid, String uname) {
        record("loginCount", uid, uname);
    }

    public void registerCount(String uid, String uname) {
        record("registerCount", uid, uname);
    }

    public void touristCount(String uid, String uname) {
        record("touristCount", uid, uname);
    }

    public void deviceLoginCount(String uid, String uname) {
        record("deviceLoginCount", uid, uname);
    }

    public void logoutCount(String uid, String uname) {
        record("logoutCount", uid, uname);
    }

    public void payAnalysis(String uid, String uname, String orderid, String money) {
        record("payAnalysis", uid, uname, orderid, money);
    }

    public void roleinfoCollection(String uid, String uname, String serverId, String roleId, String roleName) {
        record("roleinfoCollection", uid, uname, serverId, roleId, roleName);
    }

    public void exitCollection(String uid, String uname) {
        record("exitCollection", uid, uname);
    }
}
