/*
 * Declares the train-station screen's contract: the view extends the shared car view and receives
 * loaded stations, and the presenter loads stations for a city.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.fragments.trainStation;

import com.ralnelio.hangtianeasygo.tmc.car.bean.CityDTO;
import com.ralnelio.hangtianeasygo.tmc.car.bean.TrainStraionDTO;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.fragments.base.BaseCarConstast;

import java.util.ArrayList;

public class TrainStationContract {


    public interface V extends BaseCarConstast.V {
        void getTrainStationSuccess(ArrayList<TrainStraionDTO> list);
    }

    public interface P {
        void getTrainStation(CityDTO dto);
    }
}
