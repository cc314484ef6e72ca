/*
 * Holds the state behind the cancel-reason page: the adapter and the list it renders, the order
 * number from the launch intent, and one CancelOrderParam that tapping, typing and submitting all
 * write into. getCancelReason loads the reasons and hands them to the view. cancelOrder fills in
 * the order number and checks both fields before it sends the request and tells the view to close.
 */
package com.velratro.tmc.usecar.pages.cancelreason;

import android.annotation.SuppressLint;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;

import com.velratro.tmc.base.mvp.PresenterImpl;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.utils.ToastUtils;
import com.iolll.liubo.niceutil.NiceUtil;

import io.reactivex.Observable;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

import net.my.lib.Utils;

public class CancelReasonPresenter<V> extends PresenterImpl<CancelReasonContrast.V> implements CancelReasonContrast.P {

    private static final String TAG = "CancelReasonPresenter";

    public MultiTypeAdapter adapter = new MultiTypeAdapter();
    /**
     * Declared with "? super ISeleceOne" so it can hold the server's reason objects, while
     * SelectOneUtil reads the same list as ISeleceOne items.
     */
    public ArrayList<? super ISeleceOne> datas = new ArrayList<>();
    private CancelOrderParam param = new CancelOrderParam();
    private String orderNo;

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        // Gives the adapter this list instance, so whatever the view clears and refills in datas
        // is what the adapter shows.
        adapter.setItems(datas);

    }

    @Override
    public void getCancelReason() {
        // The subscription is tied to the lifecycle through bindLifecycle. Only status 200 passes
        // the data on; any other status, or an error, shows the same failure toast.
        DataManager.getCancelReason().as(bindLifecycle())
                .subscribe(baseResponseBean -> {
                    if (baseResponseBean.getStatus() == 200) {
                        v.onCancelReasonResult(baseResponseBean.getData());
                    } else
                        Utils.toast("取消原因列表请求失败！");
                }, throwable -> {
                    Utils.toast("取消原因列表请求失败！");
                });
    }

    @SuppressLint("CheckResult")
    public void cancelOrder(String other) {
        param.setOrderNo(orderNo);
        // An empty argument keeps whatever reason changeReason stored last.
        if (!NiceUtil.isEmpty(other)) {
            param.setReason(other);
        }
        Observable.just(param)
                .filter(paramResultFramework -> NiceUtil.hFilter(paramResultFramework.getOrderNo(), "订单号不能为空！"))
                .filter(paramResultFramework -> NiceUtil.hFilter(paramResultFramework.getReason(), "取消原因不能为空！"))
                .flatMap(con -> DataManager.cancelOrder(con))
                .subscribe(baseResponseBean -> {
                    // Status 200 and status 300 both show the server's message and close the page;
                    // any other status shows nothing.
                    if (baseResponseBean.getStatus() == 200 || baseResponseBean.getStatus() == 300) {
                        ToastUtils.showTextToast(baseResponseBean.getMsg());
                        v.onCancelOrder(orderNo);
                    }
                }, throwable -> {
                    Utils.toast("取消订单失败！");
                });
    }

    @Override
    public void setreasonId(int reasonId) {
        param.setReasonId(reasonId);
    }

    @Override
    public void changeReason(String reason) {
        param.setReason(reason);
    }

    @Override
    public void initData(Intent intent) {
        orderNo = intent.getStringExtra("orderNo");
    }

    /**
     * Returns true when at least one flag is true. For example, (false, true) gives true and
     * (false, false) gives false.
     */
    public boolean mustHaveOne(boolean checkInfo, boolean selectReason) {
        if (checkInfo) {
            return true;
        }
        if (selectReason) {
            return true;
        }
        return false;
    }


}
