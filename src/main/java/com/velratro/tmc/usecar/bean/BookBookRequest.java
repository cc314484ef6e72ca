package com.velratro.tmc.usecar.bean;

import java.io.Serializable;
import net.my.lib.Utils;

/** What booking a car checks before the order is made: the service, the chosen price's platform and estimate, who books, and the route. */
public class BookBookRequest implements Serializable {
    private Integer serviceId;
    private String channel;
    private String estimateId;
    private Integer create;
    private TaxiOrderRoute route;

    public BookBookRequest() {
        route = new TaxiOrderRoute();
    }

    public Integer getServiceId() {
        return serviceId;
    }

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getEstimateId() {
        return estimateId;
    }

    public void setEstimateId(String estimateId) {
        this.estimateId = estimateId;
    }

    public Integer getCreate() {
        return create;
    }

    public void setCreate(Integer create) {
        this.create = create;
    }

    public TaxiOrderRoute getRoute() {
        return route;
    }

    public void setRoute(TaxiOrderRoute route) {
        this.route = route;
    }

    /** The request seen by the form check, its route with the route's checks. */
    public static class BookBookRequestX extends BookBookRequest {
        @Override
        public TaxiOrderRoute.TaxiOrderRouteX getRoute() {
            return Utils.sonBeSuper(super.getRoute(), TaxiOrderRoute.TaxiOrderRouteX.class);
        }
    }

}
