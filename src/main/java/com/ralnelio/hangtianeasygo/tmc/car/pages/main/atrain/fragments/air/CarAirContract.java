/*
 * Contract for the airport car screen: the view receives flight-number lookup results, terminal
 * lists and the flight list, and the presenter exposes a flight-list query.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.fragments.air;

import com.ralnelio.hangtianeasygo.tmc.car.bean.PlaneNoData;
import com.ralnelio.hangtianeasygo.tmc.car.bean.TaxiFlightModel;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.fragments.base.BaseCarConstast;
import com.ralnelio.hangtianeasygo.tmc.common.bean.TerminalDTO;

import java.util.ArrayList;

public class CarAirContract {
    public interface V extends BaseCarConstast.V {
        void getPlaneNoDataSuccess(PlaneNoData data);
        void getTerminalSuccess(ArrayList<TerminalDTO> data);
        void queryFlightSuccess(ArrayList<TaxiFlightModel> data);
    }

    public interface P {
        void queryFlight();
    }
}
