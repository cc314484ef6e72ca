/*
 * Serializable wrapper whose nested TerminalInfoBean carries a code, a terminal code and name, and
 * lat and lng, all as read-only strings.
 */
package com.ralnelio.hangtianeasygo.tmc.car.bean;

import java.io.Serializable;

public class CarSelectedPlaneBean implements Serializable {

    public static class TerminalInfoBean implements Serializable {
        /**
         * code and terminalCode are separate fields with separate getters. Neither falls back to
         * the other.
         */
        private String code;
        private String lat;
        private String lng;
        private String terminalCode;
        private String terminalName;

        public String getCode() {
            return code;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getTerminalCode() {
            return terminalCode;
        }

        public String getTerminalName() {
            return terminalName;
        }

    }
}
