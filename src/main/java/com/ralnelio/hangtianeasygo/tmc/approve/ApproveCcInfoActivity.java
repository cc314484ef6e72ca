/*
 * Shows the details of one business-trip approval request and lets the current approver agree to
 * it or refuse it. initData reads the order number, list type and approval round from the intent,
 * then getRequestData posts them with the logged-in company and user ids. On a 200 response,
 * loadData fills the bound views from the returned ApproverInfoBean, which stays in
 * mApproverInfoBean for the click handler. Many sections show or hide by global flags in
 * MobileBussinessApplication, and checkState decides whether the agree/refuse bar appears. The
 * buttons open a confirm dialog, and commit posts Y or N, then shows a result dialog whose left
 * button finishes the activity.
 */
package com.ralnelio.hangtianeasygo.tmc.approve;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.business.ApproverInfoBean;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.business.TravellerIPersonInfoAdapter;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ResponseOuterBean;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.DialogUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.RetrofitUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.StringToUtils;
import com.ralnelio.hangtianeasygo.tmc.views.MyDialog;
import com.ralnelio.hangtianeasygo.tmc.views.MyListView;
import com.ralnelio.hangtianeasygo.tmc.views.TitleView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 出差审批详情
 */
public class ApproveCcInfoActivity extends BaseActivity {
    @BindView(R.id.approve_cc_confirm_btn)
    Button approveCcConfirmBtn;
    @BindView(R.id.travel_manaddge_info_status_tv)
    TextView travelManaddgeInfoStatusTv;
    @BindView(R.id.travel_manage_line)
    View travelManageLine;
    @BindView(R.id.approve_cc_cancel_btn)
    Button approveCcCancelBtn;
    @BindView(R.id.approve_cc_years_end_tv)
    TextView approveCcYearsEndTv;
    @BindView(R.id.approve_cc_old_section_time_tv)
    TextView approveCcOldSectionTimeTv;
    @BindView(R.id.approve_cc_start_tv)
    TextView approveCcStartTv;
    @BindView(R.id.travel_manage_v)
    View travelManageV;
    @BindView(R.id.submit_rudle_tv)
    TextView submitRudleTv;
    @BindView(R.id.approve_cc_old_xm_tv)
    TextView approveCcOldXmTv;
    @BindView(R.id.subffmit_rudle_tv)
    TextView subffmitRudleTv;
    @BindView(R.id.travel_manager_title_ll)
    LinearLayout travelManagerTitleLl;
    @BindView(R.id.approve_cc_info_year_rl)
    RelativeLayout approveCcInfoYearRl;
    @BindView(R.id.old_title_tv)
    TextView oldTitleTv;
    @BindView(R.id.approve_cc_old_sxbh_tv)
    TextView approveCcOldSxbhTv;
    @BindView(R.id.approve_cc_old_reason_tv)
    TextView approveCcOldReasonTv;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_route_address)
    TextView tvRouteAddress;
    @BindView(R.id.approve_cc_ys_change_old_approve_ll)
    LinearLayout approveCcYsChangeOldApproveLl;
    @BindView(R.id.approve_cc_month_yq_reason_tv)
    TextView approveCcMonthYqReasonTv;
    @BindView(R.id.approve_cc_month_start_tv)
    TextView approveCcMonthStartTv;
    @BindView(R.id.approve_cc_ys_change_name_tv)
    TextView approveCcYsChangeNameTv;
    @BindView(R.id.approve_cc_ys_change_ys_tv)
    TextView approveCcYsChangeYsTv;
    @BindView(R.id.approve_cc_ys_change_bz_tv)
    TextView approveCcYsChangeBzTv;
    @BindView(R.id.approve_cc_ys_change_all_tv)
    TextView approveCcYsChangeAllTv;
    @BindView(R.id.tapprove_cc_ys_change_reason_tv)
    TextView tapproveCcYsChangeReasonTv;
    @BindView(R.id.approve_cc_month_rl)
    RelativeLayout approveCcMonthRl;
    @BindView(R.id.approve_cc_month_time_end_tv)
    TextView approveCcMonthTimeEndTv;
    @BindView(R.id.approve_cc_old_xm_ll)
    LinearLayout approveCcOldXmLl;
    @BindView(R.id.approve_cc_yq_ll)
    LinearLayout approveCcYqLl;
    @BindView(R.id.approve_cc_old_person_lv)
    MyListView approveCcOldPersonLv;
    @BindView(R.id.approve_cc_all_ys_tv)
    TextView approveCcAllYsTv;
    @BindView(R.id.approve_cc_surp_money_ys_tv)
    TextView approveCcSurpMoneyYsTv;
    @BindView(R.id.approve_cc_progress)
    ProgressBar approveCcProgress;
    @BindView(R.id.approve_cc_info_budget_ll)
    LinearLayout approveCcInfoBudgetLl;
    @BindView(R.id.approve_cc_old_ys_tv)
    TextView approveCcOldYsTv;
    @BindView(R.id.approve_cc_old_clys_tv)
    TextView approveCcOldClysTv;
    @BindView(R.id.approve_cc_old_clbz_tv)
    TextView approveCcOldClbzTv;
    @BindView(R.id.approve_cc_old_money_tv)
    TextView approveCcOldMoneyTv;
    @BindView(R.id.approve_cc_info_ys_all_ll)
    LinearLayout approveCcInfoYsAllLl;
    @BindView(R.id.approve_cc_old_rule_tv)
    TextView approveCcOldRuleTv;
    @BindView(R.id.approve_cc_ys_change_open_tv)
    TextView approveCcYsChangeOpenTv;
    @BindView(R.id.approve_cc_old_close_tv)
    TextView approveCcOldCloseTv;
    @BindView(R.id.approve_cc_old_remarks_ed)
    EditText approveCcOldRemarksEd;
    @BindView(R.id.approve_cc_old_remarks_tv)
    TextView approveCcOldRemarksTv;
    @BindView(R.id.approve_info_title)
    TitleView approveInfoTitle;
    @BindView(R.id.approve_cc_old_num_tv)
    TextView approveCcOldNumTv;
    @BindView(R.id.approve_cc_old_found_time_tv)
    TextView approveCcOldFoundTimeTv;
    @BindView(R.id.approve_cc_old_person_tv)
    TextView approveCcOldPersonTv;
    @BindView(R.id.approve_cc_old_rddl)
    RelativeLayout approveCcOldRddl;
    @BindView(R.id.approve_cc_old_et_travel_yanqiyuanyin)
    EditText approveCcOldEtTravelYanqiyuanyin;
    @BindView(R.id.approve_cc_ch_ccbz_ll)
    LinearLayout approveCcChCcbzLl;
    @BindView(R.id.approve_cc_old_yqyy_ll)
    LinearLayout approveCcOldYqyyLl;
    @BindView(R.id.app_pic_img)
    ImageView appPicImg;
    @BindView(R.id.app_pic_layout)
    LinearLayout appPicLayout;
    @BindView(R.id.chuchai_type_tv)
    TextView chuchaiTypeTv;
    @BindView(R.id.chuchai_type_layout)
    LinearLayout chuchaiTypeLayout;
    @BindView(R.id.travel_manager_info_no_sp_ll)
    LinearLayout travelManagerInfoNoSpLl;
    @BindView(R.id.approve_old_reason_ll)
    LinearLayout approveOldReasonLl;
    @BindView(R.id.old_approve_reason_line)
    View oldApproveReasonLine;
    @BindView(R.id.ygbz_cc_layout)
    LinearLayout ygbzLayout;
    @BindView(R.id.approve_cc_change_reason_ll)
    LinearLayout approveCcChangeReasonLl;
    @BindView(R.id.approve_cc_old_total_time_tv)
    TextView approveCcOldTotalTimeTv;
    @BindView(R.id.change_xzbz_lyout)
    LinearLayout changeXzbzLyout;
    @BindView(R.id.approve_cc_allowance_tv)
    TextView approve_cc_allowance_tv;
    @BindView(R.id.approve_cc_info_view)
    View approve_cc_info_view;
    @BindView(R.id.approve_btn_sp_ll)
    LinearLayout approveBtnSpLl;
    @BindView(R.id.approve_cc_old_address_tv)
    TextView approveCcOldAddressTv;
    @BindView(R.id.approve_cc_old_sxbh_ll)
    LinearLayout approveCcOldSxbhLl;
    @BindView(R.id.approve_cc_ys_ll)
    LinearLayout approveCcYsLl;

    /**
     * mApprovalno comes from the "orderNo" extra and is sent as "approvalno" when loading and as
     * "orderno" when committing. mType "0" marks a pending item; any other value marks an already
     * handled one. mApprovetimes is passed unchanged to the detail request.
     */
    private String mApprovalno, mType, mApprovetimes;
    /**
     * Stays null until the detail request returns code 200. After that, loadData and the picture
     * click handler read the form data from it.
     */
    private ApproverInfoBean mApproverInfoBean;

    /**
     * Nothing is prepared here; all view content is filled after the network response in loadData.
     */
    @Override
    protected void setViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approve_cc_info;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        mApprovalno = getIntent().getStringExtra("orderNo");
        mType = getIntent().getStringExtra("type");
        mApprovetimes = getIntent().getStringExtra("approvetimes");
        // The intent must carry a "type" extra, because equals is called on it directly. "0" gives
        // the pending title, and every other value gives the approved title.
        if (mType.equals("0")) {
            approveInfoTitle.setTitle("待审批");
        } else {
            approveInfoTitle.setTitle("已审批");
        }
        // The request is asynchronous, so the allowance visibility below is applied before any
        // data arrives.
        getRequestData();
        // The employee-subsidy flag "1" shows both allowance sections. loadData checks the same
        // flag again for the allowance-standard row.
        if (MobileBussinessApplication.empsubsidy.equals("1")) {
            ygbzLayout.setVisibility(View.VISIBLE);
            changeXzbzLyout.setVisibility(View.VISIBLE);
        } else {
            ygbzLayout.setVisibility(View.GONE);
            changeXzbzLyout.setVisibility(View.GONE);
        }
    }

    private void getRequestData() {
        Map map = new HashMap();
        // Without user info, cid and loginuserid are sent as empty strings instead of failing.
        map.put("cid", MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getCompanyid() + "" : "");
        map.put("approvalno", mApprovalno);
        map.put("approvetimes", mApprovetimes);
        map.put("loginuserid", MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getId() + "" : "");
        // The map is serialized to JSON as the request body, and the response data is parsed as
        // ApproverInfoBean.
        RetrofitUtil.getBusinessTravelInfo(context, AppUtils.getJson(map),
                ApproverInfoBean.class, new RetrofitUtil.OnResponse() {
                    @Override
                    public boolean onSuccess(ResponseOuterBean result, int code, String msg, Object data) {
                        // Only code 200 fills the screen. Any other code, or onFailed, leaves the
                        // views as the layout defines them and mApproverInfoBean null.
                        if (code == 200) {
                            mApproverInfoBean = (ApproverInfoBean) data;
                            loadData(mApproverInfoBean);
                        }
                        return false;
                    }

                    @Override
                    public boolean onFailed(Throwable t) {
                        return false;
                    }
                });
    }

    private void loadData(ApproverInfoBean bean) {
        // The flag value "1" hides the matter-number row. Any other value shows it with the form's
        // matter number.
        if (MobileBussinessApplication.shixiangbianhao.equals("1")) {
            approveCcOldSxbhLl.setVisibility(View.GONE);
        } else {
            approveCcOldSxbhLl.setVisibility(View.VISIBLE);
            approveCcOldSxbhTv.setText(mApproverInfoBean.getCrmAppform().getMatterno());
        }
        if (bean.getBudgetInfoBean() != null) {
            approveCcInfoBudgetLl.setVisibility(View.VISIBLE);
            travelManaddgeInfoStatusTv.setText(bean.getBudgetInfoBean().getBudgetName());
            approveCcAllYsTv.setText("¥" + bean.getBudgetInfoBean().getTotalAmount());
            approveCcSurpMoneyYsTv.setText("¥" + bean.getBudgetInfoBean().getAvailableAmount());
            // A negative available amount is clamped to 0 before the percentage is computed, so
            // the bar never goes below empty.
            int avaliableAmount = bean.getBudgetInfoBean().getAvailableAmount() < 0 ?
                    0 : bean.getBudgetInfoBean().getAvailableAmount();
            // Integer percentage of budget still available, e.g. total 5000 and available 1200
            // gives 1200*100/5000 = 24. A zero total gives 0 and avoids dividing by zero.
            int progress = bean.getBudgetInfoBean().getTotalAmount() == 0 ?
                    0 : avaliableAmount * 100 / bean.getBudgetInfoBean().getTotalAmount();
            Log.d("dadae", "progress:" + progress);
            //可用比例低于预警线时显示红色进度条
            if (progress < (100 - StringToUtils.stringToInt(bean.getBudgetInfoBean().getWarningRate()))) {
                approveCcProgress.setProgressDrawable(getResources().getDrawable(R.drawable.prograss_red_bg));
            }
            approveCcProgress.setProgress(progress);
        } else {
            approveCcInfoBudgetLl.setVisibility(View.GONE);
        }
        //无延期或无预算变更申请
        if (bean.getCrmAppformYanqi() == null || bean.getBudgetModify() == null) {
            approveCcYsChangeOpenTv.setVisibility(View.GONE);
            approveCcYqLl.setVisibility(View.GONE);
            approveCcYsLl.setVisibility(View.GONE);
            approveCcOldCloseTv.setVisibility(View.GONE);
            approveCcYsChangeOldApproveLl.setVisibility(View.VISIBLE);
            oldTitleTv.setVisibility(View.GONE);
        }
        // Start and end are epoch millis, formatted as two yyyy-MM-dd dates joined by "至".
        approveCcOldSectionTimeTv.setText(TimeUtils.millis2String(mApproverInfoBean.getCrmAppform().getTravelstart(),
                "yyyy-MM-dd") + "至" + TimeUtils.millis2String(mApproverInfoBean.getCrmAppform().getTravelend(), "yyyy-MM-dd"));

        approveCcOldTotalTimeTv.setText(mApproverInfoBean.getCrmAppform().getTraveldays() + "天");

        approveCcOldReasonTv.setText(mApproverInfoBean.getCrmAppform().getTravelreason());
        tvStartAddress.setText(mApproverInfoBean.getCrmAppform().getBeginwhere());
        tvRouteAddress.setText(mApproverInfoBean.getCrmAppform().getStopwhere());
        // The reason row is hidden only when the reason is empty and the travelreason flag is "2".
        // In all other cases it and its divider line show.
        if (StringUtils.isEmpty(mApproverInfoBean.getCrmAppform().getTravelreason())) {
            if (MobileBussinessApplication.travelreason.equals("2")) {
                approveOldReasonLl.setVisibility(View.GONE);
                oldApproveReasonLine.setVisibility(View.GONE);
            } else {
                approveOldReasonLl.setVisibility(View.VISIBLE);
                oldApproveReasonLine.setVisibility(View.VISIBLE);
            }
        } else {
            approveOldReasonLl.setVisibility(View.VISIBLE);
            oldApproveReasonLine.setVisibility(View.VISIBLE);
        }


        approveCcOldAddressTv.setText(mApproverInfoBean.getCrmAppform().getTargetwhere());
        // Each traveller on the form becomes one row of the person list through this adapter.
        TravellerIPersonInfoAdapter adapter = new TravellerIPersonInfoAdapter(context, mApproverInfoBean.getCrmAppform().getAppFormEmpList());
        approveCcOldPersonLv.setAdapter(adapter);
        // The label prefix comes from the global busTripFormNum setting, followed by the form's
        // approval number.
        approveCcOldNumTv.setText(MobileBussinessApplication.busTripFormNum + ":  " + mApproverInfoBean.getCrmAppform().getApprovalno());
        approveCcOldFoundTimeTv.setText("创建时间:  " + TimeUtils.millis2String(mApproverInfoBean.getCrmAppform().getCreatetime(), "yyyy年MM月dd日 HH:mm:ss"));

        // The attachment image loads only for a non-empty path. The same path later opens the
        // full-screen viewer when the image is tapped.
        if (StringUtils.isEmpty(mApproverInfoBean.getCrmAppform().getPath())) {
            appPicLayout.setVisibility(View.GONE);
        } else {
            appPicLayout.setVisibility(View.VISIBLE);
            Glide.with(context).load(mApproverInfoBean.getCrmAppform().getPath()).into(appPicImg);
        }

        // Flag "2" hides the project row. The project name text is still set either way.
        if (MobileBussinessApplication.projectinfo.equals("2")) {
            approveCcOldXmLl.setVisibility(View.GONE);
        } else {
            approveCcOldXmLl.setVisibility(View.VISIBLE);
        }
        approveCcOldXmTv.setText(mApproverInfoBean.getCrmAppform().getCrmProjectName());
        // Flag "1" shows the budget-project block only when the response carries one, and hides
        // the allowance-standard row. Flag "2" hides the budget block, fills the allowance, and
        // shows its row only when the subsidy flag is "1". Any other value leaves both as the
        // layout defines them.
        if (MobileBussinessApplication.yusuanprojectinfo.equals("1")) {
            if (mApproverInfoBean.getBudgetProject() != null) {
                approveCcInfoYsAllLl.setVisibility(View.VISIBLE);
                approveCcChCcbzLl.setVisibility(View.GONE);
                approveCcOldYsTv.setText(mApproverInfoBean.getBudgetProject().getBudgetName());
                approveCcOldClysTv.setText(mApproverInfoBean.getBudgetProject().getBudgetAmount());
                approveCcOldClbzTv.setText(mApproverInfoBean.getBudgetProject().getBudgetAllowance());
                approveCcOldMoneyTv.setText(mApproverInfoBean.getBudgetProject().getBudgetTotal());
            }
        } else if (MobileBussinessApplication.yusuanprojectinfo.equals("2")) {
            approveCcInfoYsAllLl.setVisibility(View.GONE);
            approve_cc_allowance_tv.setText(mApproverInfoBean.getAllowance() + "");
            if (MobileBussinessApplication.empsubsidy.equals("1")) {
                approveCcChCcbzLl.setVisibility(View.VISIBLE);
            } else {
                approveCcChCcbzLl.setVisibility(View.GONE);
            }
        }
        // An empty approval-rule name is shown as "无" rather than a blank field.
        if (StringUtils.isEmpty(mApproverInfoBean.getCrmAppform().getCrmApproveName())) {
            approveCcOldRuleTv.setText("无");
        } else {
            approveCcOldRuleTv.setText(mApproverInfoBean.getCrmAppform().getCrmApproveName());
        }

        approveCcOldRemarksTv.setText(mApproverInfoBean.getCrmAppform().getRemark());

        // The extension's own dates arrive as yyyy-MM-dd strings. They are parsed to millis and
        // reformatted as month and day only.
        if (bean.getCrmAppformYanqi() != null) {
            approveCcYqLl.setVisibility(View.VISIBLE);
            approveCcMonthYqReasonTv.setText("延期原因: " + bean.getCrmAppformYanqi().getYanqi_reason());

            String startYear = TimeUtils.millis2String(mApproverInfoBean.getCrmAppform().getTravelstart(),
                    "yyyy");
            String endYear = TimeUtils.millis2String(mApproverInfoBean.getCrmAppform().getTravelend(),
                    "yyyy");
            LogUtils.d(mApproverInfoBean.getCrmAppformYanqi().getTravelend());
            approveCcMonthStartTv.setText(TimeUtils.millis2String(TimeUtils.string2Millis(mApproverInfoBean.getCrmAppformYanqi().getTravelstart(),
                    "yyyy-MM-dd"), "MM月dd日"));
            approveCcMonthTimeEndTv.setText(TimeUtils.millis2String(TimeUtils.string2Millis(mApproverInfoBean.getCrmAppformYanqi().getTravelend(),
                    "yyyy-MM-dd"), "MM月dd日"));
            // The year row compares the years of the original form's start and end millis, not the
            // extension's. It shows only when the original trip crosses into another year, so that
            // the month/day labels are not ambiguous.
            if (!StringUtils.equals(startYear, endYear)) {
                approveCcInfoYearRl.setVisibility(View.VISIBLE);
                approveCcStartTv.setText(startYear);
                approveCcYearsEndTv.setText(endYear);
            } else {
                approveCcInfoYearRl.setVisibility(View.GONE);
            }

        } else {
            approveCcYqLl.setVisibility(View.GONE);
        }
        //预算变更
        if (bean.getBudgetModify() != null) {
            approveCcYsLl.setVisibility(View.VISIBLE);
            approveCcYsChangeNameTv.setText(bean.getBudgetModify().getBudgetName());
            approveCcYsChangeYsTv.setText(bean.getBudgetModify().getBudgetAmount());
            approveCcYsChangeBzTv.setText(bean.getBudgetModify().getBudgetAllowance());
            approveCcYsChangeAllTv.setText(bean.getBudgetModify().getBudgetTotal());
            tapproveCcYsChangeReasonTv.setText(bean.getBudgetModify().getBudgetReason());
        }
        // The travel-type row shows only when the form has a non-empty type.
        if (StringUtils.isEmpty(mApproverInfoBean.getCrmAppform().getTraveltype())) {
            chuchaiTypeLayout.setVisibility(View.GONE);
        } else {
            chuchaiTypeLayout.setVisibility(View.VISIBLE);
            chuchaiTypeTv.setText(mApproverInfoBean.getCrmAppform().getTraveltype());
        }
        // checkState can show the approve bar, so the override below must run after it. Otherwise
        // an already handled item could still show the buttons.
        checkState(mApproverInfoBean.getCrmAppform());

        // For any type other than "0", the budget block and the agree/refuse bar are hidden
        // regardless of the approval steps.
        if (!mType.equals("0")) {
            approveCcInfoBudgetLl.setVisibility(View.GONE);
            approveBtnSpLl.setVisibility(View.GONE);
        }
    }

    /**
     * 展示单张图片
     */
    private void showPicPhoto(ImageView view, String path) {
        // Opens an XPopup viewer that animates from the tapped ImageView. The custom loader uses
        // Glide at the image's original size. getImageFile returns null, so the viewer is given no
        // local file.
        new XPopup.Builder(context).asImageViewer(view, path, false, -1, -1, -1, false,
                new XPopupImageLoader() { //如果不想使用内置的Loader框架，可以自己加载
                    @Override
                    public void loadImage(int position, @NonNull Object model, @NonNull ImageView imageView) {
                        Glide.with(ApproveCcInfoActivity.this)
                                .load(model)
                                .override(com.bumptech.glide.request.target.Target.SIZE_ORIGINAL).into(imageView);
                    }

                    @Override
                    public File getImageFile(@NonNull Context context, @NonNull Object uri) {
                        return null;
                    }

                }).show();
    }

    /**
     * Walks the approval steps in list order, looking at each step's employee and status (0
     * pending, 1 passed, 2 refused). If another employee's step is still pending, the bar is
     * hidden and the walk stops, so an earlier pending approver blocks this user. On the current
     * user's step, pending shows the bar and divider and stops, while passed or refused hides the
     * bar and the walk continues. For example, [other approver status 1, me status 0] shows the
     * bar, and [other approver status 0, me status 0] hides it at the first step. When no user
     * info is held, every step takes the current-user branch. If no step breaks the loop, the bar
     * keeps whatever state it last had.
     */
    public void checkState(ApproverInfoBean.CrmAppformBean bean) {
        List<ApproverInfoBean.CrmAppformBean.ApprovesBean> approves = bean.getApproves();
        for (int i = 0; i < approves.size(); i++) {
            int status;
            ApproverInfoBean.CrmAppformBean.ApprovesBean approvesBean = approves.get(i);
            status = approvesBean.getStatus();

            if (MobileBussinessApplication.mUserInfoBean != null && approvesBean.getEmployeeid() != MobileBussinessApplication.mUserInfoBean.getId()) {
                if (status == 0) {
                    approveBtnSpLl.setVisibility(View.GONE);
                    break;
                }
            } else {
                Log.d("ApproveCcInfoActivity", "status:" + status);
                if (status == 0) {//未进行审批
                    approveBtnSpLl.setVisibility(View.VISIBLE);
                    approve_cc_info_view.setVisibility(View.VISIBLE);
                    break;
                } else if (status == 1) {//已通过审批

                    approveBtnSpLl.setVisibility(View.GONE);
                } else if (status == 2) {//已拒绝审批

                    approveBtnSpLl.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Only the right "确定" button acts, committing an approval with an empty reason. The left "取消"
     * button just closes the dialog.
     */
    private void doAgree() {
        DialogUtil.showDialog(context, "提示", "取消", "确定", "确定同意申请？", new MyDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                commit("Y", "");
            }
        });

    }

    /**
     * Mirrors doAgree but commits "N". The reason is also sent empty, since no text is collected
     * here.
     */
    public void doRefuse() {
        DialogUtil.showDialog(context, "提示", "取消", "确定", "确定拒绝申请？", new MyDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                commit("N", "");
            }
        });

    }

    /**
     * result：
     * Y-同意
     * N-拒绝
     */
    private void commit(String result, String reason) {
        // A LinkedHashMap keeps the keys in insertion order in the JSON body. Missing user info
        // again sends empty cid and empid.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("cid", MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getCompanyid() + "" : "");
        map.put("empid", MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getId() + "" : "");
        map.put("orderno", mApprovalno);
        map.put("result", result);
        map.put("reason", reason);
        RetrofitUtil.doChuChaiCommitApprove(context, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object data) {
                // Only code 200 shows the "已同意申请" or "已拒绝申请" dialog. Its single left button
                // finishes the hosting activity, which is why context is cast to Activity. Other
                // codes and failures show nothing from this callback.
                if (code == 200) {
                    //审批成功的回调函数
                    DialogUtil.showDialog(context, "提示", "确定", "", "已"
                            + (result.equals("Y") ? "同意" : "拒绝")
                            + "申请", new MyDialog.OnButtonClickListener() {
                        @Override
                        public void onLeftClick() {
                            ((Activity) context).finish();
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
     * The picture viewer opens only when the form has a non-empty path. The open and close links
     * swap which of the original-approval section and the open link is visible. Agree and refuse
     * each go through a confirm dialog before anything is sent.
     */
    @OnClick({R.id.approve_cc_confirm_btn, R.id.approve_cc_cancel_btn, R.id.approve_cc_ys_change_open_tv, R.id.approve_cc_old_close_tv, R.id.app_pic_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_pic_img:
                if (!StringUtils.isEmpty(mApproverInfoBean.getCrmAppform().getPath())) {
                    showPicPhoto(appPicImg, mApproverInfoBean.getCrmAppform().getPath());
                }
                break;
            case R.id.approve_cc_confirm_btn:
                doAgree();
                break;
            case R.id.approve_cc_cancel_btn:
                doRefuse();
                break;
            case R.id.approve_cc_ys_change_open_tv:
                approveCcYsChangeOldApproveLl.setVisibility(View.VISIBLE);
                approveCcYsChangeOpenTv.setVisibility(View.GONE);
                break;
            case R.id.approve_cc_old_close_tv:
                approveCcYsChangeOldApproveLl.setVisibility(View.GONE);
                approveCcYsChangeOpenTv.setVisibility(View.VISIBLE);
                break;
        }
    }
}
