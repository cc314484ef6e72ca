/*
 * Presenter for a train's seat detail screen: it takes a chosen train, builds the seat list
 * adapter for the view, and opens the booking or notice screens. setmBean reads the application's
 * train policy and, when its AllowOver value is 2, drops seats that AppUtils.isWei flags before
 * the adapter reaches the view; otherwise every seat is shown. The query key, date and full
 * station names set through the setters are carried into the booking intent by jumpActivity.
 * getTrainTime also uses the date and does nothing until a train has been set.
 */
package com.ralnelio.hangtianeasygo.tmc.p;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.adapter.TrainDetailAdapter;
import com.ralnelio.hangtianeasygo.tmc.train.activity.Login12306Activity;
import com.ralnelio.hangtianeasygo.tmc.train.activity.NoticeActivity;
import com.ralnelio.hangtianeasygo.tmc.train.activity.TrainBookActivity;
import com.ralnelio.hangtianeasygo.tmc.train.bean.TrainListBean;
import com.ralnelio.hangtianeasygo.tmc.train.bean.TrainPolicyBean;
import com.ralnelio.hangtianeasygo.tmc.train.interfaces.ViewManager_traindetail;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.MUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

public class PTrainDetail extends BaseP {

    private TrainListBean.TrainsBean mBean;
    private ViewManager_traindetail vm;
    private TrainDetailAdapter adapter;
    private TrainPolicyBean trainPolicyBean;
    private List<String> bookList;
    private String queryKey;
    private String fromFullp;
    private String toFullp;
    private String trainDate;
    private String mAccount, mPassword;

    public PTrainDetail(Context context, ViewManager_traindetail iviewmanager) {
        super(context);
        this.vm = iviewmanager;
    }

    public TrainListBean.TrainsBean getmBean() {
        return mBean;
    }

    public void setmBean(TrainListBean.TrainsBean mBean) {
        this.mBean = mBean;
        // A null train leaves the previous adapter in place and does not touch the view.
        if (this.mBean != null) {
            final List<TrainListBean.TrainsBean.SeatlistBean> trainSeatLists = new ArrayList<>();

            // The policy comes from a static field on the application. If the policy or its
            // AllowOver is null, every seat is listed, just as for any AllowOver other than 2.
            trainPolicyBean = MobileBussinessApplication.mTrainPolicy;
            if (trainPolicyBean != null) {
                if (trainPolicyBean.getAllowOver() != null) {
                    if (trainPolicyBean.getAllowOver() == 2) {//不允许超标预定
                        // fromIterable has no scheduler here, so emission runs synchronously on
                        // the caller's thread. The adapter is therefore set before setmBean
                        // returns.
                        Observable.fromIterable(mBean.getSeatlist())
                                .filter(new Predicate<TrainListBean.TrainsBean.SeatlistBean>() {
                                    @Override
                                    public boolean test(TrainListBean.TrainsBean.SeatlistBean seatlistBean) throws Exception {
                                        // A seat is kept only when isWei returns false for its
                                        // seat type on this train number.
                                        return !AppUtils.isWei(seatlistBean.getSeatType(), mBean.getTrainNo());
                                    }
                                })
                                .subscribe(new Observer<TrainListBean.TrainsBean.SeatlistBean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(TrainListBean.TrainsBean.SeatlistBean seatlistBean) {
                                        trainSeatLists.add(seatlistBean);
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {
                                        // The filtered list is built in full before the adapter is
                                        // created. The view receives a single adapter, not one
                                        // that grows while items are emitted.
                                        adapter = new TrainDetailAdapter(trainSeatLists, context, mBean.getTrainNo());
                                        vm.setadapter(adapter);
                                        // If every seat was filtered out, for example three seats
                                        // that are all flagged, an empty adapter is still set and
                                        // setViewsVisible is then called.
                                        if (trainSeatLists.size() == 0) {
                                            vm.setViewsVisible();
                                        }
                                    }
                                });
                    } else {
                        adapter = new TrainDetailAdapter(mBean.getSeatlist(), context, mBean.getTrainNo());
                        vm.setadapter(adapter);
                    }
                } else {
                    adapter = new TrainDetailAdapter(mBean.getSeatlist(), context, mBean.getTrainNo());
                    vm.setadapter(adapter);
                }
            } else {
                adapter = new TrainDetailAdapter(mBean.getSeatlist(), context, mBean.getTrainNo());
                vm.setadapter(adapter);
            }

        }
    }

    public String getQueryKey() {
        return queryKey;
    }

    public void setQueryKey(String queryKey) {
        this.queryKey = queryKey;
    }

    public String getTrainDate() {
        return trainDate;
    }

    public void setTrainDate(String trainDate) {
        this.trainDate = trainDate;
    }

    public String getFromFullp() {
        return fromFullp;
    }

    public void setFromFullp(String fromFullp) {
        this.fromFullp = fromFullp;
    }

    public String getToFullp() {
        return toFullp;
    }

    public void setToFullp(String toFullp) {
        this.toFullp = toFullp;
    }

    public void getTrainTime() {
        if (mBean != null) {
            // The popup gets the stored travel date plus the train's station codes, number and
            // station names. It is skipped while no train is set.
            MUtils.showTimePop(context, getTrainDate(),
                    mBean.getFromStationCode(), mBean.getToStationCode(),
                    mBean.getTrainNo(), mBean.getFromStation(),
                    mBean.getToStation());
        }
    }

    /**
     * position1 is passed on as the seat type position and position2 as the booking type position.
     * position2 also chooses the target screen: 0 opens TrainBookActivity and 1 opens
     * Login12306Activity.
     */
    public void jumpActivity(int position1, int position2) {//点击预定事件----------火车票
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The whole train object goes in as a Serializable, so the receiving screen gets its own
        // copy through the intent.
        bundle.putSerializable("bean", mBean);
        bundle.putInt("seattypeposition", position1);
        bundle.putInt("booktypeposition", position2);
        bundle.putString("from", fromFullp);
        bundle.putString("to", toFullp);
        bundle.putString("queryKey", getQueryKey());
        bundle.putString("trainDate", getTrainDate());
        // Every value sits inside a nested Bundle under the key "bundle". The receiving activities
        // must read that bundle, not top-level extras.
        intent.putExtra("bundle", bundle);
        switch (position2) {
            case 0://铁总预定
                intent.setClass(context, TrainBookActivity.class);
                break;
            case 1://12306预定
                intent.setClass(context, Login12306Activity.class);
                break;
        }


        context.startActivity(intent);
    }

    public void jumpToNotice() {
        // The notice screen starts with no extras and does not depend on the selected train.
        Intent intent = new Intent(context, NoticeActivity.class);
        context.startActivity(intent);
    }
}
