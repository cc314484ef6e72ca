/*
 * Contract in which the presenter loads train stations for a CityDTO and the view receives the
 * resulting list through getTrainStationSuccess, on top of the inherited base view methods.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.contrast;

import com.ralnelio.hangtianeasygo.tmc.car.bean.CityDTO;
import com.ralnelio.hangtianeasygo.tmc.car.bean.TrainStraionDTO;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.base.BaseUseCarConstast;

import java.util.ArrayList;

public class PickupStationConstast {

    public  interface P {
        void getTrainStation(CityDTO item);
    }

    public interface V extends BaseUseCarConstast.V {

        void getTrainStationSuccess(ArrayList<TrainStraionDTO> trainStraionDTOS);
    }
}
