package com.ralnelio.hangtianeasygo.bean;

/**
 * The newest app version (getVersions). An empty currentVersion means no update is offered;
 * updateType 1 makes the update mandatory.
 */
public class VersionsBean {
    private String currentVersion;
    private int updateType;
    private String updateUrl;
    private String title;
    private String content;

    public String getCurrentVersion() {
        return currentVersion;
    }

    public int getUpdateType() {
        return updateType;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
