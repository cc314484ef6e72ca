/*
 * Loads one page of fuel card orders, filtered by a begin/end time, travelId and licence plate,
 * through getNewFuelCardOrderList. When isShow is true, an application-level progress dialog is
 * started on subscribe; it is stopped in both onNext and onError. On status 200 the total price is
 * pushed to v, then the record count on the page decides between showing the data and the empty
 * state. Network errors are mapped onto showTimeOut variants by exception type.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.PresenterImpl;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.DialogObserver;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.FuelCarOrderListBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.NewFuelCarOrderListBean;
import com.ralnelio.hangtianeasygo.tmc.commute.contrast.FuelCardOrderListContrast;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;
import com.ralnelio.hangtianeasygo.tmc.net.Result;

import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class FuelCardOrderListPresenter<v> extends PresenterImpl<FuelCardOrderListContrast.V> implements FuelCardOrderListContrast.P {
    private static final Object TAG="FuelCardOrderListPresenter";

    @Override
    public void getFuelCardOrder(int page, int pageSize, String beginTime, String endTime, boolean travelId, String licensePlate,boolean isShow) {

       DataManager.INSTANCE.getNewFuelCardOrderList( page,  pageSize,  beginTime,  endTime,  travelId,  licensePlate).as(bindLifecycle()).subscribe(new DialogObserver<Result<NewFuelCarOrderListBean>>(v.getContext()) {

           // This override replaces the inherited onSubscribe without calling it. The dialog
           // starts only when isShow is true, while stopProgressDialog is called on every response
           // and error either way.
           @Override
           public void onSubscribe(Disposable d) {
               if (isShow){
                   MobileBussinessApplication.getApplication().startProgressDialog(v.getContext(), false, "");
               }
           }

           @Override
           public void onNext(Result<NewFuelCarOrderListBean> fuelCarOrderListBeanBaseResult) {
               super.onNext(fuelCarOrderListBeanBaseResult);
               // The dialog is stopped before any status check, so it closes for every status,
               // including 500 and unknown codes.
               MobileBussinessApplication.getApplication().stopProgressDialog();

               if (fuelCarOrderListBeanBaseResult.getStatus() == 200) {
                   FuelCarOrderListBean pageData = fuelCarOrderListBeanBaseResult.getData().getPageData();
                   if (v != null) {


                       // The total price is pushed before the records are checked, so the summary
                       // updates even when this page has no rows.
                       v.upDataScore(fuelCarOrderListBeanBaseResult.getData().getTotalPrice());

                       if (pageData.getRecords().size() > 0) {
                           if (v != null) {
                               v.getFuelCardOrderSuccess(pageData);
                               v.showSuccess();
                           }
                       } else {
                           // The empty state is shown only for page 1. For example, if page 3
                           // returns zero records, the rows already loaded from pages 1 and 2 stay
                           // on screen and nothing else changes.
                           if (page == 1) {
                               if (v != null) {
                                   v.showEmpty();
                               }
                           }
                       }
                   }
               } else if (fuelCarOrderListBeanBaseResult.getStatus() == 500) {
                   ToastUtils.showShort("发生异常");
               } else {
                   if (v != null){
                       v.showToast(fuelCarOrderListBeanBaseResult.getMsg());
                       v.showEmpty();
                   }
               }
           }

           @Override
           public void onError(Throwable e) {
               MobileBussinessApplication.getApplication().stopProgressDialog();
               // UnknownHostException and unrecognised errors give showTimeOut("ServiceError"),
               // ConnectException and SocketTimeoutException give the plain showTimeOut, and only
               // the fallback also toasts.
               LogUtils.e(TAG, "onError: " + e, null);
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
