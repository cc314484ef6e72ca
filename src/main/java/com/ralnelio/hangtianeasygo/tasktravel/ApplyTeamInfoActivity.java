/*
 * Shows one team-join application and lets the approver accept or reject it. The application id
 * arrives as the "applyid" intent extra in initData. Each onResume fetches the detail from the
 * server, keeps it in mListBean and redraws the screen from its status. Accepting posts the stored
 * record's id and refetches on success. Rejecting opens ConfirmDisAgreeActivity with the id, and
 * the fetch in onResume refreshes this page when the user returns.
 */
package com.ralnelio.hangtianeasygo.tasktravel;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tasktravel.bean.NeedDealBean;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.DialogObserver;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;
import com.ralnelio.hangtianeasygo.tmc.net.Result;
import com.ralnelio.hangtianeasygo.tmc.utils.TimeUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.UiManager;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人中心入队申请详情页面
 */

public class ApplyTeamInfoActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.apply_team_info_title)
    TextView applyTeamInfoTitle;
    @BindView(R.id.img_team)
    ImageView imgTeam;
    @BindView(R.id.apply_team_info_name_tv)
    TextView applyTeamInfoNameTv;
    @BindView(R.id.apply_team_info_status_tv)
    TextView applyTeamInfoStatusTv;
    @BindView(R.id.apply_team_info_status_img)
    ImageView applyTeamInfoStatusImg;
    @BindView(R.id.apply_team_info_apply_name_tv)
    TextView applyTeamInfoApplyNameTv;
    @BindView(R.id.apply_team_info_phone_tv)
    TextView applyTeamInfoPhoneTv;
    @BindView(R.id.apply_team_info_company_tv)
    TextView applyTeamInfoCompanyTv;
    @BindView(R.id.apply_team_info_time_tv)
    TextView applyTeamInfoTimeTv;
    @BindView(R.id.apply_team_bottom_img)
    ImageView applyTeamBottomImg;
    @BindView(R.id.apply_team_info_me_tv)
    TextView applyTeamInfoMeTv;
    @BindView(R.id.apply_team_info_me_time_tv)
    TextView applyTeamInfoMeTimeTv;
    @BindView(R.id.apply_team_info_me_status_tv)
    TextView applyTeamInfoMeStatusTv;
    @BindView(R.id.apply_team_info_reason_tv)
    TextView applyTeamInfoReasonTv;
    @BindView(R.id.apply_team_info_person_ll)
    LinearLayout applyTeamInfoPersonLl;
    @BindView(R.id.apply_team_disagree_btn)
    TextView applyTeamDisagreeBtn;
    @BindView(R.id.apply_team_agree_btn)
    TextView applyTeamAgreeBtn;
    @BindView(R.id.apply_team_btn_ll)
    LinearLayout applyTeamBtnLl;


    /**
     * Application id from the launching intent, used for the detail request and handed on to the
     * reject screen.
     */
    private String mApplyId;
    /**
     * Last detail loaded with status 200. agreeRequest takes its id from here, so it stays null
     * until the first successful fetch.
     */
    private NeedDealBean.ListBean mListBean;

    @Override
    protected int getLayoutId() {
        return R.layout.apply_team_info;
    }

    @Override
    protected void initData() {
        // White status bar with dark icons. fitsSystemWindows keeps the content from drawing under
        // the bar.
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true).init();
        Intent intent = getIntent();
        mApplyId = intent.getStringExtra("applyid");
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fetch runs here rather than once in initData, so the page reloads after the reject
        // screen closes and shows the new status.
        getDatas();
    }

    private void getDatas() {
        // The DialogObserver is built with this activity, and onNext calls super before it checks
        // the body status. A status of 200 stores and displays the data, and any other status
        // shows the server message as a long toast.
        DataManager.INSTANCE.getApplyDetail(mApplyId).subscribe(new DialogObserver<Result<NeedDealBean.ListBean>>(this) {
            @Override
            public void onNext(Result<NeedDealBean.ListBean> listBeanResult) {
                super.onNext(listBeanResult);
                if (listBeanResult.getStatus() == 200) {
                    mListBean = listBeanResult.getData();
                    updata(listBeanResult.getData());
                } else {
                    ToastUtils.showLong(listBeanResult.getMsg());
                }
            }
        });
    }

    /**
     * Fills the text fields from the detail, then switches the layout on status. A status of 0
     * shows the pending label and the agree/reject buttons. A status of 1 shows the approved icons
     * and the approver section. Any other value takes the rejected branch and also shows the
     * reason.
     */
    private void updata(NeedDealBean.ListBean data) {
        applyTeamInfoTitle.setText(data.getApplicantName() + "申请入队");
        applyTeamInfoNameTv.setText(data.getApplicantName());
        applyTeamInfoApplyNameTv.setText(data.getApplicantName());
        applyTeamInfoPhoneTv.setText(data.getApplicantPhone());
        applyTeamInfoTimeTv.setText(TimeUtils.getYYMMDDmmLine(data.getCreateTime()));
        applyTeamInfoCompanyTv.setText(data.getApplicantComName());
        applyTeamInfoMeTv.setText(data.getApproverName());
        // A zero operate time is skipped, so the approver time text is left as it was.
        if (data.getOperateTime() != 0) {
            applyTeamInfoMeTimeTv.setText(TimeUtils.getYYMMDDmmLine(data.getOperateTime()));
        }

        // For example, status 1 hides the buttons and sets the approver status to approved, while
        // both 2 and -1 fall through to the final rejected branch.
        if (data.getStatus() == 0) {
            applyTeamInfoStatusTv.setVisibility(View.VISIBLE);
            applyTeamInfoStatusImg.setVisibility(View.GONE);
            applyTeamBtnLl.setVisibility(View.VISIBLE);
            applyTeamInfoPersonLl.setVisibility(View.GONE);
        } else if (data.getStatus() == 1) {
            applyTeamInfoStatusTv.setVisibility(View.GONE);
            applyTeamInfoStatusImg.setVisibility(View.VISIBLE);
            // Glide loads local mipmap images into both the top status image and the bottom image.
            Glide.with(context).load(R.mipmap.icon_syd_agree).into(applyTeamInfoStatusImg);
            Glide.with(context).load(R.mipmap.icon_syd_red_agree).into(applyTeamBottomImg);
            applyTeamBtnLl.setVisibility(View.GONE);
            applyTeamInfoPersonLl.setVisibility(View.VISIBLE);
            applyTeamInfoMeStatusTv.setText("审核通过");
        } else {
            applyTeamInfoStatusTv.setVisibility(View.GONE);
            applyTeamInfoStatusImg.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.mipmap.icon_syd_disagre).into(applyTeamInfoStatusImg);
            Glide.with(context).load(R.mipmap.icon_syd_red_disagree).into(applyTeamBottomImg);
            applyTeamBtnLl.setVisibility(View.GONE);
            applyTeamInfoPersonLl.setVisibility(View.VISIBLE);
            applyTeamInfoMeStatusTv.setText("审核驳回");
            // Only this branch makes the reason view visible, and the other two branches never
            // hide it.
            applyTeamInfoReasonTv.setVisibility(View.VISIBLE);
            applyTeamInfoReasonTv.setText("驳回原因: " + data.getRejectReason());
        }
    }

    @Override
    protected void setViews() {

    }

    @OnClick({R.id.title_back, R.id.apply_team_agree_btn, R.id.apply_team_disagree_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.apply_team_agree_btn:
                agreeRequest();
                break;
            case R.id.apply_team_disagree_btn:
                // The raw map carries the id under the key "mApplyId", which
                // ConfirmDisAgreeActivity reads with that exact key, so the two must change
                // together.
                Map map = new HashMap();
                map.put("mApplyId", mApplyId);
                UiManager.switcher(context, map, ConfirmDisAgreeActivity.class);
                break;
        }
    }

    private void agreeRequest() {
        // Sends the id of the loaded detail as a string, not mApplyId. On 200 it shows the server
        // message and refetches, so updata's status branch hides the buttons.
        DataManager.INSTANCE.getapplyAdopt(mListBean.getId() + "").subscribe(new DialogObserver<Result>(this) {
            @Override
            public void onNext(Result listBeanResult) {
                super.onNext(listBeanResult);
                if (listBeanResult.getStatus() == 200) {
                    ToastUtils.showLong(listBeanResult.getMsg());
                    getDatas();
                } else {
                    ToastUtils.showLong(listBeanResult.getMsg());
                }
            }
        });
    }
}
