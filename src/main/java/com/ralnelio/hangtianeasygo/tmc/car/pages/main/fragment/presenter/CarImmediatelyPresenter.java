package com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.presenter;

import com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.base.BaseUseCarPresenter;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.contrast.CarImmediatelyConstast;

/**
 * 出发-立即用车
 * @param <V>
 */
public class CarImmediatelyPresenter<V extends CarImmediatelyConstast.V> extends BaseUseCarPresenter<V> implements CarImmediatelyConstast.P {
}
