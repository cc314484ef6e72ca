/*
 * Wraps the list of services on offer. The list stays null until it is filled.
 */
package com.ralnelio.hangtianeasygo.tmc.car.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SupportService implements Serializable {
    private ArrayList<ServiceDTO> services;

    public ArrayList<ServiceDTO> getServices() {
        return services;
    }
}
