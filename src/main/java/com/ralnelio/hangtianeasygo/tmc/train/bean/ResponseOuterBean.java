package com.ralnelio.hangtianeasygo.tmc.train.bean;

/**
 * The server's answer envelope as RetrofitUtil hands it on: status, msg, and data as JSON text
 * (the text "null" when the answer has no data).
 */
public class ResponseOuterBean {
    private int status;
    private String msg;
    private String data;

    public ResponseOuterBean(int status, String msg, String data) {
        this.status = status;
        this.msg = msg;
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
