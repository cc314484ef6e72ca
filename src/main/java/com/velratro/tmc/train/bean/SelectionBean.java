/*
 * One picker entry with a shown name, a value in extra and a checked flag, built by one of two
 * constructors that each leave the other field at its default.
 */
package com.velratro.tmc.train.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One choice of a picker: its shown name, a value (extra) and whether it is picked. */
public class SelectionBean implements Serializable {
    private String name;
    private String extra;
    private boolean checked;
    
    /**
     * Leaves checked false, so an entry built from a name and a value starts unpicked.
     */
    public SelectionBean(String name, String extra) {
        this.name = name;
        this.extra = extra;
    }
    
    /**
     * Leaves extra null, for entries that carry no value.
     */
    public SelectionBean(String name, boolean checked) {
        this.name = name;
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
