package com.ralnelio.hangtianeasygo.tmc.net;

/**
 * Base of the locally kept log records: the time the record was made.
 */
public class GlimLogBase {
    private long createTime = System.currentTimeMillis();

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
