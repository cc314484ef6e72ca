/*
 * Pairs a name with an extra text and a checked flag. The flag starts false and is the only value
 * that can change after construction.
 */
package com.ralnelio.hangtianeasygo.tmc.train.bean;

import java.io.Serializable;

public class SelectionBean implements Serializable {
    private String extra;
    private String name;
    private boolean checked;

    public SelectionBean(String name, String extra) {
        this.name = name;
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }

    public String getName() {
        return name;
    }


    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
