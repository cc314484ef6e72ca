/*
 * Serializable holders for an application's hotel stays and travel legs. Each is a set of private
 * string fields with getters only and no setters or constructor arguments, so values arrive only
 * through reflection-based filling or deserialization.
 */
package com.ralnelio.hangtianeasygo.tmc.bean;

import java.io.Serializable;

public class ApplyDetailBean implements Serializable {

    public static class AppformHotelsBean implements Serializable {
        private String endtime;
        /**
         * nights is held as text rather than a number, so any arithmetic on it needs parsing by
         * the caller.
         */
        private String nights;
        private String starttime;

        public String getEndtime() {
            return endtime;
        }

        public String getNights() {
            return nights;
        }

        public String getStarttime() {
            return starttime;
        }

    }

    public static class AppformTravelsBean implements Serializable {
        private String begincityname;
        private String begintime;
        private String stopcityname;
        private String travelby;

        public String getBegincityname() {
            return begincityname;
        }

        public String getBegintime() {
            return begintime;
        }

        public String getStopcityname() {
            return stopcityname;
        }

        public String getTravelby() {
            return travelby;
        }

    }
}
