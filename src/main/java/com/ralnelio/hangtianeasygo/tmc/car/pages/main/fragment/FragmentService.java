package com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment;

import com.ralnelio.hangtianeasygo.tmc.car.bean.ServiceDTO;

import java.util.ArrayList;

/**
 * The car services one tab of the car home offers (ids 3 and 4 share the airport tab, 5 and 6 the
 * station tab).
 */
public class FragmentService {
    private final ArrayList<ServiceDTO> serviceDTOS = new ArrayList<>();

    public ArrayList<ServiceDTO> getServiceDTOS() {
        return serviceDTOS;
    }
}
