package com.velratro.tmc.bean;

import java.io.Serializable;

/** A past flight search: the two cities and whether it was a round trip. */
public class QueryHistoryBean implements Serializable {
    private final String from;
    private final String to;
    private final boolean wf;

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
