/*
 * Declares the immediate-car screen's contracts: the view extends the base car view and adds
 * nothing, and the presenter interface is empty.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.fragments.Instant;

import com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.fragments.base.BaseCarConstast;

public class InstantContract {
    public interface V extends BaseCarConstast.V {

    }

    public interface P {

    }
}
