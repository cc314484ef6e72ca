/*
 * Serializable label with a selection flag. selected reads false unless the filling data sets it.
 */
package com.ralnelio.hangtianeasygo.tmc.bean;

import java.io.Serializable;

public class CheckedBean implements Serializable {
    private String name;
    private boolean selected;

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

}
