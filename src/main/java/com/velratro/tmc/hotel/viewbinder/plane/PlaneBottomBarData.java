package com.velratro.tmc.hotel.viewbinder.plane;

import com.liubo.filterbar.FilterBarItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import com.velratro.tmc.plane.bean.PlaneRouteBeanWF;

/** What the booking pages' bottom bar shows: the total, the button texts, the arrow art and the legs of the price breakdown. */
public class PlaneBottomBarData extends FilterBarItem implements Serializable {
    private String name;
    private String cancelText;
    private String price;
    private ArrayList<? extends PlaneRouteBeanWF> routes;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCancelText() {
        return cancelText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public ArrayList<? extends PlaneRouteBeanWF> getRoutes() {
        return routes;
    }

    public void setRoutes(ArrayList<? extends PlaneRouteBeanWF> routes) {
        this.routes = routes;
    }
}
