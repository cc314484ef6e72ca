/*
 * Holds a company's settings as two nested beans, each a plain set of fields with getters and
 * setters. All three classes are Serializable, so the whole tree can be written or passed in one
 * piece.
 */
package net.my.lib;

import java.io.Serializable;

/**
 * A company's settings: its product set (proconfvalue, a JSON list of name/value switches that the app parses
 * into proconfValue) and its service fees.
 */
public class ComSettingBean implements Serializable {
    /**
     * Either bean is null until set.
     */
    private ProductSetBean productSet;
    private FuwufeiBean fuwufei;

    public ProductSetBean getProductSet() {
        return productSet;
    }

    public void setProductSet(ProductSetBean productSet) {
        this.productSet = productSet;
    }

    public FuwufeiBean getFuwufei() {
        return fuwufei;
    }

    public void setFuwufei(FuwufeiBean fuwufei) {
        this.fuwufei = fuwufei;
    }

    public static class ProductSetBean implements Serializable {
        /**
         * The raw string and the parsed list are separate fields whose names differ only in the
         * case of one letter; neither setter updates the other.
         */
        private String proconfvalue;
        /**
         * MyList lets callers read a switch by name with get(name), which gives null when the name
         * is absent.
         */
        private MyList<ProconfvalueBean> proconfValue;

        public String getProconfvalue() {
            return proconfvalue;
        }

        public void setProconfvalue(String proconfvalue) {
            this.proconfvalue = proconfvalue;
        }

        public MyList<ProconfvalueBean> getProconfValue() {
            return proconfValue;
        }

        public void setProconfValue(MyList<ProconfvalueBean> proconfValue) {
            this.proconfValue = proconfValue;
        }

        /** One company switch, e.g. kaiqiair = 1. */
        public static class ProconfvalueBean implements Serializable {
            /**
             * The value is kept as a string; callers compare or parse it themselves.
             */
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }

    /** Train service fees: per-ticket or per-order, for online and app bookings. */
    public static class FuwufeiBean implements Serializable {
        /**
         * Three fees are kept as strings and one as a double; an unset trainapp reads 0.0, an
         * unset string null.
         */
        private String traintype;
        private String trainpertype;
        private String trainper;
        private double trainapp;

        public String getTraintype() {
            return traintype;
        }

        public void setTraintype(String traintype) {
            this.traintype = traintype;
        }

        public String getTrainpertype() {
            return trainpertype;
        }

        public void setTrainpertype(String trainpertype) {
            this.trainpertype = trainpertype;
        }

        public String getTrainper() {
            return trainper;
        }

        public void setTrainper(String trainper) {
            this.trainper = trainper;
        }

        public double getTrainapp() {
            return trainapp;
        }

        public void setTrainapp(double trainapp) {
            this.trainapp = trainapp;
        }
    }
}
