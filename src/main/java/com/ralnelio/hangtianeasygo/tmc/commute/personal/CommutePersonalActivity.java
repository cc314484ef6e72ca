/*
 * Shows the commuting user's personal center: name, department and a masked mobile number read
 * from the shared static MobileBussinessApplication.commutingUserInfoBean, plus a score balance
 * and expiring score loaded from the server. The ButterKnife fields below must be filled before
 * initView or the score callback writes to them. Each time the page comes to the foreground,
 * onResume fetches the scores again, so the figures refresh after returning from another page.
 * Every bound clickable view ends in onViewClicked, which picks the next page or the call dialog
 * by view id.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.DialogObserver;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.IsPopBean;
import com.ralnelio.hangtianeasygo.tmc.commute.car.UseCarOrderActivity;
import com.ralnelio.hangtianeasygo.tmc.commute.fuelcard.FuelCardManagerActivity;
import com.ralnelio.hangtianeasygo.tmc.commute.fuelcard.FuelCardOrderListActivity;
import com.ralnelio.hangtianeasygo.tmc.commute.onecard.OneCardOrderActivity;
import com.ralnelio.hangtianeasygo.tmc.commute.point.ExpireThirtyActivity;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;
import com.ralnelio.hangtianeasygo.tmc.net.Result;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.DialogUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.UiManager;
import com.ralnelio.hangtianeasygo.tmc.views.MyDialog;
import com.ralnelio.hangtianeasygo.view.rimage.RoundImageView;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

public class CommutePersonalActivity extends BaseActivity {

    @BindView(R.id.commute_bg_img)
    ImageView commuteBgImg;
    @BindView(R.id.commute_personal_head_img)
    RoundImageView commutePersonalHeadImg;
    @BindView(R.id.commute_personal_name_tv)
    TextView commutePersonalNameTv;
    @BindView(R.id.commute_personal_company_tv)
    TextView commutePersonalCompanyTv;
    @BindView(R.id.commute_person_center_phone_tv)
    TextView commutePersonCenterPhoneTv;
    @BindView(R.id.commute_personal_oil_card_ll)
    LinearLayout commutePersonalOilCardLl;
    @BindView(R.id.commute_personal_one_card_ll)
    LinearLayout commutePersonalOneCardLl;
    @BindView(R.id.commute_personal_used_car_ll)
    LinearLayout commutePersonalUsedCarLl;
    @BindView(R.id.commute_personal_oil_card_manage_tv)
    TextView commutePersonalOilCardManageTv;
    @BindView(R.id.commute_personal_phone_tv)
    TextView commutePersonalPhoneTv;
    @BindView(R.id.home_title_back)
    ImageView homeTitleBack;
    @BindView(R.id.person_my_integration_rl)
    RelativeLayout personMyIntegrationRl;
    @BindView(R.id.person_my_integration_tv)
    TextView personMyIntegrationTv;
    @BindView(R.id.person_my_expire_tv)
    TextView personMyExpireTv;
    @BindView(R.id.person_my_integration_expire_ll)
    LinearLayout personMyIntegrationExpireLl;

    /**
     * Holds the "from" extra read from the launching intent in initData.
     */
    private String mFrom;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commute_personal;
    }

    @Override
    protected void setViews() {

    }


    @Override
    protected void initData() {
        // Ties the status bar to the view with id top_view, so page content is laid out below the
        // system status bar.
        ImmersionBar.with(this).statusBarView(R.id.top_view).init();
        mFrom=getIntent().getStringExtra("from");
    }

    @Override
    protected void initView() {
        // The user bean is static shared state and may be null, so each read is checked and an
        // empty string is shown instead.
        commutePersonalNameTv.setText(MobileBussinessApplication.commutingUserInfoBean!=null?MobileBussinessApplication.commutingUserInfoBean.getName():"");
        // Masking runs only when a mobile exists. It keeps the first three characters and
        // everything from index 7, so 13812345678 becomes 138****5678; substring(7) needs at least
        // seven characters.
        if (MobileBussinessApplication.commutingUserInfoBean!=null&&!StringUtils.isEmpty(MobileBussinessApplication.commutingUserInfoBean.getMobile())){
            //隐藏手机号中间四位
            String phone = MobileBussinessApplication.commutingUserInfoBean.getMobile().substring(0, 3)+"****"+ MobileBussinessApplication.commutingUserInfoBean.getMobile().substring(7);
            // When there is no mobile, this view keeps whatever text the layout gave it.
            commutePersonCenterPhoneTv.setText(phone);
        }
        commutePersonalCompanyTv.setText(MobileBussinessApplication.commutingUserInfoBean!=null?MobileBussinessApplication.commutingUserInfoBean.getDeptname():"");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initData makes the score refresh on every resume, not only
        // on first creation.
        getIntegralData();
    }

    private void getIntegralData(){
        // Subscribes to the score request; the result arrives in onNext, which updates the two
        // score text views or reports the failure.
        DataManager.INSTANCE.getMyScore().subscribe(new DialogObserver<Result<IsPopBean>>(context, false) {
            @Override
            public void onNext(Result<IsPopBean> result) {
                super.onNext(result);
                // Status 200 is treated as success; the balance and overdue score are turned into
                // strings by concatenating with "" before display.
                if (result.getStatus() == 200) {
                    personMyIntegrationTv.setText(""+result.getData().getBalance());
                    personMyExpireTv.setText(""+result.getData().getOverdueScore());
                } else {
                    // On any other status the server's message is shown as a short toast and the
                    // previous score text stays.
                    ToastUtils.showShort(result.getMsg());
                }
            }
        });
    }

    /**
     * Each id listed here is wired to this method by the binding class, so a new clickable view
     * needs its id both here and in a case below.
     */
    @OnClick({R.id.commute_personal_oil_card_ll, R.id.commute_personal_one_card_ll,R.id.home_title_back,R.id.commute_personal_used_car_ll,R.id.commute_personal_oil_card_manage_tv,R.id.commute_personal_phone_tv,R.id.person_my_integration_rl,R.id.person_my_integration_expire_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commute_personal_oil_card_ll:
                //油卡订单
                UiManager.switcher(context, FuelCardOrderListActivity.class);
                break;
            case R.id.commute_personal_one_card_ll:
                //一卡通订单
                UiManager.switcher(context, OneCardOrderActivity.class);
                break;
            case R.id.commute_personal_used_car_ll:
                //公车申请
                UiManager.switcher(this, UseCarOrderActivity.class);
                break;
            case R.id.commute_personal_oil_card_manage_tv:
                //跳转到油卡管理
                Map<String, Object> map = new HashMap<>();
                map.put("managertype",1);
                UiManager.switcher(this, map, FuelCardManagerActivity.class);
                break;
            case R.id.commute_personal_phone_tv:
                //拨打电话
                DialogUtil.showDialog(context, "提示", "取消", "拨打", context.getString(R.string.callPhone), new MyDialog.OnButtonClickListener() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        AppUtils.callPhone(context, "400 000 0000");
                    }
                });
              break;
            case R.id.home_title_back:
                finish();
                break;
            case R.id.person_my_integration_expire_ll:
                //积分过期
                HashMap<String, String> bundle=new HashMap<>();
                // The expiring-score page gets the user id and company id as strings (empty when
                // no user bean is loaded) and "from" set to validDateEnd.
                bundle.put("userId",MobileBussinessApplication.commutingUserInfoBean!=null?(""+MobileBussinessApplication.commutingUserInfoBean.getId()):"");
                bundle.put("comId",MobileBussinessApplication.commutingUserInfoBean!=null?(""+MobileBussinessApplication.commutingUserInfoBean.getCompanyid()):"");
                bundle.put("from","validDateEnd");
                UiManager.switcher(this, bundle, ExpireThirtyActivity.class);
                break;
            case R.id.person_my_integration_rl:
                //积分
                HashMap<String, String> bundle1=new HashMap<>();
                bundle1.put("userId",MobileBussinessApplication.commutingUserInfoBean!=null?(""+MobileBussinessApplication.commutingUserInfoBean.getId()):"");
                bundle1.put("comId",MobileBussinessApplication.commutingUserInfoBean!=null?(""+MobileBussinessApplication.commutingUserInfoBean.getCompanyid()):"");
                break;
        }
    }
}
