/*
 * A named airline entry. The name is set once in the constructor and never changes.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.bean;

import java.io.Serializable;

public class AirLine implements Serializable {
    private String name;

    public AirLine(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

}
