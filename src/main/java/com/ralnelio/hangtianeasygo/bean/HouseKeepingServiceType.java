/*
 * Wraps a single exposed name string for Gson and Java serialization; the accessors store and
 * return it unchecked.
 */
package com.ralnelio.hangtianeasygo.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class HouseKeepingServiceType implements Serializable {
    @Expose
    private String vcName;

    public String getVcName() {
        return vcName;
    }

    public void setVcName(String vcName) {
        this.vcName = vcName;
    }
}
