/*
 * Displays the rate plan passed in the launching Intent: its name, refund type text, refund
 * description, the room's extra-bed text, and a list built from the plan's rates and breakfast
 * value. initView reads the fields that initData fills, so it depends on initData running first.
 */
package com.velratro.tmc.hotel.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.R2;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.hotel.adapter.HotelBreakAdapter;
import com.velratro.tmc.hotel.bean.newbean.RatePlanDTO;
import com.velratro.tmc.hotel.bean.newbean.RoomDTO;
import com.velratro.tmc.utils.AppUtils;

public class HotelBreakActivity extends BaseActivity {

	@BindView(R2.id.hotel_breck_name)
	TextView		name;		//房间名

	@BindView(R2.id.hotel_breck_pay_type)
	TextView		pay_name;	//支付类型

	@BindView(R2.id.hotel_breck_bed)
	TextView		add_bed;	//加床

	@BindView(R2.id.hotel_breck_pay_desc)
	TextView		pay_rule;	//支付描述

	@BindView(R2.id.hotel_break_lv)
	ListView		lv;

	@BindView(R2.id.hotel_breck_cancel_rule)
	TextView		cancel_tv;			//取消规则信息

	private RoomDTO				roomDTO;
	private RatePlanDTO			ratePlanDTO;


	@Override
	protected int getLayoutId() {
		return R.layout.hotel_activity_hotel_break;
	}

	@Override
	protected void initData() {
		// The annotated view fields stay null until this binding runs.
		ButterKnife.bind(this);
		Intent data = getIntent();

		roomDTO = (RoomDTO) data.getSerializableExtra("roomDTO");
		ratePlanDTO = (RatePlanDTO) data.getSerializableExtra("ratePlanDTO");
	}

	@Override
	protected void initView() {
		// Without a rate plan, the views keep their layout content and no adapter is set; a
		// missing room only blanks the extra-bed text.
		if (ratePlanDTO != null) {
			pay_rule.setText(AppUtils.getCancleType(ratePlanDTO.getRefundType()));
			name.setText(ratePlanDTO.getPlanName());
			cancel_tv.setText(ratePlanDTO.getRefundDesc());
			add_bed.setText(roomDTO != null ? roomDTO.getAddbed() : "");

			lv.setAdapter(new HotelBreakAdapter(this, ratePlanDTO.getRates(),ratePlanDTO.getBreakfast()));
		}
	}

	@Override
	protected void setViews() {
	}

	@Override
	protected void initListener() {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only touches that no child view consumed reach here, so pressing down outside those
		// views closes the screen; the event still goes to the superclass.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			finish();
		}
		return super.onTouchEvent(event);
	}

}
