/*
 * Declares the contracts for the car-type estimate screen: the presenter takes an
 * EstimatePriceRequest, and the view receives the resulting EstimatePriceDTO along with the
 * status-page callbacks from StatusPageSetting.V.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.cartype.contrast;

import com.ralnelio.hangtianeasygo.tmc.base.mvp.IView;
import com.ralnelio.hangtianeasygo.tmc.car.bean.EstimatePriceDTO;
import com.ralnelio.hangtianeasygo.tmc.car.bean.EstimatePriceRequest;
import com.ralnelio.hangtianeasygo.tmc.common.loadSirCallback.StatusPageSetting;

public class CarTypeContrast {

    public interface V extends IView, StatusPageSetting.V {
         void getCarTypeSueccess(EstimatePriceDTO response);
    }

    public interface P {
        void getCarType(EstimatePriceRequest request);
    }
}
