package com.ralnelio.hangtianeasygo.tmc.hotel.bean;

import java.io.Serializable;

public class HotelPolicyBean implements Serializable {

    public static class CitiesBean implements Serializable {
    }
}
