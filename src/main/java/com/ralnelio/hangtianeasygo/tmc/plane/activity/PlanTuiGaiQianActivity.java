/*
 * Shows the refund, change and endorsement rules for one flight fare and loads those rules from
 * the server. Input arrives as Intent extras: a flight plus cabin pair, a route parsed from a JSON
 * string, or both. initView fills the luggage and fare text from whichever source is present, and
 * getPlaneNewRuleDatas builds the request parameters from the same sources. The request runs on an
 * IO thread, and its result is passed on the main thread to updateRule. updateRule builds the
 * refund and change list adapters, sets the endorsement text and fills the product RecyclerView.
 * When both sources are present, the route values are written second and win.
 */
package com.ralnelio.hangtianeasygo.tmc.plane.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.adapter.TgProductAdapter;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.net.CommonRequestParams;
import com.ralnelio.hangtianeasygo.tmc.net.Result;
import com.ralnelio.hangtianeasygo.tmc.net.RxRetrofitManager;
import com.velratro.tmc.adapter.CommonAdapter;
import com.velratro.tmc.adapter.CommonViewHolder;
import com.ralnelio.hangtianeasygo.tmc.plane.bean.PlaneListBean;
import com.ralnelio.hangtianeasygo.tmc.plane.bean.PlaneNewRuleBean;
import com.ralnelio.hangtianeasygo.tmc.plane.bean.RoutesBean;
import com.ralnelio.hangtianeasygo.tmc.views.MyListView;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 新退改签
public class PlanTuiGaiQianActivity extends BaseActivity {
    /**
     * Refund and change rule lists share one row layout. Each list is hidden in favour of a plain
     * text description when the server returns no rows for it.
     */
    private MyListView refundListView;
    private MyListView changeListView;
    /**
     * Adapters are created anew inside updateRule, so they stay null until a response with rule
     * data arrives.
     */
    private CommonAdapter<PlaneNewRuleBean.RuleItem> refundAdapter;
    private CommonAdapter<PlaneNewRuleBean.RuleItem> changeAdapter;
    /**
     * Flight and cabin chosen from the search list. Both must be non-null before initView or the
     * request will use either of them.
     */
    private PlaneListBean mBean;
    /**
     * Parsed from the "routesBean" string extra. When non-null, its values replace those taken
     * from mBean and cwBean.
     */
    private RoutesBean routesBean;
    private PlaneListBean.CangweisBean cwBean;

    private TextView tvTopDesc;
    private TextView tvRefundDesc;
    private TextView tvChangeDesc;
    private TextView tvDetail;


    private TextView tvLuggage;
    private TextView tvLuggageDetail;
    private TextView tvChangeCondition;//签转条件
    private RecyclerView produceRc;

    private ImageView ivReturn;//返回

    /**
     * Fills the three source fields that initView and getPlaneNewRuleDatas read, so it has to run
     * before them.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        mBean = (PlaneListBean) intent.getSerializableExtra("mBean");
        cwBean = (PlaneListBean.CangweisBean) intent.getSerializableExtra("cangweiBean");
        String routesBeanStr = intent.getStringExtra("routesBean");
        routesBean = RoutesBean.getRoutesBean(routesBeanStr);
    }

    @Override
    protected void findViews() {
        tvTopDesc = findViewById(R.id.top_desc);
        refundListView = findViewById(R.id.plane_rule_refund_lv);
        changeListView = findViewById(R.id.plane_rule_change_lv);
        tvRefundDesc = findViewById(R.id.tv_refund_desc);
        tvChangeDesc = findViewById(R.id.tv_change_desc);
        tvLuggage = findViewById(R.id.luggage_tv);
        tvLuggageDetail = findViewById(R.id.luggage_detail_tv);
        tvChangeCondition = findViewById(R.id.tv_change_condition);
        tvDetail = findViewById(R.id.tv_detail);
        ivReturn = findViewById(R.id.iv_return);
        produceRc = findViewById(R.id.produce_rc);
    }

    @Override
    protected void initView() {
        if (null != cwBean && null != mBean) {
            // The null check comes first because getProSource returns a boxed value, and comparing
            // a null with 1 would unbox and throw.
            if (cwBean.getProSource() != null&&cwBean.getProSource() == 1) {
                tvTopDesc.setVisibility(View.VISIBLE);
            } else{
                tvTopDesc.setVisibility(View.GONE);
            }
            tvLuggage.setText(cwBean.getIsluggage());
            if (!TextUtils.isEmpty(cwBean.getLuggageDetail())) {
                tvLuggageDetail.setText(cwBean.getLuggageDetail());
                tvLuggageDetail.setVisibility(View.VISIBLE);
            } else {
                tvLuggageDetail.setVisibility(View.GONE);
            }

            // With no class description, the discount description is used; otherwise "全价" is
            // removed from the class description. For example, a price of 850 ends the text with
            // ": 票面价¥850".
            if (TextUtils.isEmpty(cwBean.getCodeDes())) {
                tvDetail.setText(cwBean.getDisdes() + ": 票面价¥" + cwBean.getPrice());
            } else {
                tvDetail.setText(cwBean.getCodeDes().replace("全价", "") + ": 票面价¥" + cwBean.getPrice());
            }
        }

        // Runs after the cabin block, so for each view that both blocks set, the route text is the
        // one left showing.
        if (null != routesBean) {


            tvLuggage.setText(routesBean.getIsluggage());
            if (!TextUtils.isEmpty(routesBean.getLuggageDetail())) {
                tvLuggageDetail.setText(routesBean.getLuggageDetail());
                tvLuggageDetail.setVisibility(View.VISIBLE);
            } else {
                tvLuggageDetail.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(routesBean.getCodeDes())) {
                tvDetail.setText(routesBean.getDisdes() + ": 票面价¥" + routesBean.getPrice());
            } else {
                tvDetail.setText(routesBean.getCodeDes().replace("全价", "") + ": 票面价¥" + routesBean.getPrice());
            }
        }
    }

    @Override
    protected void initListener() {
        ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void setViews() {

    }

    /**
     * Only starts the rule request; the rule views are filled later, in updateRule, when the
     * response arrives.
     */
    @Override
    protected void getData() {
        getPlaneNewRuleDatas();
    }

    //新政策的退改签规则获取
    private void getPlaneNewRuleDatas() {
        // Keys set by both blocks are overwritten by the route block. Only the cabin block adds
        // labelList, and only the route block adds ruleId. With neither source present, the map
        // stays empty and an empty JSON object is sent.
        Map<String, Object> params = new HashMap<>();
        if (null != mBean && null != cwBean) {
            params.put("supplier", cwBean.getSupplier());
            params.put("language", "CN");
            params.put("carrierCode", mBean.getCarriecode());
            params.put("classCode", cwBean.getCode());
            params.put("querydate", mBean.getDeptdate());
            params.put("flightTime", mBean.getDepttime());
            params.put("price", cwBean.getPrice());
            params.put("discount", cwBean.getDiscount());
            params.put("platform", cwBean.getPfrom());
            params.put("tokenId", String.valueOf(MobileBussinessApplication.mUserInfoBean.getId()));
            // The label list is sent as a JSON string nested inside the outer JSON, not as an
            // array.
            params.put("labelList", new Gson().toJson(cwBean.getLabelList()));
        }
        if (null != routesBean) {
            params.put("supplier", routesBean.getPricefrom());
            params.put("language", "CN");
            params.put("carrierCode", routesBean.getCarriecode());
            params.put("classCode", routesBean.getCode());
            params.put("querydate", routesBean.getDeptdate());
            params.put("flightTime", routesBean.getDepttime());
            params.put("price", routesBean.getPrice());
            params.put("discount", routesBean.getDiscount());
            params.put("platform", routesBean.getPfrom());
            params.put("tokenId", String.valueOf(MobileBussinessApplication.mUserInfoBean.getId()));
            // An empty rule id is sent as 0. Otherwise the text must parse as a long; a
            // non-numeric value throws NumberFormatException here, before any request is made.
            params.put("ruleId", TextUtils.isEmpty(routesBean.getFlightRuleId()) ? 0 : Long.parseLong(routesBean.getFlightRuleId()));

        }
        // The signature is computed over this exact string, so the same string is passed as the
        // request body.
        String json = MobileBussinessApplication.gson.toJson(params);
        // Network work runs on the IO scheduler and callbacks run on the main thread, which
        // updateRule needs because it changes views.
        RxRetrofitManager.getInstance().getApiService()
                .getPlaneNewRule(json, "YOUR_APP_ID", CommonRequestParams.getSign(json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Result<PlaneNewRuleBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Result<PlaneNewRuleBean> planeNewRuleBeanResult) {
                // The rules sit two levels down, in Result.getData and then
                // PlaneNewRuleBean.getData. If either level is null, the screen is left unchanged.
                PlaneNewRuleBean body = planeNewRuleBeanResult.getData();
                if (null != body && body.getData() != null) {
                    updateRule(body.getData());
                }
            }

            // Errors are ignored, so the layout keeps whatever initView set.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }


    /**
     * 处理数据
     */
    @SuppressLint("SetTextI18n")
    private void updateRule(PlaneNewRuleBean.RealData bean) {
        List<PlaneNewRuleBean.RuleItem> refundList = bean.getRefund();
        List<PlaneNewRuleBean.RuleItem> changeList = bean.getListChange();
        List<PlaneNewRuleBean.TitleWithContentDTOList> produceList = bean.getTitleWithContentDTOList();
        if (refundList != null && refundList.size() > 0) {
            //说明有退票信息网上面的listview添加数据
            refundAdapter = new CommonAdapter<PlaneNewRuleBean.RuleItem>(this, refundList, R.layout.item_plane_new_rule_layout) {

                @Override
                public void convert(CommonViewHolder holder, PlaneNewRuleBean.RuleItem bean, int pos) {
                    // An amount of 0.0 shows "免费" (free), exactly 100 shows "只退税费" (only taxes
                    // refunded), and any other amount shows a per-person fee. For example, 50
                    // gives "¥50.0/人", because a double is concatenated.
                    double pirce= bean.getAmount();
                    if (pirce ==0.0){
                        holder.setText(R.id.item_new_plane_rule_price_tv, "免费");
                    }else if (pirce==100){
                        holder.setText(R.id.item_new_plane_rule_price_tv, "只退税费");
                    }else {
                        holder.setText(R.id.item_new_plane_rule_price_tv, "¥" + pirce + "/人");
                    }
                    holder.setText(R.id.item_new_plane_rule_date_tv, bean.getTitle());//时间描述
                }
            };
            refundListView.setAdapter(refundAdapter);
        } else {
            // With no refund rows, the list is hidden and the server's plain refund text is shown
            // in its place.
            tvRefundDesc.setVisibility(View.VISIBLE);
            refundListView.setVisibility(View.GONE);
            tvRefundDesc.setText(bean.getRefundCn());
        }
        if (changeList != null && changeList.size() > 0) {
            //说明有改签信息网上面的listview添加数据
            changeAdapter = new CommonAdapter<PlaneNewRuleBean.RuleItem>(this, changeList, R.layout.item_plane_new_rule_layout) {
                @Override
                public void convert(CommonViewHolder holder, PlaneNewRuleBean.RuleItem bean, int pos) {
                    // Unlike refund rows, 100 has no special meaning here and shows as "¥100.0/人".
                    double pirce= bean.getAmount();
                    if (pirce ==0.0){
                        holder.setText(R.id.item_new_plane_rule_price_tv, "免费");
                    }else {
                        holder.setText(R.id.item_new_plane_rule_price_tv, "¥" + pirce + "/人");
                    }
                    holder.setText(R.id.item_new_plane_rule_date_tv, bean.getTitle());//改签描述
                }
            };
            changeListView.setAdapter(changeAdapter);
        } else {
            // Same fallback as for refunds, using the server's plain change text.
            tvChangeDesc.setVisibility(View.VISIBLE);
            changeListView.setVisibility(View.GONE);
            tvChangeDesc.setText(bean.getChangeCn());
        }

        // When endorsement is allowed, the server's condition text is shown; otherwise the fixed
        // text "不支持签转" (endorsement not supported) is shown.
        if (bean.getChange()) {
            tvChangeCondition.setText(bean.getChangeRule());
        } else {
            tvChangeCondition.setText("不支持签转");
        }
        //退改签单独拿出来,列表展示
        if (produceList != null && produceList.size() > 0) {
            // Set up only when the product list is non-empty; otherwise the RecyclerView keeps no
            // adapter or layout manager.
            TgProductAdapter productApdater = new TgProductAdapter(R.layout.item_tg_profuct, produceList);

            LinearLayoutManager fsLinearLayoutManager = new LinearLayoutManager(context);
            produceRc.setLayoutManager(fsLinearLayoutManager);
            produceRc.setAdapter(productApdater);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_plan_tui_gai_qian;
    }
}
