/*
 * Loads a city's train stations for the train-station screen, on top of BaseCarPresenter's request
 * handling. The constructor stamps the service id into the requests. getTrainStation refills
 * trainStationItems, which the fragment's dialog displays through trainStationAdapter with the
 * click binder registered by setTrainStationClick.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.fragments.trainStation;

import com.ralnelio.hangtianeasygo.tmc.car.bean.CityDTO;
import com.ralnelio.hangtianeasygo.tmc.car.bean.TrainStraionDTO;
import com.ralnelio.hangtianeasygo.tmc.car.bean.TrainStraionDTOViewBinder;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.DialogObserver;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.fragments.base.BaseCarPresenter;
import com.ralnelio.hangtianeasygo.tmc.common.dialog.OnItemClick;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;
import com.ralnelio.hangtianeasygo.tmc.net.Result;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class TrainStationPresenter<V extends TrainStationContract.V> extends BaseCarPresenter<V>
        implements TrainStationContract.P {

    private static final String TAG = "PickupStationPresenter";
    /**
     * Starts as true (pickup) until the fragment changes it; the fragment reads it to decide
     * whether a station is a start or an end address.
     */
    public boolean isJie = true;  // true 接  false  送
    public Items trainStationItems = new Items();
    public MultiTypeAdapter trainStationAdapter = new MultiTypeAdapter();

    public TrainStationPresenter(int t) {
        setSelectCode(t);
    }

    /**
     * Writes the id to the booking request, its route and the estimate. The fragment calls it with
     * 3 for pickup and 4 for drop-off.
     */
    public void setSelectCode(int selectCode) {
        this.bookBookRequest.setServiceId(selectCode);
        this.bookBookRequest.getRoute().setServiceId(selectCode);
        this.estimatePriceRequest.setServiceId(selectCode);
    }


    /**
     * Each call registers a binder for TrainStraionDTO carrying the click callback; the fragment
     * does this once, in setListener.
     */
    public void setTrainStationClick(OnItemClick<TrainStraionDTO> onItemClick) {
        trainStationAdapter.register(TrainStraionDTO.class, new TrainStraionDTOViewBinder(onItemClick));
    }

    @Override
    public void getTrainStation(CityDTO cityDTO) {
        DataManager.INSTANCE
                .getTrainStation(cityDTO.getCode())
                .as(bindLifecycle())
                .subscribe(new DialogObserver<Result<ArrayList<TrainStraionDTO>>>(v.getContext()) {
                    @Override
                    public void onNext(Result<ArrayList<TrainStraionDTO>> arrayListResult) {
                        super.onNext(arrayListResult);
                        // On status 200 the items are cleared before refilling, so loading a
                        // second city replaces the list rather than appending. Null data leaves it
                        // empty, and the view receives null, which it ignores. Other statuses only
                        // toast the message and keep the old items.
                        if (arrayListResult.getStatus() == 200) {
                            trainStationItems.clear();
                            if (arrayListResult.getData() != null) {
                                trainStationItems.addAll(arrayListResult.getData());
                            }
                            v.getTrainStationSuccess(arrayListResult.getData());
                        } else {
                            v.showToast(arrayListResult.getMsg());
                        }
                    }
                });
    }
}
