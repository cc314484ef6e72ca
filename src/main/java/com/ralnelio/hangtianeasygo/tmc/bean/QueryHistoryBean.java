/*
 * Serializable record of one search: from and to strings and the wf flag. All three are fixed by
 * the constructor and have no setters, so they only change by building a new instance.
 */
package com.ralnelio.hangtianeasygo.tmc.bean;

import java.io.Serializable;

public class QueryHistoryBean implements Serializable {
    private String from;
    private String to;
    private boolean wf;

    public QueryHistoryBean(String from, String to, boolean wf) {
        this.from = from;
        this.to = to;
        this.wf = wf;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public boolean isWf() {
        return wf;
    }

}
