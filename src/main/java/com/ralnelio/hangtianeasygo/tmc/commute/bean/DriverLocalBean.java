/*
 * Carries one driver position as driverLoc, whose latitude and longitude are doubles. A missing
 * driverLoc stays null, and a missing coordinate reads as 0.0, which cannot be told apart from a
 * real zero.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.bean;

import java.io.Serializable;

public class DriverLocalBean implements Serializable {
    private DriverLocBean driverLoc;

    public DriverLocBean getDriverLoc() {
        return driverLoc;
    }

    public static class DriverLocBean implements Serializable {
        private double latitude;
        private double longitude;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

    }
}
