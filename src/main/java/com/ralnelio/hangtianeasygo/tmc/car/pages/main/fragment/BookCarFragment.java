/*
 * Books a car for a later pickup time on top of the shared car-use form. The query click runs its
 * checks in order and stops at the first failure with a toast: destination city service when
 * enabled, pickup time, drop-off and pickup points, then passengers. It then fills the presenter's
 * estimate and booking requests, asks BudgetCheck whether the same trip is already booked, and
 * opens the car type list with both requests only if it is not. The presenter comes from
 * createPresenter and is kept in the inherited field that initView and the click handler read.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.Presenter;
import com.ralnelio.hangtianeasygo.tmc.car.bean.BookBookRequest;
import com.ralnelio.hangtianeasygo.tmc.car.bean.EstimatePriceRequest;
import com.ralnelio.hangtianeasygo.tmc.car.pages.cartype.CarTypeListActivity;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.base.BaseUseCarConstast;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.base.BaseUseCarFragment;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.base.BaseUseCarPresenter;
import com.ralnelio.hangtianeasygo.tmc.common.budgetcheck.BudgetCheck;
import com.ralnelio.hangtianeasygo.tmc.constants.Constant;
import com.ralnelio.hangtianeasygo.tmc.utils.MUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.Utils;

import java.util.ArrayList;

/**
 * 预约用车
 */
public class BookCarFragment extends BaseUseCarFragment implements BaseUseCarConstast.V {
    public BookCarFragment() {
    }

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        // The instance initializer of this anonymous list also assigns the inherited presenter
        // field, so createPresenter must run before initView or any click, since both dereference
        // presenter.
        return new ArrayList<Presenter<? extends BaseUseCarConstast.V>>() {{
            presenter = new BaseUseCarPresenter<>();
            add(presenter);
        }};
    }

    @Override
    protected void initView() {
        super.initView();
        // Restores a departure time the presenter already holds; when that value is empty, the
        // field keeps the hint set below.
        if (!TextUtils.isEmpty(presenter.estimatePriceRequest.getDepartureTime()))
            carStartTimeTvFragment.setText(presenter.estimatePriceRequest.getDepartureTime());
        carStartTimeTvFragment.setHint("上车时间（必填）");
        carNotice.setVisibility(View.VISIBLE);
        addressToPlaneLl.setVisibility(View.GONE);
    }

    /**
     * The tag also becomes selectCode, which the query click later sends as the service id of both
     * requests.
     */
    public static BookCarFragment newInstance(int tag) {
        BookCarFragment bookCarFragment = new BookCarFragment();
        bookCarFragment.tag = tag;
        bookCarFragment.selectCode = tag;
        return bookCarFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View.OnClickListener getQueryClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String departureTimeStr = carStartTimeTvFragment.getText().toString();
                // City service checks apply only when Constant.TASK_TRAVEL is 3 and the shared
                // city bean reports its type flag; otherwise they are skipped entirely.
                if (Constant.TASK_TRAVEL == 3) {
                    if (MobileBussinessApplication.newCarCityBean.isType()) {
                        if (!MobileBussinessApplication.isUseCar) {
                            Utils.toast("当前城市未开启用车服务");
                            return;
                        }
                        // 目的地城市须在开通用车服务的城市列表中
                        if (presenter.bookBookRequest.getRoute().getEndCityCode() != null) {
                            boolean isUseCar = false;
                            // Scans the whole open-city list without stopping early, and any code
                            // equal to the route's end city marks it as served. With an empty
                            // list, the destination is always rejected.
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

                // The text view is checked here, but the request sent later carries the
                // presenter's own departure time value.
                if (TextUtils.isEmpty(departureTimeStr)) {
                    Utils.toast("上车时间为空");
                    return;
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
                // This runs only after every check has passed, so a rejected query leaves the
                // presenter's requests unchanged.
                presenter.setStartAddress(searchGoAddressBean);
                //设置出发城市
                presenter.estimatePriceRequest.setCityCode(cityCallBack.getCity().getCode());
                presenter.estimatePriceRequest.setLevel(MUtils.getRequestZhijiByPsg(psgs));
                // The passengers are shared through the application object; get(0) below is valid
                // because the check above ensures the list is not empty.
                MobileBussinessApplication.getApplication().selectedPsgs = psgs;
                presenter.bookBookRequest.setServiceId(selectCode);
                presenter.estimatePriceRequest.setServiceId(selectCode);

                BudgetCheck.isRepeat(getActivity(),
                        presenter.bookBookRequest.getRoute().getStartName(),
                        presenter.bookBookRequest.getRoute().getEndName(),
                        presenter.estimatePriceRequest.getDepartureTime(),
                        cityCallBack.getCity().getCode(),
                        "" + MobileBussinessApplication.getApplication().selectedPsgs.get(0).getCompanyid(),
                        "" + MobileBussinessApplication.getApplication().selectedPsgs.get(0).getId() ,
                        new BudgetCheck.IsRepeatLisener() {
                            @Override
                            public void isRepeatLisener(boolean isRepeat) {
                                // The car type list opens only when BudgetCheck reports no repeat;
                                // a repeat leaves the user on this screen.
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
