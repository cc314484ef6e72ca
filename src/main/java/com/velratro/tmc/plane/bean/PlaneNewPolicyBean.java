/*
 * Holds one passenger policy in two parallel forms, a text field and a list of PolicyContent rows,
 * with plain getters and setters and no logic tying them together. Setting one form never rebuilds
 * or clears the other, so whoever fills the bean must keep the two consistent.
 */
package com.velratro.tmc.plane.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The travel policy of the passengers for flights: the policy rows as JSON text (chailvcontent) and parsed (policycontent). */
public class PlaneNewPolicyBean implements Serializable {
    private String chailvcontent;
    /**
     * Kept by reference: the list passed to the setter is the same list later returned by the
     * getter, so edits through either side show in both, and it stays null until set.
     */
    private List<PolicyContent> policycontent;

    public String getChailvcontent() {
        return chailvcontent;
    }

    public void setChailvcontent(String chailvcontent) {
        this.chailvcontent = chailvcontent;
    }

    public List<PolicyContent> getPolicycontent() {
        return policycontent;
    }

    public void setPolicycontent(List<PolicyContent> policycontent) {
        this.policycontent = policycontent;
    }

    /**
     * Every numeric limit in a row defaults to 0 and cangwei to null when the source leaves them
     * out, so a row reading startMile 0 and endMile 0 cannot be told apart from one never filled.
     * The class is static and Serializable, so a row can be built or serialized on its own without
     * an outer PlaneNewPolicyBean.
     */
    public static class PolicyContent implements Serializable {
        private int startMile;
        private int endMile;
        private int flightlowtype;
        private int nhour;
        private int lowpricetype;
        private int advanceday;
        private double discount;
        private String cangwei;

        public int getStartMile() {
            return startMile;
        }

        public void setStartMile(int startMile) {
            this.startMile = startMile;
        }

        public int getEndMile() {
            return endMile;
        }

        public void setEndMile(int endMile) {
            this.endMile = endMile;
        }

        public int getFlightlowtype() {
            return flightlowtype;
        }

        public void setFlightlowtype(int flightlowtype) {
            this.flightlowtype = flightlowtype;
        }

        public int getNhour() {
            return nhour;
        }

        public void setNhour(int nhour) {
            this.nhour = nhour;
        }

        public int getLowpricetype() {
            return lowpricetype;
        }

        public void setLowpricetype(int lowpricetype) {
            this.lowpricetype = lowpricetype;
        }

        public int getAdvanceday() {
            return advanceday;
        }

        public void setAdvanceday(int advanceday) {
            this.advanceday = advanceday;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public String getCangwei() {
            return cangwei;
        }

        public void setCangwei(String cangwei) {
            this.cangwei = cangwei;
        }
    }
}
