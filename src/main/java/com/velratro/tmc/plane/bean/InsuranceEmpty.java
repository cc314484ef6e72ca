/*
 * Holds the type, the compulsory flag and the selection state of one "buy none" row, each as a
 * plain field with a getter and setter.
 */
package com.velratro.tmc.plane.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The "buy none" row of an insurance list (type 1 basic, 2 recommended). */
public class InsuranceEmpty implements Serializable {
    private int type;
    private boolean must;
    private boolean checked;
    
    /**
     * checked is not a parameter, so a new row always starts unselected.
     */
    public InsuranceEmpty(int type, boolean must) {
        this.type = type;
        this.must = must;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isMust() {
        return must;
    }

    public void setMust(boolean must) {
        this.must = must;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
