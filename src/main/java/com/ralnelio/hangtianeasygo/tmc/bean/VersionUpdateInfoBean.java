package com.ralnelio.hangtianeasygo.tmc.bean;

/**
 * The newest app version the travel server offers; isforce "0" leaves the update optional.
 */
public class VersionUpdateInfoBean {
    private String currVersion;
    private String isforce;

    public String getCurrVersion() {
        return currVersion;
    }

    public String getIsforce() {
        return isforce;
    }
}
