/*
 * Carries a boolean fromTripApply flag together with a TripRouteMergeBean, a CrmAppform.ItemsModel
 * and a list of UserBean passengers. All four are set once in the constructor and exposed only
 * through getters; there are no setters.
 */
package com.velratro.tmc.plane.bean;

import com.velratro.tmc.personalcenter.bean.trip.CrmAppform;
import com.velratro.tmc.personalcenter.bean.trip.TripRouteMergeBean;

import java.util.List;

import net.my.lib.UserBean;

public class FromTripEvent {

    private boolean fromTripApply;

    private TripRouteMergeBean crmTripRouteBean;

    private CrmAppform.ItemsModel crmTripBean;

    private List<UserBean> tripPsgs;

    public FromTripEvent(boolean fromTripApply, TripRouteMergeBean crmTripRouteBean, CrmAppform.ItemsModel crmTripBean, List<UserBean> tripPsgs) {
        this.fromTripApply = fromTripApply;
        this.crmTripRouteBean = crmTripRouteBean;
        this.crmTripBean = crmTripBean;
        this.tripPsgs = tripPsgs;
    }

    public boolean isFromTripApply() {
        return fromTripApply;
    }

    public TripRouteMergeBean getCrmTripRouteBean() {
        return crmTripRouteBean;
    }

    public CrmAppform.ItemsModel getCrmTripBean() {
        return crmTripBean;
    }

    public List<UserBean> getTripPsgs() {
        return tripPsgs;
    }
}
