/*
 * Holds one refund record for display: order identifiers and state as strings, three amounts as
 * doubles, the legs, and the refunded passengers, all through plain getters and setters. No method
 * computes anything, so the three amounts are only as consistent as the source that filled them.
 */
package com.velratro.tmc.plane.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A refund (退票) order: its state, amounts and the refunded passengers with their tickets. */
public class PlaneReturnDetailBean implements Serializable {
    /**
     * tporderno and orderno are independent strings; nothing here checks that the refund points at
     * an existing order number.
     */
    private String tporderno;
    private String orderno;
    private String tpstatus;
    private String tpstatusName;
    private String reason;
    private String createTime;
    private String linkName;
    private String linkPhone;
    /**
     * The three amounts are primitive doubles, so an absent amount reads 0.0 rather than null, and
     * a real zero cannot be told from a missing value; none of them is derived from another in
     * this class.
     */
    private double tpprice;
    private double tpfee;
    private double backprice;
    /**
     * Both lists are stored and returned by reference and stay null until set, so readers must
     * check them before iterating.
     */
    private List<RoutesBean> routes;
    private List<TuipiaoPassengersBean> tuipiaoPassengers;

    public String getTporderno() {
        return tporderno;
    }

    public void setTporderno(String tporderno) {
        this.tporderno = tporderno;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getTpstatus() {
        return tpstatus;
    }

    public void setTpstatus(String tpstatus) {
        this.tpstatus = tpstatus;
    }

    public String getTpstatusName() {
        return tpstatusName;
    }

    public void setTpstatusName(String tpstatusName) {
        this.tpstatusName = tpstatusName;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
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

    public double getTpprice() {
        return tpprice;
    }

    public void setTpprice(double tpprice) {
        this.tpprice = tpprice;
    }

    public double getTpfee() {
        return tpfee;
    }

    public void setTpfee(double tpfee) {
        this.tpfee = tpfee;
    }

    public double getBackprice() {
        return backprice;
    }

    public void setBackprice(double backprice) {
        this.backprice = backprice;
    }

    public List<RoutesBean> getRoutes() {
        return routes;
    }

    public void setRoutes(List<RoutesBean> routes) {
        this.routes = routes;
    }

    public List<TuipiaoPassengersBean> getTuipiaoPassengers() {
        return tuipiaoPassengers;
    }

    public void setTuipiaoPassengers(List<TuipiaoPassengersBean> tuipiaoPassengers) {
        this.tuipiaoPassengers = tuipiaoPassengers;
    }

    /**
     * Mostly the same fields as PlaneOrderDetailBean.PassengersBean, but the certificate type is
     * spelled certype, showCode and the two send flags are added, and there is no insureOrders
     * list, so copying by property name between the two leaves certype and certtype unset.
     */
    public static class TuipiaoPassengersBean implements Serializable {
        private String name;
        private String certno;
        private String certype;
        private String costName;
        private String deptname;
        private String email;
        private String itemNumber;
        private String mobile;
        private String piaohao;
        private String showCode;
        /**
         * Primitive booleans that default to false, so a passenger whose source omits them reads
         * false for both; the getters use the is- prefix, giving bean properties named send and
         * sendEmail.
         */
        private boolean send;
        private boolean sendEmail;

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

        public String getCertype() {
            return certype;
        }

        public void setCertype(String certype) {
            this.certype = certype;
        }

        public String getCostName() {
            return costName;
        }

        public void setCostName(String costName) {
            this.costName = costName;
        }

        public String getDeptname() {
            return deptname;
        }

        public void setDeptname(String deptname) {
            this.deptname = deptname;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getItemNumber() {
            return itemNumber;
        }

        public void setItemNumber(String itemNumber) {
            this.itemNumber = itemNumber;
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

        public String getShowCode() {
            return showCode;
        }

        public void setShowCode(String showCode) {
            this.showCode = showCode;
        }

        public boolean isSend() {
            return send;
        }

        public void setSend(boolean send) {
            this.send = send;
        }

        public boolean isSendEmail() {
            return sendEmail;
        }

        public void setSendEmail(boolean sendEmail) {
            this.sendEmail = sendEmail;
        }
    }
}
