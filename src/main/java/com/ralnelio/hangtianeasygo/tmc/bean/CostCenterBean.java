package com.ralnelio.hangtianeasygo.tmc.bean;

import java.io.Serializable;

public class CostCenterBean implements Serializable {

    public static class ListBean implements Serializable {
    }
}
