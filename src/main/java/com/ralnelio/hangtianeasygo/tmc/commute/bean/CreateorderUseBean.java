/*
 * Gathers the fields of a create-order request in one mutable bean: addresses, company and user
 * ids, contact details, a time, flags, a signing string and a route. The field declarations are
 * split into three groups between the accessors, which Java allows, and each accessor only stores
 * or returns its field.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.bean;

public class CreateorderUseBean {
    private String arriveplace; //目的地地址
    private String companyid;//设置公司id
    private String ewanyuan_token;
    private String linkName; //乘车人姓名
    private String linkPhone; //乘车人电话
    private int orderFrom; //订单业务类型
    private String setplace; //设置地址
    /**
     * settime is a long and, like the other primitives here, reads 0 until set, while every String
     * field starts as null.
     */
    private long settime; //设置时间

    public String getCompanyid() {
        return companyid;
    }

    public void setCompanyid(String companyid) {
        this.companyid = companyid;
    }

    public String getEwanyuan_token() {
        return ewanyuan_token;
    }

    public void setEwanyuan_token(String ewanyuan_token) {
        this.ewanyuan_token = ewanyuan_token;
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

    public int getOrderFrom() {
        return orderFrom;
    }

    public void setOrderFrom(int orderFrom) {
        this.orderFrom = orderFrom;
    }

    public String getSetplace() {
        return setplace;
    }

    public void setSetplace(String setplace) {
        this.setplace = setplace;
    }

    public long getSettime() {
        return settime;
    }

    public void setSettime(long settime) {
        this.settime = settime;
    }

    public String getTjempid() {
        return tjempid;
    }

    public void setTjempid(String tjempid) {
        this.tjempid = tjempid;
    }

    public int getWeibeiflag() {
        return weibeiflag;
    }

    public void setWeibeiflag(int weibeiflag) {
        this.weibeiflag = weibeiflag;
    }

    public String getOpusername() {
        return opusername;
    }

    public void setOpusername(String opusername) {
        this.opusername = opusername;
    }

    public int getOpuserid() {
        return opuserid;
    }

    public void setOpuserid(int opuserid) {
        this.opuserid = opuserid;
    }

    /**
     * The two ids differ in type, tjempid being a String and opuserid an int, so comparing them
     * needs a conversion first.
     */
    private String tjempid; //同行人id
    /**
     * Kept as an int rather than a boolean, so any integer value is accepted, and 0 is what an
     * unset bean reports.
     */
    private int weibeiflag; //是否为委备提交
    private String opusername; //代订人姓名
    private int opuserid; //代订人id

    public String getArriveplace() {
        return arriveplace;
    }

    public void setArriveplace(String arriveplace) {
        this.arriveplace = arriveplace;
    }

    public String getModelSign() {
        return modelSign;
    }

    public void setModelSign(String modelSign) {
        this.modelSign = modelSign;
    }

    public RouteBean getRoute() {
        return route;
    }

    public void setRoute(RouteBean route) {
        this.route = route;
    }

    private String modelSign; //签名参数
    /**
     * Stored by reference, so the RouteBean passed to setRoute is the same object getRoute
     * returns.
     */
    private RouteBean route;
}
