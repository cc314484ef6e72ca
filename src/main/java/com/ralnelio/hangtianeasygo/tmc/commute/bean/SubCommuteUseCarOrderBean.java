/*
 * Builds a commute car-order submission from a token, contact name and phone, an integer
 * orderFrom, a company id and one nested RouteBean holding the trip details. The outer bean only
 * references the route, so getRoute returns null until setRoute is called. Every accessor is a
 * plain getter or setter with no checks. Underscored names such as ewanyuan_token give the
 * accessor pair getEwanyuan_token and setEwanyuan_token.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.bean;

public class SubCommuteUseCarOrderBean {

    /**
     * ewanyuan_token : string
     * linkName : string
     * linkPhone : string
     * orderFrom : 0
     * companyid : 0
     */

    private String ewanyuan_token;
    private RouteBean route;
    private String linkName;
    private String linkPhone;
    private int orderFrom;
    private int companyid;

    public int getCompanyid() {
        return companyid;
    }

    public void setCompanyid(int companyid) {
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

    public RouteBean getRoute() {
        return route;
    }

    public void setRoute(RouteBean route) {
        this.route = route;
    }

    /**
     * Static nested type holding the two places, an operator name and id, other integer ids and
     * flags, and a model sign. It is created on its own and attached through setRoute.
     */
    public static class RouteBean {

        /**
         * setplace : 公司
         * settime : 1512805886506
         * tjempid : 11
         * weibeiflag : 0
         * arriveplace : 家
         * modelSign : z
         * opusername : 测试
         * opuserid : 189
         */

        private String setplace;
        /**
         * A long, since the sample value 1512805886506 exceeds the int maximum of 2147483647.
         */
        private long settime;
        private int tjempid;
        private int weibeiflag;
        private String arriveplace;
        /**
         * A String, even though the sample shows a single character.
         */
        private String modelSign;
        private String opusername;
        /**
         * Kept as an int while opusername is a String. The setters accept any value, including
         * negatives and null.
         */
        private int opuserid;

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

        public int getTjempid() {
            return tjempid;
        }

        public void setTjempid(int tjempid) {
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
    }
}
