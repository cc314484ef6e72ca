/*
 * Presenter that adds nothing to BaseUseCarPresenter; it binds the base request-filling and policy
 * logic to the BookCarConstast contracts.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.presenter;

import com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.base.BaseUseCarPresenter;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.contrast.BookCarConstast;

public class BookCarPresenter<V extends BookCarConstast.V> extends BaseUseCarPresenter<V> implements BookCarConstast.P {
}
