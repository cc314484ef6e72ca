package com.velratro.tmc.plane.bean;

import java.io.Serializable;

/** The "no insurance" row of an insurance list (type 1 basic, 2 recommended); chosen unless one must be bought. */
public class InsuranceEmpty implements Serializable {
    private final int type;
    private final boolean must;
    private boolean checked;

    public InsuranceEmpty(int type, boolean must) {
        this.type = type;
        this.must = must;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
