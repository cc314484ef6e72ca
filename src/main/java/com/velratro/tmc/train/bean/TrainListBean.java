/*
 * Holds the result of a train search: queryKey and a list of TrainsBean. Each train carries its
 * number, both stations with their codes, departure and arrival times, two run-time fields, an
 * arrivalDays count and a seat list. Each SeatlistBean has a seat type, name and class, a price
 * and a seat count. Every class implements Serializable, so a train and its seats can travel in an
 * Intent extra; the query key is not inside TrainsBean and has to be passed alongside.
 */
package com.velratro.tmc.train.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A train search's answer: the query key the booking sends back, and the trains with their seats. */
public class TrainListBean implements Serializable {
    /**
     * Belongs to the whole answer, not to any one train; a TrainsBean passed on its own carries no
     * key.
     */
    private String queryKey;
    private List<TrainsBean> trains;

    public String getQueryKey() {
        return queryKey;
    }

    public void setQueryKey(String queryKey) {
        this.queryKey = queryKey;
    }

    public List<TrainsBean> getTrains() {
        return trains;
    }

    public void setTrains(List<TrainsBean> trains) {
        this.trains = trains;
    }

    public static class TrainsBean implements Serializable {
        private String trainNo;
        private String fromStation;
        private String fromStationCode;
        private String toStation;
        private String toStationCode;
        /**
         * Both times are plain text; nothing here relates them to each other or checks their form.
         */
        private String fromTime;
        private String toTime;
        /**
         * runTime and runTimeSpan are two independent text fields; nothing here derives one from
         * the other.
         */
        private String runTime;
        private String runTimeSpan;
        /**
         * A primitive int, so 0 when never set, which cannot be told apart from a sent 0.
         */
        private int arrivalDays;
        /**
         * Null when never set; code that loops over the seats must check it first.
         */
        private List<SeatlistBean> seatlist;

        public String getTrainNo() {
            return trainNo;
        }

        public void setTrainNo(String trainNo) {
            this.trainNo = trainNo;
        }

        public String getFromStation() {
            return fromStation;
        }

        public void setFromStation(String fromStation) {
            this.fromStation = fromStation;
        }

        public String getFromStationCode() {
            return fromStationCode;
        }

        public void setFromStationCode(String fromStationCode) {
            this.fromStationCode = fromStationCode;
        }

        public String getToStation() {
            return toStation;
        }

        public void setToStation(String toStation) {
            this.toStation = toStation;
        }

        public String getToStationCode() {
            return toStationCode;
        }

        public void setToStationCode(String toStationCode) {
            this.toStationCode = toStationCode;
        }

        public String getFromTime() {
            return fromTime;
        }

        public void setFromTime(String fromTime) {
            this.fromTime = fromTime;
        }

        public String getToTime() {
            return toTime;
        }

        public void setToTime(String toTime) {
            this.toTime = toTime;
        }

        public String getRunTime() {
            return runTime;
        }

        public void setRunTime(String runTime) {
            this.runTime = runTime;
        }

        public String getRunTimeSpan() {
            return runTimeSpan;
        }

        public void setRunTimeSpan(String runTimeSpan) {
            this.runTimeSpan = runTimeSpan;
        }

        public int getArrivalDays() {
            return arrivalDays;
        }

        public void setArrivalDays(int arrivalDays) {
            this.arrivalDays = arrivalDays;
        }

        public List<SeatlistBean> getSeatlist() {
            return seatlist;
        }

        public void setSeatlist(List<SeatlistBean> seatlist) {
            this.seatlist = seatlist;
        }
    }

    public static class SeatlistBean implements Serializable {
        private String seatType;
        private String seatName;
        private String seatClass;
        /**
         * A primitive double, so 0.0 when never set, and sums of several prices can show binary
         * rounding.
         */
        private double price;
        /**
         * 0 when never set, the same value as a sent count of zero.
         */
        private int seatNum;

        public String getSeatType() {
            return seatType;
        }

        public void setSeatType(String seatType) {
            this.seatType = seatType;
        }

        public String getSeatName() {
            return seatName;
        }

        public void setSeatName(String seatName) {
            this.seatName = seatName;
        }

        public String getSeatClass() {
            return seatClass;
        }

        public void setSeatClass(String seatClass) {
            this.seatClass = seatClass;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getSeatNum() {
            return seatNum;
        }

        public void setSeatNum(int seatNum) {
            this.seatNum = seatNum;
        }
    }
}
