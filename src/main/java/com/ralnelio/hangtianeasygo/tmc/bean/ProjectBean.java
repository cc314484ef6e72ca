package com.ralnelio.hangtianeasygo.tmc.bean;

import java.io.Serializable;

public class ProjectBean implements Serializable {

    public static class ListBean implements Serializable {
    }
}
