/*
 * Loads the train stations of a city and keeps them in a list meant for a multi-type adapter. The
 * constructor registers the station view binder with the adapter, so each station row forwards
 * clicks to the given callback. getTrainStation fetches stations through DataManager, bound to the
 * presenter's lifecycle, behind a dialog observer. On status 200 it replaces the items and informs
 * the view; otherwise it toasts the message.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.presenter;

import com.ralnelio.hangtianeasygo.tmc.car.bean.CityDTO;
import com.ralnelio.hangtianeasygo.tmc.car.bean.TrainStraionDTO;
import com.ralnelio.hangtianeasygo.tmc.car.bean.TrainStraionDTOViewBinder;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.DialogObserver;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.base.BaseUseCarPresenter;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.contrast.PickupStationConstast;
import com.ralnelio.hangtianeasygo.tmc.common.dialog.OnItemClick;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;
import com.ralnelio.hangtianeasygo.tmc.net.Result;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class PickupStationPresenter<V extends PickupStationConstast.V> extends BaseUseCarPresenter<V> implements PickupStationConstast.P {
    private static final String TAG = "PickupStationPresenter";

    public boolean isJie = true;

    public PickupStationPresenter(boolean isJie, OnItemClick<TrainStraionDTO> trainStraionDTOOnItemClick) {
        this.isJie = isJie;

        // Field initializers run before the constructor body, so the adapter already exists when
        // the binder is registered here.
        trainStationAdapter.register(TrainStraionDTO.class, new TrainStraionDTOViewBinder(trainStraionDTOOnItemClick));
    }

    public Items trainStationItems = new Items();
    public MultiTypeAdapter trainStationAdapter = new MultiTypeAdapter();

    @Override
    public void getTrainStation(CityDTO cityDTO) {
        DataManager.INSTANCE.getTrainStation(cityDTO.getCode()).as(bindLifecycle()).
                subscribe(new DialogObserver<Result<ArrayList<TrainStraionDTO>>>(v.getContext()) {
                    @Override
                    public void onNext(Result<ArrayList<TrainStraionDTO>> result) {
                        super.onNext(result);
                        // Any status other than 200 leaves the old items untouched. On 200 the
                        // items are cleared even when data is null, and the view then receives
                        // that null.
                        if (result.getStatus() == 200) {
                            trainStationItems.clear();
                            if (result.getData() != null) {
                                trainStationItems.addAll(result.getData());
                            }
                            v.getTrainStationSuccess(result.getData());
                        } else {
                            v.showToast(result.getMsg());
                        }
                    }
                });
    }
}
