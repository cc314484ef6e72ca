package com.velratro.tmc.plane.activity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import com.velratro.tmc.plane.bean.PlaneRouteBeanWF;

/** A leg on the booking page's price breakdown: the chosen route and its direction (1 outbound, -1 return). */
public class PlaneBookRouteBean extends PlaneRouteBeanWF implements Serializable {
    private int direction;
    
    public PlaneBookRouteBean(PlaneRouteBeanWF route, int direction) {
        super(route.getBean(), route.getCangweiBean(), route.getRouteType());
        setPsgSize(route.getPsgSize());
        setBaoxian(route.getBaoxian());
        setReBaoxian(route.getReBaoxian());
        this.direction = direction;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }
}
