/*
 * Holds the fields of a confirm-car-order request as independent mutable values: channel, ids, an
 * estimateId, a flag, orderFrom, serviceId and a route. Each is set and read only through plain
 * accessors, with no checks.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.bean;

//确认用车下单
public class ConfirmSubUesCarBean {

    private String channel;
    private String cid;
    /**
     * companyid is a String here but a double in ConfirmSuccessBean.ModelBean.
     */
    private String companyid;
    private String estimateId;
    private boolean includeUPlus;
    private String loginuserid;
    private int orderFrom;
    /**
     * serviceId is an int with no initializer, so it reads 0 until set, whereas
     * CarSelectTypeBean.CarGroupsBean.PricesBean starts its serviceId at 1.
     */
    private int serviceId;
    /**
     * The route is stored by reference, so later changes to the RouteBean object passed in show
     * through getRoute.
     */
    private RouteBean route;

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCompanyid() {
        return companyid;
    }

    public void setCompanyid(String companyid) {
        this.companyid = companyid;
    }

    public String getEstimateId() {
        return estimateId;
    }

    public void setEstimateId(String estimateId) {
        this.estimateId = estimateId;
    }

    public boolean isIncludeUPlus() {
        return includeUPlus;
    }

    public void setIncludeUPlus(boolean includeUPlus) {
        this.includeUPlus = includeUPlus;
    }

    public String getLoginuserid() {
        return loginuserid;
    }

    public void setLoginuserid(String loginuserid) {
        this.loginuserid = loginuserid;
    }

    public int getOrderFrom() {
        return orderFrom;
    }

    public void setOrderFrom(int orderFrom) {
        this.orderFrom = orderFrom;
    }

    public RouteBean getRoute() {
        return route;
    }

    public void setRoute(RouteBean route) {
        this.route = route;
    }

}
