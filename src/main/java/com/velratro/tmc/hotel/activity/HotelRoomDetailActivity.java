/*
 * Shows one room type passed in by the caller: it fills the page's text and image views from the
 * room, then lists each of its rate plans as a text row. setViews reads the room that initData
 * takes from the intent, so initData has to run first. The home icon leaves for the hotel search
 * page.
 */
package com.velratro.tmc.hotel.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.hotel.bean.newbean.RatePlanDTO;
import com.velratro.tmc.hotel.bean.newbean.RoomDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * One room type of a hotel ("bean": RoomDTO): its photo, window, broadband, floor, area, bed and
 * guests, its description, and its rate plans with breakfast, price and cancellation terms.
 */
public class HotelRoomDetailActivity extends BaseActivity {
    TextView name_tv;
    TextView imgNum_tv;
    ImageView icon;
    GridView gv;
    ListView lv;
    TextView window;
    TextView wifi;
    TextView louceng;
    TextView pingmi;
    TextView bed;
    TextView renshu;
    View roomInfo;
    TextView notice;
    TextView mark;
    ImageView ivHome;

    private RoomDTO room;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_hotel_room_detail;
    }

    @Override
    protected void initData() {
        // Reads the serializable extra under the key "bean". If the intent lacks it, room stays
        // null and setViews leaves the layout untouched.
        room = (RoomDTO) getIntent().getSerializableExtra("bean");
    }

    @Override
    protected void setViews() {
        if (room == null) {
            return;
        }
        name_tv.setText(room.getRname());
        // The room carries a single image URL, so the count label is always "0张" or "1张".
        imgNum_tv.setText(TextUtils.isEmpty(room.getImageUrl()) ? "0张" : "1张");
        // The placeholder shows while loading, and also when the URL is empty.
        Glide.with(this).load(room.getImageUrl()).placeholder(R.mipmap.hoteldetails_roomtypeslist_defaultpicture).into(icon);
        // Only the exact string "0" counts as no window. Null, empty or any other value shows
        // "有窗". Broadband on the next line follows the same rule.
        window.setText("0".equals(room.getWindows()) ? "无窗" : "有窗");
        wifi.setText("0".equals(room.getBroadNet()) ? "无宽带" : "有宽带");
        louceng.setText(orDash(room.getFloor()));
        // The unit is appended only to a non-empty area, e.g. "25" becomes "25 平米".
        pingmi.setText(TextUtils.isEmpty(room.getArea()) ? "--" : room.getArea() + " 平米");
        bed.setText(orDash(room.getBedDesc()));
        // A capacity of 0 shows "--". Otherwise it is spelled out, e.g. 2 gives "可住2人".
        renshu.setText(room.getCapacity() == 0 ? "--" : "可住" + room.getCapacity() + "人");
        notice.setText(TextUtils.isEmpty(room.getDescCn()) ? "暂无房型说明" : room.getDescCn());
        mark.setVisibility(room.isAgreement() ? View.VISIBLE : View.GONE);
        List<String> plans = new ArrayList<>();
        if (room.getRateplans() != null) {
            for (RatePlanDTO plan : room.getRateplans()) {
                // Each row reads name | breakfast  ¥price, then the refund terms on a second line.
                // The price is the average rate rounded half up, e.g. 358.5 becomes 359.
                plans.add(plan.getPlanName() + " | " + plan.getBreakfast() + "  ¥" + Math.round(plan.getAverageRate())
                        + "\n" + (TextUtils.isEmpty(plan.getRefundDesc()) ? "" : plan.getRefundDesc()));
            }
        }
        // With no rate plans the adapter is given an empty list and shows no rows.
        lv.setAdapter(new ArrayAdapter<>(this, R.layout.hotel_item_hotel_room_plan, plans));
    }

    @Override
    protected void initListener() {
        ivHome.setOnClickListener(v -> {
            // Finishing this page after starting the search page keeps Back from returning here.
            startActivity(new Intent(this, HotelQueryActivity.class));
            finish();
        });
    }

    private static String orDash(String s) {
        return TextUtils.isEmpty(s) ? "--" : s;
    }
}
