package com.velratro.tmc.hotel.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.views.TitleView;

/**
 * Help of the credit-card form: where the card's validity date is, or with "isCvv" where its CVV
 * code is.
 */
public class HotelCreditCardActivity extends BaseActivity {
    ImageView iv;
    TextView tv1;
    TextView tv2;
    TitleView title;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_hotel_credit_card;
    }

    @Override
    protected void setViews() {
        boolean cvv = getIntent().getBooleanExtra("isCvv", false);
        title.setTitle(cvv ? "什么是CVV码" : "什么是有效期");
        iv.setImageResource(cvv ? R.drawable.hotel_credit_card_back : R.drawable.hotel_credit_card_front);
        tv1.setText(cvv ? "CVV码" : "有效期");
        tv2.setText(cvv ? "信用卡背面签名栏末尾的三位数字" : "信用卡正面卡号下方的月/年，如 08/28 表示2028年8月");
    }
}
