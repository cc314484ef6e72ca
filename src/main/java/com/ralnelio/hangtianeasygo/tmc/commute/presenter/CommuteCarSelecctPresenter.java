/*
 * Presenter for choosing a commute car. getCarTypes asks DataManager.INSTANCE.getCarEsTimate for
 * estimated car groups for a CarEstimateBean. getConfirmSubUse submits a ConfirmSubUesCarBean
 * through the same DataManager method and expects a ConfirmSuccessBean back. Both handle the reply
 * in a DialogObserver built on v.getContext() and branch on the result's status field: 200 passes
 * data to v, 500 shows a fixed toast, and any other status shows the server's msg. Transport
 * failures reaching onError are sorted by exception type into showTimeOut variants. The two
 * methods share only v and TAG, so they can be called in either order.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.PresenterImpl;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.DialogObserver;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.CarEstimateBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.CarSelectTypeBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.ConfirmSubUesCarBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.ConfirmSuccessBean;
import com.ralnelio.hangtianeasygo.tmc.commute.contrast.CommuteCarSelectContrast;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;
import com.ralnelio.hangtianeasygo.tmc.net.Result;

import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class CommuteCarSelecctPresenter<v> extends PresenterImpl<CommuteCarSelectContrast.V> implements CommuteCarSelectContrast.P {

    private String TAG;

    @Override
    public void getCarTypes(CarEstimateBean carEsTimate) {
        // v.getContext() is read while the observer is being built, before any response arrives,
        // so v must already be attached when getCarTypes is called.
        DataManager.INSTANCE.getCarEsTimate(carEsTimate).as(bindLifecycle()).subscribe(new DialogObserver<Result<CarSelectTypeBean>>(v.getContext()) {
            @Override
            public void onSubscribe(Disposable d) {
                // The inherited onSubscribe runs first, then v.showLoading(). Every status branch
                // in onNext ends with showSuccess or showEmpty, which moves the page out of that
                // loading state.
                super.onSubscribe(d);
                v.showLoading();
            }

            @Override
            public void onNext(Result<CarSelectTypeBean> carSelectBeanBaseResult) {
                super.onNext(carSelectBeanBaseResult);
                if (carSelectBeanBaseResult.getStatus() == 200) {
                    CarSelectTypeBean data = carSelectBeanBaseResult.getData();
                    // The first group is marked selected before the data reaches v, so the view
                    // opens with a default choice. For example, groups [A, B] arrive with A
                    // selected and B not. An empty group list goes to showEmpty instead.
                    if (data.getCarGroups().size() > 0) {
                        data.getCarGroups().get(0).setSelected(true);

                        v.getCarTypesSuccess(carSelectBeanBaseResult.getData());

                        v.showSuccess();

                    } else {
                        v.showEmpty();
                    }
                } else if (carSelectBeanBaseResult.getStatus() == 500) {
                    v.showEmpty();
                    ToastUtils.showShort("发生异常");
                } else {
                    v.showEmpty();
                    v.showToast(carSelectBeanBaseResult.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                // UnknownHostException and any unrecognised error call
                // showTimeOut("ServiceError"). ConnectException and SocketTimeoutException call
                // the no-argument showTimeOut. Only the fallback branch also toasts a
                // try-again-later message.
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

    @Override
    public void getConfirmSubUse(ConfirmSubUesCarBean confirm) {
        // The request reuses getCarEsTimate, but with the confirmation bean, and its result is
        // typed as ConfirmSuccessBean. Only status 200 reaches v, through getConfirmSeccess.
        DataManager.INSTANCE.getCarEsTimate(confirm).subscribe(new DialogObserver<Result<ConfirmSuccessBean>>(v.getContext()) {
            @Override
            public void onNext(Result<ConfirmSuccessBean> confirmSuccessBeanBaseResult) {
                super.onNext(confirmSuccessBeanBaseResult);
                if (confirmSuccessBeanBaseResult.getStatus() == 200) {
                    v.getConfirmSeccess(confirmSuccessBeanBaseResult.getData());
                } else if (confirmSuccessBeanBaseResult.getStatus() == 500) {
                    // Failure statuses here only toast through ToastUtils and leave v's page state
                    // as it was.
                    ToastUtils.showShort("发生异常");
                } else {
                    ToastUtils.showShort(confirmSuccessBeanBaseResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Error handling matches getCarTypes: UnknownHostException and unknown errors give
                // showTimeOut("ServiceError"), connection failures and socket timeouts give the
                // plain showTimeOut, and only the fallback adds a toast.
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
