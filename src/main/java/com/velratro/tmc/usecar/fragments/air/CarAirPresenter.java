package com.velratro.tmc.usecar.fragments.air;

import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.usecar.bean.AirStopoverDTO;
import com.velratro.tmc.usecar.bean.PlaneNoData;

/** Flight helpers of the airport transfer: a found flight's number written onto each of its legs. */
public class CarAirPresenter {

    public static BaseResponseBean<PlaneNoData> airStopoverDTOAddAirLine(BaseResponseBean<PlaneNoData> planeNo) {
        String airline = planeNo.getData().getAirline();
        if (planeNo.getData().getContent() != null) {
            for (AirStopoverDTO leg : planeNo.getData().getContent()) {
                leg.setAirline(airline);
            }
        }
        return planeNo;
    }
}
