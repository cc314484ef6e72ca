/*
 * Runs the flight lookup for the activity. It first maps any response whose status is not 200 to
 * an ApiException, then enriches it through CarAirPresenter.airStopoverDTOAddAirLine and refills
 * airportItems before calling the view's getPlaneNoDataSuccess. The activity's result dialog reads
 * airportItems and airportAdapter directly, which is why they are public. setDialogListener must
 * run before that adapter shows items, because it registers the row binders.
 */
package com.velratro.tmc.usecar.pages.planeNoInput;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.base.mvp.PresenterImpl;
import com.velratro.tmc.common.dialog.CarNewItemViewHolder;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.net.exception.ApiException;
import com.velratro.tmc.usecar.DialogObserver;
import com.velratro.tmc.usecar.bean.AirStopoverDTO;
import com.velratro.tmc.usecar.bean.PlaneNoData;
import com.velratro.tmc.usecar.bean.PlaneNoDataViewBinder;
import com.velratro.tmc.usecar.bean.TaxiFlightModel;
import com.velratro.tmc.usecar.fragments.air.CarAirPresenter;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import net.my.lib.Utils;
import net.my.lib.interfaces.OnItemClick;

public class CarPlaneNoInputPresenter<V> extends PresenterImpl<CarPlaneNoInputContrast.V>
        implements CarPlaneNoInputContrast.P {
    private static final String TAG = "CarTypePresenter";

    private TaxiFlightModel taxiFlightModel;
    public Items airportItems = new Items();
    public MultiTypeAdapter airportAdapter = new MultiTypeAdapter();

    public Items terminalItems = new Items();
    public MultiTypeAdapter terminalAdapter = new MultiTypeAdapter();

    public void setDialogListener(OnItemClick<AirStopoverDTO> listener) {
        // MultiType needs a binder registered for each item class it displays; stopover rows get
        // the caller's listener, while PlaneNoData rows get null.
        airportAdapter.register(AirStopoverDTO.class, new CarNewItemViewHolder(listener));
        airportAdapter.register(PlaneNoData.class, new PlaneNoDataViewBinder(null));
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
    }

    @Override
    public void queryPlaneNo(PlaneNoData param) {
        DataManager.queryPlaneNo(param)
                .map(bean -> {
                    // Throwing inside map routes a non-200 status to onError, where the
                    // ApiException display message is toasted, instead of to onNext.
                    if (bean.getStatus() != 200) {
                        throw new ApiException(bean.getStatus(), bean.getMsg());
                    }
                    return CarAirPresenter.airStopoverDTOAddAirLine(bean);
                })
                .as(bindLifecycle())
                .subscribe(new DialogObserver<BaseResponseBean<PlaneNoData>>(v.getContext()) {
                    @Override
                    public void onNext(BaseResponseBean<PlaneNoData> result) {
                        if (result.getStatus() == 200) {
                            if (Utils.isNotNull(result.getData())) {
                                // Cleared first so rows from an earlier search do not stay in the
                                // list.
                                airportItems.clear();

                                if (result.getData().getContent() != null && result.getData().getContent().size() > 0 && result.getData().getContent().get(0) != null) {
                                    // Copies the first entry's arrival date into the result's date
                                    // field before it reaches the view.
                                    result.getData().setDate(result.getData().getContent().get(0).getArridate());
                                }

                                if (result.getData().getContent() != null) {
                                    airportItems.addAll(result.getData().getContent());
                                }
                                // Called only after airportItems is refilled, since the view may
                                // open a dialog over those items immediately.
                                v.getPlaneNoDataSuccess(result.getData());
                            }
                        } else {
                            Utils.toast(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base DialogObserver handles the error first; afterwards, only an
                        // ApiException is shown to the user, while any other error is just logged.
                        super.onError(e);
                        Log.e(TAG, "onError: " + e, null);
                        if (e instanceof ApiException) {
                            Utils.longToast(((ApiException) e).getDisplayMessage());
                        }
                    }


                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    @Override
    public void getTerminal(AirStopoverDTO param) {

    }
}
