/*
 * Contract pair for the flight side of a transfer: P declares the calls that look up flights,
 * flight-number stops and terminals and that store flight data, delay and the immediate-use flag,
 * and V adds the three success callbacks through which those results reach the view.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.contrast;

import com.ralnelio.hangtianeasygo.tmc.car.bean.AirStopoverDTO;
import com.ralnelio.hangtianeasygo.tmc.car.bean.PlaneNoData;
import com.ralnelio.hangtianeasygo.tmc.car.bean.TaxiFlightModel;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.base.BaseUseCarConstast;
import com.ralnelio.hangtianeasygo.tmc.common.bean.TerminalDTO;

import java.util.ArrayList;

public class AirportTransferConstast {

    public  interface P {
        void queryFlight();

        void queryPlaneNo(PlaneNoData planeNoData);

        void getTerminal(@io.reactivex.annotations.NonNull AirStopoverDTO airStopoverDTO);


        void setAirData(AirStopoverDTO airStopoverDTO);

        void setFlightDelayTime(int flightDelayTime);

        void setIsNowCar(int isNowCar);
    }

    public interface V extends BaseUseCarConstast.V {
        void queryFlightSuccess(ArrayList<TaxiFlightModel> result);

        void getPlaneNoDataSuccess(PlaneNoData result);

        void getTerminalSuccess(ArrayList<TerminalDTO> terminalDTOS);

    }

}
