/*
 * Serializable name/value pair read through getters only, filled by reflection or deserialization.
 */
package com.ralnelio.hangtianeasygo.tmc.bean;

import java.io.Serializable;

public class BusinessTypeBean implements Serializable {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

}
