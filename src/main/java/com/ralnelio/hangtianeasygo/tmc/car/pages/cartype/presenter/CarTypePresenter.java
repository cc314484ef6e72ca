/*
 * Fetches car-type price estimates through DataManager, keeps the latest EstimatePriceDTO, and
 * drives the view's loading, success, empty and timeout states. getCarType must succeed before
 * setSelected is called, because setSelected walks the stored estimatePriceDTO. Both methods push
 * the whole DTO back through getCarTypeSueccess, so the view redraws from the same object. The
 * request is tied to the presenter's lifecycle with bindLifecycle(), and the selection is kept as
 * a flag on each car-group object.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.cartype.presenter;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.ralnelio.hangtianeasygo.tmc.base.mvp.PresenterImpl;
import com.ralnelio.hangtianeasygo.tmc.car.bean.EstimatePriceDTO;
import com.ralnelio.hangtianeasygo.tmc.car.bean.EstimatePriceRequest;
import com.ralnelio.hangtianeasygo.tmc.car.bean.StaticCarGroupDTO;
import com.ralnelio.hangtianeasygo.tmc.car.pages.cartype.contrast.CarTypeContrast;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.DialogObserver;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;
import com.ralnelio.hangtianeasygo.tmc.net.Result;

import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class CarTypePresenter<V> extends PresenterImpl<CarTypeContrast.V> implements CarTypeContrast.P {

    private static final String TAG = "CarTypePresenter";

    public MultiTypeAdapter carTypeAdapter = new MultiTypeAdapter();
    public MultiTypeAdapter serviceAdapter = new MultiTypeAdapter();
    public Items carTypeItems = new Items();
    public Items serviceItems = new Items();
    private StaticCarGroupDTO selected;
    /**
     * Holds the last successful response. It stays null until onNext sees status 200, and
     * setSelected changes it in place.
     */
    public EstimatePriceDTO estimatePriceDTO;

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
    }

    @Override
    public void getCarType(EstimatePriceRequest request) {
        // The observer gets the view's context, so DialogObserver's dialog flag defaults to shown.
        // Every callback below is overridden without calling super, so the application progress
        // dialog is never started or stopped for this request; the view's showLoading and status
        // pages are used instead.
        DataManager.INSTANCE.getCarType(request).as(bindLifecycle()).subscribe(new DialogObserver<Result<EstimatePriceDTO>>(v.getContext()){

            @Override
            public void onSubscribe(Disposable disposable) {
                v.showLoading();
            }

            @Override
            public void onNext(Result<EstimatePriceDTO> result) {
                // Only status 200 counts as success. Any other status shows the server's message
                // as a toast and switches the view to its empty page.
                if (result.getStatus() == 200) {
                    estimatePriceDTO = result.getData();
                    // A non-empty group list gets its first entry preselected before the view sees
                    // it. For example, with three groups, index 0 is marked selected and the other
                    // two keep whatever flag came in the response.
                    if (estimatePriceDTO.getCarGroups().size() > 0) {
                        estimatePriceDTO.getCarGroups().get(0).setSelected(true);
                        if (v != null) {
                            v.getCarTypeSueccess(estimatePriceDTO);
                            v.showSuccess();
                        }
                    }
                    else {
                        if (v != null) {
                            v.showEmpty();
                        }
                    }
                }
                else {
                    if (v != null) {
                        v.showToast(result.getMsg());
                        v.showEmpty();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Maps failures to status pages. An unresolved host or any unrecognised error
                // shows the timeout page with the "ServiceError" argument, while refused
                // connections and socket timeouts use the form without an argument. Only the
                // unrecognised case also shows a retry-later toast.
                Log.e(TAG, "onError: " + e, null);
                if (e instanceof UnknownHostException) {
                    v.showTimeOut("ServiceError");
                } else if (e instanceof ConnectException) {
                    v.showTimeOut();
                } else if (e instanceof SocketTimeoutException) {
                    v.showTimeOut();
                } else {
                    v.showTimeOut("ServiceError");
                    v.showToast("请稍后再试！");

                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Marks as selected each group whose id equals the argument's id, clears all others, then
     * sends the DTO to the view again. It requires estimatePriceDTO from an earlier successful
     * getCarType. If ids repeat, every matching group ends up selected; if none match, all are
     * cleared.
     */
    public void setSelected(StaticCarGroupDTO staticCarGroupDTO) {
        for (int i = 0; i < estimatePriceDTO.getCarGroups().size(); i++) {
            // Because each flag is cleared before the comparison, the previous selection is
            // dropped even when it is not the argument.
            estimatePriceDTO.getCarGroups().get(i).setSelected(false);
            if (estimatePriceDTO.getCarGroups().get(i).getId().equals(staticCarGroupDTO.getId()))
            estimatePriceDTO.getCarGroups().get(i).setSelected(true);
        }
        v.getCarTypeSueccess(estimatePriceDTO);
    }
}
