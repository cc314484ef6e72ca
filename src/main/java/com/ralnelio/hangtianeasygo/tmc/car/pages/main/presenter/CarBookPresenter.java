/*
 * Holds a static check on a booking request, which returns true for every input.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.presenter;

import com.ralnelio.hangtianeasygo.tmc.car.bean.BookBookRequest;

public class CarBookPresenter {

    public static boolean chackData(BookBookRequest bookBookRequest) {
        return true;
    }
}
