/*
 * A sort choice holds the name it shows and whether it is the chosen one; only the chosen flag has
 * a setter here.
 */
package com.velratro.tmc.hotel.viewbinder.FilterSort;

import java.io.Serializable;

/** One choice of the hotel list's sort filter. */
public class FilterSortCellData implements Serializable {
    private String showName;
    private boolean select;

    public String getShowName() {
        return showName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
