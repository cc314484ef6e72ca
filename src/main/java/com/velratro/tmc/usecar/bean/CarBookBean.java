/*
 * Holds the car order payload OrderBean. OrderBean has setters only, so no code in this file reads
 * its fields back. It is filled field by field before sending.
 */
package com.velratro.tmc.usecar.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

import net.my.lib.UserBean;

/** The car order being made. */
public class CarBookBean implements Serializable {

    /**
     * One car order as it is sent: the booking check's token and signature, who books, the route,
     * passengers and contact, trip number and reason, approver, the policy breach with its reason,
     * the car's seats and the ride's use (1 business trip, 2 city ride).
     */
    public static class OrderBean implements Serializable {
        private String velratroToken;
        private String modelSign;
        private String cid;
        private String loginuserid;
        /**
         * The route is stored by reference, so later changes to the caller's route object still
         * show in this order.
         */
        private TaxiOrderRoute route;
        private String bookpolicy;
        /**
         * The passenger list is kept as given, not copied.
         */
        private ArrayList<UserBean> passenger;
        private String travelNo;
        private String travelReason;
        private String approveid;
        private String overMark;
        /**
         * A primitive, so an order that never calls the setter sends false.
         */
        private boolean overweight;
        /**
         * Boxed, unlike overweight: left unset it stays null instead of 0.
         */
        private Integer maxCount;
        /**
         * An int defaulting to 0, which matches neither use (1 or 2), so every order must set it.
         */
        private int carUseType;
        /**
         * The contact map is stored by reference, like the route and passenger list.
         */
        private Map<String, String> contact;

        public void setVelratroToken(String velratroToken) {
            this.velratroToken = velratroToken;
        }

        public void setModelSign(String modelSign) {
            this.modelSign = modelSign;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public void setLoginuserid(String loginuserid) {
            this.loginuserid = loginuserid;
        }

        public void setRoute(TaxiOrderRoute route) {
            this.route = route;
        }

        public void setBookpolicy(String bookpolicy) {
            this.bookpolicy = bookpolicy;
        }

        public void setPassenger(ArrayList<UserBean> passenger) {
            this.passenger = passenger;
        }

        public void setTravelNo(String travelNo) {
            this.travelNo = travelNo;
        }

        public void setTravelReason(String travelReason) {
            this.travelReason = travelReason;
        }

        public void setApproveid(String approveid) {
            this.approveid = approveid;
        }

        public void setOverMark(String overMark) {
            this.overMark = overMark;
        }

        public void setOverweight(boolean overweight) {
            this.overweight = overweight;
        }

        public void setMaxCount(Integer maxCount) {
            this.maxCount = maxCount;
        }

        public void setCarUseType(int carUseType) {
            this.carUseType = carUseType;
        }

        public void setContact(Map<String, String> contact) {
            this.contact = contact;
        }
    }
}
