/*
 * Shows one ride entry, passed in through the Intent extras "freeRideCarInfo" (a Serializable
 * FreeRideCarInfo) and "freeRideType". The type string sets the title and the call button label.
 * It also decides whether route, car type and free seats are shown and which contact name is used.
 * The call button dials the entry's mobile number.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.bean.FreeRideCarInfo;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.ralnelio.hangtianeasygo.utils.format.DateFormatUtils;

@ViewInject(R.layout.activity_free_ride_detail)
public class FreeRideDetailActivity extends BaseActivity {

    /**
     * 顶部标题
     */
    @ViewInject(R.id.title)
    private TextView title;

    /**
     * 顶部左边
     */
    @ViewInject(R.id.topbar_left_img)
    private View topLeft;

    /**
     * 起点 - 终点
     */
    @ViewInject(R.id.free_ride_detail_from_to)
    private TextView fromToTextView;

    /**
     * 途径
     */
    @ViewInject(R.id.free_ride_detail_through)
    private TextView throughTextView;

    /**
     * 出发时间
     */
    @ViewInject(R.id.free_ride_detail_start_time)
    private TextView startTimeTextView;

    /**
     * 车型
     */
    @ViewInject(R.id.free_ride_detail_car_type)
    private TextView carTypeTextView;

    /**
     * 空位
     */
    @ViewInject(R.id.free_ride_detail_free_count)
    private TextView freeCountTextView;

    /**
     * 联系人
     */
    @ViewInject(R.id.free_ride_detail_link_man)
    private TextView linkManTextView;

    /**
     * 联系人电话
     */
    @ViewInject(R.id.free_ride_detail_link_tel)
    private TextView linkTelTextView;

    /**
     * 发布时间
     */
    @ViewInject(R.id.free_ride_detail_reg_time)
    private TextView regTimeTextView;

    /**
     * 留言
     */
    @ViewInject(R.id.free_ride_detail_memo)
    private TextView memoTextView;

    /**
     * 拨打电话按钮
     */
    @ViewInject(R.id.free_ride_detail_call)
    private Button callButton;

    /**
     * 当前点击的搜车行信息
     */
    private FreeRideCarInfo freeRideCarInfo;

    /**
     * 查找的车辆类型（乘客、车主）
     */
    private String freeRideType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both extras are expected to be present, since the entry and the type are used unchecked
        // below.
        freeRideCarInfo = (FreeRideCarInfo) getIntent().getSerializableExtra("freeRideCarInfo");
        freeRideType = getIntent().getStringExtra("freeRideType");

        // The title is the type plus "信息", for example "车主信息" when the type is "车主".
        title.setText(freeRideType + "信息");

        topLeft.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);

        // 左键监听，返回上一个页面
        topLeft.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 拨打电话
        callButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // This starts ACTION_CALL with a tel: URI built from the entry's mobile number, so
                // the number is dialled directly.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + freeRideCarInfo.getVcMobile()));
                startActivity(intent);
            }
        });

        // This runs after the listeners are set. It only fills in the text views and sets which
        // ones are visible.
        initializeViews();
    }

    private void initializeViews() {

        // For "车主" the owner name is shown and the route, car type and seat views stay visible.
        // Any other type, such as "乘客", hides them and shows vcName instead.
        if ("车主".equals(freeRideType)) {
            linkManTextView.setText("联系人：" + freeRideCarInfo.getVcCarOwner());
        } else {
            throughTextView.setVisibility(View.GONE);
            carTypeTextView.setVisibility(View.GONE);
            freeCountTextView.setVisibility(View.GONE);
            linkManTextView.setText("联系人：" + freeRideCarInfo.getVcName());
        }

        String vcPassStasion = freeRideCarInfo.getVcPassStasion();
        // The route line is also hidden when no pass-through stations are given, whatever the
        // type.
        if (TextUtils.isEmpty(vcPassStasion)) {
            throughTextView.setVisibility(View.GONE);
        }

        callButton.setText("拨打" + freeRideType + "电话");

        fromToTextView.setText(freeRideCarInfo.getVcStartPoint() + " - " + freeRideCarInfo.getVcEndPoint());

        // The text is set even when the view is hidden, so a null station list would read as
        // "途径：null" if the view were shown again.
        throughTextView.setText("途径：" + vcPassStasion);

        // Only the hour and minute of the start time are shown. The date appears only for the
        // registration date below.
        startTimeTextView.setText("出发时间：" + DateFormatUtils.formatDate(freeRideCarInfo.getDtStartTime(), "HH:mm"));

        carTypeTextView.setText("车型：" + freeRideCarInfo.getVcCarType());

        freeCountTextView.setText("空位：" + String.valueOf(freeRideCarInfo.getnPerson()));

        linkTelTextView.setText("联系电话：" + freeRideCarInfo.getVcMobile());

        regTimeTextView.setText("发布日期：" + DateFormatUtils.formatDate(freeRideCarInfo.getDtReg(), "yyyy年MM月dd日"));

        String memo = freeRideCarInfo.getVcMessage();
        // When the memo is null or empty, a placeholder saying there is no message is shown
        // instead.
        if (memo == null || "".equals(memo)) {
            memoTextView.setText("没有留言信息");
        } else {
            memoTextView.setText(memo);
        }

    }
}
