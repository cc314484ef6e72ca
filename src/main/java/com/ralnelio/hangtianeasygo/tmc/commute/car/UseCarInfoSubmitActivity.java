/*
 * Shows one confirmed car option passed in through the intent, lets the user replace the contact
 * phone number, and submits an order built from that option. initData reads the ConfirmSuccessBean
 * extra and keeps its model, then upData fills the labels from the model and from the
 * application-wide commuting user info. The phone-change click writes a validated number into a
 * label, and subUseOrder later reads that label, so the screen's text views also serve as the
 * state the order is built from. When the request returns status 200, the screen passes the new
 * order number on to UseOrderInfoActivity.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.car;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.DialogObserver;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.ConfirmSuccessBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.CreateorderUseBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.FoundUesOrderBean;
import com.ralnelio.hangtianeasygo.tmc.commute.bean.RouteBean;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;
import com.ralnelio.hangtianeasygo.tmc.net.Result;
import com.ralnelio.hangtianeasygo.tmc.utils.UiManager;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

public class UseCarInfoSubmitActivity extends BaseActivity {
    /**
     * The model of the passed bean. upData and subUseOrder both read it, so initData has to set it
     * before any click can submit.
     */
    private ConfirmSuccessBean.ModelBean mModelBean;
    private ConfirmSuccessBean mConfirmSuccessBean;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.use_car_price_icon_img)
    ImageView useCarPriceIconImg;
    @BindView(R.id.use_car_price_icon_name)
    TextView useCarPriceIconName;
    @BindView(R.id.use_car_type_tv)
    TextView useCarTypeTv;
    @BindView(R.id.use_car_start_address_tv)
    TextView useCarStartAddressTv;
    @BindView(R.id.use_car_end_address_tv)
    TextView useCarEndAddressTv;
    @BindView(R.id.use_car_person_name_tv)
    TextView useCarPersonNameTv;
    @BindView(R.id.use_car_person_phone_tv)
    TextView useCarPersonPhoneTv;
    @BindView(R.id.use_car_person_num_tv)
    TextView useCarPersonNumTv;
    @BindView(R.id.use_car_info_new_phone_tv)
    TextView useCarInfoNewPhoneTv;
    @BindView(R.id.use_car_info_new_phone_ed)
    EditText useCarInfoNewPhoneEd;
    @BindView(R.id.use_car_info_new_phone_confirm_img)
    ImageView useCarInfoNewPhoneConfirmImg;
    @BindView(R.id.use_car_person_reduce_img)
    ImageView useCarPersonReduceImg;
    @BindView(R.id.use_car_person_add_img)
    ImageView useCarPersonAddImg;
    @BindView(R.id.use_car_info_confirm_btn)
    Button useCarInfoConfirmBtn;
    @BindView(R.id.use_car_info_charge_phone_btn)
    Button useCarInfoChargePhoneBtn;
    @BindView(R.id.use_add_phone_ll)
    LinearLayout useAddPhoneLl;
    @BindView(R.id.use_input_phone_ll)
    LinearLayout useInputPhoneLl;
    @BindView(R.id.use_car_change_tv)
    TextView useCarChangeTv;


    @Override
    protected void initData() {
        // Ties ImmersionBar's status bar handling to the top_view placeholder in the layout.
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .init();
        // The caller must put the bean under exactly this key as a Serializable extra. The cast
        // assumes it is a ConfirmSuccessBean.
        mConfirmSuccessBean = (ConfirmSuccessBean) getIntent().getSerializableExtra("confirmSuccessBean");
        mModelBean = mConfirmSuccessBean.getModel();

        upData();
    }

    private void upData() {
        // Chooses the price icon by an exact, case-sensitive match on the channel code. For
        // example, "SZ" selects icon_commute_sz, and any code not listed leaves the layout's
        // default image in place.
        if (mModelBean.getChannel().equals("DD")) {
            useCarPriceIconImg.setImageResource(R.mipmap.icon_commute_dd);
        } else if (mModelBean.getChannel().equals("SQ")) {
            useCarPriceIconImg.setImageResource(R.mipmap.icon_commute_sq);
        } else if (mModelBean.getChannel().equals("SZ")) {
            useCarPriceIconImg.setImageResource(R.mipmap.icon_commute_sz);
        }
        useCarTypeTv.setText(mModelBean.getCarType());
        useCarPriceIconName.setText(mModelBean.getCarInfoTypes());
        useCarStartAddressTv.setText(mModelBean.getRoute().getStartName());
        useCarEndAddressTv.setText(mModelBean.getRoute().getEndName());
        // When commutingUserInfoBean is null, both labels are set to an empty string, and
        // subUseOrder later sends those same empty strings as the link name and default phone.
        useCarPersonNameTv.setText(MobileBussinessApplication.commutingUserInfoBean != null ? MobileBussinessApplication.commutingUserInfoBean.getName() : "");
        useCarPersonPhoneTv.setText(MobileBussinessApplication.commutingUserInfoBean != null ? MobileBussinessApplication.commutingUserInfoBean.getMobile() : "");

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_use_car_info_submit;
    }


    /**
     * One handler covers six ids and dispatches on the id. The binding class wires the same six
     * views to it.
     */
    @OnClick({R.id.title_back, R.id.use_car_info_confirm_btn, R.id.use_car_info_charge_phone_btn, R.id.use_car_info_new_phone_confirm_img, R.id.use_car_person_reduce_img, R.id.use_car_person_add_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.use_car_info_confirm_btn:
                subUseOrder();
                break;
            case R.id.use_car_info_charge_phone_btn:
                // Shows the add-phone row and hides this button, so the phone change can be opened
                // only once on this screen.
                useAddPhoneLl.setVisibility(View.VISIBLE);
                useCarInfoChargePhoneBtn.setVisibility(View.GONE);
                break;
            case R.id.use_car_info_new_phone_confirm_img:
                // RegexUtils.isMobileSimple applies a simple mobile-number pattern. On a match,
                // the number is copied into useCarInfoNewPhoneTv, the input row and confirm icon
                // are hidden, and the keyboard closes. On a mismatch, a toast is shown and nothing
                // else changes.
                if (RegexUtils.isMobileSimple(useCarInfoNewPhoneEd.getText().toString())) {
                    useInputPhoneLl.setVisibility(View.GONE);
                    useCarChangeTv.setText("联系手机号:");
                    // This label is the one subUseOrder checks first, so a confirmed number
                    // replaces the account phone in the order.
                    useCarInfoNewPhoneTv.setText(useCarInfoNewPhoneEd.getText().toString());
                    useCarInfoNewPhoneConfirmImg.setVisibility(View.GONE);
                    KeyboardUtils.hideSoftInput(this);
                } else {
                    ToastUtils.showShort("请输入正确的手机号");
                }
                break;
            case R.id.use_car_person_reduce_img:
                break;
            case R.id.use_car_person_add_img:
                break;
        }
    }

    /**
     * Builds the request only from the model, the user info and the current label text; no field
     * is checked before sending.
     */
    private void subUseOrder() {
        CreateorderUseBean createorderBean = new CreateorderUseBean();
        // With no user info, String.valueOf("") produces an empty company id. Otherwise the id is
        // converted to a string.
        createorderBean.setCompanyid(String.valueOf(MobileBussinessApplication.commutingUserInfoBean != null ? MobileBussinessApplication.commutingUserInfoBean.getCompanyid() : ""));
        createorderBean.setEwanyuan_token(mModelBean.getEwanyuan_token());
        createorderBean.setLinkName(useCarPersonNameTv.getText().toString());
        // The link phone is the new-phone label if it is non-empty, which happens only after a
        // number passes validation. Otherwise it falls back to the account phone label. For
        // example, if the user never confirms a new number, the account phone is sent.
        if (StringUtils.isEmpty(useCarInfoNewPhoneTv.getText().toString())) {
            createorderBean.setLinkPhone(useCarPersonPhoneTv.getText().toString());
        } else {
            createorderBean.setLinkPhone(useCarInfoNewPhoneTv.getText().toString());
        }
        createorderBean.setOrderFrom(3);
        createorderBean.setSetplace(mModelBean.getRoute().getStartAddress());
        createorderBean.setArriveplace(mModelBean.getRoute().getEndAddress());
        // The set time is the current moment in epoch milliseconds, taken when the button is
        // pressed.
        createorderBean.setSettime(TimeUtils.getNowMills());
        createorderBean.setTjempid(String.valueOf(MobileBussinessApplication.commutingUserInfoBean != null ? MobileBussinessApplication.commutingUserInfoBean.getId() : ""));
        createorderBean.setModelSign(mModelBean.getModelSign());
        RouteBean routeBean = new RouteBean();
        createorderBean.setRoute(routeBean);

        // DialogObserver receives the context. onNext calls super.onNext first, so the observer's
        // own handling runs before the status is checked.
        DataManager.INSTANCE.getCreateorder(createorderBean)
                .subscribe(new DialogObserver<Result<FoundUesOrderBean>>(context) {
                    @Override
                    public void onNext(Result<FoundUesOrderBean> addRouteBeanResult) {
                        super.onNext(addRouteBeanResult);
                        // Status 200 passes orderno and ordertype 2 to UiManager.switcher for
                        // UseOrderInfoActivity. Status 500 shows a fixed toast, and any other
                        // status shows the server's msg.
                        if (addRouteBeanResult.getStatus() == 200) {
                            Map<String, Object> jumpMap = new HashMap<>();
                            // This assumes that a 200 response always carries data with its
                            // orderInfo.
                            jumpMap.put("orderno", addRouteBeanResult.getData().getOrderInfo().getOrderNo());
                            jumpMap.put("ordertype", 2);
                            UiManager.switcher(UseCarInfoSubmitActivity.this.context, jumpMap, UseOrderInfoActivity.class);
                        } else if (addRouteBeanResult.getStatus() == 500) {
                            ToastUtils.showShort("发生异常");
                        } else {
                            ToastUtils.showShort(addRouteBeanResult.getMsg());
                        }
                    }
                });
    }
}
