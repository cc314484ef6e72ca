package com.ralnelio.hangtianeasygo.tmc.plane.bean;

import java.io.Serializable;
import java.util.List;

public class PlaneOrderDetailBean implements Serializable {
    private String passengers;
    private List<RoutePassBean> routePass;

    public String getPassengers() {
        return passengers;
    }

    public List<RoutePassBean> getRoutePass() {
        return routePass;
    }

    public static class PassengersBean implements Serializable {
    }

    public static class RoutePassBean implements Serializable {
        private String passid;
        private String piaohao;

        public String getPassid() {
            return passid;
        }

        public String getPiaohao() {
            return piaohao;
        }

    }
}
