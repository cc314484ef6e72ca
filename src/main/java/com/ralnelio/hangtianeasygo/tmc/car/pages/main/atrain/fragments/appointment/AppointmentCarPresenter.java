/*
 * Creates a base car presenter whose booking request, that request's route and the price-estimate
 * request all carry the given service id. The fragment supplies this id from its select code.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.fragments.appointment;

import com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.fragments.base.BaseCarPresenter;

public class AppointmentCarPresenter<V extends AppointmentCarContract.V> extends BaseCarPresenter<V> implements AppointmentCarContract.P{

    public AppointmentCarPresenter(int serviceId) {
        super();
        bookBookRequest.setServiceId(serviceId);
        bookBookRequest.getRoute().setServiceId(serviceId);

        estimatePriceRequest.setServiceId(serviceId);
    }
}
