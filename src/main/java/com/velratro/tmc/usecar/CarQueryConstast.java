package com.velratro.tmc.usecar;

import com.velratro.tmc.usecar.bean.LocationCity;
import com.velratro.tmc.usecar.pages.cartype.contrast.CarTypeContrast;

/**
 * Contract between the car booking screen and its presenters: the screen shows the city and
 * rebuilds the service tabs when the presenter found the city's services; it also takes the car
 * types of a trip (CarTypeContrast).
 */
public class CarQueryConstast {
    public interface V extends CarTypeContrast.V {
        void refreshCity();

        void refreshCity(LocationCity city);

        void refreshFragments();
    }

    public interface P {
        void getService();
    }
}
