/*
 * Loads one page of one-card orders, filtered by time range, travelId and licence plate, through
 * getNewOneCardOrder. The result goes to v as a total price plus the page data. When isShow is
 * true, an application-level progress dialog is opened on subscribe; onNext and onError both close
 * it. Status branching and the exception-to-showTimeOut mapping follow the same pattern as the
 * other order-list presenters, except that onNext skips the inherited onNext and onComplete is
 * overridden empty.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.presenter;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.PresenterImpl;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.DialogObserver;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.NewOneCradBean;
import com.ralnelio.hangtianeasygo.tmc.commute.contrast.OneCardOrderContrast;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;
import com.ralnelio.hangtianeasygo.tmc.net.Result;

import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class OneCardOrderPresenter<v> extends PresenterImpl<OneCardOrderContrast.V> implements OneCardOrderContrast.P {
    private static final String TAG = "OneCardOrderPresenter";

    @Override
    public void getOneCardOrder(int page, int pageSize, String beginTime,String endTime, boolean travelId, String licensePlate,boolean isShow) {
       // v.getContext() is read while the observer is built, so v must be attached before
       // getOneCardOrder is called.
       DataManager.INSTANCE.getNewOneCardOrder(page, pageSize, beginTime, endTime,travelId,licensePlate).as(bindLifecycle()).subscribe(new DialogObserver<Result<NewOneCradBean>>(v.getContext()) {

          // This override replaces the inherited onSubscribe without calling it. The dialog starts
          // only when isShow is true.
          @Override
          public void onSubscribe(Disposable d) {
              if (isShow){
                  MobileBussinessApplication.getApplication().startProgressDialog(v.getContext(), false, "");
              }
          }

          @Override
          public void onNext(Result<NewOneCradBean> oneCradBeanBaseResult) {
              // The dialog is closed first, before the null check on v, so it closes even if v is
              // gone. super.onNext is not called in this handler.
              MobileBussinessApplication.getApplication().stopProgressDialog();
              // The null check covers every status branch, so nothing is reported when v is null;
              // the 500 toast also sits inside it.
              if (null != v) {
                  if (oneCradBeanBaseResult.getStatus() == 200) {
                      NewOneCradBean data = oneCradBeanBaseResult.getData();
                      // The total price is pushed before the record count is checked, so it
                      // updates on empty pages too.
                      v.upDataScore(data.getTotalPrice());
                      if (data.getPageData().getRecords().size() > 0) {
                          v.getOneCardOrderSuccess(data);
                          v.showSuccess();
                      } else {
                          // The empty state is shown only for the first page. For example, page 4
                          // with zero records leaves the earlier rows visible and shows nothing
                          // new.
                          if (page == 1) {
                              v.showEmpty();
                          }
                      }

                  } else if (oneCradBeanBaseResult.getStatus() == 500) {
                      ToastUtils.showShort("发生异常");
                  } else {
                      // Any status other than 200 and 500 shows msg and switches to the empty
                      // state, whatever the page number.
                      v.showToast(oneCradBeanBaseResult.getMsg());
                      v.showEmpty();
                  }
              }

          }

          @Override
          public void onError(Throwable e) {
              MobileBussinessApplication.getApplication().stopProgressDialog();
              // Exceptions are mapped as follows: unknown host and unrecognised errors give
              // showTimeOut("ServiceError"), connection and socket timeouts give the plain
              // showTimeOut, and only the fallback toasts.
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

          // The empty body means the inherited onComplete does not run when the stream completes.
          @Override
          public void onComplete() {

          }
      });
    }
}
