/*
 * Shows the outcome of submitting a hotel order, using the status, message, response bean,
 * trip-apply flag and route bean taken from the Intent. setViews picks the layout by status: 200
 * is success, 201 is failure with an order-detail link, and any other value is failure without
 * that link. The next button either opens the approval detail and posts a refresh event, or opens
 * the hotel query screen, and then finishes. The back key is swallowed, so these buttons are the
 * way out.
 */
package com.velratro.tmc.hotel.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.hotel.bean.HotelCreateResponseBean;
import com.velratro.tmc.personalcenter.activity.ApplyNoDetailActivity;
import com.velratro.tmc.personalcenter.bean.FreshTripOrderEvent;
import com.velratro.tmc.personalcenter.bean.trip.TripRouteMergeBean;

import org.greenrobot.eventbus.EventBus;

public class HotelCreateStatueActivity extends BaseActivity implements View.OnClickListener {
	private ImageView statueIv;
	private TextView  tvTitleDesc, tvDescFirst, tvDescSecond, tvDescThird, tvOrderDetail;
	private LinearLayout llNext;
	private int status;
	private String message;
	private HotelCreateResponseBean bean;
	private boolean         fromTripApply;
	private TripRouteMergeBean routeBean;

	@Override
	protected int getLayoutId() {
		return R.layout.hotel_activity_hotel_create_statue;
	}

	@Override
	protected void initData() {
		bean = (HotelCreateResponseBean) getIntent().getSerializableExtra("createResponseBean");
		// A missing status reads as 0, which shows the failure view without the detail link.
		status = getIntent().getIntExtra("status", 0);
		message = getIntent().getStringExtra("message");
		fromTripApply = getIntent().getBooleanExtra("fromTripApply", false);
		routeBean = (TripRouteMergeBean) getIntent().getSerializableExtra("crmTripRouteBean");
	}

	@Override
	protected void initView() {
		statueIv = findViewById(R.id.hotel_create_order_success_iv);
		tvTitleDesc = findViewById(R.id.hotel_create_order_desc_tv);
		tvDescFirst = findViewById(R.id.hotel_create_order_desc_first);
		tvDescSecond = findViewById(R.id.hotel_create_order_desc_second);
		tvDescThird = findViewById(R.id.hotel_create_order_desc_third);
		llNext = findViewById(R.id.hotel_create_order_next);
		tvOrderDetail = findViewById(R.id.hotel_create_order_detail);
	}

	@Override
	protected void setViews() {
		if (status == 200) {
			statueIv.setImageResource(R.mipmap.hotel_submitsuccess_icon);
			// On success with no response bean, only the icon changes and the texts keep their
			// layout content.
			if (bean != null) {
				String changeRule = bean.getData().getChangeRule();
				if (bean.getData().getEnableAppro()) {
					tvTitleDesc.setText("提交成功，请等待审批");
					tvDescFirst.setText("1、审批通过后，等待酒店确认。");
					tvDescSecond.setText("2、酒店价格、房量变动频繁，如长时间未审批，请尽快联系审批人。");
					// The template takes two step numbers and an optional last step. With
					// approval, steps 1 and 2 are fixed, so numbering continues at 3 and 4. A
					// non-empty change rule becomes "5、" plus the rule, while an empty one adds
					// nothing.
					tvDescThird.setText(String.format(getString(R.string.hotel_create_order_statue_desc), "3", "4", TextUtils.isEmpty(changeRule) ? "" : "5、" + changeRule));
				} else {
					tvTitleDesc.setText("订单已提交，等待酒店确认");
					tvDescFirst.setText("1、确认成功后，我们将以短信，邮件的形式通知您，请耐心等待。");
					tvDescSecond.setVisibility(View.GONE);
					// Without approval, only one fixed step comes first, so the numbers drop to 2
					// and 3 and the change rule, if any, becomes step 4.
					tvDescThird.setText(String.format(getString(R.string.hotel_create_order_statue_desc), "2", "3", TextUtils.isEmpty(changeRule) ? "" : "4、" + changeRule));
				}
			}
		} else {
			statueIv.setImageResource(R.mipmap.hotel_submitfail_icon);
			tvTitleDesc.setText("提交失败");
			tvDescFirst.setText(message);
			tvDescSecond.setVisibility(View.GONE);
			tvDescThird.setVisibility(View.GONE);
			if (status == 201) {
				tvOrderDetail.setVisibility(View.VISIBLE);
			} else {
				tvOrderDetail.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void initListener() {
		llNext.setOnClickListener(this);
		tvOrderDetail.setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.hotel_create_order_next) {
			if (fromTripApply) {
				Intent intent = new Intent(this, ApplyNoDetailActivity.class);
				// When fromTripApply is true, the crmTripRouteBean extra must be present, because
				// its approval number is read here.
				intent.putExtra("orderNo", routeBean.getApprovalno());
				intent.putExtra("listApprove", true);
				startActivity(intent);
				EventBus.getDefault().post(new FreshTripOrderEvent(true));
			} else {
				Intent intent = new Intent(this, HotelQueryActivity.class);
				startActivity(intent);
			}
			finish();
		} else if (id == R.id.hotel_create_order_detail) {
			if (status == 201) {
				HotelCreateStatueActivity h = (HotelCreateStatueActivity) context;
				h.jumpToOrderList("hotel");
			} else if (bean != null && bean.getData() != null) {
				jumpToOrderList("hotel");
				Intent intent = new Intent(this, HotelOrderDetailActivity.class);
				intent.putExtra("orderNo", bean.getData().getOrderNo());
				intent.putExtra("tag", "per");
				startActivity(intent);
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true for a back key press keeps the user on this screen; other keys get the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
