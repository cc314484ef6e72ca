/*
 * Train search data: TrainsBean describes one train by number, departure and arrival station names
 * and codes, and a seatlist of SeatlistBean classes. All values are read-only and come from
 * deserialization. Because it is Serializable, a TrainsBean can travel in a Bundle, as
 * TrainBookActivity reads one.
 */
package com.ralnelio.hangtianeasygo.tmc.train.bean;

import java.io.Serializable;
import java.util.List;

public class TrainListBean implements Serializable {

    public static class TrainsBean implements Serializable {
        private String fromStation;
        private String fromStationCode;
        private List<SeatlistBean> seatlist;
        private String toStation;
        private String toStationCode;
        private String trainNo;

        public String getFromStation() {
            return fromStation;
        }

        public String getFromStationCode() {
            return fromStationCode;
        }

        /**
         * Returns the stored list, not a copy, so changes made through it alter this train.
         */
        public List<SeatlistBean> getSeatlist() {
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

        /** One seat class of a train: its name and type, price, seats left and sale state. */
        public static class SeatlistBean implements Serializable {
            private String seatName;
            private String seatType;
            private double price;
            private String seats;
            /**
             * seats is text rather than a count, and seatState stays 0 when the data gives no
             * value for it.
             */
            private int seatState;

            public String getSeatName() {
                return seatName;
            }

            public String getSeatType() {
                return seatType;
            }

            public double getPrice() {
                return price;
            }

            public String getSeats() {
                return seats;
            }

            public int getSeatState() {
                return seatState;
            }
        }
    }
}
