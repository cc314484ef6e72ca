/*
 * Serializable request shapes for a car booking, with no fields in the outer class. OrderBean
 * carries the order's passengers, contact, cost centre, project, places, time, company and route.
 * RouteBean carries a route's ids, coordinates, estimates and departure time. Both expose setters
 * only, so they are built field by field and read as a whole, for instance by serialization.
 * Nothing in this class reads a field back.
 */
package com.ralnelio.hangtianeasygo.tmc.car.bean;

import net.my.lib.UserBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CarBookBean implements Serializable {

    public static class OrderBean implements Serializable {
        private String approveid;
        private String arriveplace;
        private String bookpolicy;
        private String chailvitem;
        private String cityname;
        private String costid;
        private String costname;
        private String ewanyuan_token;
        private String glOrderno;
        /**
         * An Integer rather than an int, so leaving it unset keeps null, distinct from 0. A
         * serializer that skips nulls would then omit the key, while the int fields always carry a
         * value.
         */
        private Integer isNowTaxi;
        private String linkName;
        private String linkPhone;
        private String modelSign;
        /**
         * orderFrom, ordertype and weibeiflag are ints, so each sends 0 when never set.
         */
        private int orderFrom;
        private int ordertype;
        /**
         * The setter stores the caller's list itself, so later changes to that list show up in
         * this order.
         */
        private ArrayList<UserBean> passenger;
        private String payType;
        private String proid;
        private String proname;
        /**
         * The order's route is a TaxiOrderRoute, not the nested RouteBean below. Each is set and
         * sent on its own.
         */
        private TaxiOrderRoute route;
        private String setplace;
        /**
         * A long with no conversion here, so the caller must supply the value in whatever unit the
         * receiver expects.
         */
        private long settime;
        private int weibeiflag;
        /**
         * companyid and tjempid are ints that read 0 when not set, while shenqingno stays null.
         */
        private int companyid;
        private int tjempid;
        private String shenqingno;

        public void setCompanyid(int companyid) {
            this.companyid = companyid;
        }

        public void setTjempid(int tjempid) {
            this.tjempid = tjempid;
        }

        public void setShenqingno(String shenqingno) {
            this.shenqingno = shenqingno;
        }

        public void setApproveid(String approveid) {
            this.approveid = approveid;
        }

        public void setArriveplace(String arriveplace) {
            this.arriveplace = arriveplace;
        }

        public void setBookpolicy(String bookpolicy) {
            this.bookpolicy = bookpolicy;
        }

        public void setChailvitem(String chailvitem) {
            this.chailvitem = chailvitem;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        public void setCostid(String costid) {
            this.costid = costid;
        }

        public void setCostname(String costname) {
            this.costname = costname;
        }

        public void setEwanyuan_token(String ewanyuan_token) {
            this.ewanyuan_token = ewanyuan_token;
        }

        public void setGlOrderno(String glOrderno) {
            this.glOrderno = glOrderno;
        }

        public void setIsNowTaxi(Integer isNowTaxi) {
            this.isNowTaxi = isNowTaxi;
        }

        public void setLinkName(String linkName) {
            this.linkName = linkName;
        }

        public void setLinkPhone(String linkPhone) {
            this.linkPhone = linkPhone;
        }

        public void setModelSign(String modelSign) {
            this.modelSign = modelSign;
        }

        public void setOrderFrom(int orderFrom) {
            this.orderFrom = orderFrom;
        }

        public void setOrdertype(int ordertype) {
            this.ordertype = ordertype;
        }

        public void setPassenger(ArrayList<UserBean> passenger) {
            this.passenger = passenger;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setProid(String proid) {
            this.proid = proid;
        }

        public void setProname(String proname) {
            this.proname = proname;
        }

        public void setRoute(TaxiOrderRoute route) {
            this.route = route;
        }

        public void setSetplace(String setplace) {
            this.setplace = setplace;
        }

        public void setSettime(long settime) {
            this.settime = settime;
        }

        public void setWeibeiflag(int weibeiflag) {
            this.weibeiflag = weibeiflag;
        }

    }

    /** The route of the older car form's booking (CarBookActivity.getRoute). */
    public static class RouteBean implements Serializable {
        /**
         * serviceId is an int, but carGroupId and routeCode are strings. An unset serviceId sends
         * 0 while unset strings stay null.
         */
        private int serviceId;
        private String carGroupId;
        private String cityName;
        /**
         * Coordinates are held as strings. No number format or range is checked here, so whatever
         * text the caller sets is sent as is.
         */
        private String elng;
        private String elat;
        private String slng;
        private String slat;
        /**
         * Distance, duration and price estimates are strings too, set as given, without parsing or
         * unit conversion.
         */
        private String edistance;
        private String eduration;
        private String eprice;
        private String routeCode;
        private String flightDelayTime;
        /**
         * The only numeric time in RouteBean. flightDelayTime is a string here.
         */
        private long departureTime;
        private String epriceDetail;

        public void setServiceId(int serviceId) {
            this.serviceId = serviceId;
        }

        public void setCarGroupId(String carGroupId) {
            this.carGroupId = carGroupId;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setElng(String elng) {
            this.elng = elng;
        }

        public void setElat(String elat) {
            this.elat = elat;
        }

        public void setSlng(String slng) {
            this.slng = slng;
        }

        public void setSlat(String slat) {
            this.slat = slat;
        }

        public void setEdistance(String edistance) {
            this.edistance = edistance;
        }

        public void setEduration(String eduration) {
            this.eduration = eduration;
        }

        public void setEprice(String eprice) {
            this.eprice = eprice;
        }

        public void setRouteCode(String routeCode) {
            this.routeCode = routeCode;
        }

        public void setFlightDelayTime(String flightDelayTime) {
            this.flightDelayTime = flightDelayTime;
        }

        public void setDepartureTime(long departureTime) {
            this.departureTime = departureTime;
        }

        public void setEpriceDetail(String epriceDetail) {
            this.epriceDetail = epriceDetail;
        }
    }

}
