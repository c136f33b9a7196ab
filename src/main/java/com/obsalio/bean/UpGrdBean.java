/*
 * Upgrade reply data, filled by Gson through ObjectBean when RetrofitUtil or getUpgradeInfo parses
 * the update request. It has no setters and is Serializable with a fixed version id.
 */
package com.obsalio.bean;

import java.io.Serializable;

/**
 * Upgrade information. updateTime is in epoch seconds. With ret 26 (already newest) only
 * umengAppKey is filled.
 */
public class UpGrdBean implements Serializable {
    /**
     * Fixed at 1 so serialized copies stay readable while the field set is unchanged.
     */
    private static final long serialVersionUID = 1L;

    private String versionName;
    private String fileSize;
    private long updateTime;
    private String updateContent;
    private boolean forceUpdate;
    private String umengAppKey;
    private String fileName;
    private String downloadUrl;

    public String getVersionName() {
        return versionName;
    }

    public String getFileSize() {
        return fileSize;
    }

    /**
     * In seconds, which is the unit DateUtil.formatDate multiplies by 1000.
     */
    public long getUpdateTime() {
        return updateTime;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public String getUmengAppKey() {
        return umengAppKey;
    }

    public String getFileName() {
        return fileName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
