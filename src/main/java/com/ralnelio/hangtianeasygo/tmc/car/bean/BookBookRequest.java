/*
 * Holds the fields of a taxi booking request as a serializable bean. Plain getters and setters
 * store and return each value unchanged, and toString prints most of the fields for logging. The
 * nested BookBookRequestX subclass shares the same state. It returns its route through
 * NiceUtil.sonBeSuper as the narrower TaxiOrderRoute.TaxiOrderRouteX type, and it carries a fixed
 * message for a missing service type.
 */
package com.ralnelio.hangtianeasygo.tmc.car.bean;

import com.ralnelio.hangtianeasygo.tmc.ui.listener.NiceUtil;

import java.io.Serializable;

public class BookBookRequest implements Serializable {

    /**
     * loginuserid : 集团员工id
     * cid : 客户id
     * channel : taxi_ios
     * companyId : 公司id
     * serviceId : 1
     * estimateId : 预估单id
     * payType : 集团支具渠道
     * caigouPayType : 采购支付方式
     * includeUPlus : true
     * orderFrom : 5
     */

    String loginuserid;
    /**
     * Boxed fields such as Long and Integer stay null until set. Unboxing a null one into a
     * primitive throws NullPointerException.
     */
    String cid;
    String channel;
    Long companyid;
    Integer serviceId;
    String estimateId;
    String payType;
    String caigouPayType;
    /**
     * Primitive boolean, so it defaults to false and can never be null, unlike the boxed fields
     * around it.
     */
    boolean includeUPlus;
    Integer orderFrom;
    /**
     * Created eagerly, so getRoute returns a non-null route unless setRoute is given null. Callers
     * can therefore fill the route in place without creating one first.
     */
    TaxiOrderRoute route = new TaxiOrderRoute();


    /**
     * Boxed Integer, so null and 0 are distinct states, and toString prints null when it is unset.
     */
    Integer isNowTaxi;

    public Integer getIsNowTaxi() {
        return isNowTaxi;
    }

    public void setIsNowTaxi(Integer isNowTaxi) {
        this.isNowTaxi = isNowTaxi;
    }

    @Override
    public String toString() {
        return "BookBookRequest{" +
                "loginuserid='" + loginuserid + '\'' +
                ", cid='" + cid + '\'' +
                ", channel='" + channel + '\'' +
                ", companyid=" + companyid +
                ", serviceId=" + serviceId +
                ", estimateId='" + estimateId + '\'' +
                ", payType='" + payType + '\'' +
                ", caigouPayType='" + caigouPayType + '\'' +
                ", includeUPlus=" + includeUPlus +
                ", orderFrom=" + orderFrom +
                ", route=" + route +
                ", isNowTaxi=" + isNowTaxi +
                '}';
    }

    /**
     * Primitive flag that defaults to false. Its getter is isIsjjNow, which bean introspection
     * maps back to a property named isjjNow.
     */
    boolean isjjNow;

    public boolean isIsjjNow() {
        return isjjNow;
    }

    public void setIsjjNow(boolean isjjNow) {
        this.isjjNow = isjjNow;
    }

    public String getLoginuserid() {
        return loginuserid;
    }

    public void setLoginuserid(String loginuserid) {
        this.loginuserid = loginuserid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public Long getCompanyid() {
        return companyid;
    }

    public void setCompanyid(Long companyid) {
        this.companyid = companyid;
    }

    public Integer getServiceId() {
        return serviceId;
    }

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    public String getEstimateId() {
        return estimateId;
    }

    public void setEstimateId(String estimateId) {
        this.estimateId = estimateId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getCaigouPayType() {
        return caigouPayType;
    }

    public void setCaigouPayType(String caigouPayType) {
        this.caigouPayType = caigouPayType;
    }

    public boolean isIncludeUPlus() {
        return includeUPlus;
    }

    public void setIncludeUPlus(boolean includeUPlus) {
        this.includeUPlus = includeUPlus;
    }

    public Integer getOrderFrom() {
        return orderFrom;
    }

    public void setOrderFrom(Integer orderFrom) {
        this.orderFrom = orderFrom;
    }

    public TaxiOrderRoute getRoute() {
        return route;
    }

    public void setRoute(TaxiOrderRoute route) {
        this.route = route;
    }

    /**
     * Non-static inner class, so an instance can only be created from an existing BookBookRequest,
     * as in outer.new BookBookRequestX().
     */
    public class BookBookRequestX extends BookBookRequest {
        /**
         * Covariant override. It passes the inherited route and the TaxiOrderRouteX class to
         * NiceUtil.sonBeSuper and returns whatever that yields, so callers get the subtype without
         * a cast.
         */
        @Override
        public TaxiOrderRoute.TaxiOrderRouteX getRoute() {
            return NiceUtil.sonBeSuper(super.getRoute(), TaxiOrderRoute.TaxiOrderRouteX.class);
        }

        /**
         * Returns a constant message saying the service type is empty. It never reads serviceId,
         * so the caller decides when to show it.
         */
        public String eGetServiceId() {
            return "服务类型为空！";
        }

    }

}
