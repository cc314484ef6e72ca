package com.ralnelio.hangtianeasygo.tmc.net;

/**
 * The server's answer envelope: status 200 is success, msg the message to show, data the payload.
 */
public class Result<T> {
    private int status;
    private String msg;
    private T data;
    /** A page of a list answer: its rows and whether a next page exists. */
    private T items;
    private boolean hasNext;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public T getItems() {
        return items;
    }

    public void setItems(T items) {
        this.items = items;
    }

    public boolean isHasNext() {
        return hasNext;
    }
}
