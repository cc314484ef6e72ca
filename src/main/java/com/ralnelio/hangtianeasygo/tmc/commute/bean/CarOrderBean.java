package com.ralnelio.hangtianeasygo.tmc.commute.bean;

import java.io.Serializable;
import java.util.List;

public class CarOrderBean implements Serializable {
    private List<RecordsBean> records;
    private String total;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public String getTotal() {
        return total;
    }

    public static class RecordsBean implements Serializable {
        private String arriveplace;
        private String carType;
        private String createtime;
        private String orderno;
        private int realPayTime;
        private String setplace;
        private int showStatus;
        private String totalprice;

        public String getArriveplace() {
            return arriveplace;
        }

        public String getCarType() {
            return carType;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getOrderno() {
            return orderno;
        }

        public int getRealPayTime() {
            return realPayTime;
        }

        public String getSetplace() {
            return setplace;
        }

        public int getShowStatus() {
            return showStatus;
        }

        public String getTotalprice() {
            return totalprice;
        }

    }
}
