/*
 * Gathers every value of one new order into a single object graph: order-level fields, a list of
 * PsgBean rows for the travellers, a list of Route rows for the legs, and the insurances. No
 * method validates or derives anything; callers set fields one by one and then pass the whole
 * object on, so any total or flag must be worked out before it is set. Unset fields keep Java
 * defaults: null for strings and lists, 0 for numbers, false for booleans.
 */
package com.velratro.tmc.plane.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The flight order the confirm page submits: booker, contact, reasons, pay type, insurances, passengers and legs. */
public class RequestCreatePlaneOrder implements Serializable {
    /**
     * Identifier-like fields mix types: approveid and shenqingno are String, bookUserId and
     * companyid are int, and travelRouteId is long. An id parsed from text must fit its field's
     * range; for example, 3000000000 overflows an int but fits travelRouteId.
     */
    private String approveid;
    private String bookUserName;
    private String bookpolicy;
    private String chailvitem;
    /**
     * A String here but an int in PlaneNewPolicyBean.PolicyContent, so moving a value between them
     * needs Integer.parseInt or String.valueOf; parseInt throws NumberFormatException on null or
     * non-numeric text.
     */
    private String flightlowtype;
    private String linkAddress;
    private String linkEmail;
    private String linkName;
    private String linkPhone;
    /**
     * ordertype is a String while chuchaitype and tickettype are ints; nothing here checks that
     * the three agree.
     */
    private String ordertype;
    private String payType;
    private String wbreason;
    private String shenqingno;
    private int bookUserId;
    private int chuchaitype;
    private int companyid;
    private int orderFrom;
    private int tickettype;
    /**
     * This order-level weibeiflag is a separate field from the weibeiflag on each Route; setting
     * one never changes the others.
     */
    private int weibeiflag;
    /**
     * Set by the caller and never summed from routes or users here, so it must be recomputed
     * before sending whenever a leg price, fee or passenger changes.
     */
    private double totalprice;
    private long travelRouteId;
    /**
     * The order-level send flags default to false and are independent of the send and sendEmail
     * flags on each PsgBean; this class never copies one set into the other.
     */
    private boolean send;
    private boolean sendEmail;
    /**
     * A primitive boolean here, defaulting to false, while PlaneOrderDetailBean holds a boxed
     * Boolean that may be null; copying from there into this field needs a null check first.
     */
    private boolean showServiceCharge;
    /**
     * Declared as the concrete ArrayList, unlike the other two lists, so the setter accepts only
     * an ArrayList or a subclass; a List from elsewhere must be wrapped, for example with new
     * ArrayList<>(list).
     */
    private ArrayList<InsuranceBean> insurances;
    /**
     * users and routes are stored and returned by reference and stay null until set, so changes
     * through the list a caller passed in still show in this order.
     */
    private List<PsgBean> users;
    private List<Route> routes;

    public String getApproveid() {
        return approveid;
    }

    public void setApproveid(String approveid) {
        this.approveid = approveid;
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

    public String getChailvitem() {
        return chailvitem;
    }

    public void setChailvitem(String chailvitem) {
        this.chailvitem = chailvitem;
    }

    public String getFlightlowtype() {
        return flightlowtype;
    }

    public void setFlightlowtype(String flightlowtype) {
        this.flightlowtype = flightlowtype;
    }

    public String getLinkAddress() {
        return linkAddress;
    }

    public void setLinkAddress(String linkAddress) {
        this.linkAddress = linkAddress;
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

    public String getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(String ordertype) {
        this.ordertype = ordertype;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getWbreason() {
        return wbreason;
    }

    public void setWbreason(String wbreason) {
        this.wbreason = wbreason;
    }

    public String getShenqingno() {
        return shenqingno;
    }

    public void setShenqingno(String shenqingno) {
        this.shenqingno = shenqingno;
    }

    public int getBookUserId() {
        return bookUserId;
    }

    public void setBookUserId(int bookUserId) {
        this.bookUserId = bookUserId;
    }

    public int getChuchaitype() {
        return chuchaitype;
    }

    public void setChuchaitype(int chuchaitype) {
        this.chuchaitype = chuchaitype;
    }

    public int getCompanyid() {
        return companyid;
    }

    public void setCompanyid(int companyid) {
        this.companyid = companyid;
    }

    public int getOrderFrom() {
        return orderFrom;
    }

    public void setOrderFrom(int orderFrom) {
        this.orderFrom = orderFrom;
    }

    public int getTickettype() {
        return tickettype;
    }

    public void setTickettype(int tickettype) {
        this.tickettype = tickettype;
    }

    public int getWeibeiflag() {
        return weibeiflag;
    }

    public void setWeibeiflag(int weibeiflag) {
        this.weibeiflag = weibeiflag;
    }

    public double getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(double totalprice) {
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

    public ArrayList<InsuranceBean> getInsurances() {
        return insurances;
    }

    public void setInsurances(ArrayList<InsuranceBean> insurances) {
        this.insurances = insurances;
    }

    public List<PsgBean> getUsers() {
        return users;
    }

    public void setUsers(List<PsgBean> users) {
        this.users = users;
    }

    public List<Route> getRoutes() {
        return routes;
    }

    public void setRoutes(List<Route> routes) {
        this.routes = routes;
    }

    /**
     * One traveller of the new order: identity, contact, department, cost and item strings, an
     * employee id, per-passenger fees and send flags, all plain data with no checks.
     */
    public static class PsgBean implements Serializable {
        private String certno;
        private String certtype;
        /**
         * costCode, costId and costName are three independent strings, as are the four item fields
         * and deptid with depname; nothing here keeps the members of each group pointing at the
         * same entry.
         */
        private String costCode;
        private String costId;
        private String costName;
        /**
         * Named depname here but deptname in the order and refund passenger beans, so copying
         * between them by property name leaves the department unset.
         */
        private String depname;
        private String deptid;
        private String email;
        private String itemCode;
        private String itemNumber;
        private String itemNumberCode;
        private String itemNumberId;
        private String mobile;
        private String name;
        private String passtype;
        private String showCode;
        private String zhiwei;
        /**
         * A long, while bookUserId on the order is an int; comparing the two widens the int to
         * long, so 5 and 5L compare equal.
         */
        private long employeeid;
        /**
         * Both fees are primitive doubles that default to 0.0, and neither is summed into the
         * order's totalprice by this class.
         */
        private double fuwufee;
        private double peisongfee;
        /**
         * Per-passenger send flags default to false and are kept apart from the order-level flags
         * of the same names.
         */
        private boolean send;
        private boolean sendEmail;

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

        public String getDepname() {
            return depname;
        }

        public void setDepname(String depname) {
            this.depname = depname;
        }

        public String getDeptid() {
            return deptid;
        }

        public void setDeptid(String deptid) {
            this.deptid = deptid;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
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

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPasstype() {
            return passtype;
        }

        public void setPasstype(String passtype) {
            this.passtype = passtype;
        }

        public String getShowCode() {
            return showCode;
        }

        public void setShowCode(String showCode) {
            this.showCode = showCode;
        }

        public String getZhiwei() {
            return zhiwei;
        }

        public void setZhiwei(String zhiwei) {
            this.zhiwei = zhiwei;
        }

        public long getEmployeeid() {
            return employeeid;
        }

        public void setEmployeeid(long employeeid) {
            this.employeeid = employeeid;
        }

        public double getFuwufee() {
            return fuwufee;
        }

        public void setFuwufee(double fuwufee) {
            this.fuwufee = fuwufee;
        }

        public double getPeisongfee() {
            return peisongfee;
        }

        public void setPeisongfee(double peisongfee) {
            this.peisongfee = peisongfee;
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

    /**
     * One leg of the new order, combining flight, cabin, rule and price data in about sixty plain
     * fields with no derived values; every string is null and every number 0 until its setter
     * runs.
     */
    public static class Route implements Serializable {
        private String airline;
        private String arricode;
        private String arridate;
        private String arriname;
        private String arriterm;
        private String arritime;
        private String carriecode;
        private String carriername;
        private String deptdate;
        private String deptterm;
        private String depttime;
        /**
         * Kept as a String, while the PolicyContent mile bounds are ints, so checking a leg
         * against a policy row requires parsing, for example "1200" against startMile 0 and
         * endMile 1500; the parse throws on null or non-numeric text.
         */
        private String distance;
        private String dstcitycode;
        private String dstcityname;
        private String dstcode;
        private String flytime;
        private String ischeap;
        private String mealcode;
        private String orgcitycode;
        private String orgcityname;
        private String orgcode;
        private String orgname;
        private String planestyle;
        private String sharecarrier;
        private String sharecarriername;
        private String simpleArriname;
        private String simpleQrgname;
        /**
         * The stop fields are all strings, stopnumber included, and they stay null when a leg has
         * none set.
         */
        private String stopArriveDate;
        private String stopCity;
        private String stopFlightDate;
        private String stopnumber;
        private String xuhao;
        private String cabinSign;
        private String cangwei;
        private String changerule;
        private String code;
        private String codeDes;
        private String disdes;
        private String dkhCode;
        private String farebase;
        /**
         * The before and after fee fields for gq and tp are strings, not numbers, so code that
         * adds them to a double price must parse them first.
         */
        private String gqafterfee;
        private String gqbeforefee;
        private String ibeProSource;
        private String includeflage;
        private String isluggage;
        private String luggageDetail;
        private String pricefrom;
        private String refundrule;
        private String seatNum;
        private String signrule;
        private String tpafterfee;
        private String tpbeforefee;
        private String worktime;
        /**
         * Whole numbers here but doubles in PlaneOrderDetailBean.RoutePassBean; casting a double
         * down drops the fraction, so 50.9 becomes 50, while an int widens to double without loss.
         */
        private int airporttax;
        private int fueltax;
        /**
         * The int codeShare sits beside the string fields sharecarrier and sharecarriername;
         * nothing here ties the number to whether those strings are set.
         */
        private int codeShare;
        /**
         * This companyid is a separate field from the order-level companyid, and setting one
         * leaves the other as it was.
         */
        private int companyid;
        /**
         * An int here but a double in PlaneNewPolicyBean.PolicyContent; comparing the two widens
         * the int, so 8 and 8.0 compare equal, while storing 8.5 here needs a cast that yields 8.
         */
        private int discount;
        private int weibeiflag;
        /**
         * A boxed Integer that stays null when unset, next to the String ibeProSource; unboxing it
         * while null, as in int s = route.getProSource(), throws NullPointerException.
         */
        private Integer proSource;
        /**
         * The seven price fields are independent primitive doubles that default to 0.0; none of
         * them is computed from another in this class.
         */
        private double dayprice;
        private double initPrice;
        private double lowprice;
        private double price;
        private double rewardprice;
        private double timePrice;
        private double yprice;

        public String getAirline() {
            return airline;
        }

        public void setAirline(String airline) {
            this.airline = airline;
        }

        public String getArricode() {
            return arricode;
        }

        public void setArricode(String arricode) {
            this.arricode = arricode;
        }

        public String getArridate() {
            return arridate;
        }

        public void setArridate(String arridate) {
            this.arridate = arridate;
        }

        public String getArriname() {
            return arriname;
        }

        public void setArriname(String arriname) {
            this.arriname = arriname;
        }

        public String getArriterm() {
            return arriterm;
        }

        public void setArriterm(String arriterm) {
            this.arriterm = arriterm;
        }

        public String getArritime() {
            return arritime;
        }

        public void setArritime(String arritime) {
            this.arritime = arritime;
        }

        public String getCarriecode() {
            return carriecode;
        }

        public void setCarriecode(String carriecode) {
            this.carriecode = carriecode;
        }

        public String getCarriername() {
            return carriername;
        }

        public void setCarriername(String carriername) {
            this.carriername = carriername;
        }

        public String getDeptdate() {
            return deptdate;
        }

        public void setDeptdate(String deptdate) {
            this.deptdate = deptdate;
        }

        public String getDeptterm() {
            return deptterm;
        }

        public void setDeptterm(String deptterm) {
            this.deptterm = deptterm;
        }

        public String getDepttime() {
            return depttime;
        }

        public void setDepttime(String depttime) {
            this.depttime = depttime;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getDstcitycode() {
            return dstcitycode;
        }

        public void setDstcitycode(String dstcitycode) {
            this.dstcitycode = dstcitycode;
        }

        public String getDstcityname() {
            return dstcityname;
        }

        public void setDstcityname(String dstcityname) {
            this.dstcityname = dstcityname;
        }

        public String getDstcode() {
            return dstcode;
        }

        public void setDstcode(String dstcode) {
            this.dstcode = dstcode;
        }

        public String getFlytime() {
            return flytime;
        }

        public void setFlytime(String flytime) {
            this.flytime = flytime;
        }

        public String getIscheap() {
            return ischeap;
        }

        public void setIscheap(String ischeap) {
            this.ischeap = ischeap;
        }

        public String getMealcode() {
            return mealcode;
        }

        public void setMealcode(String mealcode) {
            this.mealcode = mealcode;
        }

        public String getOrgcitycode() {
            return orgcitycode;
        }

        public void setOrgcitycode(String orgcitycode) {
            this.orgcitycode = orgcitycode;
        }

        public String getOrgcityname() {
            return orgcityname;
        }

        public void setOrgcityname(String orgcityname) {
            this.orgcityname = orgcityname;
        }

        public String getOrgcode() {
            return orgcode;
        }

        public void setOrgcode(String orgcode) {
            this.orgcode = orgcode;
        }

        public String getOrgname() {
            return orgname;
        }

        public void setOrgname(String orgname) {
            this.orgname = orgname;
        }

        public String getPlanestyle() {
            return planestyle;
        }

        public void setPlanestyle(String planestyle) {
            this.planestyle = planestyle;
        }

        public String getSharecarrier() {
            return sharecarrier;
        }

        public void setSharecarrier(String sharecarrier) {
            this.sharecarrier = sharecarrier;
        }

        public String getSharecarriername() {
            return sharecarriername;
        }

        public void setSharecarriername(String sharecarriername) {
            this.sharecarriername = sharecarriername;
        }

        public String getSimpleArriname() {
            return simpleArriname;
        }

        public void setSimpleArriname(String simpleArriname) {
            this.simpleArriname = simpleArriname;
        }

        public String getSimpleQrgname() {
            return simpleQrgname;
        }

        public void setSimpleQrgname(String simpleQrgname) {
            this.simpleQrgname = simpleQrgname;
        }

        public String getStopArriveDate() {
            return stopArriveDate;
        }

        public void setStopArriveDate(String stopArriveDate) {
            this.stopArriveDate = stopArriveDate;
        }

        public String getStopCity() {
            return stopCity;
        }

        public void setStopCity(String stopCity) {
            this.stopCity = stopCity;
        }

        public String getStopFlightDate() {
            return stopFlightDate;
        }

        public void setStopFlightDate(String stopFlightDate) {
            this.stopFlightDate = stopFlightDate;
        }

        public String getStopnumber() {
            return stopnumber;
        }

        public void setStopnumber(String stopnumber) {
            this.stopnumber = stopnumber;
        }

        public String getXuhao() {
            return xuhao;
        }

        public void setXuhao(String xuhao) {
            this.xuhao = xuhao;
        }

        public String getCabinSign() {
            return cabinSign;
        }

        public void setCabinSign(String cabinSign) {
            this.cabinSign = cabinSign;
        }

        public String getCangwei() {
            return cangwei;
        }

        public void setCangwei(String cangwei) {
            this.cangwei = cangwei;
        }

        public String getChangerule() {
            return changerule;
        }

        public void setChangerule(String changerule) {
            this.changerule = changerule;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCodeDes() {
            return codeDes;
        }

        public void setCodeDes(String codeDes) {
            this.codeDes = codeDes;
        }

        public String getDisdes() {
            return disdes;
        }

        public void setDisdes(String disdes) {
            this.disdes = disdes;
        }

        public String getDkhCode() {
            return dkhCode;
        }

        public void setDkhCode(String dkhCode) {
            this.dkhCode = dkhCode;
        }

        public String getFarebase() {
            return farebase;
        }

        public void setFarebase(String farebase) {
            this.farebase = farebase;
        }

        public String getGqafterfee() {
            return gqafterfee;
        }

        public void setGqafterfee(String gqafterfee) {
            this.gqafterfee = gqafterfee;
        }

        public String getGqbeforefee() {
            return gqbeforefee;
        }

        public void setGqbeforefee(String gqbeforefee) {
            this.gqbeforefee = gqbeforefee;
        }

        public String getIbeProSource() {
            return ibeProSource;
        }

        public void setIbeProSource(String ibeProSource) {
            this.ibeProSource = ibeProSource;
        }

        public String getIncludeflage() {
            return includeflage;
        }

        public void setIncludeflage(String includeflage) {
            this.includeflage = includeflage;
        }

        public String getIsluggage() {
            return isluggage;
        }

        public void setIsluggage(String isluggage) {
            this.isluggage = isluggage;
        }

        public String getLuggageDetail() {
            return luggageDetail;
        }

        public void setLuggageDetail(String luggageDetail) {
            this.luggageDetail = luggageDetail;
        }

        public String getPricefrom() {
            return pricefrom;
        }

        public void setPricefrom(String pricefrom) {
            this.pricefrom = pricefrom;
        }

        public String getRefundrule() {
            return refundrule;
        }

        public void setRefundrule(String refundrule) {
            this.refundrule = refundrule;
        }

        public String getSeatNum() {
            return seatNum;
        }

        public void setSeatNum(String seatNum) {
            this.seatNum = seatNum;
        }

        public String getSignrule() {
            return signrule;
        }

        public void setSignrule(String signrule) {
            this.signrule = signrule;
        }

        public String getTpafterfee() {
            return tpafterfee;
        }

        public void setTpafterfee(String tpafterfee) {
            this.tpafterfee = tpafterfee;
        }

        public String getTpbeforefee() {
            return tpbeforefee;
        }

        public void setTpbeforefee(String tpbeforefee) {
            this.tpbeforefee = tpbeforefee;
        }

        public String getWorktime() {
            return worktime;
        }

        public void setWorktime(String worktime) {
            this.worktime = worktime;
        }

        public int getAirporttax() {
            return airporttax;
        }

        public void setAirporttax(int airporttax) {
            this.airporttax = airporttax;
        }

        public int getFueltax() {
            return fueltax;
        }

        public void setFueltax(int fueltax) {
            this.fueltax = fueltax;
        }

        public int getCodeShare() {
            return codeShare;
        }

        public void setCodeShare(int codeShare) {
            this.codeShare = codeShare;
        }

        public int getCompanyid() {
            return companyid;
        }

        public void setCompanyid(int companyid) {
            this.companyid = companyid;
        }

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public int getWeibeiflag() {
            return weibeiflag;
        }

        public void setWeibeiflag(int weibeiflag) {
            this.weibeiflag = weibeiflag;
        }

        public Integer getProSource() {
            return proSource;
        }

        public void setProSource(Integer proSource) {
            this.proSource = proSource;
        }

        public double getDayprice() {
            return dayprice;
        }

        public void setDayprice(double dayprice) {
            this.dayprice = dayprice;
        }

        public double getInitPrice() {
            return initPrice;
        }

        public void setInitPrice(double initPrice) {
            this.initPrice = initPrice;
        }

        public double getLowprice() {
            return lowprice;
        }

        public void setLowprice(double lowprice) {
            this.lowprice = lowprice;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getRewardprice() {
            return rewardprice;
        }

        public void setRewardprice(double rewardprice) {
            this.rewardprice = rewardprice;
        }

        public double getTimePrice() {
            return timePrice;
        }

        public void setTimePrice(double timePrice) {
            this.timePrice = timePrice;
        }

        public double getYprice() {
            return yprice;
        }

        public void setYprice(double yprice) {
            this.yprice = yprice;
        }
    }
}
