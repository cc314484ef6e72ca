package com.ralnelio.hangtianeasygo.tmc.net;

/**
 * The server's answer envelope: status 200 is success, msg the message to show, data the payload.
 */
public class Result<T> {
    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
