package com.velratro.tmc.usecar.pages.cancelreason;

import java.io.Serializable;

/** A row that can be the one chosen of a list. */
public class SelectModel implements Serializable {
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
