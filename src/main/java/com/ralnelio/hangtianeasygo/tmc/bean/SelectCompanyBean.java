/*
 * Two mutable slots, bus and commute, each a nested bean with a company name, an id and a first
 * flag. The outer bean only holds references to them.
 */
package com.ralnelio.hangtianeasygo.tmc.bean;

/**
 * The company chosen for business travel (bus) and for commuting (commute), kept per phone number.
 */
public class SelectCompanyBean {
    /**
     * Both slots start null until set or filled, so callers must check before reading companyId.
     */
    private BusBean bus;
    private CommuteBean commute;

    public BusBean getBus() {
        return bus;
    }

    public void setBus(BusBean bus) {
        this.bus = bus;
    }

    public CommuteBean getCommute() {
        return commute;
    }

    public void setCommute(CommuteBean commute) {
        this.commute = commute;
    }

    public static class BusBean {
        private String companyName;
        /**
         * An int, so an unset company reads as 0.
         */
        private int companyId;
        /** Set once the user has chosen, so the choice is restored next time. */
        private boolean first;

        /**
         * companyName is set here but has no getter in this class.
         */
        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public boolean isFirst() {
            return first;
        }

        public void setFirst(boolean first) {
            this.first = first;
        }
    }

    public static class CommuteBean {
        private String companyName;
        private int companyId;
        /**
         * Each bean keeps its own first flag, so choosing a bus company leaves the commute flag
         * unchanged.
         */
        private boolean first;

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public boolean isFirst() {
            return first;
        }

        public void setFirst(boolean first) {
            this.first = first;
        }
    }
}
