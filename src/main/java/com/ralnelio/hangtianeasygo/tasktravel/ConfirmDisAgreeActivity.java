/*
 * Collects a rejection reason for a team-join application and submits it. The application id comes
 * from the "mApplyId" intent extra. Tapping the confirm text with an empty reason shows a centered
 * prompt. Otherwise the id and reason are sent, and the screen closes once the server returns
 * status 200.
 */
package com.ralnelio.hangtianeasygo.tasktravel;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.DialogObserver;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;
import com.ralnelio.hangtianeasygo.tmc.net.Result;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 入队申请驳回输入原因页面
 */

public class ConfirmDisAgreeActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.apply_team_info_title)
    TextView applyTeamInfoTitle;
    @BindView(R.id.confirm_ed)
    EditText confirmEd;
    @BindView(R.id.confirm_disagree_tv)
    TextView confirmDisagreeTv;


    /**
     * Application id from the intent, sent together with the typed reason.
     */
    private String mApplyId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_disagree;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mApplyId = intent.getStringExtra("mApplyId");
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true).init();
    }

    @Override
    protected void setViews() {

    }

    @OnClick({R.id.title_back, R.id.confirm_disagree_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.confirm_disagree_tv:
                // isEmpty tests only for empty text, so a reason made only of spaces is still
                // submitted.
                if (StringUtils.isEmpty(confirmEd.getText().toString())) {
                    // ToastUtils is styled through static setters, so background, text colour and
                    // centre gravity are set just before the prompt is shown.
                    ToastUtils.setBgColor(getResources().getColor(R.color.commute_colors_black_b3));
                    ToastUtils.setMsgColor(getResources().getColor(R.color.white));
                    ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                    ToastUtils.showShort("请输入驳回原因");
                } else {
                    diaAgreeSub();
                }
                break;
        }
    }

    private void diaAgreeSub() {
        // Sends the reason exactly as typed. On 200 it finishes this screen, returning to the
        // screen that opened it. Any other status keeps the screen open and shows the server
        // message.
        DataManager.INSTANCE.getapplyRefuse(mApplyId, confirmEd.getText().toString()).subscribe(new DialogObserver<Result>(this) {
            @Override
            public void onNext(Result listBeanResult) {
                super.onNext(listBeanResult);
                if (listBeanResult.getStatus() == 200) {
                    ToastUtils.showLong("提交成功");
                    ConfirmDisAgreeActivity.this.finish();
                } else {
                    ToastUtils.showLong(listBeanResult.getMsg());
                }
            }
        });
    }
}
