/*
 * Collects a credit card and an identity document to guarantee an existing hotel order, then pays
 * through three chained network calls. initData reads the order number and builds the
 * document-type choices, and setViews routes four clicks into onClick. On submit, gatherData
 * validates the form, asks the server whether the card is usable and needs a CVV, getorderSubmit
 * fetches a signature, and doPay sends card, holder and signature. Values cached by gatherData are
 * read back by doPay, and a confirmed payment opens the order detail screen.
 */
package com.velratro.tmc.hotel.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.common.bean.newModel.CreditCardReq;
import com.velratro.tmc.hotel.bean.HotelCardVerifyBean;
import com.velratro.tmc.hotel.bean.HotelNewBookConfirmBean;
import com.velratro.tmc.hotel.bean.newbean.HotelOrderDoPayResult;
import com.velratro.tmc.hotel.bean.newbean.HotelOrderPayResult;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.net.bean.Request;
import com.velratro.tmc.train.bean.SelectionBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.DialogUtil;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.MyPickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import net.my.lib.UserBean;
import net.my.lib.Utils;

/**
 * State spans the asynchronous chain: the values paid are those captured when submit was tapped,
 * except the CVV, which doPay rereads from its view.
 */
public class HotelOrderDetailGuaranteeActivity extends BaseActivity {
    /**
     * Expiry must be a two-digit month from 01 to 12, a slash, then two digits; a one-digit month
     * or month 13 fails. doPay relies on this exact shape when it splits on the slash.
     */
    private static String PATTERN = "^((0[1-9]|1[0-2])/(\\d{2}))$";
    /**
     * Accepts 15 digits, or 17 digits followed by a digit or X/x. Only length and characters are
     * checked, and gatherData applies it only when idType is IdentityCard.
     */
    public static final String REGEX_ID_CARD = "(^\\d{15}$)|(^\\d{17}([0-9]|X|x)$)";
    private String cardName;
    private String cardNum;
    private String cardValidDate;
    @BindView(R.id.guarantee2_card_number)
    ItemView card_num;
    private HotelNewBookConfirmBean confirmBean;
    @BindView(com.ralnelio.hangtianeasygo.R.id.guarantee2_cvv)
    ItemView cvv;
    /**
     * Container of the CVV field, made visible only after verification reports that the card needs
     * a CVV.
     */
    @BindView(com.ralnelio.hangtianeasygo.R.id.guarantee2_cvv_rl)
    View cvv_rl;
    private String idNum;
    @BindView(com.ralnelio.hangtianeasygo.R.id.guarantee2_id_num)
    TextView id_num;
    @BindView(com.ralnelio.hangtianeasygo.R.id.guarantee2_id_tv)
    TextView id_type;
    private List<SelectionBean> list;
    /**
     * Index into list of the last picked document type. It starts at 0, matching the idType
     * default, and is passed back to the picker as its initial selection.
     */
    private int mCardTypePosition;
    @BindView(com.ralnelio.hangtianeasygo.R.id.guarantee2_name)
    ItemView name;
    private String orderNo;
    /**
     * Filled from getorderSubmit's response and consumed by doPay; it stays null until that call's
     * checks pass.
     */
    private String signature;
    @BindView(com.ralnelio.hangtianeasygo.R.id.guarantee2_valid_date)
    ItemView valid_date;
    /**
     * Server code for the chosen document type. The default equals the first picker entry's code,
     * so the form is valid without opening the picker, and this value decides whether
     * REGEX_ID_CARD applies.
     */
    private String idType = "IdentityCard";

    @Override // com.velratro.tmc.base.BaseActivity
    protected void initListener() {
    }

    @Override // com.velratro.tmc.base.BaseActivity
    protected void initView() {
    }

    @Override // com.velratro.tmc.base.BaseActivity
    protected int getLayoutId() {
        return com.velratro.tmc.R.layout.hotel_activity_hotel_guarantee2;
    }

    @Override // com.velratro.tmc.base.BaseActivity
    protected void initData() {
        // Binds the annotated view fields before anything reads them.
        ButterKnife.bind(this);
        this.orderNo = getIntent().getStringExtra("orderNo");
        this.confirmBean = (HotelNewBookConfirmBean) getIntent().getSerializableExtra("confirmBean");
        this.list = getList();
    }

    /**
     * Each SelectionBean pairs a display name with the code that onSingleSureClick copies into
     * idType via getExtra. The order here defines the picker positions, so index 0 must stay the
     * IdentityCard entry to agree with the field defaults.
     */
    private List<SelectionBean> getList() {
        List<SelectionBean> arrayList = new ArrayList<>();
        arrayList.add(new SelectionBean("\u8eab\u4efd\u8bc1", "IdentityCard"));
        arrayList.add(new SelectionBean("\u62a4\u7167", "Passport"));
        arrayList.add(new SelectionBean("\u5176\u4ed6", "Other"));
        return arrayList;
    }

    @Override // com.velratro.tmc.base.BaseActivity
    protected void setViews() {
        // All four clickable views share one handler that dispatches on view id; these ids are
        // looked up directly, so they must exist in this layout.
        findViewById(com.velratro.tmc.R.id.guarantee2_commit).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                HotelOrderDetailGuaranteeActivity.this.onClick(view);
            }
        });
        findViewById(com.velratro.tmc.R.id.guarantee2_id_tv).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                HotelOrderDetailGuaranteeActivity.this.onClick(view);
            }
        });
        findViewById(com.velratro.tmc.R.id.guarantee2_valid_wenhao).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                HotelOrderDetailGuaranteeActivity.this.onClick(view);
            }
        });
        findViewById(com.velratro.tmc.R.id.guarantee2_valid_wenhao2).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                HotelOrderDetailGuaranteeActivity.this.onClick(view);
            }
        });
    }

    /**
     * Submit starts gatherData only when AppUtils.checkFastClick returns true. Both help icons
     * open HotelCreditCardActivity: one through MUtils.jumpToPage with -1, the other with an
     * isCvv=true extra. Tapping the document type opens a single-choice picker preselected at
     * mCardTypePosition.
     */
    void onClick(View view) {
        int id = view.getId();
        if (id == com.velratro.tmc.R.id.guarantee2_commit) {
            if (AppUtils.checkFastClick()) {
                gatherData();
            }
        } else if (id != com.velratro.tmc.R.id.guarantee2_valid_wenhao) {
            if (id != com.velratro.tmc.R.id.guarantee2_id_tv) {
                if (id == com.velratro.tmc.R.id.guarantee2_valid_wenhao2) {
                    Intent intent = new Intent(this, HotelCreditCardActivity.class);
                    intent.putExtra("isCvv", true);
                    startActivity(intent);
                }
            } else {
                DialogUtil.showExpandablePickDialog(this, "\u8bc1\u4ef6\u7c7b\u578b", this.mCardTypePosition, this.list, new MyPickerView.OnPickerViewSure() {
                    @Override // com.velratro.tmc.views.MyPickerView.OnPickerViewSure
                    public void onMultiSureClick(List<Integer> list) {
                    }

                    @Override // com.velratro.tmc.views.MyPickerView.OnPickerViewSure
                    public void onSingleSureClick(int i) {
                        // Updates the index, the code and the shown label together so the picker,
                        // the validation and the display stay in step.
                        HotelOrderDetailGuaranteeActivity.this.mCardTypePosition = i;
                        HotelOrderDetailGuaranteeActivity.this.idType = HotelOrderDetailGuaranteeActivity.this.list.get(i).getExtra();
                        HotelOrderDetailGuaranteeActivity.this.id_type.setText(HotelOrderDetailGuaranteeActivity.this.list.get(i).getName());
                    }
                });
            }
        } else {
            MUtils.jumpToPage(this, HotelCreditCardActivity.class, -1);
        }
    }

    /**
     * Checks stop at the first failure with a toast, in this order: card number, holder name,
     * document number, ID format (IdentityCard only), expiry presence, expiry format. For example,
     * under IdentityCard a 17-digit number ending in X passes and a 16-digit one is rejected;
     * under Passport any non-empty value passes.
     */
    private void gatherData() {
        this.cardNum = this.card_num.getContent().trim();
        this.cardName = this.name.getContent().trim();
        this.idNum = this.id_num.getText().toString().trim();
        this.cardValidDate = this.valid_date.getContent().trim();
        if (TextUtils.isEmpty(this.cardNum)) {
            ToastUtils.showTextToast("\u4fe1\u7528\u5361\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
        } else if (TextUtils.isEmpty(this.cardName)) {
            ToastUtils.showTextToast("\u8bf7\u8f93\u5165\u6301\u5361\u4eba\u59d3\u540d");
        } else if (TextUtils.isEmpty(this.idNum)) {
            ToastUtils.showTextToast("\u8bf7\u8f93\u5165\u8bc1\u4ef6\u53f7\u7801");
        } else if (this.idType.equals("IdentityCard") && !Pattern.matches(REGEX_ID_CARD, this.idNum)) {
            ToastUtils.showTextToast("\u8bf7\u8f93\u5165\u5408\u7406\u7684\u8bc1\u4ef6\u53f7\u7801");
        } else if (TextUtils.isEmpty(this.cardValidDate)) {
            ToastUtils.showTextToast("\u8bf7\u8f93\u5165\u5361\u6709\u6548\u671f");
        } else if (!Pattern.matches(PATTERN, this.valid_date.getContent().trim())) {
            ToastUtils.showTextToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u6709\u6548\u671f");
        } else {
            // Only the card number and the stored customer number go to verification; holder and
            // document data are sent later by doPay.
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("card", this.cardNum);
            hashMap.put("customerNo", (String) SPUtils.get(this.context, "cardnum", ""));
            String dataToJson = AppUtils.dataToJson(hashMap);
            // Only onSuccess is overridden here, so error responses get whatever handling
            // RxObserver provides and this chain simply stops.
            RxRetrofitManager.getInstance().setTag("getNewHotelCreditcard").getApiService().getNewHotelCreditcard(dataToJson, "xinglvand", CommonRequestParams.getSign(dataToJson)).compose(RxTransformer.transformer()).subscribe(new RxObserver<BaseResponseBean<HotelCardVerifyBean>>(this.context, false) {
                @Override // com.velratro.tmc.net.RxObserver
                public void onSuccess(BaseResponseBean<HotelCardVerifyBean> baseResponseBean) {
                    HotelCardVerifyBean data = baseResponseBean.getData();
                    // A null body ends the flow without a message. If the CVV field was still
                    // hidden and empty, the first submit only reveals it, and a second submit
                    // after filling it continues the chain.
                    if (data != null) {
                        boolean isValid = data.isValid();
                        boolean isCvv = data.isCvv();
                        if (!isValid) {
                            ToastUtils.showTextToast("\u8bf7\u8f93\u5165\u53ef\u7528\u7684\u4fe1\u7528\u5361\u5361\u53f7");
                        } else if (isCvv) {
                            // The card requires a CVV: reveal the field and only continue once it is filled in
                            HotelOrderDetailGuaranteeActivity.this.cvv_rl.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(HotelOrderDetailGuaranteeActivity.this.cvv.getContent().trim())) {
                                HotelOrderDetailGuaranteeActivity.this.getorderSubmit();
                            } else {
                                ToastUtils.showTextToast("\u8bf7\u8f93\u5165CVV\u7801");
                            }
                        } else {
                            HotelOrderDetailGuaranteeActivity.this.getorderSubmit();
                        }
                    }
                }
            });
        }
    }

    /**
     * Splits MM/yy into month then year. It returns null for empty input, which doPay never passes
     * because gatherData already required a value matching PATTERN.
     */
    private String[] getYearAndMonth(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return str.split("/");
    }

    /**
     * Second step: requests payment parameters for orderNo and keeps the book model's signature.
     * The three handlefilter calls are joined with &&, so each deeper getter runs only if the
     * previous call returned true, and doPay runs only when all three return true.
     */
    public void getorderSubmit() {
        String json = AppUtils.getJson(new Request.Builder().setOrderNo(this.orderNo).build());
        RxRetrofitManager.getInstance().setTag("getHotelOrderPay").getApiService().getHotelOrderPay(json, "xinglvand", CommonRequestParams.getSign(json)).compose(RxTransformer.transformer()).subscribe(new RxObserver<BaseResponseBean<HotelOrderPayResult>>(this.context, false) {
            @Override // com.velratro.tmc.net.RxObserver
            public void onSuccess(BaseResponseBean<HotelOrderPayResult> baseResponseBean) {
                if (Utils.handlefilter(baseResponseBean.getData() == null, "\u83b7\u53d6\u53c2\u6570\u5931\u8d25\uff0c\u8bf7\u9000\u56de\u4e0a\u4e00\u9875\u9762\u91cd\u65b0\u5c1d\u8bd5\uff01") && Utils.handlefilter(baseResponseBean.getData().getBookModel() == null, "\u83b7\u53d6\u53c2\u6570\u5931\u8d25\uff0c\u8bf7\u9000\u56de\u4e0a\u4e00\u9875\u9762\u91cd\u65b0\u5c1d\u8bd5\uff01") && Utils.handlefilter(baseResponseBean.getData().getBookModel().getSignature() == null, "\u83b7\u53d6\u53c2\u6570\u5931\u8d25\uff0c\u8bf7\u9000\u56de\u4e0a\u4e00\u9875\u9762\u91cd\u65b0\u5c1d\u8bd5\uff01")) {
                    HotelOrderDetailGuaranteeActivity.this.signature = baseResponseBean.getData().getBookModel().getSignature();
                    HotelOrderDetailGuaranteeActivity.this.doPay();
                }
            }
        });
    }

    /**
     * Builds the card request from values gatherData cached plus the current CVV text, which is
     * empty when no CVV was required. The year is "20" prepended to the part after the slash, so
     * yy becomes 20yy, and the month is the part before it. The creator id falls back to 0 when no
     * UserBean is stored.
     */
    private void doPay() {
        UserBean userBean = SpUtil.getObject(this.context, UserBean.class);
        CreditCardReq creditCardReq = new CreditCardReq();
        creditCardReq.setNumber(this.cardNum);
        creditCardReq.setCvv(this.cvv.getContent().trim());
        // Expiry is entered as MM/yy
        creditCardReq.setExpirationYear("20" + getYearAndMonth(this.cardValidDate)[1]);
        creditCardReq.setExpirationMonth(getYearAndMonth(this.cardValidDate)[0]);
        creditCardReq.setHolderName(this.cardName);
        creditCardReq.setIdNo(this.idNum);
        creditCardReq.setIdType(this.idType);
        String json = AppUtils.getJson(new Request.Builder().setSignature(this.signature).setOrderNo(this.orderNo).setCreateBy(String.valueOf(userBean != null ? userBean.getId() : 0)).setCustomerNo((String) SPUtils.get(this.context, "cardnum", "")).setCreditCard(creditCardReq).build());
        RxRetrofitManager.getInstance().setTag("doHotelOrderPay").getApiService().doHotelOrderPay(json, "xinglvand", CommonRequestParams.getSign(json)).compose(RxTransformer.transformer()).subscribe(new RxObserver<BaseResponseBean<HotelOrderDoPayResult>>(this.context, false) {
            @Override // com.velratro.tmc.net.RxObserver
            public void onSuccess(BaseResponseBean<HotelOrderDoPayResult> baseResponseBean) {
                // Navigation happens only when both the outer and the inner data pass
                // handlefilter. This method does not finish the current activity before opening
                // the detail screen.
                if (Utils.handlefilter(baseResponseBean.getData() == null, "\u83b7\u53d6\u53c2\u6570\u5931\u8d25\uff0c\u8bf7\u9000\u56de\u4e0a\u4e00\u9875\u9762\u91cd\u65b0\u5c1d\u8bd5\uff01") && Utils.handlefilter(baseResponseBean.getData().getData() == null, "\u83b7\u53d6\u53c2\u6570\u5931\u8d25\uff0c\u8bf7\u9000\u56de\u4e0a\u4e00\u9875\u9762\u91cd\u65b0\u5c1d\u8bd5\uff01")) {
                    Intent intent = new Intent();
                    intent.putExtra("orderNo", HotelOrderDetailGuaranteeActivity.this.orderNo);
                    intent.setClass(HotelOrderDetailGuaranteeActivity.this.context, HotelOrderDetailActivity.class);
                    HotelOrderDetailGuaranteeActivity.this.context.startActivity(intent);
                }
            }
        });
    }

    @Override // com.velratro.tmc.base.BaseActivity, android.app.Activity
    protected void onDestroy() {
        super.onDestroy();
    }
}
