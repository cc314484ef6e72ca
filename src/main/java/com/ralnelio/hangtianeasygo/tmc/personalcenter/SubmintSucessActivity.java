/*
 * Shows a confirmation screen after a submission and picks its two lines of text from the intent
 * extras. initData reads the extras into fields and wires the title's left button. initView then
 * chooses the texts from those fields, so it depends on initData having run first; otherwise
 * mTypesub would still be 0 and the reimbursement message would appear. The title button either
 * closes only this screen or, when the isHome extra is true, returns to TabReimManageActivity.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.reimmanager.TabReimManageActivity;
import com.ralnelio.hangtianeasygo.tmc.views.TitleView;
import com.gyf.immersionbar.ImmersionBar;

public class SubmintSucessActivity extends BaseActivity {

    @BindView(R.id.sub_success_top_tv)
    TextView subSuccessTopTv;
    @BindView(R.id.sub_success_btm_tv)
    TextView subSuccessBtmTv;
    @BindView(R.id.sub_success_title)
    TitleView subSuccessTitle;

    private int mTypesub;
    private String mAbls;
    private int mXgType;
    private boolean isHome;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submint_success;
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.travel_colors_blue_f6)
                .fitsSystemWindows(true)
                .init();
        // A missing typesub extra counts as 1, the booking/save branch; a missing xgType becomes
        // 0, which is handled like any value other than 2.
        mTypesub = getIntent().getIntExtra("typesub",1);//保存提交/预订
        mAbls = getIntent().getStringExtra("abls");
        mXgType = getIntent().getIntExtra("xgType",0);//修改状态
        isHome = getIntent().getBooleanExtra("isHome", false);

        subSuccessTitle.setLeftbg(R.mipmap.icon_finish_sub_success);
        subSuccessTitle.setTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isHome) {
                    // Passing false finishes every activity above TabReimManageActivity but leaves
                    // that one open, so the user lands on it.
                    ActivityUtils.finishToActivity(TabReimManageActivity.class, false);
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void initView() {
        if(mTypesub == 1) {
            subSuccessBtmTv.setVisibility(View.VISIBLE);
            // A null or empty abls extra gives the ready-to-book bottom text, and any non-empty
            // value gives the awaiting-approval text.
            if(StringUtils.isEmpty(mAbls)){
                // An xgType of 2 changes only the top wording; the bottom line matches the other
                // branch.
                if(mXgType == 2){//修改订单
                    // The application's static busTrip value is appended to the top line in all
                    // four booking texts.
                    subSuccessTopTv.setText("成功修改"+ MobileBussinessApplication.busTrip);
                    subSuccessBtmTv.setText("可以预订了");
                    subSuccessBtmTv.setTextColor(getResources().getColor(R.color.black));
                    subSuccessBtmTv.setTextSize(22.0f);

                }else {
                    subSuccessTopTv.setText("成功提交"+ MobileBussinessApplication.busTrip);
                    subSuccessBtmTv.setText("可以预订了");
                    subSuccessBtmTv.setTextColor(getResources().getColor(R.color.black));
                    subSuccessBtmTv.setTextSize(22.0f);
                }


            } else {
                if(mXgType == 2){//修改订单
                    subSuccessTopTv.setText("成功提交修改"+ MobileBussinessApplication.busTrip);
                    subSuccessBtmTv.setText("等待审批中");
                    subSuccessBtmTv.setTextColor(getResources().getColor(R.color.black));
                    subSuccessBtmTv.setTextSize(22.0f);
                }else {
                    subSuccessTopTv.setText("成功提交"+ MobileBussinessApplication.busTrip);
                    subSuccessBtmTv.setText("等待审批中");
                    subSuccessBtmTv.setTextColor(getResources().getColor(R.color.black));
                    subSuccessBtmTv.setTextSize(22.0f);
                }

            }

        }else{
            // Any typesub other than 1 ends up here. The top line is fixed, and the bottom line
            // keeps its layout text but is shown in grey at 16 rather than black at 22.
            subSuccessBtmTv.setVisibility(View.VISIBLE);
            subSuccessTopTv.setText("成功提交报销申请");
            subSuccessBtmTv.setTextColor(getResources().getColor(R.color.travel_colors_99));
            subSuccessBtmTv.setTextSize(16.0f);
        }
    }

    @Override
    protected void setViews() {

    }

}
