package com.ralnelio.hangtianeasygo.tmc.bean;

import java.io.Serializable;

public class SelectCompanyBean implements Serializable {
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

    public static class BusBean implements Serializable {
        private int companyId;
        private boolean first;

        public int getCompanyId() {
            return companyId;
        }

        public boolean isFirst() {
            return first;
        }

        public void setFirst(boolean first) {
            this.first = first;
        }

    }

    public static class CommuteBean implements Serializable {
        private int companyId;
        private boolean first;

        public int getCompanyId() {
            return companyId;
        }

        public boolean isFirst() {
            return first;
        }

        public void setFirst(boolean first) {
            this.first = first;
        }

    }
}
