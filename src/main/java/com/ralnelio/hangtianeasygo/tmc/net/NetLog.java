/*
 * Single-instance logger that stores a failed connection's message, with the current time, as a
 * NetMsg row.
 */
package com.ralnelio.hangtianeasygo.tmc.net;

import java.net.ConnectException;

public enum NetLog {
    INS;
    public void add(ConnectException exception) {
        NetMsg netMsg = new NetMsg();
        netMsg.setCreateTime(System.currentTimeMillis());
        netMsg.setResultData(exception.getMessage());
        NetMsg.insertLove(netMsg);
    }
}
