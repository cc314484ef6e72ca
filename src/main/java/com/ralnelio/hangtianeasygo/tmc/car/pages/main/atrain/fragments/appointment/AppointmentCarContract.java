/*
 * Declares the appointment car view and presenter types; the view only inherits base car view
 * methods.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.fragments.appointment;

import com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.fragments.base.BaseCarConstast;

public class AppointmentCarContract {

    public interface V extends BaseCarConstast.V {

    }

    public interface P {

    }
}
