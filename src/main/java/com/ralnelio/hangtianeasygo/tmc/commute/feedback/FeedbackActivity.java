/*
 * Shows the result page after a one-card recharge. initData reads an int type and a submit bean
 * from the launching Intent. initView uses that type to choose an in-progress or a success image,
 * status texts and bottom-layout visibility. Tapping the finish text posts a OneCardEvent built
 * from the bean to the default EventBus, then closes the screen.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.feedback;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.OneCardRechageSubmitBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bus.OneCardEvent;

import de.greenrobot.event.EventBus;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.feedback_finish_tv)
    TextView feedbackFinishTv;
    @BindView(R.id.home_bg_title_rl)
    RelativeLayout homeBgTitleRl;
    @BindView(R.id.feedback_img)
    ImageView feedbackImg;
    @BindView(R.id.feedback_success_status_tv)
    TextView feedbackSuccessStatusTv;
    @BindView(R.id.feedback_success_status_info_tv)
    TextView feedbackSuccessStatusInfoTv;
    @BindView(R.id.feedback_ll)
    LinearLayout feedbackLl;
    /**
     * Set from the "type" extra: 1 selects the in-progress layout, and any other value selects
     * success, including 0 when the extra is absent.
     */
    private int mTypes;
    private OneCardRechageSubmitBean mOneCardRechageSubmitBean;

    @Override
    protected void setViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        // mTypes is assigned only in initData, so that must run first; otherwise the default 0
        // picks the success branch.
        if (mTypes == 1) {
            feedbackImg.setImageResource(R.mipmap.icon_feedback_recharge);
            feedbackSuccessStatusTv.setText("充值中");
            feedbackSuccessStatusInfoTv.setText("稍后回给您发送充值短信，请注意查收，您也可以在\n个人中心“一卡通”订单中查收。");
            feedbackLl.setVisibility(View.GONE);
        } else {
            feedbackImg.setImageResource(R.mipmap.icon_feedback_sucess);
            feedbackSuccessStatusTv.setText("充值成功");
            feedbackSuccessStatusInfoTv.setText("充值码已发送到您App账户与短信，请注意查收。");
            feedbackLl.setVisibility(View.VISIBLE);

        }
    }

    @Override
    protected void initData() {
        mTypes = getIntent().getIntExtra("type", 0);
        mOneCardRechageSubmitBean = (OneCardRechageSubmitBean) getIntent().getSerializableExtra("subbean");
    }


    @OnClick(R.id.feedback_finish_tv)
    public void onViewClicked() {
        // Sends the card code and order number to subscribers of the default bus before finish().
        EventBus.getDefault().post(new OneCardEvent(mOneCardRechageSubmitBean.getOneCardCode(),mOneCardRechageSubmitBean.getOrderNo()));
        finish();
    }
}
