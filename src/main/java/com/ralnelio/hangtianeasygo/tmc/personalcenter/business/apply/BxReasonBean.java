/*
 * Serializable holder of a reason's name, read-only here, and a selected flag that callers toggle
 * through the setter.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.business.apply;

import java.io.Serializable;

public class BxReasonBean implements Serializable {
    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

}
