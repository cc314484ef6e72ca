package com.ralnelio.hangtianeasygo.tmc.bean;

import java.io.Serializable;

public class CheckOverBxBean implements Serializable {
    private boolean checkFlag;
    private boolean forceSubmit;
    private String msg;

    public boolean isCheckFlag() {
        return checkFlag;
    }

    public boolean isForceSubmit() {
        return forceSubmit;
    }

    public String getMsg() {
        return msg;
    }

}
