/*
 * Holds a change order's header fields, its legs as RoutesBean entries and its passengers as
 * nested PassengersBean entries. PassengersBean adds two helpers for a price breakdown:
 * hashCodeStr builds a key from three amounts, and put counts how many passengers share a key.
 * identicalCount holds that count. All other members are plain getters and setters.
 */
package com.velratro.tmc.plane.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A flight change (改签) order: its state, the new legs, and the passengers with their change fees. */
public class PlaneAlterDetailBean implements Serializable {
    private String gqorderno;
    private String orderno;
    private String status;
    private String statusName;
    private String createTime;
    private String linkName;
    private String linkPhone;
    private String linkEmail;
    private String reason;
    /**
     * A primitive, so a new instance reads 0.0 until set.
     */
    private double totalPriceTure;
    /**
     * Boxed, so it can be null. In that case if (bean.getShowServiceCharge()) throws
     * NullPointerException, while Boolean.TRUE.equals(bean.getShowServiceCharge()) does not.
     */
    private Boolean showServiceCharge;
    /**
     * routes and passengers stay null until set, so callers must check them before iterating.
     */
    private List<RoutesBean> routes;
    private List<PassengersBean> passengers;

    public String getGqorderno() {
        return gqorderno;
    }

    public void setGqorderno(String gqorderno) {
        this.gqorderno = gqorderno;
    }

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

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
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

    public List<PassengersBean> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<PassengersBean> passengers) {
        this.passengers = passengers;
    }

    public static class PassengersBean implements Serializable {
        private String name;
        private String certno;
        private String certtype;
        private String mobile;
        private String piaohao;
        private double gqprice;
        private double fuwufee;
        private double khYinshou;
        /**
         * Public and 0 for every new instance. Only put changes it here, so a bean never passed to
         * put reports 0.
         */
        public int identicalCount;
        
        /** Passengers paying alike are grouped by this key in the price breakdown. */
        public String hashCodeStr() {
            // Uses Double.toString on each amount: gqprice 100, fuwufee 20 and khYinshou 120 give
            // "100.0|20.0|120.0". Name, ticket number and certificate do not enter the key.
            // Amounts that differ only by floating-point rounding, such as 0.1+0.2 against 0.3,
            // give different keys.
            return gqprice + "|" + fuwufee + "|" + khYinshou;
        }
        
        /** Counts one more member of this bean's group and returns the bean. */
        public PassengersBean put() {
            // Returns this so the call can be chained, as in map.put(key, bean.put()). Calling put
            // on the stored bean once for each of three passengers with an equal key leaves its
            // count at 3.
            identicalCount++;
            return this;
        }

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

        public String getPiaohao() {
            return piaohao;
        }

        public void setPiaohao(String piaohao) {
            this.piaohao = piaohao;
        }

        public double getGqprice() {
            return gqprice;
        }

        public void setGqprice(double gqprice) {
            this.gqprice = gqprice;
        }

        public double getFuwufee() {
            return fuwufee;
        }

        public void setFuwufee(double fuwufee) {
            this.fuwufee = fuwufee;
        }

        public double getKhYinshou() {
            return khYinshou;
        }

        public void setKhYinshou(double khYinshou) {
            this.khYinshou = khYinshou;
        }
    }
}
