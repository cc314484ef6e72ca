package com.ralnelio.hangtianeasygo.tmc.net;

/**
 * The answer envelope of the new interface service (DataManager's serverNew): status, msg, data.
 */
public class NewResult<T> {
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
