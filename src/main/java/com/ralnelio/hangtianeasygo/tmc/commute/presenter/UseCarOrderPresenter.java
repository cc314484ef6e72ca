/*
 * Loads one page of car-use orders, filtered by time range, travelId and licence plate, through
 * getNewUseOrderList. The total price and page data go to v. When isShow is true, an
 * application-level progress dialog is opened on subscribe and later closed in onNext or onError.
 * On status 200 the page's record list decides between showing data and the empty state. Errors
 * are mapped to showTimeOut variants by exception type.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.presenter;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.PresenterImpl;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.DialogObserver;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.CarOrderBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.NewCarOrderBean;
import com.ralnelio.hangtianeasygo.tmc.commute.contrast.UseCarOrderListContrast;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;
import com.ralnelio.hangtianeasygo.tmc.net.Result;

import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class UseCarOrderPresenter<v> extends PresenterImpl<UseCarOrderListContrast.V> implements UseCarOrderListContrast.P {
    private String TAG;

    @Override
    public void getUseCardOrder(int page, int pageSize, String beginTime, String endTime, boolean travelId, String licensePlate,boolean isShow) {
        DataManager.INSTANCE.getNewUseOrderList(page, pageSize, beginTime, endTime, travelId, licensePlate).as(bindLifecycle()).subscribe(new DialogObserver<Result<NewCarOrderBean>>(v.getContext()) {

            // This override replaces the inherited onSubscribe without calling it. The dialog
            // starts only when isShow is true.
            @Override
            public void onSubscribe(Disposable d) {
                if (isShow){
                    MobileBussinessApplication.getApplication().startProgressDialog(v.getContext(), false, "");
                }
            }

            @Override
            public void onNext(Result<NewCarOrderBean> carOrderBeanBaseResult) {
                // The dialog is closed before the null check on v and before any status branch, so
                // it closes for every reply.
                MobileBussinessApplication.getApplication().stopProgressDialog();
                if (null != v) {
                    if (carOrderBeanBaseResult.getStatus() == 200) {
                        // getPageData is read only inside the status-200 branch, after the v null
                        // check.
                        CarOrderBean pageData = carOrderBeanBaseResult.getData().getPageData();

                        v.upDataScore(carOrderBeanBaseResult.getData().getTotalPrice());

                        // A null record list and an empty one both count as having no rows. For
                        // example, page 1 with records null goes to showEmpty, while page 2 with
                        // records null leaves the earlier rows on screen.
                        if (null != pageData.getRecords() && pageData.getRecords().size() > 0) {
                            v.getUseCarSuccess(pageData);
                            v.showSuccess();
                        } else {
                            if (page == 1) {
                                v.showEmpty();
                            }
                        }
                    } else if (carOrderBeanBaseResult.getStatus() == 500) {
                        ToastUtils.showShort("发生异常");
                    } else {
                        // Other statuses show msg and switch to empty even on later pages,
                        // replacing rows already shown.
                        v.showToast(carOrderBeanBaseResult.getMsg());
                        v.showEmpty();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                MobileBussinessApplication.getApplication().stopProgressDialog();
                // UnknownHostException and unrecognised errors give showTimeOut("ServiceError"),
                // ConnectException and SocketTimeoutException give the plain showTimeOut, and only
                // the fallback also toasts a try-again-later message.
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
        });
    }
}
