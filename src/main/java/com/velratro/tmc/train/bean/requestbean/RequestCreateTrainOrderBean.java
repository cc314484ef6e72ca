/*
 * Collects what a train booking request carries as plain mutable fields: ride and station values,
 * booker and contact values, flags, an optional total, a list of InsuranceBean and a list of
 * Order_psgBean with one entry per passenger. No field is derived from another; each getter
 * returns what its setter last stored, and unset fields keep Java defaults (null for objects and
 * Double, 0 for numbers, false for booleans). Some values exist both on the order and on each
 * passenger, such as bxCode, bxName, bxPayMone, send, sendEmail and totalprice, and the copies are
 * independent, so setting one level leaves the other unchanged.
 */
package com.velratro.tmc.train.bean.requestbean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import com.velratro.tmc.plane.bean.InsuranceBean;

/** The train order the confirm page submits: ride, booker, contact, reasons, pay type, insurances and passengers. */
public class RequestCreateTrainOrderBean implements Serializable {
    /**
     * Held as a String rather than a boolean, so whatever text the caller sets passes through as
     * is; null when never set.
     */
    private String acceptNoSeat;
    private String approveid;
    /**
     * arrivalTime and arriveTime are separate fields, as are arriveStation and arriveStationCode;
     * setting one does not fill in the other.
     */
    private String arrivalTime;
    /**
     * A String, not a number; the bean does no parsing or range check on it.
     */
    private String arriveDays;
    private String arriveStation;
    private String arriveStationCode;
    private String arriveTime;
    private String arrivecitycode;
    private String arrivecityname;
    private String baoxian;
    private String bookUserName;
    private String bookpolicy;
    private String bxCode;
    private String bxName;
    /**
     * A String here while Order_psgBean.bxPayMoney is an int, so moving a value between them needs
     * conversion, e.g. Integer.parseInt("30") gives 30, but Integer.parseInt("30.5") throws
     * NumberFormatException.
     */
    private String bxPayMone;
    private String chailvitem;
    private String chooseSeat;
    private String cid;
    private String fromStation;
    private String fromStationCode;
    private String fromTime;
    private String fromcitycode;
    private String fromcityname;
    private String linkEmail;
    private String linkName;
    private String linkPhone;
    /**
     * loginuserid is a String while bookUserId is an int; they are kept separately and nothing
     * here converts one into the other.
     */
    private String loginuserid;
    private String orderLevel;
    private String payType;
    private String queryKey;
    private String runTime;
    private String shenqingno;
    private String ticketGate;
    private String trainCode;
    private String travelTime;
    private String wbreason;
    /**
     * Primitive int, so a request built without setBookUserId carries 0, not null.
     */
    private int bookUserId;
    /**
     * Also defaults to 0 when never set; the setter accepts any int, negative ones included.
     */
    private int companyid;
    /**
     * Defaults to 0; the bean neither checks the unit nor the range of the value it is given.
     */
    private int costtime;
    private int orderFrom;
    private int weibeiflag;
    /**
     * A Double wrapper: it stays null unless setTotalprice is called, and unboxing getTotalprice()
     * into a double then throws NullPointerException, whereas each passenger's totalprice is a
     * primitive that reads 0.0 instead.
     */
    private Double totalprice;
    /**
     * A long that defaults to 0L when no route id has been set.
     */
    private long travelRouteId;
    /**
     * false until set, and separate from each passenger's own send flag.
     */
    private boolean send;
    /**
     * false until set, and separate from each passenger's own sendEmail flag.
     */
    private boolean sendEmail;
    /**
     * Primitive boolean here, while TrainOrderDetailBean keeps showServiceCharge as a Boolean;
     * passing a null Boolean from there into setShowServiceCharge throws NullPointerException on
     * unboxing.
     */
    private boolean showServiceCharge;
    /**
     * InsuranceBean comes from the plane package; for this request to serialize, the list and each
     * InsuranceBean in it must be Serializable, otherwise serialization throws
     * NotSerializableException.
     */
    private List<InsuranceBean> insurances;
    /**
     * Null until setUsers is called; the list stored is the caller's own reference, not a copy.
     */
    private List<Order_psgBean> users;

    public String getAcceptNoSeat() {
        return acceptNoSeat;
    }

    public void setAcceptNoSeat(String acceptNoSeat) {
        this.acceptNoSeat = acceptNoSeat;
    }

    public String getApproveid() {
        return approveid;
    }

    public void setApproveid(String approveid) {
        this.approveid = approveid;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getArriveDays() {
        return arriveDays;
    }

    public void setArriveDays(String arriveDays) {
        this.arriveDays = arriveDays;
    }

    public String getArriveStation() {
        return arriveStation;
    }

    public void setArriveStation(String arriveStation) {
        this.arriveStation = arriveStation;
    }

    public String getArriveStationCode() {
        return arriveStationCode;
    }

    public void setArriveStationCode(String arriveStationCode) {
        this.arriveStationCode = arriveStationCode;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getArrivecitycode() {
        return arrivecitycode;
    }

    public void setArrivecitycode(String arrivecitycode) {
        this.arrivecitycode = arrivecitycode;
    }

    public String getArrivecityname() {
        return arrivecityname;
    }

    public void setArrivecityname(String arrivecityname) {
        this.arrivecityname = arrivecityname;
    }

    public String getBaoxian() {
        return baoxian;
    }

    public void setBaoxian(String baoxian) {
        this.baoxian = baoxian;
    }

    public String getBookUserName() {
        return bookUserName;
    }

    public void setBookUserName(String bookUserName) {
        this.bookUserName = bookUserName;
    }

    public String getBookpolicy() {
        return bookpolicy;
    }

    public void setBookpolicy(String bookpolicy) {
        this.bookpolicy = bookpolicy;
    }

    public String getBxCode() {
        return bxCode;
    }

    public void setBxCode(String bxCode) {
        this.bxCode = bxCode;
    }

    public String getBxName() {
        return bxName;
    }

    public void setBxName(String bxName) {
        this.bxName = bxName;
    }

    public String getBxPayMone() {
        return bxPayMone;
    }

    public void setBxPayMone(String bxPayMone) {
        this.bxPayMone = bxPayMone;
    }

    public String getChailvitem() {
        return chailvitem;
    }

    public void setChailvitem(String chailvitem) {
        this.chailvitem = chailvitem;
    }

    public String getChooseSeat() {
        return chooseSeat;
    }

    public void setChooseSeat(String chooseSeat) {
        this.chooseSeat = chooseSeat;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getFromStation() {
        return fromStation;
    }

    public void setFromStation(String fromStation) {
        this.fromStation = fromStation;
    }

    public String getFromStationCode() {
        return fromStationCode;
    }

    public void setFromStationCode(String fromStationCode) {
        this.fromStationCode = fromStationCode;
    }

    public String getFromTime() {
        return fromTime;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public String getFromcitycode() {
        return fromcitycode;
    }

    public void setFromcitycode(String fromcitycode) {
        this.fromcitycode = fromcitycode;
    }

    public String getFromcityname() {
        return fromcityname;
    }

    public void setFromcityname(String fromcityname) {
        this.fromcityname = fromcityname;
    }

    public String getLinkEmail() {
        return linkEmail;
    }

    public void setLinkEmail(String linkEmail) {
        this.linkEmail = linkEmail;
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

    public String getLoginuserid() {
        return loginuserid;
    }

    public void setLoginuserid(String loginuserid) {
        this.loginuserid = loginuserid;
    }

    public String getOrderLevel() {
        return orderLevel;
    }

    public void setOrderLevel(String orderLevel) {
        this.orderLevel = orderLevel;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getQueryKey() {
        return queryKey;
    }

    public void setQueryKey(String queryKey) {
        this.queryKey = queryKey;
    }

    public String getRunTime() {
        return runTime;
    }

    public void setRunTime(String runTime) {
        this.runTime = runTime;
    }

    public String getShenqingno() {
        return shenqingno;
    }

    public void setShenqingno(String shenqingno) {
        this.shenqingno = shenqingno;
    }

    public String getTicketGate() {
        return ticketGate;
    }

    public void setTicketGate(String ticketGate) {
        this.ticketGate = ticketGate;
    }

    public String getTrainCode() {
        return trainCode;
    }

    public void setTrainCode(String trainCode) {
        this.trainCode = trainCode;
    }

    public String getTravelTime() {
        return travelTime;
    }

    public void setTravelTime(String travelTime) {
        this.travelTime = travelTime;
    }

    public String getWbreason() {
        return wbreason;
    }

    public void setWbreason(String wbreason) {
        this.wbreason = wbreason;
    }

    public int getBookUserId() {
        return bookUserId;
    }

    public void setBookUserId(int bookUserId) {
        this.bookUserId = bookUserId;
    }

    public int getCompanyid() {
        return companyid;
    }

    public void setCompanyid(int companyid) {
        this.companyid = companyid;
    }

    public int getCosttime() {
        return costtime;
    }

    public void setCosttime(int costtime) {
        this.costtime = costtime;
    }

    public int getOrderFrom() {
        return orderFrom;
    }

    public void setOrderFrom(int orderFrom) {
        this.orderFrom = orderFrom;
    }

    public int getWeibeiflag() {
        return weibeiflag;
    }

    public void setWeibeiflag(int weibeiflag) {
        this.weibeiflag = weibeiflag;
    }

    /**
     * May return null, as no default total is set.
     */
    public Double getTotalprice() {
        return totalprice;
    }

    /**
     * Accepts null, which clears a total set earlier.
     */
    public void setTotalprice(Double totalprice) {
        this.totalprice = totalprice;
    }

    public long getTravelRouteId() {
        return travelRouteId;
    }

    public void setTravelRouteId(long travelRouteId) {
        this.travelRouteId = travelRouteId;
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

    public boolean isShowServiceCharge() {
        return showServiceCharge;
    }

    public void setShowServiceCharge(boolean showServiceCharge) {
        this.showServiceCharge = showServiceCharge;
    }

    /**
     * Returns the stored list itself, so changes made through it change this request.
     */
    public List<InsuranceBean> getInsurances() {
        return insurances;
    }

    public void setInsurances(List<InsuranceBean> insurances) {
        this.insurances = insurances;
    }

    /**
     * Returns the stored list itself; adding or removing passengers through it changes the request
     * that will be sent.
     */
    public List<Order_psgBean> getUsers() {
        return users;
    }

    public void setUsers(List<Order_psgBean> users) {
        this.users = users;
    }

    /**
     * One passenger of the request, static so it can be created without an outer instance; its
     * unset fields take the same Java defaults as the outer bean's.
     */
    public static class Order_psgBean implements Serializable {
        private String accountName;
        private String accountPwd;
        private String bxCode;
        private String bxName;
        /**
         * String copy of the insurance amount, independent both of bxPayMoney below and of the
         * order's bxPayMone.
         */
        private String bxPayMone;
        private String costCode;
        private String costId;
        private String costName;
        private String deptname;
        private String email;
        private String emptype;
        private String idsType;
        private String itemCode;
        private String itemNumber;
        private String itemNumberCode;
        private String itemNumberId;
        private String seatClass;
        private String seatCode;
        private String seatType;
        private String showCode;
        /**
         * userId and userIds are two separate strings; setting one leaves the other null or
         * unchanged.
         */
        private String userId;
        private String userIds;
        private String userName;
        private String userPhone;
        /**
         * A Double wrapper, null until set, unlike the primitive totalprice, which reads 0.0 when
         * unset; unboxing a null getAmount() throws NullPointerException.
         */
        private Double amount;
        /**
         * An int, so a fractional amount cast into it is cut toward zero, e.g. (int) 25.9 becomes
         * 25.
         */
        private int bxPayMoney;
        /**
         * deptid is an int that defaults to 0 while deptname is a String that defaults to null;
         * they are set separately.
         */
        private int deptid;
        /**
         * Defaults to 0 when not set, so passengers built without setSort all share the same
         * value.
         */
        private int sort;
        /**
         * Defaults to 0; the setter accepts any int without checking it.
         */
        private int ticketType;
        private double totalprice;
        /**
         * Per-passenger flags, false until set and independent of the order's send and sendEmail.
         */
        private boolean send;
        private boolean sendEmail;

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getAccountPwd() {
            return accountPwd;
        }

        public void setAccountPwd(String accountPwd) {
            this.accountPwd = accountPwd;
        }

        public String getBxCode() {
            return bxCode;
        }

        public void setBxCode(String bxCode) {
            this.bxCode = bxCode;
        }

        public String getBxName() {
            return bxName;
        }

        public void setBxName(String bxName) {
            this.bxName = bxName;
        }

        public String getBxPayMone() {
            return bxPayMone;
        }

        public void setBxPayMone(String bxPayMone) {
            this.bxPayMone = bxPayMone;
        }

        public String getCostCode() {
            return costCode;
        }

        public void setCostCode(String costCode) {
            this.costCode = costCode;
        }

        public String getCostId() {
            return costId;
        }

        public void setCostId(String costId) {
            this.costId = costId;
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

        public String getEmptype() {
            return emptype;
        }

        public void setEmptype(String emptype) {
            this.emptype = emptype;
        }

        public String getIdsType() {
            return idsType;
        }

        public void setIdsType(String idsType) {
            this.idsType = idsType;
        }

        public String getItemCode() {
            return itemCode;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public String getItemNumber() {
            return itemNumber;
        }

        public void setItemNumber(String itemNumber) {
            this.itemNumber = itemNumber;
        }

        public String getItemNumberCode() {
            return itemNumberCode;
        }

        public void setItemNumberCode(String itemNumberCode) {
            this.itemNumberCode = itemNumberCode;
        }

        public String getItemNumberId() {
            return itemNumberId;
        }

        public void setItemNumberId(String itemNumberId) {
            this.itemNumberId = itemNumberId;
        }

        public String getSeatClass() {
            return seatClass;
        }

        public void setSeatClass(String seatClass) {
            this.seatClass = seatClass;
        }

        public String getSeatCode() {
            return seatCode;
        }

        public void setSeatCode(String seatCode) {
            this.seatCode = seatCode;
        }

        public String getSeatType() {
            return seatType;
        }

        public void setSeatType(String seatType) {
            this.seatType = seatType;
        }

        public String getShowCode() {
            return showCode;
        }

        public void setShowCode(String showCode) {
            this.showCode = showCode;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserIds() {
            return userIds;
        }

        public void setUserIds(String userIds) {
            this.userIds = userIds;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public Double getAmount() {
            return amount;
        }

        public void setAmount(Double amount) {
            this.amount = amount;
        }

        public int getBxPayMoney() {
            return bxPayMoney;
        }

        public void setBxPayMoney(int bxPayMoney) {
            this.bxPayMoney = bxPayMoney;
        }

        public int getDeptid() {
            return deptid;
        }

        public void setDeptid(int deptid) {
            this.deptid = deptid;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getTicketType() {
            return ticketType;
        }

        public void setTicketType(int ticketType) {
            this.ticketType = ticketType;
        }

        /**
         * Primitive double that returns 0.0 when never set, so unlike the order's Double
         * totalprice it cannot show a missing value.
         */
        public double getTotalprice() {
            return totalprice;
        }

        public void setTotalprice(double totalprice) {
            this.totalprice = totalprice;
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
