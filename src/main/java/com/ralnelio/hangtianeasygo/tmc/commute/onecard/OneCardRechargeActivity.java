/*
 * Shows the recharge card options from the presenter as a two-column grid, lets the user select
 * one, and submits the selected card id after a confirmation dialog. Data flows from initData
 * through requestData to presenter.getCarType, which answers in getCarTypeSueccess; upData then
 * fills the labels and builds the adapter. mOneCardBeanList is the state shared by the grid's
 * click listener, which sets the selection flags, and the submit handler, which reads them. The
 * presenter answers a submit either with getChargeSuccess, which opens the feedback screen, or
 * with payOrder, which shows its message in a dialog.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.onecard;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.MvpActivity;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.Presenter;
import com.ralnelio.hangtianeasygo.tmc.common.loadSirCallback.AutoLoadSirPageListener;
import com.ralnelio.hangtianeasygo.tmc.common.loadSirCallback.StatusPageSetting;
import com.ralnelio.hangtianeasygo.tmc.commute.adapter.GridSpacingItemDecoration;
import com.ralnelio.hangtianeasygo.tmc.commute.adapter.OneCardRechargeAdapter;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.OneCardBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.OneCardRechageSubmitBean;
import com.ralnelio.hangtianeasygo.tmc.commute.car.UseOrderInfoActivity;
import com.ralnelio.hangtianeasygo.tmc.commute.contrast.OneCardRechargeContrast;
import com.ralnelio.hangtianeasygo.tmc.commute.feedback.FeedbackActivity;
import com.ralnelio.hangtianeasygo.tmc.commute.presenter.OneCardRechargPresenter;
import com.ralnelio.hangtianeasygo.tmc.utils.UiManager;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseDialog;
import com.hjq.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OneCardRechargeActivity extends MvpActivity implements OneCardRechargeContrast.V{


    @BindView(R.id.home_title_back)
    ImageView homeTitleBack;
    @BindView(R.id.one_card_recharge_rv)
    RecyclerView oneCardRechargeRv;
    @BindView(R.id.one_card_integral_now_tv)
    TextView oneCardIntegralNowTv;
    @BindView(R.id.one_card_integral_surplus_tv)
    TextView oneCardIntegralSurplusTv;
    @BindView(R.id.one_card_submit_btn)
    Button oneCardSubmitBtn;
    @BindView(R.id.contentView)
    View contentView;
    @BindView(R.id.one_card_record_tv)
    TextView oneCardRecordTv;



    /**
     * Assigned inside createPresenter; requestData and the confirm dialog dereference it, so it
     * must be set before either runs.
     */
    private OneCardRechargPresenter<OneCardRechargeContrast.V> presenter;
    /**
     * Starts as an empty list, so a submit tap before data arrives loops over nothing; upData
     * later replaces it with the server list.
     */
    private List<OneCardBean.CardItemsBean> mOneCardBeanList;
    /**
     * -1 means no card chosen; the submit handler opens the confirm dialog only when a real card
     * id has been stored here.
     */
    int  cardid = -1;
    private String TAG = "OneCardRechargeActivity";
    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        // The instance initializer of this anonymous list both stores the typed presenter in the
        // field and registers it, so one object serves both roles.
        return new ArrayList<Presenter<OneCardRechargeContrast.V>> (){
            {
                presenter = new OneCardRechargPresenter<>();
                add(presenter);
            }
        };
    }



    @Override
    protected void initData() {
        // White status bar with dark icons; fitsSystemWindows keeps the layout from being drawn
        // underneath it.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        mOneCardBeanList = new ArrayList<>();
        requestData();
    }

    private void requestData() {
        presenter.getCarType();
    }

    private void upData(OneCardBean oneCardBean) {
        oneCardIntegralNowTv.setText("您当前的积分为"+oneCardBean.getBalanceScore()+";");
        oneCardIntegralSurplusTv.setText( oneCardBean.getCardUseAbleScore()+";");
        // The adapter is given this same list object, so selection flags set in the click listener
        // are the ones the submit handler later reads.
        mOneCardBeanList = oneCardBean.getCardItems();
        OneCardRechargeAdapter oneCardRechargeAdapter = new OneCardRechargeAdapter(R.layout.item_one_card,mOneCardBeanList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,2);
        oneCardRechargeRv.setLayoutManager(gridLayoutManager);
        oneCardRechargeRv.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
        oneCardRechargeRv.setAdapter(oneCardRechargeAdapter);
        oneCardRechargeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every flag is cleared before the tapped one is set, so tapping
                // position 1 after position 0 leaves only item 1 selected. A full refresh is used
                // because two rows change.
                for(int i =0; i < mOneCardBeanList.size();i++){
                    mOneCardBeanList.get(i).setIsselect(false);
                }
                mOneCardBeanList.get(position).setIsselect(true);
                oneCardRechargeAdapter.notifyDataSetChanged();
                oneCardSubmitBtn.setEnabled(true);
            }
        });
    }

    @Override
    protected void getData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_one_card_recharge;
    }

    @Override
    protected void initView() {
        // State strings may carry a "|" separator. For this screen's tag, the text after it is
        // parsed as a Pages constant, e.g. "X|TIMEOUT" gives TIMEOUT, and only TIMEOUT retries the
        // load; valueOf throws if the text names no constant. For other tags, the text before "|"
        // is compared with "ServiceError".
        initLoadSir(contentView, TAG, new AutoLoadSirPageListener.OnReloadListener() {
            @Override
            public void OnReload(String state, String TagsName) {
                if (TAG.equals(TagsName)) {
                    StatusPageSetting.Pages pageState = StatusPageSetting.Pages.valueOf(state.contains("|") ?  state.substring(state.indexOf("|")+1, state.length()) : state);
                    switch (pageState) {
                        case TIMEOUT:
                            requestData();
                            break;
                    }
                } else {
                    state = state.contains("|") ? state.substring(0, state.indexOf("|")) : state;
                    switch (state) {
                        case "ServiceError":
                            requestData();
                            break;
                    }

                }

            }
        });
    }

    @OnClick({R.id.home_title_back, R.id.one_card_submit_btn,R.id.one_card_record_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_title_back:
                finish();
                break;
            case R.id.one_card_submit_btn:
                // Copies the id of the selected item into cardid; with single selection at most
                // one item matches.
                for (int i = 0; i <mOneCardBeanList.size() ;i++) {
                    if (mOneCardBeanList.get(i).isIsselect()){
                        cardid = mOneCardBeanList.get(i).getCardId();
                    }
                }
                if (cardid != -1){
                    // The charge is sent only from onConfirm; cancel closes the dialog without a
                    // request.
                    new MessageDialog.Builder(OneCardRechargeActivity.this)
                            .setTitle("")
                            .setMessage("是否确认充值?")
                            .setCancel("取消")
                            .setConfirm("确定")
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    presenter.getSubmit(cardid);
                                }
                                @Override
                                public void onCancel(Dialog dialog) {

                                }
                            }).show();
                }
                break;
            case R.id.one_card_record_tv:
                // Opens the recharge record list.
                UiManager.switcher(context,OneCardOrderActivity.class);
                break;
        }
    }

    @Override
    public void getCarTypeSueccess(OneCardBean oneCardBean) {
        upData(oneCardBean);
    }

    @Override
    public void getChargeSuccess(OneCardRechageSubmitBean oneCardRechageSubmitBean) {
        // Passes type 2 and the submit result to the feedback screen, then finishes so Back does
        // not return to this screen.
        Map<String,Object> map = new HashMap<>();
        map.put("type",2);
        map.put("subbean",oneCardRechageSubmitBean);
        UiManager.switcher(context,map, FeedbackActivity.class);
        finish();
    }

    @Override
    public void payOrder(final  OneCardRechageSubmitBean result, String msg) {
        new MessageDialog.Builder(OneCardRechargeActivity.this)
                .setTitle("提示")
                .setCancel("返回", R.color.color_666)
                .setConfirm("查看用车订单")
                .setMessage(msg, 14)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Confirm opens the car-use order details with ordertype 1 but keeps this
                        // screen open; only cancel finishes it.
                        dialog.dismiss();
                        Map<String, Object> map = new HashMap<>();
                        map.put("orderno",result.getOrderNo());
                        map.put("ordertype",1);
                        UiManager.switcher(context,map,UseOrderInfoActivity.class);

                    }
                    @Override
                    public void onCancel(Dialog dialog) {
                        finish();
                    }
                })
                .setGravity(Gravity.CENTER)
                .setAnimStyle(BaseDialog.AnimStyle.BOTTOM)
                .show();
    }
}
