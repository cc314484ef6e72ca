/*
 * Builds the route list for the booking activity from its first and optional second route,
 * applying a price override to each route's cabin first. A single route is labelled one-way, "单程";
 * with a second route the labels become outbound, "去程", and return, "返程".
 */
package com.velratro.tmc.plane.activity;

import com.velratro.tmc.plane.bean.PlaneRouteBeanWF;

import java.util.ArrayList;

class PlaneBook2Activity$10 extends ArrayList<PlaneRouteBeanWF> {
    final PlaneBook2Activity this$0;

    PlaneBook2Activity$10(PlaneBook2Activity planeBook2Activity) {
        this.this$0 = planeBook2Activity;
        // If owPriceChange is set, it is parsed as the new cabin price, so "880" sets 880.0; a
        // non-numeric string throws NumberFormatException. If it is null, the current price is
        // written back unchanged.
        this.this$0.firstRoute2.getCangweiBean().setPrice(this.this$0.owPriceChange != null ? Double.parseDouble(this.this$0.owPriceChange) : this.this$0.firstRoute2.getCangweiBean().getPrice().doubleValue());
        this.this$0.firstRoute2.setRouteType("单程");
        add(this.this$0.firstRoute2);
        if (this.this$0.secondRoute2 != null) {
            // The first route, already added, is relabelled in place, because the list holds the
            // same object.
            this.this$0.firstRoute2.setRouteType("去程");
            this.this$0.secondRoute2.setRouteType("返程");
            this.this$0.secondRoute2.getCangweiBean().setPrice(this.this$0.rtPriceChange != null ? Double.parseDouble(this.this$0.rtPriceChange) : this.this$0.secondRoute2.getCangweiBean().getPrice().doubleValue());
            add(this.this$0.secondRoute2);
        }
    }
}
