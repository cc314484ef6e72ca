/*
 * Collects a guarantee card and the holder's ID, checks them locally, then asks the server whether
 * the card is usable and whether it needs a CVV. Once the card passes, createOrder builds one
 * request body with the card and the booking signature from confirmBean. It sends that body to a
 * price check and, only when the check's status is 0, sends the same body to create the order.
 * Success, failure and error of the create call all open the status page with a status and a
 * message.
 */
package com.velratro.tmc.hotel.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.common.bean.newModel.CreditCardReq;
import com.velratro.tmc.hotel.bean.HotelCardVerifyBean;
import com.velratro.tmc.hotel.bean.HotelCreateParamBean;
import com.velratro.tmc.hotel.bean.HotelCreateResponseBean;
import com.velratro.tmc.hotel.bean.HotelNewBookConfirmBean;
import com.velratro.tmc.hotel.bean.NewHotelBookCheckCreatePriceBean;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.train.bean.SelectionBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.DialogUtil;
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

/**
 * Credit-card guarantee of a booking that needs one (extra confirmBean from the confirmation page): checks the
 * card (getNewHotelCreditcard), then creates the order with the card (getHotelBookCheckCreatePrice, then
 * getNewHotelBookCreate) and shows the result on HotelCreateStatueActivity.
 */
public class HotelGuarantee2Activity extends BaseActivity {
    /** Expiry as MM/yy. */
    private static final String PATTERN = "^((0[1-9]|1[0-2])/(\\d{2}))$";
    /**
     * An ID number of 15 digits, or of 17 digits followed by a digit or X/x. It is applied only
     * while the ID type is IdentityCard.
     */
    private static final String REGEX_ID_CARD = "(^\\d{15}$)|(^\\d{17}([0-9]|X|x)$)";

    ItemView card_num;
    ItemView name;
    TextView id_num;
    TextView id_type;
    ItemView valid_date;
    ItemView cvv;
    View cvv_rl;

    private HotelNewBookConfirmBean confirmBean;
    private List<SelectionBean> list;
    /**
     * The index in list of the chosen ID type, given to the picker so it opens on the current
     * choice. It starts at 0, which matches the default idType.
     */
    private int mCardTypePosition;
    private String idType = "IdentityCard";
    /**
     * gatherData saves the trimmed form values here, so createOrder, which runs later from a
     * network callback, sends exactly what was checked.
     */
    private String cardNum;
    private String cardName;
    private String idNum;
    private String cardValidDate;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_hotel_guarantee2;
    }

    @Override
    protected void initData() {
        confirmBean = (HotelNewBookConfirmBean) getIntent().getSerializableExtra("confirmBean");
        // Display names paired with server codes: the picker shows the names, and idType keeps the
        // code of the chosen one.
        list = new ArrayList<>();
        list.add(new SelectionBean("身份证", "IdentityCard"));
        list.add(new SelectionBean("护照", "Passport"));
        list.add(new SelectionBean("其他", "Other"));
    }

    @Override
    protected void setViews() {
        findViewById(R.id.guarantee2_commit).setOnClickListener(this::onClick);
        findViewById(R.id.guarantee2_id_tv).setOnClickListener(this::onClick);
        findViewById(R.id.guarantee2_valid_wenhao).setOnClickListener(this::onClick);
        findViewById(R.id.guarantee2_valid_wenhao2).setOnClickListener(this::onClick);
    }

    void onClick(View view) {
        int id = view.getId();
        if (id == R.id.guarantee2_commit) {
            if (AppUtils.checkFastClick()) {
                gatherData();
            }
        } else if (id == R.id.guarantee2_id_tv) {
            DialogUtil.showExpandablePickDialog(this, "证件类型", mCardTypePosition, list, new MyPickerView.OnPickerViewSure() {
                @Override
                public void onMultiSureClick(List<Integer> positions) {
                }

                @Override
                public void onSingleSureClick(int i) {
                    mCardTypePosition = i;
                    idType = list.get(i).getExtra();
                    id_type.setText(list.get(i).getName());
                }
            });
        } else if (id == R.id.guarantee2_valid_wenhao || id == R.id.guarantee2_valid_wenhao2) {
            Intent intent = new Intent(this, HotelCreditCardActivity.class);
            // Both help icons open the same page: the second asks for the CVV help and the first
            // for the expiry help.
            intent.putExtra("isCvv", id == R.id.guarantee2_valid_wenhao2);
            startActivity(intent);
        }
    }

    private void gatherData() {
        cardNum = card_num.getContent().trim();
        cardName = name.getContent().trim();
        idNum = id_num.getText().toString().trim();
        cardValidDate = valid_date.getContent().trim();
        // The checks run in order and stop at the first failure, so only one toast appears: card
        // number, holder, ID number, ID format, expiry present, expiry format.
        if (TextUtils.isEmpty(cardNum)) {
            ToastUtils.showTextToast("信用卡号不能为空");
        } else if (TextUtils.isEmpty(cardName)) {
            ToastUtils.showTextToast("请输入持卡人姓名");
        } else if (TextUtils.isEmpty(idNum)) {
            ToastUtils.showTextToast("请输入证件号码");
        } else if (idType.equals("IdentityCard") && !Pattern.matches(REGEX_ID_CARD, idNum)) {
            ToastUtils.showTextToast("请输入合理的证件号码");
        } else if (TextUtils.isEmpty(cardValidDate)) {
            ToastUtils.showTextToast("请输入卡有效期");
        } else if (!Pattern.matches(PATTERN, cardValidDate)) {
            ToastUtils.showTextToast("请输入正确的有效期");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("card", cardNum);
            // Verification sends only the card number and the customer number stored in
            // preferences under cardnum, with an empty default.
            map.put("customerNo", (String) SPUtils.get(context, "cardnum", ""));
            String json = AppUtils.dataToJson(map);
            RxRetrofitManager.getInstance().setTag("getNewHotelCreditcard").getApiService()
                    .getNewHotelCreditcard(json, "xinglvand", CommonRequestParams.getSign(json))
                    .compose(RxTransformer.transformer())
                    .subscribe(new RxObserver<BaseResponseBean<HotelCardVerifyBean>>(context, false) {
                        @Override
                        public void onSuccess(BaseResponseBean<HotelCardVerifyBean> response) {
                            HotelCardVerifyBean data = response.getData();
                            // With no data the tap ends silently.
                            if (data == null) {
                                return;
                            }
                            if (!data.isValid()) {
                                ToastUtils.showTextToast("请输入可用的信用卡卡号");
                            } else if (data.isCvv()) {
                                cvv_rl.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(cvv.getContent().trim())) {
                                    createOrder();
                                } else {
                                    ToastUtils.showTextToast("请输入CVV码");
                                }
                            } else {
                                createOrder();
                            }
                        }
                    });
        }
    }

    /** Creates the booking with the card, as the confirmation page does without one. */
    private void createOrder() {
        // Without the confirmation bean or its booking model there is no signature to send, so
        // nothing happens.
        if (confirmBean == null || confirmBean.getBookModel() == null) {
            return;
        }
        // The user comes from storage; when none is stored, createBy is sent as 0.
        UserBean u = SpUtil.getObject(context, UserBean.class);
        // cardValidDate has passed PATTERN, so the split gives two parts: 08/28 yields month 08
        // and, with the 20 prefix, year 2028.
        String[] yearAndMonth = cardValidDate.split("/");
        CreditCardReq card = new CreditCardReq();
        card.setNumber(cardNum);
        // The CVV is read from its field at this point; it may be empty when verification did not
        // ask for one.
        card.setCvv(cvv.getContent().trim());
        card.setExpirationYear("20" + yearAndMonth[1]);
        card.setExpirationMonth(yearAndMonth[0]);
        card.setHolderName(cardName);
        card.setIdNo(idNum);
        card.setIdType(idType);

        HotelCreateParamBean p = new HotelCreateParamBean();
        p.setVelratro_token(confirmBean.getVelratro_token());
        HotelCreateParamBean.BookBean b = new HotelCreateParamBean.BookBean();
        b.setCustomerNo((String) SPUtils.get(context, "cardnum", ""));
        b.setCreateBy(String.valueOf(u != null ? u.getId() : 0));
        b.setSignature(confirmBean.getBookModel().getSignature());
        b.setCreditCard(card);
        p.setBook(b);
        // The same JSON string and signature go to both the price check and the create call, so
        // both see an identical order.
        String str = AppUtils.getJson(p);
        RxRetrofitManager.getInstance().setTag("hotelBookCheckCreatePrice").getApiService()
                .getHotelBookCheckCreatePrice(str, "xinglvand", CommonRequestParams.getSign(str))
                .compose(RxTransformer.transformer())
                .subscribe(new RxObserver<BaseResponseBean<NewHotelBookCheckCreatePriceBean>>(context, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<NewHotelBookCheckCreatePriceBean> bean) {
                        NewHotelBookCheckCreatePriceBean priceBean = bean.getData();
                        if (priceBean == null) {
                            return;
                        }
                        // Any non-zero status stops here with a toast asking the user to go back
                        // and book again, and no create call is made.
                        if (priceBean.getStatus() != 0) {
                            ToastUtils.showTextToast("价格已变动，请返回重新预订");
                            return;
                        }
                        RxRetrofitManager.getInstance().setTag("hotelNewBookSubmit").getApiService()
                                .getNewHotelBookCreate(str, "xinglvand", CommonRequestParams.getSign(str))
                                .compose(RxTransformer.transformer())
                                .subscribe(new RxObserver<BaseResponseBean<HotelCreateResponseBean>>(context, false) {
                                    @Override
                                    public void onSuccess(BaseResponseBean<HotelCreateResponseBean> bean) {
                                        // A success without data opens nothing.
                                        if (bean.getData() != null) {
                                            showStatus(bean.getStatus(), bean.getMsg(), bean.getData());
                                        }
                                    }

                                    @Override
                                    public void onFailed(BaseResponseBean<HotelCreateResponseBean> bean) {
                                        // Failure and error also open the status page. A failure
                                        // passes the server's status and message; a thrown error
                                        // passes status 500 and a fixed message.
                                        showStatus(bean.getStatus(), bean.getMsg(), null);
                                    }

                                    @Override
                                    public void onErrors(Throwable e) {
                                        showStatus(500, "订单创建失败", null);
                                    }
                                });
                    }
                });
    }

    private void showStatus(int status, String message, HotelCreateResponseBean data) {
        Intent intent = new Intent(this, HotelCreateStatueActivity.class);
        // The response bean is attached only on success, while status and message are sent in
        // every case.
        if (data != null) {
            intent.putExtra("createResponseBean", data);
        }
        intent.putExtra("status", status);
        intent.putExtra("message", message);
        startActivity(intent);
    }
}
