/*
 * Shows the user's fuel cards in one of two modes chosen by the int extra "managertype": 1 lists
 * the cards for management, and any other value lists them for picking one. initData reads the
 * mode and creates an empty list. initView builds the matching adapter over that list, sets the
 * title and starts the request. setViews attaches the pick handler in selection mode only. A
 * successful response replaces the list and switches between the card list and the empty
 * placeholder; in selection mode a tap returns the tapped card and closes the screen.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.fuelcard;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.DialogObserver;
import com.ralnelio.hangtianeasygo.tmc.commute.adapter.FuelCardManageAdapter;
import com.ralnelio.hangtianeasygo.tmc.commute.adapter.SelectFuelCardAdapter;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.FuleCardListBean;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;
import com.ralnelio.hangtianeasygo.tmc.net.Result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FuelCardManagerActivity extends BaseActivity {

    private static final String TAG = "FuelCardManagerActivity";
    @BindView(R.id.title_back)
    ImageView titleBack;

    @BindView(R.id.fuel_card_manager_title_tv)
    TextView fuelCardManagerTitleTv;
    @BindView(R.id.fuel_manager_rv)
    RecyclerView fuelManagerRv;

    /**
     * 1 selects management mode; any other value, including the default 0 when the extra is
     * missing, selects selection mode. initView and setViews both read it, so initData must set it
     * first.
     */
    private int mManagerType;
    private FuelCardManageAdapter mFuelCardManageAdapter;
    /**
     * Replaced by each successful response, so tap positions from the selection adapter index into
     * the list it was last given.
     */
    private List<FuleCardListBean.CarListBean> mListBeans; //加油卡列表
    private SelectFuelCardAdapter mSelectFuelCardAdapter;
    @BindView(R.id.fuel_card_manager_nestview)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.fuel_num_size_tv)
    TextView fuelNumSizeTv;
    @BindView(R.id.fuel_card_empty_ll)
    LinearLayout fuelCardEmptyLl;
    @BindView(R.id.fuel_card_btm_ll)
    LinearLayout fuelCardBtmLl;
    @BindView(R.id.fuel_card_botmmm_tv)
    TextView fuelCardBotmmmTv;

    @Override
    protected void initData() {
        mManagerType = getIntent().getIntExtra("managertype", 0);
        mListBeans = new ArrayList<>();
    }

    /**
     * On status 200 it swaps in the server's card list and passes it to whichever adapter initView
     * created; otherwise it toasts the server message. On an error it only logs and toasts,
     * leaving the views as they were.
     */
    private void getRequestData() {
        DataManager.INSTANCE.getFuelCardOrderlist()
                .subscribe(new DialogObserver<Result<FuleCardListBean>>(context) {
                    @Override
                    public void onNext(Result<FuleCardListBean> result) {
                        super.onNext(result);
                        if (result.getStatus() == 200) {
                            mListBeans = result.getData().getCarList();

                            // An empty list hides the scroll area and bottom area and shows the
                            // placeholder; the adapter still receives the empty list below.
                            if (mListBeans.size() == 0) {
                                mNestedScrollView.setVisibility(View.GONE);
                                fuelCardEmptyLl.setVisibility(View.VISIBLE);
                                fuelCardBtmLl.setVisibility(View.GONE);

                            } else {
                                mNestedScrollView.setVisibility(View.VISIBLE);
                                fuelCardEmptyLl.setVisibility(View.GONE);
                                fuelCardBtmLl.setVisibility(View.VISIBLE);
                            }

                            if (mManagerType == 1) {
                                // The limit text is set only with two or more cards, for example 3
                                // cards gives "已申领3张，无法继续申领"; with one card the text view keeps
                                // its layout default.
                                if (mListBeans.size() > 1) {
                                    fuelNumSizeTv.setText("已申领" + mListBeans.size() + "张，无法继续申领");
                                    fuelCardBotmmmTv.setVisibility(View.VISIBLE);
                                }
                                mFuelCardManageAdapter.setNewData(mListBeans);
                            } else {
                                mSelectFuelCardAdapter.setNewData(mListBeans);
                            }

                        } else {
                            ToastUtils.showShort(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(TAG, "onError: " + e, null);
                        ToastUtils.showShort("请稍后再试！");
                    }
                });
    }

    @Override
    protected void initView() {

        // Only one of the two adapter fields is created, so any code that touches an adapter must
        // branch on mManagerType the same way.
        if (mManagerType == 1) { //我的加油卡
            mFuelCardManageAdapter = new FuelCardManageAdapter(R.layout.item_fuel_card_manager, mListBeans);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            fuelManagerRv.setLayoutManager(layoutManager);
            fuelManagerRv.setAdapter(mFuelCardManageAdapter);

        } else {//选择加油卡

            mSelectFuelCardAdapter = new SelectFuelCardAdapter(R.layout.item_select_fuel_card, mListBeans);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            fuelManagerRv.setLayoutManager(layoutManager);
            fuelManagerRv.setAdapter(mSelectFuelCardAdapter);
        }

        if (mManagerType == 1) {
            fuelCardManagerTitleTv.setText("我的加油卡");

        } else {
            fuelCardManagerTitleTv.setText("加油卡选择");

        }

        // Requested after the adapter exists, because onNext calls setNewData on it.
        getRequestData();
    }

    @Override
    protected void setViews() {

        // Required, because mSelectFuelCardAdapter is null in management mode.
        if (mManagerType != 1) {//选择加油卡

            mSelectFuelCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    Intent intent = new Intent();
                    // The cast to Serializable fails at runtime unless CarListBean implements it;
                    // result code 201 marks a picked card.
                    intent.putExtra("ListBeans", (Serializable) mListBeans.get(position));
                    setResult(201, intent);
                    finish();
                }
            });
        }

    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fuel_card_manager;
    }
}
