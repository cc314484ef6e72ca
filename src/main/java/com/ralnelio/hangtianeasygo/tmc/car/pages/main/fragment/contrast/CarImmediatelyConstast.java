/*
 * Contract pair with no methods of its own; V only extends the shared base view interface.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.contrast;

import com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.base.BaseUseCarConstast;

public class CarImmediatelyConstast {

    public  interface P {

    }

    public interface V extends BaseUseCarConstast.V {
    }
}
