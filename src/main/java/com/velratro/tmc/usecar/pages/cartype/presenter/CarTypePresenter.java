/*
 * Loads estimated car types for a trip and tracks which car group is selected. getCarType shows a
 * progress dialog and requests the estimate through DataManager. On status 200 with at least one
 * group, it marks the first group selected and hands the whole estimate to the view; every other
 * outcome ends in a toast plus an empty or timeout state. setSelected works on the stored
 * estimatePriceDTO, so it needs a successful getCarType first.
 */
package com.velratro.tmc.usecar.pages.cartype.presenter;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.base.mvp.PresenterImpl;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.usecar.DialogObserver;
import com.velratro.tmc.usecar.bean.EstimatePriceDTO;
import com.velratro.tmc.usecar.bean.EstimatePriceRequest;
import com.velratro.tmc.usecar.bean.StaticCarGroupDTO;
import com.velratro.tmc.usecar.pages.cartype.contrast.CarTypeContrast;

import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class CarTypePresenter<V extends CarTypeContrast.V> extends PresenterImpl<V> implements CarTypeContrast.P {

    private static final String TAG = "CarTypePresenter";

    /**
     * Holds the last successful estimate; it stays null until a status-200 response arrives.
     */
    public EstimatePriceDTO estimatePriceDTO;

    public MultiTypeAdapter carTypeAdapter = new MultiTypeAdapter();
    public MultiTypeAdapter serviceAdapter=new MultiTypeAdapter();
    public Items carTypeItems = new Items();
    public Items serviceItems=new Items();

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);

        // Each adapter is bound to its own Items list here, so those lists are what the adapters
        // display.
        carTypeAdapter.setItems(carTypeItems);
        serviceAdapter.setItems(serviceItems);
    }

    @Override
    public void getCarType(EstimatePriceRequest request) {
        MyApplication.getApplication().startProgressDialog(v.getContext(), false, "");
        DataManager.getCarType(request).as(bindLifecycle())
                .subscribe(new DialogObserver<BaseResponseBean<EstimatePriceDTO>>(v.getContext()) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        v.showLoading();
                    }

                    @Override
                    public void onNext(BaseResponseBean<EstimatePriceDTO> listBaseResponseBean) {
                        MyApplication.getApplication().stopProgressDialog();
                        // Only status 200 counts as success; any other status shows the response
                        // message and the empty state.
                        if (listBaseResponseBean.getStatus() == 200) {
                            estimatePriceDTO = listBaseResponseBean.getData();
                            // The first group is preselected before the view sees the data, while
                            // an empty group list gets a toast and the empty state instead.
                            if (estimatePriceDTO.getCarGroups().size() > 0) {
                                estimatePriceDTO.getCarGroups().get(0).setSelected(true);
                                v.getCarTypeSueccess(estimatePriceDTO);
                                v.showSuccess();
                            } else {
                                v.showToast("该行程暂无车型");
                                v.showEmpty();
                            }

                        } else {
                            v.showToast(listBaseResponseBean.getMsg());
                            v.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyApplication.getApplication().stopProgressDialog();
                        Log.e(TAG, "onError: " + e);
                        // Unknown host and unclassified errors go to the "ServiceError" timeout
                        // state, while connect failures and socket timeouts use the plain one;
                        // only the unclassified case also shows a toast.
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


    private StaticCarGroupDTO selected;

    public void setSelected(final StaticCarGroupDTO selected) {
        // Clears every group's flag and sets it only where the stored id equals the given group's
        // id. A group no longer in the list therefore leaves nothing selected, and duplicate ids
        // would all be selected; the stored ids must be non-null for equals.
        for (int i = 0; i < estimatePriceDTO.getCarGroups().size(); i++) {
            estimatePriceDTO.getCarGroups().get(i).setSelected(false);
            if (estimatePriceDTO.getCarGroups().get(i).getId().equals(selected.getId())) {
                estimatePriceDTO.getCarGroups().get(i).setSelected(true);
            }
        }
        // The flags change either way, but the refreshed estimate is pushed only while a view is
        // attached.
        if(v!=null){
            v.getCarTypeSueccess(estimatePriceDTO);
        }
    }
}
