/*
 * Shows the vehicle categories and price quotes for a planned commute trip and turns a chosen
 * quote into an order confirmation request. The trip estimate arrives as a serialized
 * CarEstimateBean extra. getData passes it to the presenter, whose getCarTypesSuccess callback
 * stores the categories and fills both lists through upData. Selecting a category shows its
 * prices, and tapping a price item builds a ConfirmSubUesCarBean and a RouteBean from the quote,
 * the estimate and the loaded type data. The presenter's getConfirmSeccess callback then opens
 * UseCarInfoSubmitActivity, and a status page on the scroll view retries getData after a timeout
 * or a service error.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.car;

import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.MvpActivity;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.Presenter;
import com.ralnelio.hangtianeasygo.tmc.common.loadSirCallback.AutoLoadSirPageListener;
import com.ralnelio.hangtianeasygo.tmc.common.loadSirCallback.StatusPageSetting;
import com.ralnelio.hangtianeasygo.tmc.commute.adapter.CarSelectListPriceAdapter;
import com.ralnelio.hangtianeasygo.tmc.commute.adapter.CarSelectTypeAdapter;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.CarEstimateBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.CarSelectTypeBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.ConfirmSubUesCarBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.ConfirmSuccessBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.RouteBean;
import com.ralnelio.hangtianeasygo.tmc.commute.contrast.CommuteCarSelectContrast;
import com.ralnelio.hangtianeasygo.tmc.commute.presenter.CommuteCarSelecctPresenter;
import com.ralnelio.hangtianeasygo.tmc.utils.UiManager;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 *
 * 用车中间页面
 */

public class CommuteCarSelectActivity extends MvpActivity implements CommuteCarSelectContrast.V {

    /**
     * Tag for this page's status views; the reload listener compares the tag it receives with this
     * value.
     */
    private static final String TAG = "CommuteCarSelectActivity";
    @BindView(R.id.home_title_back)
    ImageView homeTitleBack;
    @BindView(R.id.commute_car_type_list_rv)
    RecyclerView commuteCarTypeListRv;
    @BindView(R.id.commute_car_type_rv)
    RecyclerView commuteCarTypeRv;
    @BindView(R.id.nestedscrollview)
    NestedScrollView nestedscrollview;

    private CarSelectTypeAdapter mCarSelectTypeAdapter;
    private CarSelectListPriceAdapter mCarSelectListPriceAdapter;
    private CommuteCarSelecctPresenter<CommuteCarSelectContrast.V> presenter;
    /**
     * Categories shown in the horizontal strip. getCarTypesSuccess replaces them with the server
     * list, and each category carries its own price list and selected flag.
     */
    private List<CarSelectTypeBean.CarGroupsBean> mCarGroupsBeanLists;
    private CarEstimateBean mCarEstimateBean;
    private CarSelectTypeBean mCarSelectTypeBeans;
    private List<CarSelectTypeBean.CarGroupsBean.PricesBean> mPricesBeans;
    /**
     * Supplier text of the chosen quote, made of the platform name and product name joined by a
     * dash, and attached to the confirmation in getConfirmSeccess.
     */
    private String mCarTypeInfo;
    /**
     * getNameCn value of the selected category, set in upData and passed on with the confirmation.
     */
    private String mCarType;
    /**
     * Loaded type data whose distance and duration go into the route; it holds the same object as
     * mCarSelectTypeBeans.
     */
    private CarSelectTypeBean mMCarSelectTypeBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commute_car_select;
    }

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        // The initializer block assigns the presenter field as a side effect, so presenter can be
        // used only after createPresenter has been called.
        return new ArrayList<Presenter<CommuteCarSelectContrast.V>>() {
            {
                presenter = new CommuteCarSelecctPresenter<>();
                add(presenter);
            }
        };
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).statusBarView(R.id.top_view).init();
        // The code below dereferences this bean without a null check, so the launching intent must
        // carry it.
        mCarEstimateBean = (CarEstimateBean) getIntent().getSerializableExtra("CarEstimateBean");
        mCarGroupsBeanLists = new ArrayList<>();
        mPricesBeans = new ArrayList<>();
        mCarSelectTypeAdapter = new CarSelectTypeAdapter(R.layout.item_car_select_type, mCarGroupsBeanLists);
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        commuteCarTypeRv.setLayoutManager(manager);
        commuteCarTypeRv.setAdapter(mCarSelectTypeAdapter);

        // The last argument is true only when the estimate's service id equals 2.
        mCarSelectListPriceAdapter = new CarSelectListPriceAdapter(R.layout.item_car_select_list_price, mPricesBeans, mCarEstimateBean.getServiceId() == 2);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        commuteCarTypeListRv.setLayoutManager(linearLayoutManager);
        commuteCarTypeListRv.setAdapter(mCarSelectListPriceAdapter);

        onClickSelect();
    }

    /**
     * 列表的方法
     */

    private void onClickSelect() {

        mCarSelectListPriceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // For example, platform name A and product name B give mCarTypeInfo "A-B". Distance
            // and duration come from mMCarSelectTypeBean, so this handler needs getCarTypesSuccess
            // to have run, and it also needs a non-null commuting user info.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                /*供应商信息*/
                mCarTypeInfo = mPricesBeans.get(position).getPlatformName() + "-" + mPricesBeans.get(position).getName();

                ConfirmSubUesCarBean confirmSubUesCarBean = new ConfirmSubUesCarBean();
                confirmSubUesCarBean.setChannel(mPricesBeans.get(position).getPlatform());
                // Both cid and companyid carry the user's company id.
                confirmSubUesCarBean.setCid(String.valueOf(MobileBussinessApplication.commutingUserInfoBean.getCompanyid()));
                confirmSubUesCarBean.setCompanyid(String.valueOf(MobileBussinessApplication.commutingUserInfoBean.getCompanyid()));
                confirmSubUesCarBean.setEstimateId(mPricesBeans.get(position).getEstimateId());
                confirmSubUesCarBean.setIncludeUPlus(false);
                confirmSubUesCarBean.setLoginuserid(String.valueOf(MobileBussinessApplication.commutingUserInfoBean.getId()));
                confirmSubUesCarBean.setServiceId(mCarEstimateBean.getServiceId());
                confirmSubUesCarBean.setOrderFrom(3); //订单来源

                RouteBean routeBean = new RouteBean();
                /*时间*/
                routeBean.setDepartureTime(mCarEstimateBean.getDepartureTime());
                /*距离*/
                routeBean.setEdistance(mMCarSelectTypeBean.getDistance());
                /*时长*/
                routeBean.setEduration(mMCarSelectTypeBean.getDuration());

                /*起点经纬度*/
                routeBean.setSlat(mCarEstimateBean.getSlat());
                routeBean.setSlng(mCarEstimateBean.getSlng());
                /*终点经纬度*/
                routeBean.setElat(mCarEstimateBean.getElat());
                routeBean.setElng(mCarEstimateBean.getElng());

                routeBean.setStartName(mCarEstimateBean.getStartName()); //起点
                routeBean.setStartAddress(mCarEstimateBean.getStartAddress());//起点详细地址
                routeBean.setEndName(mCarEstimateBean.getEndName());//终点
                routeBean.setEndAddress(mCarEstimateBean.getEndAddress());//终点详细地址

                // Concatenating with an empty string sends the price in its string form.
                routeBean.setEprice(mPricesBeans.get(position).getPrice() + "");
                confirmSubUesCarBean.setRoute(routeBean);
                presenter.getConfirmSubUse(confirmSubUesCarBean);

            }

        });
        mCarSelectTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag leaves only the tapped category selected before upData picks
                // its prices.
                for (int j = 0; j < mCarGroupsBeanLists.size(); j++) {
                    mCarGroupsBeanLists.get(j).setSelected(false);
                }
                mCarGroupsBeanLists.get(position).setSelected(true);
                upData();
            }
        });
    }

    @Override
    protected void initView() {
        initLoadSir(nestedscrollview, TAG, new AutoLoadSirPageListener.OnReloadListener() {
            @Override
            public void OnReload(String fromPage, String fromPageTag) {
                if (TAG.equals(fromPageTag)) {
                    // When the tag matches, the text after the first "|" names the page state;
                    // "x|TIMEOUT" yields TIMEOUT, and valueOf throws for any text that is not a
                    // Pages constant.
                    String status = fromPage.contains("|") ? fromPage.substring(fromPage.indexOf("|") + 1, fromPage.length()) : fromPage;
                    StatusPageSetting.Pages pages = StatusPageSetting.Pages.valueOf(status);
                    switch (pages) {
                        case TIMEOUT:
                            getData();
                            break;
                    }
                } else {
                    // For other tags, only the text before the first "|" counts, so
                    // "ServiceError|x" reloads and every other source is ignored.
                    String fromPageExcludeID = fromPage.contains("|") ? fromPage.substring(0, fromPage.indexOf("|")) : fromPage;
                    switch (fromPageExcludeID) {
                        case "ServiceError":
                            getData();
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void getData() {
        // Without an estimate there is nothing to request, so a retry does nothing.
        if (mCarEstimateBean != null) {
            presenter.getCarTypes(mCarEstimateBean);
        }
    }

    @OnClick(R.id.home_title_back)
    public void onViewClicked() {
        finish();
    }


    @Override
    public void getCarTypesSuccess(CarSelectTypeBean carSelectTypeBean) {
        mCarSelectTypeBeans = carSelectTypeBean;
        mMCarSelectTypeBean = carSelectTypeBean;
        mCarGroupsBeanLists = carSelectTypeBean.getCarGroups();
        upData();
    }

    @Override
    public void getConfirmSeccess(ConfirmSuccessBean confirmSuccessBean) {
        Map<String, Object> mapData = new HashMap<>();
        // The category and supplier text chosen on this page are written into the model before it
        // is handed on under the key confirmSuccessBean.
        confirmSuccessBean.getModel().setCarType(mCarType);
        confirmSuccessBean.getModel().setCarInfoTypes(mCarTypeInfo);
        mapData.put("confirmSuccessBean", confirmSuccessBean);
        UiManager.switcher(context, mapData, UseCarInfoSubmitActivity.class);
    }

    private void upData() {
        // With no selected category, mPricesBeans keeps its previous list, which is empty before
        // any selection. With several selected, the last one wins.
        for (int i = 0; i < mCarGroupsBeanLists.size(); i++) {
            if (mCarGroupsBeanLists.get(i).isSelected()) {
                mPricesBeans = mCarGroupsBeanLists.get(i).getPrices();
                mCarType = mCarGroupsBeanLists.get(i).getNameCn();
            }
        }
        mCarSelectListPriceAdapter.setNewData(mPricesBeans);
        mCarSelectTypeAdapter.setNewData(mCarGroupsBeanLists);
    }


    private void requestCarData() {
    }

}
