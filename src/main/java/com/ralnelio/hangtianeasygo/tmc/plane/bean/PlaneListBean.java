package com.ralnelio.hangtianeasygo.tmc.plane.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable flight row: carrier code, departure date and time strings, a flag, and the lowest
 * fare as a nested cabin record. The cabin record carries fare, luggage and supplier details and a
 * list of labels; only two of its flags can be changed after creation.
 */
public class PlaneListBean implements Serializable {
    private boolean airlineWei;
    private String carriecode;
    private String deptdate;
    private String depttime;
    /**
     * The fare shown for this flight; it is null when absent, so callers check it before reading
     * its price.
     */
    private CangweisBean low;

    public boolean isAirlineWei() {
        return airlineWei;
    }

    public String getCarriecode() {
        return carriecode;
    }

    public String getDeptdate() {
        return deptdate;
    }

    public String getDepttime() {
        return depttime;
    }

    public CangweisBean getLow() {
        return low;
    }

    /**
     * Cabin fare details: price is an int, discount a double, and proSource a boxed Integer that
     * may be null.
     */
    public static class CangweisBean implements Serializable {
        private String code;
        private String codeDes;
        private double discount;
        private String disdes;
        private String farebase;
        private String isluggage;
        /**
         * Returned by reference; null when absent.
         */
        private List<LabelListBean> labelList;
        private boolean lowestInThisFlight;
        private String luggageDetail;
        private String pfrom;
        private int price;
        /**
         * Boxed so that an absent value stays null; unboxing a null into an int throws
         * NullPointerException.
         */
        private Integer proSource;
        private String seatNum;
        private String supplier;
        private boolean wei;

        public String getCode() {
            return code;
        }

        public String getCodeDes() {
            return codeDes;
        }

        public double getDiscount() {
            return discount;
        }

        public String getDisdes() {
            return disdes;
        }

        public String getFarebase() {
            return farebase;
        }

        public String getIsluggage() {
            return isluggage;
        }

        public List<LabelListBean> getLabelList() {
            return labelList;
        }

        public boolean isLowestInThisFlight() {
            return lowestInThisFlight;
        }

        /**
         * Changes this cabin in place; since getLow returns this same object, the flight row sees
         * the change.
         */
        public void setLowestInThisFlight(boolean lowestInThisFlight) {
            this.lowestInThisFlight = lowestInThisFlight;
        }

        public String getLuggageDetail() {
            return luggageDetail;
        }

        public String getPfrom() {
            return pfrom;
        }

        public int getPrice() {
            return price;
        }

        public Integer getProSource() {
            return proSource;
        }

        public String getSeatNum() {
            return seatNum;
        }

        public String getSupplier() {
            return supplier;
        }

        /**
         * Like setLowestInThisFlight, this alters the shared cabin object in place.
         */
        public void setWei(boolean wei) {
            this.wei = wei;
        }

        /** A tag shown on a fare, in its colour (hex digits without "#") when showFlag is set. */
        public static class LabelListBean implements Serializable {
            private String label;
            private boolean showFlag;
            private String color;

            public String getLabel() {
                return label;
            }

            public boolean isShowFlag() {
                return showFlag;
            }

            public String getColor() {
                return color;
            }
        }
    }
}
