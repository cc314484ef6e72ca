/*
 * Holds two lists of city beans, the full set and the hot subset, as a serializable bean with
 * plain getters and setters; neither list is created here, so both stay null until a setter runs.
 */
package com.velratro.tmc.plane.intercity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import com.velratro.tmc.train.bean.CitiesBean;

/** The cities with airports for flights abroad: all of them and the hot ones. */
public class InterNationalRoot implements Serializable {
    private List<CitiesBean.CityBean> allCity;
    private List<CitiesBean.CityBean> hotData;

    public List<CitiesBean.CityBean> getAllCity() {
        return allCity;
    }

    public void setAllCity(List<CitiesBean.CityBean> allCity) {
        this.allCity = allCity;
    }

    public List<CitiesBean.CityBean> getHotData() {
        return hotData;
    }

    public void setHotData(List<CitiesBean.CityBean> hotData) {
        this.hotData = hotData;
    }
}
