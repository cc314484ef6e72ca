/*
 * Groups the view and presenter contracts for the car query screen. The view refreshes its city,
 * with or without a LocationCity, and refreshes its fragment list.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain;

import com.ralnelio.hangtianeasygo.tmc.base.mvp.IView;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.Presenter;
import com.ralnelio.hangtianeasygo.tmc.ui.model.LocationCity;

public class CarQueryConstast {
   public interface V extends IView {
        void refreshCity();

        void refreshCity(LocationCity city);

        void refreshFragments();
    }

    public interface P extends Presenter {

    }
}
