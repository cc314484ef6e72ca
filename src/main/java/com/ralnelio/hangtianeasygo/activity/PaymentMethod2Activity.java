/*
 * Shows a plan payment passed in through the Intent (number, type, fee, discounted fee, new expiry
 * date) and pays it by one-card or Alipay. The checked radio button's tag sets payMethod, and
 * submit starts a LoadDataThread with that code. The thread calls the matching HttpDataService
 * check, stores the response in the inherited result field and posts a Message whose what is the
 * same code. httpHandlerResultData then either forwards the signed trade fields to
 * PaymentMethodOneCardActivity, or saves payInfo and starts a second thread with SDK_PAY_FLAG that
 * runs PayTask and reports the status in a toast.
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
import com.ralnelio.hangtianeasygo.utils.format.DateFormatUtils;

import java.text.ParseException;

import org.json.JSONObject;

/**
 * 选择支付方式页面(一卡通、支付宝充值)Activity
 */
@ViewInject(R.layout.payment_method2)
public class PaymentMethod2Activity extends BaseActivity {

	// 手机号/金额/使用时间
	@ViewInject(R.id.payment_method_tel)
	private TextView telText;
	@ViewInject(R.id.payment_method_fee)
	private TextView feeText;
	@ViewInject(R.id.payment_method_real_fee)
	private TextView realFeeText;
	@ViewInject(R.id.payment_method_type)
	private TextView typeText;
	@ViewInject(R.id.payment_method_new_date)
	private TextView newDateText;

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
	 * These codes are also the task codes and Message.what values, and each radio button's tag
	 * must parse to one of them, since the listener copies it straight into payMethod.
	 */
	private static final int YI_KA_TONG = 0;// 一卡通
	private static final int ZHI_FU_BAO = 1;// 支付宝
	/**
	 * Set from the checked button's tag; initializeArgs checks the one-card button, so it starts
	 * as YI_KA_TONG.
	 */
	private int payMethod;// 选取的支付方式
	private String payFee;// 支付金额
	private String mRealFee;// 优惠支付金额
	private String vcAccNo;// 手机号
	/**
	 * Read from the dtAccEnd extra and only used to display the reformatted expiry date.
	 */
	private String vcAccEnd;// 最后到期时间
	private String vcUserStyle;// 用户类型
	private String nUpdateStyle;// 更新类型
	private String paymentType;// 费用类型

	//支付宝相关数据
	private String payInfo;// 支付信息
	/**
	 * Never chosen by a radio button: it marks the second, SDK payment step after a successful
	 * Alipay check, and must differ from 0 and 1 so the handler can tell the three messages apart.
	 */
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
				// Each tap starts a fresh worker thread, so the check runs off the UI thread.
				switch (payMethod) {
				case YI_KA_TONG:
					new Thread(new LoadDataThread(YI_KA_TONG)).start();
					break;
				case ZHI_FU_BAO:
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
		vcAccNo = intent.getStringExtra("vcAccNo");
		vcAccEnd = intent.getStringExtra("dtAccEnd");
		mRealFee = intent.getStringExtra("mRealFee");
		paymentType = intent.getStringExtra("bbnType");
		vcUserStyle = intent.getStringExtra("vcUserStyle");
		nUpdateStyle = intent.getStringExtra("nUpdateStyle");

		// Both extras must be present and numeric; they are compared as numbers, so "50" and
		// "50.00" count as equal and the discount line is hidden.
		if (Double.parseDouble(payFee) == Double.parseDouble(mRealFee)) {
			// 支付金额和优惠额相同，隐藏优惠额文本框
			realFeeText.setVisibility(View.GONE);
		}

		telText.setText("缴费号码：" + vcAccNo);
		typeText.setText("缴费类型：" + paymentType);
		feeText.setText("缴费金额：" + payFee + "元");
		realFeeText.setText("优惠后的金额：" + mRealFee + "元");
		// The listener is registered before the one-card button is checked, so that default
		// selection sets payMethod through the tag just as a later tap would.
		payMethodGroup.setOnCheckedChangeListener(onCheckedChangeListener);
		yiKaTongPay.setChecked(true);

		// 显示缴费后到期时间
		try {
			// If dtAccEnd cannot be parsed, only the stack trace is printed and the label keeps
			// its layout text.
			newDateText.setText("缴费后到期日期："
					+ DateFormatUtils.formatDate(
							DateFormatUtils.parseDate(vcAccEnd), "yyyy年MM月dd日"));
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	// 选中的按钮的tag即为支付方式
	private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {

			// The newly checked button is looked up by id; its tag, not its position in the group,
			// decides the method.
			RadioButton r = findViewById(checkedId);
			payMethod = Integer.parseInt(r.getTag().toString());
		}
	};

	/**
	 * Runs one blocking step off the UI thread and posts a Message whose what equals the task
	 * code, so httpHandlerResultData can branch on it.
	 */
	private class LoadDataThread implements Runnable {

		private int what;

		public LoadDataThread(int what) {
			this.what = what;
		}

		@Override
		public void run() {
			// Stays null for both check calls, whose response goes into the shared result field
			// instead; only the SDK step sends its raw string in msg.obj.
			String data = null;
			switch (what) {
			case YI_KA_TONG:
				result = HttpDataService.bbnJobPayCheck(paymentType, vcAccNo,
						vcUserStyle, nUpdateStyle, "Android");
				break;
			case ZHI_FU_BAO:
				result = HttpDataService.bbnJobAliPayCheck(paymentType, vcAccNo,
						vcUserStyle, nUpdateStyle, "Android");
				break;
			case SDK_PAY_FLAG: {
                // PayTask.pay blocks until the Alipay flow returns, which is why it also runs on
                // this worker thread; true asks the SDK to show its loading indicator.
                PayTask alipay = new PayTask(PaymentMethod2Activity.this);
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
		// The SDK step does not reassign result, so for SDK_PAY_FLAG this still holds the Alipay
		// check response and passes the null check.
		JSONObject dataJson = result.get("result");
		if (dataJson == null)
			Toast.makeText(this, "网络连接异常", Toast.LENGTH_SHORT).show();
		else {
			switch (msg.what) {
			case YI_KA_TONG:
				// The one-card response nests its status and trade fields under objects; only nRes
				// 1 lets the order go on.
				JSONObject yikatongJson = dataJson.optJSONObject("objects");
				if (yikatongJson.optInt("nRes") == 2) {
					Toast.makeText(this, dataJson.optString("vcRes"),
							Toast.LENGTH_SHORT).show();
					finish();
				}
				if (yikatongJson.optInt("nRes") != 1) {
					Toast.makeText(this, yikatongJson.optString("vcRes"),
							Toast.LENGTH_SHORT).show();
					return;
				}

				// The signed trade fields are forwarded unchanged to the one-card payment page,
				// then this page closes so back navigation skips it.
				Intent intent = new Intent(this,
						PaymentMethodOneCardActivity.class);

				intent.putExtra("payNo", vcAccNo);
				intent.putExtra("sign", yikatongJson.optString("sign"));
				intent.putExtra("body", yikatongJson.optString("body"));
				intent.putExtra("subject", yikatongJson.optString("subject"));
				intent.putExtra("tradeTime",
						yikatongJson.optString("tradeTime"));
				intent.putExtra("total_fee",
						yikatongJson.optString("total_fee"));
				intent.putExtra("sign_type",
						yikatongJson.optString("sign_type"));
				intent.putExtra("out_trade_no",
						yikatongJson.optString("out_trade_no"));
				intent.putExtra("_input_charset",
						yikatongJson.optString("_input_charset"));
				startActivity(intent);
				finish();
				break;
			case ZHI_FU_BAO:
				// Unlike the one-card response, the Alipay status fields sit at the top level of
				// the result object.
				if (dataJson.optInt("nRes") == 2) {
					Toast.makeText(this, dataJson.optString("vcRes"),
							Toast.LENGTH_SHORT).show();
					finish();
				}
				if (dataJson.optInt("nRes") != 1) {
					Toast.makeText(this, dataJson.optString("vcRes"),
							Toast.LENGTH_SHORT).show();
					return;
				}
				// The order string is kept for the worker thread, which hands it to PayTask in the
				// SDK_PAY_FLAG step.
				payInfo = dataJson.optString("payInfo");
				new Thread(new LoadDataThread(SDK_PAY_FLAG)).start();
				break;
			case SDK_PAY_FLAG:
				// msg.obj is the raw string PayTask returned; PayResult extracts resultStatus from
				// it.
				payResult = new PayResult((String) msg.obj);

				String resultStatus = payResult.getResultStatus();
				// 判断resultStatus 为9000则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
					finish();
				} else {
					// With 8000 or any other failure status the page stays open, so the user can
					// submit again.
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
