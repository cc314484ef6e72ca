package com.ralnelio.hangtianeasygo.tmc.plane.bean;

import java.io.Serializable;

public class PlaneAlterDetailBean implements Serializable {

    public static class PassengersBean implements Serializable {
    }
}
