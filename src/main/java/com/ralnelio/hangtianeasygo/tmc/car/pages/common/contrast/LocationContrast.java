/*
 * Declares the location screen's contracts: the view handles permission requests and receives city
 * data, while the presenter starts or restarts positioning.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.common.contrast;

import com.ralnelio.hangtianeasygo.tmc.base.mvp.IView;
import com.ralnelio.hangtianeasygo.tmc.car.bean.CityDTO;

public class LocationContrast {

    public interface V extends IView {
         void getPermission();

        void setLocationData(CityDTO city);
    }

    public interface P {

        void startLocation();

        void reStartLocation();

    }
}
