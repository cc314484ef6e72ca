/*
 * Presenter for the immediate-car screen; its constructor stamps selectCode as the service id on
 * the booking request, its route and the price-estimate request.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.fragments.Instant;

import com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.fragments.base.BaseCarPresenter;

public class InstantPresenter<V extends InstantContract.V> extends BaseCarPresenter<V> implements InstantContract.P {


    public InstantPresenter(int selectCode) {
        super();
        bookBookRequest.setServiceId(selectCode);
        bookBookRequest.getRoute().setServiceId(selectCode);
        estimatePriceRequest.setServiceId(selectCode);
    }



}
