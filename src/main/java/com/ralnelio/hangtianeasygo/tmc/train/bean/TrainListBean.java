package com.ralnelio.hangtianeasygo.tmc.train.bean;

import java.io.Serializable;

public class TrainListBean implements Serializable {

    public static class TrainsBean implements Serializable {
        private String fromStation;
        private String fromStationCode;
        private String seatlist;
        private String toStation;
        private String toStationCode;
        private String trainNo;

        public String getFromStation() {
            return fromStation;
        }

        public String getFromStationCode() {
            return fromStationCode;
        }

        public String getSeatlist() {
            return seatlist;
        }

        public String getToStation() {
            return toStation;
        }

        public String getToStationCode() {
            return toStationCode;
        }

        public String getTrainNo() {
            return trainNo;
        }

        public static class SeatlistBean implements Serializable {
        }
    }
}
