package com.velratro.tmc.hotel.viewbinder.FilterSort;

import com.liubo.filterbar.FilterBarItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The hotel list's sort filter: its choices (FilterSortCellData) and the index of the chosen one (-1 for none).
 */
public class FilterSort extends FilterBarItem {
    private final List<Object> selectBeans = new ArrayList<>();
    private int num = -1;

    public List<Object> getSelectBeans() {
        return selectBeans;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
