package com.velratro.tmc.usecar.bean;

import java.io.Serializable;
import java.util.ArrayList;

import me.drakeet.multitype.ExpandHelper;

/**
 * A passenger of a car order. Its detail rows (phone, cost centre, project) are the children the
 * order screens build and show when the row is opened.
 */
public class TaxiOrderCustomer implements Serializable, ExpandHelper.IExpandBase<Object> {
    private String name;
    private String mobile;
    private String costName;
    private String costDeptName;
    private String showCode;
    private transient ArrayList<Object> children;
    private transient boolean expand;

    public TaxiOrderCustomer() {
    }

    public TaxiOrderCustomer(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCostName() {
        return costName;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }

    public String getCostDeptName() {
        return costDeptName;
    }

    public String getShowCode() {
        return showCode;
    }

    @Override
    public ArrayList<Object> getChildren() {
        return children;
    }

    /** The rows shown under the passenger when the row is opened. */
    public void setChildren(ArrayList<?> children) {
        this.children = children == null ? null : new ArrayList<>(children);
    }

    @Override
    public boolean isExpand() {
        return expand;
    }

    @Override
    public boolean expand() {
        expand = true;
        return true;
    }

    @Override
    public boolean unExpand() {
        expand = false;
        return true;
    }
}
