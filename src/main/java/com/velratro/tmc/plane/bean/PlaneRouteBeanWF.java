/*
 * Holds one leg as the booking flow keeps it: references to a flight and one of its cabins, a
 * route type string, and three numbers that are filled in separately through setters.
 */
package com.velratro.tmc.plane.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One chosen leg of a flight booking: the flight, its cabin, and the per-passenger insurance amounts and passenger count shown in the price breakdown. */
public class PlaneRouteBeanWF implements Serializable {
    private PlaneListBean bean;
    private PlaneListBean.CangweisBean cangweiBean;
    private String routeType;
    private int psgSize;
    private double baoxian;
    private double reBaoxian;
    
    public PlaneRouteBeanWF() {
    }
    
    /**
     * Sets only the three references: psgSize stays 0 and both insurance amounts stay 0.0 until
     * their setters run. The flight and cabin objects are shared, not copied, so later changes to
     * them show through this bean.
     */
    public PlaneRouteBeanWF(PlaneListBean bean, PlaneListBean.CangweisBean cangweiBean, String routeType) {
        this.bean = bean;
        this.cangweiBean = cangweiBean;
        this.routeType = routeType;
    }

    public PlaneListBean getBean() {
        return bean;
    }

    public void setBean(PlaneListBean bean) {
        this.bean = bean;
    }

    public PlaneListBean.CangweisBean getCangweiBean() {
        return cangweiBean;
    }

    public void setCangweiBean(PlaneListBean.CangweisBean cangweiBean) {
        this.cangweiBean = cangweiBean;
    }

    public String getRouteType() {
        return routeType;
    }

    public void setRouteType(String routeType) {
        this.routeType = routeType;
    }

    public int getPsgSize() {
        return psgSize;
    }

    public void setPsgSize(int psgSize) {
        this.psgSize = psgSize;
    }

    public double getBaoxian() {
        return baoxian;
    }

    public void setBaoxian(double baoxian) {
        this.baoxian = baoxian;
    }

    public double getReBaoxian() {
        return reBaoxian;
    }

    public void setReBaoxian(double reBaoxian) {
        this.reBaoxian = reBaoxian;
    }
}
