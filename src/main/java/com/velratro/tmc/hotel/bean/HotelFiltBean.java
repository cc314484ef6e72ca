package com.velratro.tmc.hotel.bean;

import java.util.List;

/** Answer of getHotelLocations: the city's landmark categories (位置). */
public class HotelFiltBean {
    private List<HotelLocationBean> weizhi;

    public List<HotelLocationBean> getWeizhi() {
        return weizhi;
    }
}
