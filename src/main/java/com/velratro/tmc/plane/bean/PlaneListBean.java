/*
 * Holds one flight row of a search as String, numeric and boolean fields with matching getters and
 * setters, plus a low cabin and a cangweis list of the nested CangweisBean type. No member
 * computes or checks anything: each getter returns the stored field and each setter replaces it.
 * The whole graph is Java-serializable because CangweisBean also implements Serializable. The List
 * placed in cangweis must itself be serializable, such as ArrayList.
 */
package com.velratro.tmc.plane.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One flight of a flight search with its cabins (fares) and lowest fare. */
public class PlaneListBean implements Serializable {
    private String airline;
    private String carriecode;
    private String carriername;
    private String orgcode;
    private String orgname;
    private String arricode;
    private String arriname;
    private String simpleQrgname;
    private String simpleArriname;
    /**
     * Dates and times are kept as separate unparsed strings, and nothing here checks their format.
     * Comparing or sorting them as text only works if every value uses the same fixed-width form.
     */
    private String deptdate;
    private String depttime;
    private String arridate;
    private String arritime;
    private String deptterm;
    private String arriterm;
    private String planestyle;
    private String mealcode;
    /**
     * stopnumber is text, not a number; parsing it with Integer.parseInt throws
     * NumberFormatException on non-numeric content.
     */
    private String stopnumber;
    private String sharecarrier;
    private String sharecarriername;
    /**
     * flytime and flydistance are also plain strings, so any arithmetic on them needs parsing
     * first.
     */
    private String flytime;
    private String flydistance;
    /**
     * ischeap is a String, not a boolean, so a test on it must compare text and must handle null.
     */
    private String ischeap;
    /**
     * The two taxes are ints, so they hold whole amounts only and read 0 when never set.
     */
    private int airporttax;
    private int fueltax;
    /**
     * yprice is a primitive double and reads 0.0 when unset, so a missing value cannot be told
     * apart from a real zero.
     */
    private double yprice;
    /**
     * codeShare defaults to false. It is stored independently of sharecarrier and
     * sharecarriername, and nothing here keeps them consistent.
     */
    private boolean codeShare;
    /**
     * low is a separate reference, not an index into cangweis. Nothing here requires it to be one
     * of the listed cabins, and it may be null.
     */
    private CangweisBean low;
    /**
     * Null until set; callers must check it before iterating.
     */
    private List<CangweisBean> cangweis;

    public String getAirline() {
        return airline;
    }

    public void setAirline(String airline) {
        this.airline = airline;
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

    public String getArricode() {
        return arricode;
    }

    public void setArricode(String arricode) {
        this.arricode = arricode;
    }

    public String getArriname() {
        return arriname;
    }

    public void setArriname(String arriname) {
        this.arriname = arriname;
    }

    public String getSimpleQrgname() {
        return simpleQrgname;
    }

    public void setSimpleQrgname(String simpleQrgname) {
        this.simpleQrgname = simpleQrgname;
    }

    public String getSimpleArriname() {
        return simpleArriname;
    }

    public void setSimpleArriname(String simpleArriname) {
        this.simpleArriname = simpleArriname;
    }

    public String getDeptdate() {
        return deptdate;
    }

    public void setDeptdate(String deptdate) {
        this.deptdate = deptdate;
    }

    public String getDepttime() {
        return depttime;
    }

    public void setDepttime(String depttime) {
        this.depttime = depttime;
    }

    public String getArridate() {
        return arridate;
    }

    public void setArridate(String arridate) {
        this.arridate = arridate;
    }

    public String getArritime() {
        return arritime;
    }

    public void setArritime(String arritime) {
        this.arritime = arritime;
    }

    public String getDeptterm() {
        return deptterm;
    }

    public void setDeptterm(String deptterm) {
        this.deptterm = deptterm;
    }

    public String getArriterm() {
        return arriterm;
    }

    public void setArriterm(String arriterm) {
        this.arriterm = arriterm;
    }

    public String getPlanestyle() {
        return planestyle;
    }

    public void setPlanestyle(String planestyle) {
        this.planestyle = planestyle;
    }

    public String getMealcode() {
        return mealcode;
    }

    public void setMealcode(String mealcode) {
        this.mealcode = mealcode;
    }

    public String getStopnumber() {
        return stopnumber;
    }

    public void setStopnumber(String stopnumber) {
        this.stopnumber = stopnumber;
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

    public String getFlytime() {
        return flytime;
    }

    public void setFlytime(String flytime) {
        this.flytime = flytime;
    }

    public String getFlydistance() {
        return flydistance;
    }

    public void setFlydistance(String flydistance) {
        this.flydistance = flydistance;
    }

    public String getIscheap() {
        return ischeap;
    }

    public void setIscheap(String ischeap) {
        this.ischeap = ischeap;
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

    public double getYprice() {
        return yprice;
    }

    public void setYprice(double yprice) {
        this.yprice = yprice;
    }

    public boolean isCodeShare() {
        return codeShare;
    }

    public void setCodeShare(boolean codeShare) {
        this.codeShare = codeShare;
    }

    /**
     * Returns the stored reference, so changing the returned cabin also changes this flight's low.
     */
    public CangweisBean getLow() {
        return low;
    }

    public void setLow(CangweisBean low) {
        this.low = low;
    }

    /**
     * Returns the stored list itself, so adding or removing through it changes this bean.
     */
    public List<CangweisBean> getCangweis() {
        return cangweis;
    }

    public void setCangweis(List<CangweisBean> cangweis) {
        this.cangweis = cangweis;
    }

    /**
     * One cabin of the flight: codes and descriptions, rule texts, fee texts and several prices.
     * Like the outer class, it only stores values. It is Serializable, so it is written along with
     * the flight that holds it.
     */
    public static class CangweisBean implements Serializable {
        private String code;
        private String codeDes;
        private String disdes;
        private String cabinSign;
        /**
         * The three rule fields hold free text; nothing here parses or validates them.
         */
        private String changerule;
        private String refundrule;
        private String signrule;
        private String dkhCode;
        private String farebase;
        private String ibeProSource;
        private String includeflage;
        private String isluggage;
        private String luggageDetail;
        private String pfrom;
        /**
         * seatNum is text, so a seat count must be parsed before it is compared with a number.
         */
        private String seatNum;
        private String worktime;
        /**
         * The four fee fields are strings rather than numbers. Summing them needs parsing, which
         * throws NumberFormatException on non-numeric text.
         */
        private String gqafterfee;
        private String gqbeforefee;
        private String tpafterfee;
        private String tpbeforefee;
        /**
         * price and rewardprice are primitives and read 0.0 when unset.
         */
        private double price;
        private double rewardprice;
        /**
         * Boxed, unlike price, so it can be null; double p = c.getInitPrice() throws
         * NullPointerException when no value was set.
         */
        private Double initPrice;
        /**
         * discount is an int with default 0, so an unset discount and a zero discount look the
         * same.
         */
        private int discount;
        /**
         * A boxed Integer, separate from the String ibeProSource. It may be null, and unboxing it
         * then throws NullPointerException.
         */
        private Integer proSource;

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

        public String getCabinSign() {
            return cabinSign;
        }

        public void setCabinSign(String cabinSign) {
            this.cabinSign = cabinSign;
        }

        public String getChangerule() {
            return changerule;
        }

        public void setChangerule(String changerule) {
            this.changerule = changerule;
        }

        public String getRefundrule() {
            return refundrule;
        }

        public void setRefundrule(String refundrule) {
            this.refundrule = refundrule;
        }

        public String getSignrule() {
            return signrule;
        }

        public void setSignrule(String signrule) {
            this.signrule = signrule;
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

        public String getPfrom() {
            return pfrom;
        }

        public void setPfrom(String pfrom) {
            this.pfrom = pfrom;
        }

        public String getSeatNum() {
            return seatNum;
        }

        public void setSeatNum(String seatNum) {
            this.seatNum = seatNum;
        }

        public String getWorktime() {
            return worktime;
        }

        public void setWorktime(String worktime) {
            this.worktime = worktime;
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

        public Double getInitPrice() {
            return initPrice;
        }

        public void setInitPrice(Double initPrice) {
            this.initPrice = initPrice;
        }

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public Integer getProSource() {
            return proSource;
        }

        public void setProSource(Integer proSource) {
            this.proSource = proSource;
        }
    }
}
