package com.velratro.tmc.views.cars;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.velratro.tmc.usecar.bean.LocationCity;
import com.velratro.tmc.usecar.bean.SearchAddressBean;

/** The car screens' map (MapViewControl): what a screen asks of it (In) and what it reports (Out). */
public class MapContract {

    public interface In {
        void moveToLocation(LatLng latLng);

        void moveToLocation(SearchAddressBean address);

        void moveToUserLocation();

        /** Marks the next move as the user's own choice of place. */
        void setUserSelect(boolean userSelect);
    }

    public interface Out {
        /** The map came to rest on another place (its point, the city still to be found). */
        void mapChanged(LocationCity city);

        void LocationChanged(AMapLocation location);

        /** Where the map starts, null for the device's position. */
        LatLng getStartLocation();
    }
}
