package com.ralnelio.hangtianeasygo.tmc.bean;

import java.io.Serializable;

public class VersionUpdateInfoBean implements Serializable {
    private String currVersion;
    private String isforce;

    public String getCurrVersion() {
        return currVersion;
    }

    public String getIsforce() {
        return isforce;
    }

}
