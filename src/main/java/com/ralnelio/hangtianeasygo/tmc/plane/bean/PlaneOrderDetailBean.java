/*
 * Serializable flight order: its travellers and, per leg, each traveller's ticket with its change
 * and refund states. Passengers expose their data through IPassenger, so code written against that
 * interface reads these fields without knowing this class.
 */
package com.ralnelio.hangtianeasygo.tmc.plane.bean;

import com.ralnelio.hangtianeasygo.tmc.plane.interfaces.IPassenger;

import java.io.Serializable;
import java.util.List;

public class PlaneOrderDetailBean implements Serializable {
    /**
     * Both lists are returned by reference and are null when absent.
     */
    private List<PassengersBean> passengers;
    private List<RoutePassBean> routePass;

    public List<PassengersBean> getPassengers() {
        return passengers;
    }

    public List<RoutePassBean> getRoutePass() {
        return routePass;
    }

    /** A traveller of the order. */
    public static class PassengersBean implements Serializable, IPassenger {
        /**
         * An int, so a missing id reads as 0.
         */
        private int id;
        private String name;
        private String bxName;
        private String certtype;
        private String certno;
        private String baoliuMage;
        private boolean ifBaoliu;

        @Override
        public int getIdI() {
            return id;
        }

        @Override
        public String getNameI() {
            return name;
        }

        @Override
        public String getBxName() {
            return bxName;
        }

        @Override
        public String getCernoType() {
            return certtype;
        }

        @Override
        public String getCernoI() {
            return certno;
        }

        @Override
        public String getBaoliuMage() {
            return baoliuMage;
        }

        @Override
        public boolean getIfBaoliu() {
            return ifBaoliu;
        }
    }

    /** One traveller's ticket on one leg: whose (passid), its number, and its change and refund states (0 = none). */
    public static class RoutePassBean implements Serializable {
        private int passid;
        private String piaohao;
        /**
         * Both states are ints and read 0 when absent; a test for a nonzero value finds tickets
         * with a change or refund recorded.
         */
        private int gaiqianstatus;
        private int tuipiaostatus;

        public int getPassid() {
            return passid;
        }

        public String getPiaohao() {
            return piaohao;
        }

        public int getGaiqianstatus() {
            return gaiqianstatus;
        }

        public int getTuipiaostatus() {
            return tuipiaostatus;
        }
    }
}
