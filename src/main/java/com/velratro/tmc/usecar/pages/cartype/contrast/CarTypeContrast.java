package com.velratro.tmc.usecar.pages.cartype.contrast;

import com.velratro.tmc.base.mvp.IView;
import com.velratro.tmc.common.loadSirCallback.StatusPageSetting;
import com.velratro.tmc.usecar.bean.EstimatePriceDTO;
import com.velratro.tmc.usecar.bean.EstimatePriceRequest;

/**
 * Contract between a screen listing car types and its presenter: the presenter estimates the
 * prices of a trip and answers the car groups through the view.
 */
public class CarTypeContrast {

    public interface V extends IView, StatusPageSetting.V {
        void getCarTypeSueccess(EstimatePriceDTO response);
    }

    public interface P {
        void getCarType(EstimatePriceRequest request);
    }
}
