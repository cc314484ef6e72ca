/*
 * Shows one housekeeping service record passed in the launching intent under the key
 * "houseKeeping" and offers a call button for its phone number. onCreate reads the record once,
 * fills the type, phone, name, price, service-intro and brief-intro views from its getters, and
 * wires two click handlers that both read that same stored record.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.bean.HouseKeeping;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;

@ViewInject(value = R.layout.house_keeping_detail)
public class HouseKeepingDetailActivity extends BaseActivity {

    @ViewInject(R.id.title)
    private TextView title;

    @ViewInject(R.id.topbar_left_img)
    private View topLeft;

    @ViewInject(R.id.house_keeping_detail_type)
    private TextView typeTextView;

    @ViewInject(R.id.house_keeping_detail_tel)
    private TextView telTextView;

    @ViewInject(R.id.house_keeping_detail_name)
    private TextView nameTextView;

    @ViewInject(R.id.house_keeping_detail_price)
    private TextView priceTextView;

    @ViewInject(R.id.house_keeping_detail_memo)
    private TextView memoTextView;

    @ViewInject(R.id.house_keeping_detail_describe)
    private TextView descTextView;

    @ViewInject(R.id.house_keeping_detail_call)
    private ImageView callImageView;


    // Private members for class.
    private HouseKeeping houseKeeping;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extra is cast straight to HouseKeeping, so the launcher must put a HouseKeeping
        // object under "houseKeeping"; every later line and the call handler rely on this field.
        houseKeeping = (HouseKeeping) getIntent().getExtras().get("houseKeeping");
        title.setText("服务详情");
        title.setVisibility(View.VISIBLE);
        topLeft.setVisibility(View.VISIBLE);
        typeTextView.setText("服务类型：" + houseKeeping.getVcType());
        telTextView.setText("电话：" + houseKeeping.getVcTelNo());
        priceTextView.setText(houseKeeping.getVcPriceInfo());
        nameTextView.setText("姓名：" + houseKeeping.getVcRegister());
        memoTextView.setText(houseKeeping.getVcServeIntro());
        descTextView.setText(houseKeeping.getVcBriefIntro());
        topLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left top-bar image acts as back and simply closes this screen.
                finish();
            }
        });
        callImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Call the phone number.
                Intent http = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + houseKeeping.getVcTelNo()));
                // ACTION_CALL places the call directly instead of opening the dialer prefilled;
                // for example a stored number 12345 becomes the URI tel:12345.
                startActivity(http);
            }
        });
    }

}
