/*
 * Serializable flight route whose every field, price and discount included, is held as a string,
 * with a factory that builds one from JSON through Gson.
 */
package com.ralnelio.hangtianeasygo.tmc.plane.bean;

import com.google.gson.Gson;

import java.io.Serializable;

public class RoutesBean implements Serializable {
    private String carriecode;
    private String code;
    private String codeDes;
    private String deptdate;
    private String depttime;
    private String discount;
    private String disdes;
    private String flightRuleId;
    private String isluggage;
    private String luggageDetail;
    private String pfrom;
    /**
     * Price and discount are strings here, so callers parse them before any arithmetic.
     */
    private String price;
    private String pricefrom;

    public String getCarriecode() {
        return carriecode;
    }

    public String getCode() {
        return code;
    }

    public String getCodeDes() {
        return codeDes;
    }

    public String getDeptdate() {
        return deptdate;
    }

    public String getDepttime() {
        return depttime;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDisdes() {
        return disdes;
    }

    public String getFlightRuleId() {
        return flightRuleId;
    }

    public String getIsluggage() {
        return isluggage;
    }

    public String getLuggageDetail() {
        return luggageDetail;
    }

    public String getPfrom() {
        return pfrom;
    }

    public String getPrice() {
        return price;
    }

    public String getPricefrom() {
        return pricefrom;
    }

    /** The route from its JSON (as the flight card passes it); null for none. */
    public static RoutesBean getRoutesBean(String json) {
        // Gson fills the private fields by name through reflection, so JSON keys must match the
        // field names; malformed JSON throws JsonSyntaxException, and an empty string yields null.
        return json == null ? null : new Gson().fromJson(json, RoutesBean.class);
    }
}
