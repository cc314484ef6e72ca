/*
 * Serializable Gson bean with a code and a name. It has getters but no setters, so values are
 * filled only by Gson's reflective field writes during parsing.
 */
package com.ralnelio.hangtianeasygo.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 快递公司实体类
 */

public class DeliveryCompany implements Serializable {
    @Expose
    private String vcNo;
    @Expose
    private String vcName;

    public String getVcNo() {
        return vcNo;
    }
    public String getVcName() {
        return vcName;
    }

    @Override
    public String toString() {
        return "DeliveryCompany [vcNo = " + vcNo + ", vcName = " + vcName + "]";
    }
}
