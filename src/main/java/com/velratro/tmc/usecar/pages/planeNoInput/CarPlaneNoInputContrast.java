package com.velratro.tmc.usecar.pages.planeNoInput;

import com.velratro.tmc.base.mvp.IView;
import com.velratro.tmc.usecar.bean.AirStopoverDTO;
import com.velratro.tmc.usecar.bean.PlaneNoData;
import com.velratro.tmc.usecar.bean.TerminalDTO;

import java.util.ArrayList;

/**
 * Contract between the flight-number screen and its presenter: the presenter looks up a flight
 * and the terminals of its arrival, the screen shows them.
 */
public class CarPlaneNoInputContrast {
    public interface V extends IView {
        void getPlaneNoDataSuccess(PlaneNoData bean);

        void getTerminalSuccess(ArrayList<TerminalDTO> bean);
    }

    public interface P {
        void queryPlaneNo(PlaneNoData param);

        void getTerminal(AirStopoverDTO param);
    }
}
