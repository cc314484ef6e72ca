package com.velratro.tmc.train.bean;

/**
 * The answer of every RetrofitUtil call: status, message and the data as JSON text ("null" when absent).
 */
public class ResponseOuterBean {
    private int status;
    private String msg;
    private String data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
