package com.velratro.tmc.hotel.viewbinder.FilterCity;

import com.velratro.tmc.hotel.bean.HotelListLocationBean;
import com.liubo.filterbar.FilterBarItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The hotel list's location filter: its places (HotelListLocationBean), the index of the chosen one (-1 for
 * none) and the chosen place.
 */
public class FilterCity extends FilterBarItem {
    private final List<Object> selectBeans = new ArrayList<>();
    private int num = -1;
    private HotelListLocationBean data;

    public List<Object> getSelectBeans() {
        return selectBeans;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setData(HotelListLocationBean data) {
        this.data = data;
    }
}
