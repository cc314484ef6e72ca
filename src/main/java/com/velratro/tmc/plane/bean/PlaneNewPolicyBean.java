package com.velratro.tmc.plane.bean;

import java.io.Serializable;

/** The flight travel standard of the travellers (getPlaneNewPolicy); chailvcontent holds the policies as JSON. */
public class PlaneNewPolicyBean implements Serializable {
    private String chailvcontent;

    public String getChailvcontent() {
        return chailvcontent;
    }

    public static class PolicyContent implements Serializable {
        private Integer flightlowtype;

        public Integer getFlightlowtype() {
            return flightlowtype;
        }
    }
}
