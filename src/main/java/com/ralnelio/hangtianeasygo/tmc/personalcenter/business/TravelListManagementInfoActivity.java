/*
 * Shows one business trip application, fetched by its approval number, and lets the user cancel
 * it, change its dates, budget or destination, or start a reimbursement. initView calls
 * geRequestData, which posts the company id, approval number and user id, stores the reply in
 * mApproverInfoBean and fills the views and both lists from it. Company-wide flags held in
 * MobileBussinessApplication decide which sections show. Click handlers do nothing until that
 * reply has been stored. The change flow builds a ChangeBusDialog in showYqDialog; calendar, city
 * and budget results arriving in onActivityResult are pushed into that same builder, and its
 * confirm calls subChangeData, which posts the changes and opens SubmintSucessActivity on code
 * 200.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.business;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.common.CldActivity;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.SubmintSucessActivity;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.budget.BudgetProjectBean;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.business.apply.ReimbursementApplyActivity;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.business.linked.LinkedOrderActivity;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ResponseOuterBean;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.RetrofitUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.ToastUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.UiManager;
import com.ralnelio.hangtianeasygo.tmc.views.ChangeBusDialog;
import com.ralnelio.hangtianeasygo.tmc.views.DelaySubmitDialog;
import com.ralnelio.hangtianeasygo.tmc.views.MyListView;
import com.ralnelio.hangtianeasygo.tmc.views.TitleView;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.base.BaseDialog;
import com.hjq.dialog.MessageDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Path under which ARouter can open this screen; the companion ISyringe class copies the
 * approvalNo extra into the approvalNo field when injection runs.
 */
@Route(path = "/travel/list/management/info/activity")
public class TravelListManagementInfoActivity extends BaseActivity {
    /**
     * ButterKnife fills the fields below from the layout's view ids when the activity is bound;
     * until then they are null.
     */
    @BindView(R.id.travel_list_info_title)
    TitleView travelListInfoTitle;
    @BindView(R.id.travel_manage_address_tv)
    TextView travelManageAddressTv;
    @BindView(R.id.travel_manage_info_status_tv)
    TextView travelManageInfoStatusTv;
    @BindView(R.id.travel_years_start_tv)
    TextView travelYearsStartTv;
    @BindView(R.id.travel_years_end_tv)
    TextView travelYearsEndTv;
    @BindView(R.id.travel_time_start_tv)
    TextView travelTimeStartTv;
    @BindView(R.id.travel_time_end_tv)
    TextView travelTimeEndTv;
    @BindView(R.id.travel_manage_info_year_rl)
    RelativeLayout travelManageInfoYearRl;
    @BindView(R.id.travel_manager_title_ll)
    LinearLayout travelManager_TitleLl;
    @BindView(R.id.travel_manage_month_rl)
    RelativeLayout travelManageMonthRl;
    @BindView(R.id.manage_info_sxbh_ll)
    LinearLayout manageInfoSxbhLl;
    @BindView(R.id.manage_info_xm_ll)
    LinearLayout manageInfoXmLl;
    @BindView(R.id.travel_manage_sxbh_tv)
    TextView travelManageSxbhTv;
    @BindView(R.id.travel_manage_section_time_tv)
    TextView travelManageSectionTimeTv;
    @BindView(R.id.travel_manage_total_time_tv)
    TextView travelManageTotalTimeTv;
    @BindView(R.id.travel_manage_rule_tv)
    TextView travelManageRuleTv;
    @BindView(R.id.travel_manage_remarks_tv)
    TextView travelManageRemarksTv;
    @BindView(R.id.travel_manage_remarks_ed)
    EditText travelManageRemarksEd;
    @BindView(R.id.travel_manage_person_rv)
    RecyclerView travelManagePersonRv;
    @BindView(R.id.travel_manage_person_lv)
    MyListView travelManagePersonLv;
    @BindView(R.id.travel_num_tv)
    TextView travelNumTv;
    @BindView(R.id.travel_found_time_tv)
    TextView travelFoundTimeTv;
    @BindView(R.id.travel_approval_time_tv)
    TextView travelApprovalTimeTv;
    @BindView(R.id.travel_manage_money_tv)
    TextView travelManageMoneyTv;
    @BindView(R.id.travel_change_confirm_btn)
    Button travelChangeConfirmBtn;
    @BindView(R.id.travel_manage_reim_btn)
    Button travelManageReimBtn;
    @BindView(R.id.travel_manage_delay_btn)
    Button travelManageDelayBtn;
    @BindView(R.id.travel_manage_reason_tv)
    TextView travelManageReasonTv;
    @BindView(R.id.travel_manage_info_sp_cancel_tv)
    TextView travelManagespCancelTv;
    @BindView(R.id.travel_clys_tv)
    TextView travelClysTv;
    @BindView(R.id.travel_clbz_tv)
    TextView travelClbzTv;
    @BindView(R.id.travel_all_money_tv)
    TextView travelAllMoneyTv;
    @BindView(R.id.travel_manage_line)
    View travelManageLine;
    @BindView(R.id.travel_manage_v)
    View topView;
    @BindView(R.id.travel_manager_info_no_sp_ll)
    LinearLayout travelManagerInfoNoSpLl;
    @BindView(R.id.travel_manage_info_ysxm_ll)
    LinearLayout travelManageInfoYsxmLl;
    @BindView(R.id.travel_manage_info_ysxm_name_tv)
    TextView travelManageInfoYsxmNameTv;
    @BindView(R.id.travel_manage_ch_ccbz_ll)
    LinearLayout travelManageChCcbzLl;
    @BindView(R.id.travel_manage_cc_allowance_tv)
    TextView travelManageCcAllowanceTv;
    @BindView(R.id.pic_layout)
    LinearLayout picLayout;
    @BindView(R.id.pic_img)
    ImageView picImg;
    @BindView(R.id.travel_manager_yqyy_ll)
    LinearLayout travelManagerYqyyLl;
    @BindView(R.id.travel_ygbz_layout)
    LinearLayout travelYgbzLayout;
    @BindView(R.id.sub_person_tv)
    TextView subPersonTv;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_route_address)
    TextView tvRouteAddress;
    @BindView(R.id.chuchai_type_layout)
    LinearLayout chuchaiTypeLayout;
    @BindView(R.id.chuchai_type_tv)
    TextView chuchaiTypeTv;
    @BindView(R.id.train_manager_reason_ll)
    LinearLayout trainManagerReasonLl;
    @BindView(R.id.travel_manage_xm_tv)
    TextView travelManageXmTv;
    @BindView(R.id.et_travel_yanqiyuanyin)
    EditText edTravelYanqiyuanyin;
    /**
     * Last successful detail reply; it stays null until the first request in geRequestData returns
     * code 200, which is why onViewClicked returns early while it is null.
     */
    private ApproverInfoBean mApproverInfoBean;
    /**
     * Approval number used for the detail request and for the linked-orders screen: the lowercase
     * approvalno extra if it is non-empty, otherwise approvalNo.
     */
    private String mApprovalno;
    /**
     * Filled from the camel-case approvalNo extra by ARouter injection; it is read only as the
     * fallback for mApprovalno.
     */
    @Autowired
    String approvalNo;
    private String approvalno = "";
    private String mTitcontent;
    private DelaySubmitDialog.Builder mDelaySubmitDialog;
    /**
     * Builder created in showYqDialog; onActivityResult writes the picked dates, cities and budget
     * into it, so it must exist before those results arrive.
     */
    private ChangeBusDialog.Builder mChangeBusDialog;
    /**
     * Whole days between the accepted new start and end, set in onActivityResult; the inclusive
     * trip length is this plus one, so picks two days apart store 2 and send 3.
     */
    private int mDelayTotalDay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_travel_manage_info;
    }

    @Override
    protected void setViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Colors the status bar and pads the layout so content sits below it; the title text is
        // the busTrip value held in MobileBussinessApplication.
        ImmersionBar.with(this).statusBarColor(R.color.travel_colors_blue_f6).fitsSystemWindows(true).init();
        travelListInfoTitle.setTitle(MobileBussinessApplication.busTrip);

    }

    @Override
    protected void initView() {
        // Starts the detail load; the views are filled only inside its reply callback, not by the
        // time this call returns.
        geRequestData();
        // 公司开启员工补助时显示
        if (MobileBussinessApplication.empsubsidy.equals("1")) {
            travelYgbzLayout.setVisibility(View.VISIBLE);
        } else {
            travelYgbzLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Resolves the approval number, wires the title's right button to LinkedOrderActivity, then
     * posts the detail request and fills the screen from the returned ApproverInfoBean. It is
     * called again after a successful cancel, so every branch below sets visibility both ways to
     * overwrite the earlier state.
     */
    private void geRequestData() {
        // The lowercase extra wins; a missing or empty value falls through to the ARouter-injected
        // approvalNo.
        mApprovalno = getIntent().getStringExtra("approvalno");
        //app跳转执行
        if (StringUtils.isEmpty(mApprovalno)) {
            mApprovalno = approvalNo;
        }
        //右上角跳转关联单据
        travelListInfoTitle.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("approvalno", mApprovalno);
                UiManager.switcher(TravelListManagementInfoActivity.this, map, LinkedOrderActivity.class);
            }
        });
        Map map = new HashMap<>();
        // Company and user ids fall back to empty strings when no user bean is present, so the
        // request is still built instead of throwing.
        map.put("cid", "" + (MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getCompanyid() : ""));
        map.put("approvalno", mApprovalno);
        map.put("loginuserid", "" + (MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getId() : ""));
        // ApproverInfoBean.class is passed so the callback's objbean can be cast to that type
        // below.
        RetrofitUtil.getBusinessTravelInfo(context, AppUtils.getJson(map), ApproverInfoBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String message, Object objbean) {
                // Only code 200 updates the screen; any other code, and onFailed, leave the views
                // as they were.
                if (code == 200) {
                    mApproverInfoBean = (ApproverInfoBean) objbean;
                    // A non-null extension record switches on the month row, which shows the
                    // extension's dates; those arrive as yyyy-MM-dd strings and are reparsed to
                    // month and day.
                    if (mApproverInfoBean.getCrmAppformYanqi() != null) {
                        travelManageMonthRl.setVisibility(View.VISIBLE);
                        // The year row compares the years of the original trip's millisecond start
                        // and end, not the extension's: if the start formats to one year and the
                        // end to the next, both years show and the topView spacer hides.
                        String starttime = TimeUtils.millis2String(mApproverInfoBean.getCrmAppform().getTravelstart(), "yyyy");
                        String endtime = TimeUtils.millis2String(mApproverInfoBean.getCrmAppform().getTravelend(), "yyyy");
                        LogUtils.d(mApproverInfoBean.getCrmAppformYanqi().getTravelend());
                        travelTimeStartTv.setText(TimeUtils.millis2String(TimeUtils.string2Millis(mApproverInfoBean.getCrmAppformYanqi().getTravelstart(), "yyyy-MM-dd"), "MM月dd日"));
                        travelTimeEndTv.setText(TimeUtils.millis2String(TimeUtils.string2Millis(mApproverInfoBean.getCrmAppformYanqi().getTravelend(), "yyyy-MM-dd"), "MM月dd日"));
                        if (!StringUtils.equals(starttime, endtime)) {
                            travelManageInfoYearRl.setVisibility(View.VISIBLE);
                            travelYearsStartTv.setVisibility(View.VISIBLE);
                            travelYearsEndTv.setVisibility(View.VISIBLE);
                            travelYearsStartTv.setText(starttime);
                            travelYearsEndTv.setText(endtime);
                            topView.setVisibility(View.GONE);
                        } else {
                            travelManageInfoYearRl.setVisibility(View.GONE);
                            topView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        travelManageMonthRl.setVisibility(View.GONE);
                        travelManageInfoYearRl.setVisibility(View.GONE);
                    }
                    // The approvers header is hidden when the approval chain is empty, so no title
                    // sits above an empty list.
                    if (mApproverInfoBean.getCrmAppform().getApproves().size() == 0) {
                        travelManager_TitleLl.setVisibility(View.GONE);
                    } else {
                        travelManager_TitleLl.setVisibility(View.VISIBLE);
                    }
                    // yusuanprojectinfo picks the budget layout: '1' fills the budget project
                    // block only when the reply has one, '2' hides it and shows the allowance row
                    // subject to empsubsidy, and any other value leaves both blocks as the layout
                    // set them.
                    if (MobileBussinessApplication.yusuanprojectinfo.equals("1")) {
                        if (mApproverInfoBean.getBudgetProject() != null) {
                            travelManageInfoYsxmLl.setVisibility(View.VISIBLE);
                            travelManageChCcbzLl.setVisibility(View.GONE);
                            travelManageInfoYsxmNameTv.setText(mApproverInfoBean.getBudgetProject().getBudgetName());
                            travelClysTv.setText(mApproverInfoBean.getBudgetProject().getBudgetAmount());
                            travelClbzTv.setText(mApproverInfoBean.getBudgetProject().getBudgetAllowance());
                            travelAllMoneyTv.setText(mApproverInfoBean.getBudgetProject().getBudgetTotal());
                        }
                    } else if (MobileBussinessApplication.yusuanprojectinfo.equals("2")) {
                        travelManageInfoYsxmLl.setVisibility(View.GONE);
                        travelManageCcAllowanceTv.setText(mApproverInfoBean.getAllowance() + "");
                        //员工补助按公司开关显示
                        if (MobileBussinessApplication.empsubsidy.equals("1")) {
                            travelManageChCcbzLl.setVisibility(View.VISIBLE);
                        } else {
                            travelManageChCcbzLl.setVisibility(View.GONE);
                        }

                    }
                    // The cancel link is offered only while the view status id is 0.
                    if (mApproverInfoBean.getViewStatusId() == 0) {
                        travelManagespCancelTv.setVisibility(View.VISIBLE);
                    } else {
                        travelManagespCancelTv.setVisibility(View.GONE);
                    }
                    travelManageInfoStatusTv.setText(mApproverInfoBean.getViewStatusName());
                    // The matter-number row appears only when the form carries a non-empty matter
                    // number.
                    if (!StringUtils.isEmpty(mApproverInfoBean.getCrmAppform().getMatterno())) {
                        manageInfoSxbhLl.setVisibility(View.VISIBLE);
                        travelManageSxbhTv.setText(mApproverInfoBean.getCrmAppform().getMatterno());
                    } else {
                        manageInfoSxbhLl.setVisibility(View.GONE);
                    }
                    // The range is formatted from the original trip's millisecond start and end as
                    // yyyy-MM-dd joined by 至; tapping it opens the calendar through onViewClicked.
                    travelManageSectionTimeTv.setText(TimeUtils.millis2String(mApproverInfoBean.getCrmAppform().getTravelstart(), "yyyy-MM-dd") + "至" + TimeUtils.millis2String(mApproverInfoBean.getCrmAppform().getTravelend(), "yyyy-MM-dd"));
                    travelManageTotalTimeTv.setText(mApproverInfoBean.getCrmAppform().getTraveldays() + "天");
                    travelManageAddressTv.setText(mApproverInfoBean.getCrmAppform().getTargetwhere());
                    // An empty approval rule name shows as 无 rather than a blank field.
                    if (StringUtils.isEmpty(mApproverInfoBean.getCrmAppform().getCrmApproveName())) {
                        travelManageRuleTv.setText("无");
                    } else {
                        travelManageRuleTv.setText(mApproverInfoBean.getCrmAppform().getCrmApproveName());
                    }

                    travelManageRemarksTv.setText(mApproverInfoBean.getCrmAppform().getRemark());
                    travelNumTv.setText(MobileBussinessApplication.busTripFormNum + ":  " + mApproverInfoBean.getCrmAppform().getApprovalno());
                    travelFoundTimeTv.setText("创建时间:  " + TimeUtils.millis2String(mApproverInfoBean.getCrmAppform().getCreatetime(), "yyyy年MM月dd日 HH:mm:ss"));
                    travelApprovalTimeTv.setText("审批时间:  " + TimeUtils.millis2String(mApproverInfoBean.getCrmAppform().getApprovaltime(), "yyyy年MM月dd日 HH:mm:ss"));
                    travelManageMoneyTv.setText(mApproverInfoBean.getCrmAppform().getBudgetfee());
                    // The attachment block appears only when a path exists; Glide loads it into
                    // picImg, and tapping picImg opens the full-screen viewer.
                    if (StringUtils.isEmpty(mApproverInfoBean.getCrmAppform().getPath())) {
                        picLayout.setVisibility(View.GONE);
                    } else {
                        picLayout.setVisibility(View.VISIBLE);
                        Glide.with(context).load(mApproverInfoBean.getCrmAppform().getPath()).into(picImg);
                    }
                    tvStartAddress.setText(mApproverInfoBean.getCrmAppform().getBeginwhere());
                    tvRouteAddress.setText(mApproverInfoBean.getCrmAppform().getStopwhere());
                    // Status ids gate the two buttons: 2 allows only the change, 3 allows both, 4
                    // allows only reimbursement, and any other id disables both.
                    if (mApproverInfoBean.getViewStatusId() == 2) {
                        travelManageReimBtn.setEnabled(false);
                        travelManageDelayBtn.setEnabled(true);
                    } else if (mApproverInfoBean.getViewStatusId() == 3) {
                        travelManageReimBtn.setEnabled(true);
                        travelManageDelayBtn.setEnabled(true);
                    } else if (mApproverInfoBean.getViewStatusId() == 4) {
                        travelManageReimBtn.setEnabled(true);
                        travelManageDelayBtn.setEnabled(false);
                    } else {
                        travelManageReimBtn.setEnabled(false);
                        travelManageDelayBtn.setEnabled(false);
                    }
                    //关闭项目信息
                    if (MobileBussinessApplication.projectinfo.equals("2")) {
                        // Only the value '2' hides the project row; any other value shows it,
                        // though its text is set either way.
                        manageInfoXmLl.setVisibility(View.GONE);
                    } else {
                        manageInfoXmLl.setVisibility(View.VISIBLE);
                    }
                    travelManageXmTv.setText(mApproverInfoBean.getCrmAppform().getCrmProjectName());

                    //差旅类型
                    if (StringUtils.isEmpty(mApproverInfoBean.getCrmAppform().getTraveltype())) {
                        chuchaiTypeLayout.setVisibility(View.GONE);
                    } else {
                        chuchaiTypeLayout.setVisibility(View.VISIBLE);
                        chuchaiTypeTv.setText(mApproverInfoBean.getCrmAppform().getTraveltype());
                    }

                    travelManageReasonTv.setText(mApproverInfoBean.getCrmAppform().getTravelreason());
                    // 如果出差事由不为空,直接显示
                    if (StringUtils.isEmpty(mApproverInfoBean.getCrmAppform().getTravelreason())) {
                        if (MobileBussinessApplication.travelreason.equals("2")) { //2:不显示
                            trainManagerReasonLl.setVisibility(View.GONE);
                        } else {
                            trainManagerReasonLl.setVisibility(View.VISIBLE);
                        }
                    } else {
                        trainManagerReasonLl.setVisibility(View.VISIBLE);
                    }

                    // Travellers go to the nested list view and approvers to the RecyclerView;
                    // both adapters are rebuilt on each load, so a refresh after cancelling
                    // replaces the rows instead of appending to them.
                    TravellerIPersonInfoAdapter adapter = new TravellerIPersonInfoAdapter(context, mApproverInfoBean.getCrmAppform().getAppFormEmpList());
                    travelManagePersonLv.setAdapter(adapter);
                    ApproverInfoAdapter adapter1 = new ApproverInfoAdapter(R.layout.item_approver_info, mApproverInfoBean.getCrmAppform().getApproves());
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    travelManagePersonRv.setLayoutManager(linearLayoutManager);
                    travelManagePersonRv.setAdapter(adapter1);
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable ex) {
                return false;
            }
        });
    }

    /**
     * Opens an XPopup viewer for a single image; Glide loads it into the viewer's own ImageView at
     * original size rather than at the thumbnail's smaller dimensions.
     */
    private void showPicPhoto(ImageView imageView, String photo) {
        new XPopup.Builder(context)
                .asImageViewer(imageView, photo, false, -1, -1, -1, false, new XPopupImageLoader() {
                    @Override
                    public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
                        Glide.with(TravelListManagementInfoActivity.this).load(uri).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(imageView);
                    }

                    @Override
                    public File getImageFile(@NonNull Context context, @NonNull Object uri) {
                        return null;
                    }
                }).show();
    }

    @OnClick({R.id.travel_manage_reim_btn, R.id.travel_manage_delay_btn, R.id.travel_manage_section_time_tv, R.id.travel_manage_info_sp_cancel_tv, R.id.pic_img, R.id.travel_manage_reason_tv})
    public void onViewClicked(View view) {
        // Every case below reads mApproverInfoBean, so taps before the detail reply has been
        // stored are ignored.
        if (mApproverInfoBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.travel_manage_reim_btn:
                // Reimbursement needs the yijianbaoxiao flag set to '1'; otherwise a toast
                // explains that reimbursement is not enabled and nothing opens.
                if (MobileBussinessApplication.yijianbaoxiao.equals("1")) {
                    Map<String, Object> map = new HashMap<>();
                    // The apply screen receives the form's id and approval number, together with
                    // islistinfo set to 2.
                    map.put("islistinfo", 2);
                    map.put("baoxiaoId", mApproverInfoBean.getCrmAppform().getId());
                    map.put("approvalno", mApproverInfoBean.getCrmAppform().getApprovalno());

                    UiManager.switcher(context, map, ReimbursementApplyActivity.class);
                } else {
                    ToastUtils.showTextToast("贵公司还没有开启报销管理");
                }
                break;
            case R.id.travel_manage_delay_btn:
                //延期
                showYqDialog();
                break;
            case R.id.travel_manage_section_time_tv:
                // Opens the calendar with the original start as the first selectable day and an
                // empty preselection; request code 67 is what onActivityResult matches to read the
                // picked range.
                Intent intent = new Intent(context, CldActivity.class);
                // 可选日期从原去程日期开始
                intent.putExtra("KEY_INTERVAL_DAY_FIRST", TimeUtils.millis2String(mApproverInfoBean.getCrmAppform().getTravelstart(), "yyyy-MM-dd"));
                intent.putExtra("KEY_SELECTED_DATE_1", "");
                startActivityForResult(intent, 67);
                break;
            case R.id.travel_manage_info_sp_cancel_tv:
                showCancledialog();
                break;
            case R.id.pic_img:
                if (!StringUtils.isEmpty(mApproverInfoBean.getCrmAppform().getPath())) {
                    showPicPhoto(picImg, mApproverInfoBean.getCrmAppform().getPath());
                }
                break;
        }
    }

    /**
     * Builds a fresh ChangeBusDialog on each tap, replacing any earlier builder held in
     * mChangeBusDialog, and prefills it with the budget project name and total (empty strings when
     * the reply has none) plus the original dates, day count and approval number.
     */
    private void showYqDialog() {
        mChangeBusDialog = new ChangeBusDialog.Builder(this);
        mChangeBusDialog
                .setCancel()
                .setConfirm()
                .setData(mApproverInfoBean.getBudgetProject() != null ? mApproverInfoBean.getBudgetProject().getBudgetName() : "", mApproverInfoBean.getBudgetProject() != null ? mApproverInfoBean.getBudgetProject().getBudgetTotal() : "")
                .setTime(TimeUtils.millis2String(mApproverInfoBean.getCrmAppform().getTravelstart(), "yyyy-MM-dd"), TimeUtils.millis2String(mApproverInfoBean.getCrmAppform().getTravelend(), "yyyy-MM-dd"), mApproverInfoBean.getCrmAppform().getTraveldays() + "天", mApproverInfoBean.getCrmAppform().getApprovalno())
                .setListener(new ChangeBusDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String mDelayStartTime, String mDelayEndTime, String mDelayReason, BudgetProjectBean.RecordsBean recordsBean, String mBudgetAddAmount, String mBudgetReason, String mTargetWhere, String mTargetWhereCode) {
                        // Confirm forwards every field to subChangeData and does not dismiss the
                        // dialog; on success that method finishes the whole screen instead.
                        subChangeData(mDelayStartTime, mDelayEndTime, mDelayReason, recordsBean, mBudgetAddAmount, mBudgetReason, mTargetWhere, mTargetWhereCode);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Validates the change, then posts it; blank values are mapped to null, so only the fields the
     * user filled carry values.
     */
    private void subChangeData(String mDelayStartTime, String mDelayEndTime, String mDelayReason, BudgetProjectBean.RecordsBean recordsBean, String mBudgetAddAmount, String mBudgetReason, String mTargetWhere, String mTargetWhereCode) {
        // A reason is required only when both new dates are set and the yanqireason flag is '3'; a
        // change with one date blank skips this check.
        if (!StringUtils.isEmpty(mDelayStartTime) && !StringUtils.isEmpty(mDelayEndTime)) {
            if (MobileBussinessApplication.yanqireason.equals("3") && StringUtils.isEmpty(mDelayReason)) {
                ToastUtils.showTextToast("请填写修改原因");
                return;
            }
        }
        Map map = new HashMap<>();
        // Rejects a submit in which nothing was changed; mTargetWhereCode is not part of this
        // test, so a code with an empty destination name still counts as empty.
        if (StringUtils.isEmpty(mDelayStartTime) && StringUtils.isEmpty(mDelayEndTime) && StringUtils.isEmpty(mDelayReason) && recordsBean == null && StringUtils.isEmpty(mBudgetAddAmount) && StringUtils.isEmpty(mBudgetReason) && StringUtils.isEmpty(mTargetWhere)) {
            ToastUtils.showTextToast("请填写修改内容");
            return;
        }
        map.put("travelstart", StringUtils.isEmpty(mDelayStartTime) ? null : mDelayStartTime);
        map.put("travelend", StringUtils.isEmpty(mDelayEndTime) ? null : mDelayEndTime);
        map.put("yanqi_reason", StringUtils.isEmpty(mDelayReason) ? null : mDelayReason);
        // traveldays is mDelayTotalDay + 1 whenever either date is set, e.g. a new start and end
        // two days apart send 3; the value comes from the last accepted calendar pick, not from
        // the dialog's strings.
        map.put("traveldays", StringUtils.isEmpty(mDelayStartTime) && StringUtils.isEmpty(mDelayEndTime) ? null : (mDelayTotalDay + 1));
        map.put("approvalno", mApproverInfoBean.getCrmAppform().getApprovalno());
        map.put("companyid", mApproverInfoBean.getCrmAppform().getCompanyid() + "");
        // The budget id is sent as a string, or null when no budget record was chosen.
        map.put("budgetId", recordsBean == null ? null : recordsBean.getBudgetId() + "");
        map.put("budgetAddAmount", StringUtils.isEmpty(mBudgetAddAmount) ? null : mBudgetAddAmount);
        map.put("budgetReason", StringUtils.isEmpty(mBudgetReason) ? null : mBudgetReason);
        // Destination name and code are sent as given, without the empty-to-null mapping applied
        // to the fields above.
        map.put("targetwhere", mTargetWhere);
        map.put("targetwherecode", mTargetWhereCode);

        RetrofitUtil.getBusinessTravelDelaySubmit(context, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean resourceBean, int code, String message, Object data) {
                LogUtils.d(message);
                // On code 200 the success screen gets typesub 1, xgType 2 and the approval rule
                // name, and this screen finishes, leaving the back stack; other codes keep the
                // dialog open with its input.
                if (code == 200) {
                    Intent intent = new Intent(TravelListManagementInfoActivity.this, SubmintSucessActivity.class);
                    intent.putExtra("typesub", 1);
                    intent.putExtra("xgType", 2);
                    intent.putExtra("abls", mApproverInfoBean.getCrmAppform().getCrmApproveName());
                    startActivity(intent);
                    finish();
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable ex) {
                return false;
            }
        });
    }

    /**
     * Asks for confirmation before cancelling; the prompt names a delay request when an extension
     * record exists, otherwise it uses the busTrip label.
     */
    private void showCancledialog() {
        if (mApproverInfoBean.getCrmAppformYanqi() != null) {
            mTitcontent = "是否确认取消“" + "延期申请" + "”";
        } else {
            mTitcontent = "是否确认取消“" + MobileBussinessApplication.busTrip + "”";
        }
        new MessageDialog.Builder(TravelListManagementInfoActivity.this)
                .setCancel("取消")
                .setConfirm("确定")
                .setMessage(mTitcontent)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        Map map = new HashMap<>();
                        // Unlike the detail request, the company id here comes from the form
                        // itself and not from the logged-in user.
                        map.put("cid", mApproverInfoBean.getCrmAppform().getCompanyid());
                        map.put("approvalno", mApproverInfoBean.getCrmAppform().getApprovalno());
                        RetrofitUtil.getCancelCrmApp(context, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
                            @Override
                            public boolean onSuccess(ResponseOuterBean resourceBean, int code, String message, Object data) {
                                if (code == 200) {
                                    // The dialog is dismissed only on code 200, after which the
                                    // reload refreshes the status, buttons and lists; on any other
                                    // result it stays open.
                                    dialog.dismiss();
                                    geRequestData();
                                }
                                return false;
                            }

                            @Override
                            public boolean onFailed(Throwable ex) {
                                return false;
                            }
                        });
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                })
                .setGravity(Gravity.CENTER)
                .setAnimStyle(BaseDialog.AnimStyle.BOTTOM)
                .show();
    }

    /**
     * Receives results from the calendar (request 67) and from a budget picker (request 76) and
     * pushes them into mChangeBusDialog, so showYqDialog must have run first.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 67) {
            if (resultCode == 9) {//返回 开始到结束
                // Both picks are date strings; they are converted by the project's TimeUtils and
                // multiplied by 1000 to match the millisecond unit of getTravelstart and
                // getTravelend.
                String mDelayStartTime = data.getStringExtra("KEY_RESULT_FIRST");
                String mDelayTime = data.getStringExtra("KEY_RESULT_SECOND");
                LogUtils.d("mDelayTime:" + mDelayTime);
                // 判断延期时间是否合理，修改的开始时间不能晚于原出差开始时间，结束时间不能早于原结束时间
                // 换算成时间戳
                long startTime = com.ralnelio.hangtianeasygo.tmc.utils.TimeUtils.getDateFormatToLong(mDelayStartTime) * 1000L;
                long endTime = com.ralnelio.hangtianeasygo.tmc.utils.TimeUtils.getDateFormatToLong(mDelayTime) * 1000L;

                // The new range must enclose the original one: a later start or an earlier end is
                // refused with a toast and nothing reaches the dialog, while equal bounds pass.
                if (startTime > mApproverInfoBean.getCrmAppform().getTravelstart()) {
                    ToastUtils.showTextToastLongTime("修改的去程时间应该早于原去程时间,请重新修改");
                    return;
                } else if (endTime < mApproverInfoBean.getCrmAppform().getTravelend()) {
                    ToastUtils.showTextToastLongTime("修改的返程时间应该晚于原返程时间,请重新修改");
                    return;
                }
                // 计算出总的天数
                mDelayTotalDay = (int) ((endTime - startTime) / (24 * 60 * 60 * 1000));
                // mDelayTotalDay, computed just above by integer division of the gap by
                // 86,400,000, floors partial days: a 172,800,000 ms gap gives 2, and the dialog
                // receives 3 as the inclusive count that subChangeData later sends.
                mChangeBusDialog.setSelectTime(mDelayStartTime, mDelayTime, mDelayTotalDay + 1);
            } else if (resultCode == 8) {//返回城市
                // City results replace the dialog's destination list, passed on as an untyped
                // ArrayList.
                ArrayList cityList = (ArrayList) data.getSerializableExtra("citys");
                mChangeBusDialog.setLocal(cityList);
            }
        } else if (requestCode == 76 && resultCode == 77) {
            // Result code 77 delivers a RecordsBean that becomes the dialog's selected budget,
            // later sent as budgetId.
            BudgetProjectBean.RecordsBean recordsBean = (BudgetProjectBean.RecordsBean) data.getSerializableExtra("recordsBean");
            mChangeBusDialog.setBudget(recordsBean);
        }
    }
}
