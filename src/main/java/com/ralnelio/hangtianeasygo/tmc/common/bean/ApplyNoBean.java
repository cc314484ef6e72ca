package com.ralnelio.hangtianeasygo.tmc.common.bean;

import java.io.Serializable;
import java.util.List;

public class ApplyNoBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String approvalno;
        private int approvestatus;
        private String travelend;
        private String travelreason;
        private String travelstart;

        public String getApprovalno() {
            return approvalno;
        }

        public int getApprovestatus() {
            return approvestatus;
        }

        public String getTravelend() {
            return travelend;
        }

        public String getTravelreason() {
            return travelreason;
        }

        public String getTravelstart() {
            return travelstart;
        }

    }
}
