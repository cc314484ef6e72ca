/*
 * Holds a train order's details as plain mutable fields: order values on the outer bean, one
 * RouteBean for the ride and a list of UsersBean, one entry per passenger. Nothing is computed;
 * each getter returns exactly what its setter last stored, and unset fields keep Java defaults
 * (null for objects, 0 for ints, 0.0 for doubles). The two nested classes implement Serializable
 * as the outer one does, so the route and the passengers can be serialized along with the order,
 * which also needs the list passed to setUsers to be serializable.
 */
package com.velratro.tmc.train.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A train order: its state, contact, price, the ride (route) and the passengers with their tickets and prices. */
public class TrainOrderDetailBean implements Serializable {
    /**
     * orderno, gqorderno and tporderno are three separate strings; nothing in the bean links one
     * to another or derives one from another.
     */
    private String orderno;
    /**
     * orderStatus and orderStatusName are set independently and the bean does not keep them in
     * step, so changing the status leaves the old name in place until setOrderStatusName is called
     * too.
     */
    private String orderStatus;
    private String orderStatusName;
    private String linkName;
    private String linkPhone;
    private String linkEmail;
    private String payType;
    private String createTime;
    private String gqorderno;
    private String tporderno;
    /**
     * Defaults to 0.0 when never set, so a zero total cannot be told apart from a missing one; as
     * a binary double it can show rounding, e.g. 0.1 + 0.2 stored here reads back as
     * 0.30000000000000004.
     */
    private double totalPriceTure;
    /**
     * A Boolean wrapper rather than a boolean, so it stays null until setShowServiceCharge is
     * called, and using getShowServiceCharge() directly in an if or assigning it to a boolean then
     * throws NullPointerException on unboxing.
     */
    private Boolean showServiceCharge;
    /**
     * Null until setRoute is called, so a chain such as getRoute().getTrainCode() needs a route
     * set first.
     */
    private RouteBean route;
    /**
     * Null until setUsers is called; no empty list is created for it.
     */
    private List<UsersBean> users;

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public String getLinkEmail() {
        return linkEmail;
    }

    public void setLinkEmail(String linkEmail) {
        this.linkEmail = linkEmail;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getGqorderno() {
        return gqorderno;
    }

    public void setGqorderno(String gqorderno) {
        this.gqorderno = gqorderno;
    }

    public String getTporderno() {
        return tporderno;
    }

    public void setTporderno(String tporderno) {
        this.tporderno = tporderno;
    }

    public double getTotalPriceTure() {
        return totalPriceTure;
    }

    public void setTotalPriceTure(double totalPriceTure) {
        this.totalPriceTure = totalPriceTure;
    }

    public Boolean getShowServiceCharge() {
        return showServiceCharge;
    }

    public void setShowServiceCharge(Boolean showServiceCharge) {
        this.showServiceCharge = showServiceCharge;
    }

    public RouteBean getRoute() {
        return route;
    }

    public void setRoute(RouteBean route) {
        this.route = route;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing passengers through it
     * changes this order.
     */
    public List<UsersBean> getUsers() {
        return users;
    }

    /**
     * Keeps the caller's list reference; later changes the caller makes to that list show up here.
     */
    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }

    /**
     * Static nested, so it holds no reference to an outer order and can be built and serialized on
     * its own; being Serializable is what lets the outer bean serialize its route field.
     */
    public static class RouteBean implements Serializable {
        private String trainCode;
        private String fromStation;
        private String arriveStation;
        private String travelTime;
        private String fromTime;
        private String arriveTime;
        /**
         * arrivalTime and arriveTime are two separate fields; setting one leaves the other
         * unchanged, and both stay null until set.
         */
        private String arrivalTime;
        private String runTime;
        /**
         * Independent of each passenger's seatType; the order's route and its passengers can carry
         * different values.
         */
        private String seatType;

        public String getTrainCode() {
            return trainCode;
        }

        public void setTrainCode(String trainCode) {
            this.trainCode = trainCode;
        }

        public String getFromStation() {
            return fromStation;
        }

        public void setFromStation(String fromStation) {
            this.fromStation = fromStation;
        }

        public String getArriveStation() {
            return arriveStation;
        }

        public void setArriveStation(String arriveStation) {
            this.arriveStation = arriveStation;
        }

        public String getTravelTime() {
            return travelTime;
        }

        public void setTravelTime(String travelTime) {
            this.travelTime = travelTime;
        }

        public String getFromTime() {
            return fromTime;
        }

        public void setFromTime(String fromTime) {
            this.fromTime = fromTime;
        }

        public String getArriveTime() {
            return arriveTime;
        }

        public void setArriveTime(String arriveTime) {
            this.arriveTime = arriveTime;
        }

        public String getArrivalTime() {
            return arrivalTime;
        }

        public void setArrivalTime(String arrivalTime) {
            this.arrivalTime = arrivalTime;
        }

        public String getRunTime() {
            return runTime;
        }

        public void setRunTime(String runTime) {
            this.runTime = runTime;
        }

        public String getSeatType() {
            return seatType;
        }

        public void setSeatType(String seatType) {
            this.seatType = seatType;
        }
    }

    /**
     * One passenger of the order, static so it needs no outer instance; each element of users is
     * one of these.
     */
    public static class UsersBean implements Serializable {
        private String userName;
        private String userIds;
        private String idsType;
        private String userPhone;
        private String piaohao;
        private String seatNo;
        private String trainBox;
        private String seatType;
        /**
         * The four money fields are primitive doubles and read 0.0 when never set, so a passenger
         * without a value looks the same as one whose value is zero.
         */
        private double amount;
        private double fuwufei;
        private double trainpeison;
        private double bxPayMoney;
        /**
         * Both statuses are ints that default to 0 when not set; the setters accept any int
         * without checking it against a range.
         */
        private int gaiqianstatus;
        private int tuipiaostatus;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserIds() {
            return userIds;
        }

        public void setUserIds(String userIds) {
            this.userIds = userIds;
        }

        public String getIdsType() {
            return idsType;
        }

        public void setIdsType(String idsType) {
            this.idsType = idsType;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getPiaohao() {
            return piaohao;
        }

        public void setPiaohao(String piaohao) {
            this.piaohao = piaohao;
        }

        public String getSeatNo() {
            return seatNo;
        }

        public void setSeatNo(String seatNo) {
            this.seatNo = seatNo;
        }

        public String getTrainBox() {
            return trainBox;
        }

        public void setTrainBox(String trainBox) {
            this.trainBox = trainBox;
        }

        public String getSeatType() {
            return seatType;
        }

        public void setSeatType(String seatType) {
            this.seatType = seatType;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getFuwufei() {
            return fuwufei;
        }

        public void setFuwufei(double fuwufei) {
            this.fuwufei = fuwufei;
        }

        public double getTrainpeison() {
            return trainpeison;
        }

        public void setTrainpeison(double trainpeison) {
            this.trainpeison = trainpeison;
        }

        public double getBxPayMoney() {
            return bxPayMoney;
        }

        public void setBxPayMoney(double bxPayMoney) {
            this.bxPayMoney = bxPayMoney;
        }

        public int getGaiqianstatus() {
            return gaiqianstatus;
        }

        public void setGaiqianstatus(int gaiqianstatus) {
            this.gaiqianstatus = gaiqianstatus;
        }

        public int getTuipiaostatus() {
            return tuipiaostatus;
        }

        public void setTuipiaostatus(int tuipiaostatus) {
            this.tuipiaostatus = tuipiaostatus;
        }
    }
}
