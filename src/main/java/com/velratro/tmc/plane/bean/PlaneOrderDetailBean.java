/*
 * Carries one order as read back for display: scalar order data, three lists and two nested row
 * types. RoutePassBean holds the only logic, a string key built from four charges and a counter
 * raised by put(), which together let rows with equal charges be counted as one group;
 * PassengersBean is plain data. The lists are kept by reference and are null until set, so readers
 * must check them before iterating.
 */
package com.velratro.tmc.plane.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A flight order: its state, contact, price, legs (routes), per-passenger-leg prices (routePass) and passengers. */
public class PlaneOrderDetailBean implements Serializable {
    private String orderno;
    private String status;
    private String statusName;
    private String createTime;
    private String linkName;
    private String linkPhone;
    private String linkEmail;
    private String linkAddress;
    private String payType;
    private String shenqingno;
    private String chailvitem;
    private String wbreason;
    private String bookUserName;
    /**
     * A primitive double, so it reads 0.0 when the source omits it, unlike showServiceCharge
     * below, which can be null.
     */
    private double totalPriceTure;
    /**
     * A boxed Boolean: it stays null until set, and unboxing it while null, as in a plain if test,
     * throws NullPointerException, so callers need a null check or Boolean.TRUE.equals(...).
     */
    private Boolean showServiceCharge;
    private List<RoutesBean> routes;
    /**
     * Nothing in this class links routes, routePass and passengers; their sizes and order are
     * whatever the filler stored, so code pairing rows across the lists must not assume matching
     * lengths.
     */
    private List<RoutePassBean> routePass;
    private List<PassengersBean> passengers;

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public String getLinkAddress() {
        return linkAddress;
    }

    public void setLinkAddress(String linkAddress) {
        this.linkAddress = linkAddress;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getShenqingno() {
        return shenqingno;
    }

    public void setShenqingno(String shenqingno) {
        this.shenqingno = shenqingno;
    }

    public String getChailvitem() {
        return chailvitem;
    }

    public void setChailvitem(String chailvitem) {
        this.chailvitem = chailvitem;
    }

    public String getWbreason() {
        return wbreason;
    }

    public void setWbreason(String wbreason) {
        this.wbreason = wbreason;
    }

    public String getBookUserName() {
        return bookUserName;
    }

    public void setBookUserName(String bookUserName) {
        this.bookUserName = bookUserName;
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

    public List<RoutesBean> getRoutes() {
        return routes;
    }

    public void setRoutes(List<RoutesBean> routes) {
        this.routes = routes;
    }

    public List<RoutePassBean> getRoutePass() {
        return routePass;
    }

    public void setRoutePass(List<RoutePassBean> routePass) {
        this.routePass = routePass;
    }

    public List<PassengersBean> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<PassengersBean> passengers) {
        this.passengers = passengers;
    }

    /**
     * All fields are private with accessors except identicalCount, which is public, so callers can
     * read or reset it without going through put().
     */
    public static class RoutePassBean implements Serializable {
        private String name;
        private String airline;
        private String deptdate;
        private String piaohao;
        private double price;
        private double airporttax;
        private double fueltax;
        private double fuwufee;
        private double bxPayMoney;
        /**
         * Starts at 0 and is raised only by put(); no method here resets it, so a bean reused as a
         * group head in a second pass carries over the first pass's count unless it is set back to
         * 0.
         */
        public int identicalCount;
        
        /** Legs priced alike are grouped by this key in the price breakdown. */
        public String hashCodeStr() {
            // The key uses the four charges alone, each turned to text by Double.toString, so
            // price 1200, airporttax 50, fueltax 0 and fuwufee 20 give "1200.0|50.0|0.0|20.0";
            // rows that differ only in name, airline, deptdate, piaohao or bxPayMoney share a key.
            // The class does not override equals or hashCode, so using the bean itself as a map
            // key groups by identity, not by these charges.
            return price + "|" + airporttax + "|" + fueltax + "|" + fuwufee;
        }
        
        /** Counts one more member of this bean's group and returns the bean. */
        public RoutePassBean put() {
            // Returns the same instance rather than a copy, so the count lands on the bean the
            // caller already holds; starting from 0, three calls leave identicalCount at 3.
            identicalCount++;
            return this;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAirline() {
            return airline;
        }

        public void setAirline(String airline) {
            this.airline = airline;
        }

        public String getDeptdate() {
            return deptdate;
        }

        public void setDeptdate(String deptdate) {
            this.deptdate = deptdate;
        }

        public String getPiaohao() {
            return piaohao;
        }

        public void setPiaohao(String piaohao) {
            this.piaohao = piaohao;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getAirporttax() {
            return airporttax;
        }

        public void setAirporttax(double airporttax) {
            this.airporttax = airporttax;
        }

        public double getFueltax() {
            return fueltax;
        }

        public void setFueltax(double fueltax) {
            this.fueltax = fueltax;
        }

        public double getFuwufee() {
            return fuwufee;
        }

        public void setFuwufee(double fuwufee) {
            this.fuwufee = fuwufee;
        }

        public double getBxPayMoney() {
            return bxPayMoney;
        }

        public void setBxPayMoney(double bxPayMoney) {
            this.bxPayMoney = bxPayMoney;
        }
    }

    /**
     * The certificate-type field is named certtype here but certype in
     * PlaneReturnDetailBean.TuipiaoPassengersBean, so copying between the two by property name
     * leaves it unset; insureOrders is kept by reference and is null until set.
     */
    public static class PassengersBean implements Serializable {
        private String name;
        private String certno;
        private String certtype;
        private String mobile;
        private String email;
        private String piaohao;
        private String deptname;
        private String costName;
        private String itemNumber;
        private List<InsuranceBean> insureOrders;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCertno() {
            return certno;
        }

        public void setCertno(String certno) {
            this.certno = certno;
        }

        public String getCerttype() {
            return certtype;
        }

        public void setCerttype(String certtype) {
            this.certtype = certtype;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPiaohao() {
            return piaohao;
        }

        public void setPiaohao(String piaohao) {
            this.piaohao = piaohao;
        }

        public String getDeptname() {
            return deptname;
        }

        public void setDeptname(String deptname) {
            this.deptname = deptname;
        }

        public String getCostName() {
            return costName;
        }

        public void setCostName(String costName) {
            this.costName = costName;
        }

        public String getItemNumber() {
            return itemNumber;
        }

        public void setItemNumber(String itemNumber) {
            this.itemNumber = itemNumber;
        }

        public List<InsuranceBean> getInsureOrders() {
            return insureOrders;
        }

        public void setInsureOrders(List<InsuranceBean> insureOrders) {
            this.insureOrders = insureOrders;
        }
    }
}
