/*
 * Books a car to leave now, reusing the shared car-use form with the pickup time row hidden. Its
 * query click checks city service when enabled, then drop-off and pickup points and passengers,
 * stopping at the first failure with a toast. It then fills the CarImmediatelyPresenter's estimate
 * and booking requests and refuses to continue if no city code was set. BudgetCheck then compares
 * the trip against the current time, and the car type list opens with both requests only when no
 * repeat is reported.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.Presenter;
import com.ralnelio.hangtianeasygo.tmc.car.bean.BookBookRequest;
import com.ralnelio.hangtianeasygo.tmc.car.bean.EstimatePriceRequest;
import com.ralnelio.hangtianeasygo.tmc.car.pages.cartype.CarTypeListActivity;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.base.BaseUseCarConstast;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.base.BaseUseCarFragment;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.contrast.CarImmediatelyConstast;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.presenter.CarImmediatelyPresenter;
import com.ralnelio.hangtianeasygo.tmc.common.budgetcheck.BudgetCheck;
import com.ralnelio.hangtianeasygo.tmc.constants.Constant;
import com.ralnelio.hangtianeasygo.tmc.utils.MUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.Utils;
import com.ta.utdid2.android.utils.StringUtils;

import java.util.ArrayList;

/**
 * 即时用车
 */
public class CarImmediatelyFragment extends BaseUseCarFragment<CarImmediatelyPresenter<CarImmediatelyConstast.V>> implements CarImmediatelyConstast.V {
    public CarImmediatelyFragment() {
        super();
    }

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        return new ArrayList<Presenter<? extends BaseUseCarConstast.V>>() {
            {
                // Assigning the inherited presenter inside this initializer is what gives initView
                // and the click handler a non-null presenter once createPresenter has run.
                presenter = new CarImmediatelyPresenter<>();
                add(presenter);
            }

        };
    }

    /**
     * tag is copied into selectCode, which becomes the service id of both requests when the query
     * is made.
     */
    public static CarImmediatelyFragment newInstance(int tag) {
        CarImmediatelyFragment carImmediatelyFragment = new CarImmediatelyFragment();
        carImmediatelyFragment.tag = tag;
        carImmediatelyFragment.selectCode = tag;
        return carImmediatelyFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        // No time is asked for here, so the query click has no departure-time check.
        carStartTimeLlFragment.setVisibility(View.GONE);
        carNotice.setVisibility(View.VISIBLE);
        addressToPlaneLl.setVisibility(View.GONE);
    }

    @Override
    public View.OnClickListener getQueryClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("CarImmediatelyFragment","isUseCar:"+MobileBussinessApplication.isUseCar);
                // The service checks run only when Constant.TASK_TRAVEL equals 3 and the city
                // bean's type flag is set; the current city must allow car use before the
                // destination is tested.
                if(Constant.TASK_TRAVEL == 3){
                    if (MobileBussinessApplication.newCarCityBean.isType()) {
                        if (!MobileBussinessApplication.isUseCar) {
                            Utils.toast("当前城市未开启用车服务");
                            return;
                        }
                        // 目的地城市须在开通用车服务的城市列表中
                        if (presenter.bookBookRequest.getRoute().getEndCityCode() != null) {
                            boolean isUseCar = false;
                            // Every entry is compared and a single matching code is enough; an
                            // empty city list leaves isUseCar false, so the query is refused.
                            for (int i = 0; i < MobileBussinessApplication.newCarCityBean.getAllcity().size(); i++) {
                                if (presenter.bookBookRequest.getRoute().getEndCityCode().equals(MobileBussinessApplication.newCarCityBean.getAllcity().get(i).getCode())) {
                                    isUseCar = true;
                                }
                            }
                            if (Constant.TASK_TRAVEL == 3 && !isUseCar){
                                Utils.toast("目的地城市未开启用车服务");
                                return;
                            }

                        }
                    }

                }


                if (Utils.isNull(searchAddressBean)) {
                    Utils.toast("下车地点为空");
                    return;
                }
                if (Utils.isNull(searchGoAddressBean)) {
                    Utils.toast("上车地点为空");
                    return;
                }
                //判断原始location
                if (searchGoAddressBean.getLatitude() == 39.904991 && searchGoAddressBean.getLongitude() == 116.405286) {
                    Utils.toast("请重新搜索上车地址结果并进行选择");
                    return;
                }
                if (Utils.isNull(psgs) || psgs.size() == 0) {
                    Utils.toast("乘车人为空");
                    return;
                }
                // Nothing in the presenter is changed until all checks above have passed.
                presenter.setStartAddress(searchGoAddressBean);
                //设置出发城市
                presenter.estimatePriceRequest.setCityCode(cityCallBack.getCity().getCode());
                presenter.estimatePriceRequest.setLevel(MUtils.getRequestZhijiByPsg(psgs));
                MobileBussinessApplication.getApplication().selectedPsgs = psgs;
                presenter.bookBookRequest.setServiceId(selectCode);
                presenter.estimatePriceRequest.setServiceId(selectCode);

                // This is checked after the copy from cityCallBack above, so an empty city code
                // stops the query even though the presenter's requests are already filled in.
                if (StringUtils.isEmpty(presenter.estimatePriceRequest.getCityCode())) {
                    Utils.toast("城市code 为空");
                    return;
                }
                // Unlike the booking screen, the repeat check uses the current time instead of a
                // chosen departure time; psgs.get(0) is safe because the list was checked to be
                // non-empty.
                BudgetCheck.isRepeat(getActivity(), presenter.bookBookRequest.getRoute().getStartName(), presenter.bookBookRequest.getRoute().getEndName(), TimeUtils.getNowString(), cityCallBack.getCity().getCode(), psgs.get(0).getCompanyid() + "", psgs.get(0).getId() + "", new BudgetCheck.IsRepeatLisener() {
                    @Override
                    public void isRepeatLisener(boolean isRepeat) {
                        // A repeated trip keeps the user here; otherwise the car type list opens.
                        if (!isRepeat) {
                            Intent intent = new Intent(getActivity(), CarTypeListActivity.class);
                            intent.putExtra(BookBookRequest.class.getName(), presenter.bookBookRequest);
                            intent.putExtra(EstimatePriceRequest.class.getName(), presenter.estimatePriceRequest);
                            startActivity(intent);
                        }
                    }
                });
            }
        };
    }
}
