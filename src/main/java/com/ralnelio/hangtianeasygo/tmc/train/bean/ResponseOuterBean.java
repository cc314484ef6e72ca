package com.ralnelio.hangtianeasygo.tmc.train.bean;

import java.io.Serializable;

public class ResponseOuterBean implements Serializable {
    private String data;
    private String msg;

    public String getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

}
