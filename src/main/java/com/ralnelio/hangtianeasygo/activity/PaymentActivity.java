/*
 * Hub screen whose three tiles each open PaymentDetailActivity, differing only in the
 * "paymentType" extra. onCreate also starts a worker thread that fetches advert images and
 * messages httpHandler. httpHandlerResultData then parses the "objects" array into PictureURI
 * items and hands them, with the advertisement layout, to displayAdvertisements.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.bean.PictureURI;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.GsonHandler;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 充值缴费
 */
@ViewInject(R.layout.activity_payment)
public class PaymentActivity extends BaseActivity {

	/**
	 * Each tile launches the same detail screen, and the extra string alone tells it which service
	 * is being paid.
	 */
	@ViewInject(R.id.payment_main_tel)
	private View telPaymentView;// 电话
	@ViewInject(R.id.payment_main_bbn)
	private View bbnPaymentView;// 宽带
	@ViewInject(R.id.payment_main_tv)
	private View tvPaymentView;// 电视
	@ViewInject(R.id.title)
	private TextView title;
	// 标题左侧按钮
	@ViewInject(R.id.topbar_left_img)
	private View topLeft;

	@ViewInject(R.id.advertisement)
	private RelativeLayout advertisement;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		title.setText("充值缴费");
		title.setVisibility(View.VISIBLE);
		topLeft.setVisibility(View.VISIBLE);

		topLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				PaymentActivity.this.finish();
			}
		});

		// 条转到电话
		telPaymentView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(PaymentActivity.this,
						PaymentDetailActivity.class);
				// The detail screen reads this key, and the three handlers differ only in its
				// value.
				intent.putExtra("paymentType", "电话");
				startActivity(intent);
			}
		});

		// 条转到宽带
		bbnPaymentView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(PaymentActivity.this,
						PaymentDetailActivity.class);
				intent.putExtra("paymentType", "宽带");
				startActivity(intent);
			}
		});

		// 条转到电视
		tvPaymentView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(PaymentActivity.this,
						PaymentDetailActivity.class);
				intent.putExtra("paymentType", "电视");
				startActivity(intent);
			}
		});

		// 加载首页广告
		new Thread(new LoadDataThread()).start();
	}

	/**
	 * Leaves Message.what at its default because this screen makes a single kind of request and
	 * the handler does not check it.
	 */
	private class LoadDataThread implements Runnable {

		@Override
		public void run() {
			// Two fixed labels select the image set, and the response is left in the inherited
			// result field for the UI thread.
			result = HttpDataService.getImgs("掌上营业厅",
					"首页广告");
			// 获取结果后发消息通知
			Message msg = httpHandler.obtainMessage();
			// call handleMessage in main thread
			msg.sendToTarget();
		}

	}

	@Override
	protected void httpHandlerResultData(Message msg) {

		JSONObject resultObject = result.get("result");
		// A null result shows the connection toast and leaves the advert area as it was.
		if (resultObject == null) {
			Toast.makeText(this, "网络连接异常", Toast.LENGTH_SHORT).show();
			return;
		}

		JSONArray jsonArray = resultObject.optJSONArray("objects");
		// 图片信息
		List<PictureURI> pictureURIs = GsonHandler.getGson().fromJson(
				jsonArray.toString(), new TypeToken<List<PictureURI>>() {
				}.getType());

		// Hands the parsed list and the target layout to the inherited displayAdvertisements.
		displayAdvertisements(advertisement, pictureURIs);
	}

}
