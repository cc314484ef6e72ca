package com.ralnelio.hangtianeasygo.tmc.car.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Places found for a typed address in a city.
 */
public class NewSearchBean implements Serializable {
    private List<SearchAddressBean> placeData;

    public List<SearchAddressBean> getPlaceData() {
        return placeData;
    }
}
