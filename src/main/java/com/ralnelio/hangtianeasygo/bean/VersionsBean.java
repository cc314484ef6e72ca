package com.ralnelio.hangtianeasygo.bean;

/**
 * The newest app version the server offers (getVersions): currentVersion is empty when the
 * installed one is current; updateType 1 makes the update mandatory.
 */
public class VersionsBean {
    private String currentVersion;
    private int updateType;
    private String title;
    private String content;
    private String updateUrl;

    public String getCurrentVersion() {
        return currentVersion;
    }

    public int getUpdateType() {
        return updateType;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }
}
