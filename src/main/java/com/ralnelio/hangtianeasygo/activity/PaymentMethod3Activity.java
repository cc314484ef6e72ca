/*
 * Shows an amount due for an IC card number passed in through the Intent and pays it by one-card
 * or Alipay. The checked radio button's tag sets payMethod. Submit disables the button and starts
 * a LoadDataThread that calls the matching HttpDataService check, stores the response in the
 * inherited result field and posts a Message coded with the task. httpHandlerResultData re-enables
 * the button and then either forwards the trade fields to PaymentMethodOneCardActivity, or saves
 * payInfo and runs the Alipay PayTask on a second thread, showing its status in a toast.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.bean.PayResult;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;

import org.json.JSONObject;

/**
 * 选择支付方式页面(一卡通、支付宝充值)Activity
 */
@ViewInject(R.layout.payment_method3)
public class PaymentMethod3Activity extends BaseActivity {

	// 手机号/金额/使用时间

	@ViewInject(R.id.payment_method_tel)
	private TextView telText;

	@ViewInject(R.id.payment_method_fee)
	private TextView feeText;
	@ViewInject(R.id.payment_method_real_fee)
	private TextView realFeeText;

	// 支付方式
	@ViewInject(R.id.payment_method_group)
	private RadioGroup payMethodGroup;

	// 一卡通
	@ViewInject(R.id.payment_method_yikatong)
	private RadioButton yiKaTongPay;

	// 确定

	@ViewInject(R.id.payment_method_submit)
	private Button submitButton;

	/**
	 * Also used as the task code and Message.what; each radio button's tag must parse to 0 or 1 to
	 * match them.
	 */
	private static final int YI_KA_TONG = 0;// 一卡通
	private static final int ZHI_FU_BAO = 1;// 支付宝
	private int payMethod;// 选取的支付方式
	private String payFee;// 支付金额
	/**
	 * Read from the vcICNo extra; it is the only account value sent to both checks and is
	 * forwarded as payNo.
	 */
	private String vcICNo;// 一卡通号码
	//支付宝相关数据
	private String payInfo;// 支付信息
	private static final int SDK_PAY_FLAG = 2;
	private PayResult payResult;// 支付结果

	// 标题信息
	@ViewInject(R.id.title)
	private TextView title;
	@ViewInject(R.id.topbar_left_img)
	private View topLeft;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		title.setText("缴费详情");
		title.setVisibility(View.VISIBLE);
		topLeft.setVisibility(View.VISIBLE);
		topLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (payMethod) {
				case YI_KA_TONG:
					// The button stays disabled until the pending request has been handled.
					submitButton.setEnabled(false);
					new Thread(new LoadDataThread(YI_KA_TONG)).start();
					break;
				case ZHI_FU_BAO:
					// Same guard as the one-card branch, so a second tap cannot start a parallel
					// check.
					submitButton.setEnabled(false);
					new Thread(new LoadDataThread(ZHI_FU_BAO)).start();
					break;

				default:
					break;
				}
			}
		});

		initializeArgs();
	}

	/**
	 * 初始化传值
	 */
	private void initializeArgs() {
		Intent intent = getIntent();
		payFee = intent.getStringExtra("mFee");
		vcICNo = intent.getStringExtra("vcICNo");
		// Only the number and amount are shown; no discount or expiry data is read in this flow.
		telText.setText("缴费号码：" + vcICNo);
		feeText.setText("缴费金额：" + payFee + "元");

		payMethodGroup.setOnCheckedChangeListener(onCheckedChangeListener);
		// Checked after the listener is registered, so payMethod is set to the one-card tag
		// through the same path as a tap.
		yiKaTongPay.setChecked(true);
	}

	// 选中的按钮的tag即为支付方式
	private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			
			RadioButton r = findViewById(checkedId);
			// Each button's tag must hold 0 or 1 as text, matching YI_KA_TONG and ZHI_FU_BAO.
			payMethod = Integer.parseInt(r.getTag().toString());
		}
	};

	/**
	 * Runs one step off the UI thread and reports back with msg.what set to the task code.
	 */
	private class LoadDataThread implements Runnable {

		private int what;

		public LoadDataThread(int what) {
			this.what = what;
		}

		@Override
		public void run() {
			String data = null;
			switch (what) {
			case YI_KA_TONG:
				// The check response is stored in the shared result field rather than in data,
				// which stays null.
				result = HttpDataService.disneyPayCheck(vcICNo, "Android");
				break;
			case ZHI_FU_BAO:
				result = HttpDataService.disneyAliPayCheck(vcICNo, "Android");
				break;
			case SDK_PAY_FLAG: {
                PayTask alipay = new PayTask(PaymentMethod3Activity.this);
                // Blocks until the Alipay flow returns; the raw result string becomes msg.obj.
                data = alipay.pay(payInfo, true);
                break;
            }
			}

			Message msg = httpHandler.obtainMessage();
			msg.what = what;
			msg.obj = data;
			msg.sendToTarget();
		}
	}

	@Override
	protected void httpHandlerResultData(Message msg) {
		// Re-enabled first for every message, network failure included, so the user can retry
		// after any outcome.
		submitButton.setEnabled(true);
		JSONObject dataJson = result.get("result");
		if (dataJson == null)
			Toast.makeText(this, "网络连接异常", Toast.LENGTH_SHORT).show();
		else {
			switch (msg.what) {
			case YI_KA_TONG:
				// In this flow nRes 2 means proceed; any other value shows vcRes, and 1 also
				// closes the page.
				if (dataJson.optInt("nRes") != 2) {
					Toast.makeText(this, dataJson.optString("vcRes"),
							Toast.LENGTH_SHORT).show();
					if (dataJson.optInt("nRes") == 1)
						finish();
					return;
				}

				// The trade fields come straight from the top-level result object, not from a
				// nested one.
				Intent intent = new Intent(this,
						PaymentMethodOneCardActivity.class);

				intent.putExtra("payNo", vcICNo);
				intent.putExtra("sign", dataJson.optString("sign"));
				intent.putExtra("body", dataJson.optString("body"));
				intent.putExtra("subject", dataJson.optString("subject"));
				intent.putExtra("tradeTime", dataJson.optString("tradeTime"));
				intent.putExtra("total_fee", dataJson.optString("total_fee"));
				intent.putExtra("sign_type", dataJson.optString("sign_type"));
				intent.putExtra("out_trade_no",
						dataJson.optString("out_trade_no"));
				intent.putExtra("_input_charset",
						dataJson.optString("_input_charset"));
				startActivity(intent);
				finish();
				break;
			case ZHI_FU_BAO:

				if (dataJson.optInt("nRes") != 2) {
					Toast.makeText(this, dataJson.optString("vcRes"),
							Toast.LENGTH_SHORT).show();
					if (dataJson.optInt("nRes") == 1)
						finish();
					return;
				} else {

					payInfo = dataJson.optString("payInfo");
					// Disabled again because the SDK payment step is now pending; its own message
					// re-enables the button.
					submitButton.setEnabled(false);
					new Thread(new LoadDataThread(SDK_PAY_FLAG)).start();
				}

				break;
			case SDK_PAY_FLAG:
				// The SDK step does not reassign result, so dataJson here is still the Alipay
				// check response and the null check passes.
				payResult = new PayResult((String) msg.obj);

				String resultStatus = payResult.getResultStatus();
				// 判断resultStatus 为9000则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
					finish();
				} else {
					// With 8000 or any failure status the page stays open with the button enabled,
					// allowing another attempt.
					if (TextUtils.equals(resultStatus, "8000")) {
						Toast.makeText(this, "支付结果确认中", Toast.LENGTH_SHORT)
								.show();
					} else {
						// 其他值判断为支付失败
						Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
					}
				}
				break;
			default:
				break;
			}
		}
	}

}
