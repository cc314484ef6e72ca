/*
 * Shows one car-booking order to an approver and lets them approve or reject it. The order number
 * comes from the intent in initData. getData loads the order detail through RetrofitUtil, keeps
 * the parsed bean in detailBean and fills the screen in updateViews. checkState walks the approval
 * steps to decide whether the current user may still act, and the pass and reject buttons are
 * shown only in that case. Either button asks for confirmation and sends the decision through
 * doApprove; on success a dialog's button posts a RefreshEvent and closes the screen.
 */
package com.ralnelio.hangtianeasygo.tmc.approve;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.bean.RefreshEvent;
import com.ralnelio.hangtianeasygo.tmc.car.adapter.CarApproveAdapter;
import com.ralnelio.hangtianeasygo.tmc.car.adapter.CarPsgAdapter;
import com.ralnelio.hangtianeasygo.tmc.car.bean.CarOrderDetailBean;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ResponseOuterBean;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.DialogUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.MUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.RetrofitUtil;
import com.ralnelio.hangtianeasygo.tmc.views.ItemView;
import com.ralnelio.hangtianeasygo.tmc.views.MyDialog;
import com.ralnelio.hangtianeasygo.tmc.views.MyListView;
import com.ralnelio.hangtianeasygo.tmc.views.TitleView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CarApproveActivity extends BaseActivity implements View.OnClickListener {

    private TitleView titleView;
    private TextView tvCardNum;
    private TextView tvCardDate;
    private TextView tvTimeGoCar;
    private TextView tvStartWhere;
    private TextView tvEndWhere;
    private TextView tvTimeNeed;
    private TextView tvDistance;

    private TextView tvOrderState;//审批状态
    private TextView tvCarNumber;
    private TextView tvCarName;
    private TextView tvCarPersion;
    private TextView tvCarPersionTel;

    private MyListView psgListView;
    private CarPsgAdapter psgAdapter;

    private ItemView itemApplyNo;//申请单号
    private ItemView itemCost;//成本中心
    private ItemView itemProject;//项目号
    private ItemView itemReason;//用车事由
    private ItemView itemWbDesc;
    private ItemView itemWbReason;

    private LinearLayout llApproveLayout;
    private MyListView approveListView;//审批流程
    private CarApproveAdapter approveAdapter;

    private TextView tvLinkMan;//联系人
    private TextView tvLinkTel;//联系电话

    private TextView tvPriceDesc;//价格说明
    private TextView tvPrices;//总价格

    private TextView btnPass;//通过
    private TextView btnCancle;//拒绝

    /**
     * Null until the detail request returns code 200 with a body; onClick checks it, so button
     * presses before the data arrives do nothing.
     */
    private CarOrderDetailBean detailBean;
    /**
     * Read from the "orderNo" intent extra and sent as "orderno" both when loading the detail and
     * when submitting the decision.
     */
    private String orderNo;//订单号

    private LinearLayout llCarInfo;
    private LinearLayout llBottomPrice;


    @Override
    protected void initData() {
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.car_order_detail_title);

        tvCardNum = findViewById(R.id.car_type_card_num);
        tvCardDate = findViewById(R.id.car_type_card_date);
        tvTimeGoCar = findViewById(R.id.car_type_card_time);
        tvStartWhere = findViewById(R.id.car_type_card_start_where);
        tvEndWhere = findViewById(R.id.car_type_card_end_where);
        tvTimeNeed = findViewById(R.id.car_type_card_need_time);
        tvDistance = findViewById(R.id.car_type_card_need_distance);

        tvOrderState = findViewById(R.id.car_order_detail_ticket_status);
        tvCarNumber = findViewById(R.id.car_order_detail_num);
        tvCarName = findViewById(R.id.car_order_detail_name);
        tvCarPersion = findViewById(R.id.car_order_detail_persion);
        tvCarPersionTel = findViewById(R.id.car_order_detail_phone);

        psgListView = findViewById(R.id.car_order_detail_psg_lv);

        itemApplyNo = findViewById(R.id.car_order_detail_applyNo);
        itemCost = findViewById(R.id.car_order_detail_costCenter);
        itemProject = findViewById(R.id.car_order_detail_project);
        itemReason = findViewById(R.id.car_order_detail_reason);
        itemWbDesc = findViewById(R.id.car_order_detail_weiItem);
        itemWbReason = findViewById(R.id.car_order_detail_weiReason);

        llApproveLayout = findViewById(R.id.car_order_detail_item_approveStatus);
        approveListView = findViewById(R.id.car_order_detail_approve_lv);

        tvLinkMan = findViewById(R.id.car_order_detail_contact);
        tvLinkTel = findViewById(R.id.car_order_detail_tel);

        tvPriceDesc = findViewById(R.id.car_order_detail_price_desc);
        tvPrices = findViewById(R.id.car_order_detail_priceall);

        btnPass = findViewById(R.id.car_order_detail_button1);
        btnCancle = findViewById(R.id.car_order_detail_button2);

        llCarInfo = findViewById(R.id.ll_approve_car_info);

        llBottomPrice = findViewById(R.id.car_order_detail_click_pricedetail);
    }

    @Override
    protected void setViews() {
        // If the extra was absent, String.format renders the null order number as the text "null"
        // in the title.
        titleView.setTitle(String.format("订单 %s",orderNo));

    }

    @Override
    protected void initListener() {
        btnPass.setOnClickListener(this);
        btnCancle.setOnClickListener(this);
        llBottomPrice.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Only the two button ids trigger an action, and each one first requires detailBean to be
        // loaded.
        switch (v.getId()){
            case R.id.car_order_detail_button1:
                //通过
                if(detailBean != null)
                    doAgree();
                break;
            case R.id.car_order_detail_button2:
                //拒绝
                if(detailBean != null)
                    doRefuse();
                break;
        }
    }

    @Override
    protected void getData() {
        getCarApproveDetail();
    }

    private void getCarApproveDetail(){
        Map<String,String> maps = new HashMap<>();
        maps.put("orderno",orderNo);
        // The map is serialised with getJson2, while doApprove uses getJson. The response is
        // parsed as CarOrderDetailBean and handed back as obj.
        RetrofitUtil.getCarOrderDetail(context, AppUtils.getJson2(maps), CarOrderDetailBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean baseBean, @NonNull int resCode, String resMessage, Object obj) {
                // Only code 200 touches the screen. Other codes and onFailed leave the layout as
                // inflated and detailBean unchanged.
                if(resCode == 200){
                    detailBean = (CarOrderDetailBean) obj;
                    if(null != detailBean){
                          updateViews(detailBean);
                    }
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable t) {
                return false;
            }
        });
    }

    /**
     * Each optional text field is hidden when empty and made visible otherwise, so a later call
     * with different data can restore views that an earlier call hid.
     */
    private void updateViews(CarOrderDetailBean bean){
        if(TextUtils.isEmpty(bean.getAirline())){
            tvCardNum.setVisibility(View.GONE);
        } else {
            tvCardNum.setText(bean.getAirline());
            tvCardNum.setVisibility(View.VISIBLE);
        }

        if(TextUtils.isEmpty(bean.getStartTime())){
            tvCardDate.setVisibility(View.GONE);
        } else {
            tvCardDate.setText(bean.getStartTime());
            tvCardDate.setVisibility(View.VISIBLE);
        }

        // A delay of 0 hides the pickup line. For example, 30 renders as "航班到达后30分钟上车", meaning
        // boarding 30 minutes after the flight lands.
        if(bean.getFlightDelayTime() == 0 ){
            tvTimeGoCar.setVisibility(View.GONE);
        } else {
            tvTimeGoCar.setText("航班到达后"+bean.getFlightDelayTime()+"分钟上车");
            tvTimeGoCar.setVisibility(View.VISIBLE);
        }

        if(TextUtils.isEmpty(bean.getSetPlace())){
            tvStartWhere.setVisibility(View.GONE);
        } else {
            tvStartWhere.setText(bean.getSetPlace());
            tvStartWhere.setVisibility(View.VISIBLE);
        }

        if(TextUtils.isEmpty(bean.getArrivePlace())){
            tvEndWhere.setVisibility(View.GONE);
        } else {
            tvEndWhere.setText(bean.getArrivePlace());
            tvEndWhere.setVisibility(View.VISIBLE);
        }

        // Duration and distance have no empty check and are always written, even when the values
        // are missing.
        tvTimeNeed.setText("时长约"+bean.getEstimateTime() + "分钟");
        tvDistance.setText("里程约"+bean.getEstimateDistance()+ "公里");

        // This status text is provisional: when checkState returns a negative value further down,
        // it is replaced.
        tvOrderState.setText(MUtils.getApproveStateByCode(bean.getApprovestatus()));

        // The car block is hidden only when all four fields are empty. If any one is present, all
        // four are written, and the empty ones show blank.
        if (TextUtils.isEmpty(bean.getCarnum())
                && TextUtils.isEmpty(bean.getCarType())
                && TextUtils.isEmpty(bean.getDriverName())
                && TextUtils.isEmpty(bean.getDriverMobile())) {
            llCarInfo.setVisibility(View.GONE);
        } else {
            llCarInfo.setVisibility(View.VISIBLE);
            tvCarNumber.setText(bean.getCarnum());
            tvCarName.setText(bean.getCarType());
            tvCarPersion.setText(bean.getDriverName());
            tvCarPersionTel.setText(bean.getDriverMobile());
        }

        //乘车人列表展示
        psgAdapter = new CarPsgAdapter(context, bean.getPassengers());
        // A fresh adapter is built on each update, so the list always reflects the latest
        // passengers.
        psgListView.setAdapter(psgAdapter);

        //申请单号
        if(TextUtils.isEmpty(bean.getShenqingNo())){
            itemApplyNo.setVisibility(View.GONE);
        } else {
            itemApplyNo.setContent(bean.getShenqingNo());
            itemApplyNo.setVisibility(View.VISIBLE);
        }

        //成本中心
        if(TextUtils.isEmpty(bean.getCostName())) {
            itemCost.setVisibility(View.GONE);
        } else {
            itemCost.setContent(bean.getCostName());
            itemCost.setVisibility(View.VISIBLE);
        }

        //项目号
        if(TextUtils.isEmpty(bean.getProjectName())) {
            itemProject.setVisibility(View.GONE);
        } else {
            itemProject.setContent(bean.getProjectName());
            itemProject.setVisibility(View.VISIBLE);
        }

        //出差事由
        if(TextUtils.isEmpty(bean.getChailvItem())) {
            itemReason.setVisibility(View.GONE);
        } else {
            itemReason.setContent(bean.getChailvItem());
            itemReason.setVisibility(View.VISIBLE);
        }

        // The approval section appears only when there is at least one step. checkState walks this
        // same list later.
        if(bean.getApproves().size() > 0){
            llApproveLayout.setVisibility(View.VISIBLE);
            approveAdapter = new CarApproveAdapter(this,bean.getApproves());
            approveListView.setAdapter(approveAdapter);
        } else {
            llApproveLayout.setVisibility(View.GONE);
        }

        tvLinkMan.setText(bean.getLinkName());
        tvLinkTel.setText(bean.getLinkMobile());

        tvPriceDesc.setText(bean.getPriceDes());
        // The price is shown as String.valueOf produces it, without currency or decimal
        // formatting.
        tvPrices.setText(String.valueOf(bean.getPrice()));

        // A positive state means the current user still has a pending step, so both buttons show.
        // The negative codes select the status text: -1 unrecognised, -2 waiting for another
        // approver, -3 approved, and anything else (in practice -4) rejected.
        int state = checkState(bean);
        if(state < 0){
            btnPass.setVisibility(View.GONE);
            btnCancle.setVisibility(View.GONE);

            if(state == -1){
                tvOrderState.setText("未识别");
            } else if (state == -2){
                tvOrderState.setText("等待上级审批中");
            } else if (state == -3){
                tvOrderState.setText("审批通过");
            } else {
                tvOrderState.setText("审批否决");
            }

        } else {
            btnPass.setVisibility(View.VISIBLE);
            btnCancle.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The left button only closes the dialog; the right "确定" button submits an approval with
     * result 1.
     */
    public void doAgree(){
        DialogUtil.showDialog(context, "提示", "取消", "确定", "确定通过申请？", new MyDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                doApprove(1);
            }
        });
    }

    /**
     * Mirrors doAgree, but the confirmed choice submits result -1, which doApprove sends as a
     * rejection.
     */
    public void doRefuse(){
        DialogUtil.showDialog(context, "提示", "取消", "确定", "确定拒绝申请？", new MyDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                doApprove(-1);
            }
        });
    }

    /**
     * The sign of result selects both the message and the flag: -1 gives "N" with "已拒绝申请", and 1
     * gives "Y" with "已同意申请". Zero would be sent as an approval.
     */
    public void doApprove(int result){
        final String message = (result < 0) ? "已拒绝申请" : "已同意申请";
        // LinkedHashMap keeps the keys in insertion order (cid, empid, orderno, result, reason)
        // when getJson builds the body.
        Map<String,String> maps = new LinkedHashMap<>();
        // Without loaded user info, both cid and empid are sent as empty strings.
        maps.put("cid",String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getCompanyid() : ""));
        maps.put("empid",String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getId() : ""));
        maps.put("orderno",orderNo);
        maps.put("result",(result < 0) ? "N" :"Y");
        maps.put("reason","");
        RetrofitUtil.getCarApprove(context, AppUtils.getJson(maps), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean baseBean, @NonNull int resCode, String resMessage, Object obj) {
                if(resCode == 200){
                    // The success dialog shows only a left "确定" button; the right label is empty
                    // and its handler does nothing.
                    DialogUtil.showDialog(context, "提示", "确定", "", message, new MyDialog.OnButtonClickListener() {
                        @Override
                        public void onLeftClick() {
                            // The event is posted before finish, so subscribers can refresh their
                            // order lists. The cast requires context to be this Activity.
                            Activity a = (Activity) context;
                            EventBus.getDefault().post(new RefreshEvent("1"));
                            a.finish();
                        }

                        @Override
                        public void onRightClick() {

                        }
                    });
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable t) {
                return false;
            }
        });

    }

    /**
     * Scans the steps in list order and returns at the first decisive one. Another employee's step
     * is decisive only while it is pending (status 0), which gives -2. The user's own step gives 1
     * for status 0, -3 for status 1 and -4 for status 2. Example: [other employee status 1, own
     * status 0] skips the first step and returns 1. But [other employee status 0, own status 0]
     * returns -2, so a user whose step comes after a pending step cannot act yet.
     */
    public int checkState(CarOrderDetailBean tempBean){
        int result = -1;

        List<CarOrderDetailBean.ApprovesBean> approvesBeans = tempBean.getApproves();
        for(int i=0; i < approvesBeans.size(); i++){
            CarOrderDetailBean.ApprovesBean tempApprove = approvesBeans.get(i);
            int res = tempApprove.getStatus();
            // Steps belonging to other approvers only matter while still pending
            if(MobileBussinessApplication.mUserInfoBean != null
                    && tempApprove.getEmployeeid() != MobileBussinessApplication.mUserInfoBean.getId()){
                if(res == 0){
                    return -2;
                }
            } else {
                // Reached for the user's own step, and for every step when no user info is loaded.
                // Statuses other than 0, 1 and 2 fall through to the next step.
                if(res == 0){
                    return 1;
                } else if(res == 1){
                    return -3;
                } else if(res == 2){
                    return -4;
                }
            }
        }
        // -1 is returned when the list is empty or no step was decisive, which hides the buttons
        // and shows "未识别".
        return result;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_approve;
    }
}
