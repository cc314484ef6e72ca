/*
 * Looks up an account for a phone, broadband or TV payment, shows its details and any discount,
 * and then opens the next payment screen. Click handlers and onResume check the input with
 * initializeArgs and start a LoadDataThread. The thread calls HttpDataService and posts the
 * response to httpHandler, and httpHandlerResultData then handles it on the handler's thread
 * according to the request code. Requests chain: a bound-number lookup fills the number field and
 * starts a search, and a successful search starts a discount query. Account fields set by the
 * search (vcAccNo, vcUserStyleNo, vcICNo, vcChargeStyle) are read later by the broadband verify
 * request and by the TV branch of the submit button.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.bean.TeleInfo;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.GsonHandler;
import com.ralnelio.hangtianeasygo.utils.SinoUtils;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.ralnelio.hangtianeasygo.utils.format.DateFormatUtils;
import com.ralnelio.hangtianeasygo.utils.format.MoneyFormatUtils;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@ViewInject(R.layout.activity_payment_detail)
public class PaymentDetailActivity extends BaseActivity {
	
	/**
	 * Each code picks the request in LoadDataThread and comes back as Message.what, so
	 * httpHandlerResultData knows which response it holds.
	 */
	private static final int SEARCH_TEL=0,NEXT=1,GET_BIND_NO=2,GET_DISCOUNT=3;
	@ViewInject(R.id.payment_detail_name)
	private TextView nameTextView;
	@ViewInject(R.id.payment_detail_balance)
	private TextView balanceTextView;
	@ViewInject(R.id.payment_detail_fee_text)
	private TextView feeTextView;
	@ViewInject(R.id.payment_detail_fee_edit)
	private EditText feeEditText;
	@ViewInject(R.id.payment_detail_date)
	private TextView dateTextView;
	@ViewInject(R.id.payment_detail_user_style)
	private TextView styleText;
	@ViewInject(R.id.payment_detail_date_layout)
	private View dateView;
	@ViewInject(R.id.payment_detail_fee_layout)
	private View feeView;
	@ViewInject(R.id.payment_detail_user_style_layout)
	private View styleView;
	@ViewInject(R.id.payment_detail_pay_fee_layout)
	private View payFeeView;
	@ViewInject(R.id.tel_payment_discount)
	private TextView discountText;
	@ViewInject(R.id.tel_payment_emotion)
	private TextView emotionText;
	private String paymentType;
	@ViewInject(R.id.tel_payment_num)
	private EditText telNumView;
	@ViewInject(R.id.payment_detail_query_text)
	private TextView queueSelect;
	@ViewInject(R.id.tel_payment_submit)
	private Button telPaymentButton;
	@ViewInject(R.id.title)
	private TextView title;
	@ViewInject(R.id.topbar_left_img)
	private View topLeft;
	@ViewInject(R.id.tel_payment_text)
	private TextView descripText;
	/**
	 * telNumber comes from the input field; the other fields are filled from the SEARCH_TEL
	 * response and stay null until a search succeeds.
	 */
	private String telNumber,payFee,vcICNo,vcAccNo,vcUserStyleNo,vcChargeStyle;
	private boolean isDisCount;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// The extra decides the title, which rows are hidden, which lookup service is called and
		// where submit leads; "电话", "宽带" and "电视" are the values handled.
		paymentType = intent.getStringExtra("paymentType");
		title.setText(paymentType+"缴费");
		title.setVisibility(View.VISIBLE);
		topLeft.setVisibility(View.VISIBLE);
		topLeft.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		queueSelect.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// initializeArgs must run first because it sets telNumber, which the worker thread
				// sends.
				if (!initializeArgs(SEARCH_TEL)) {
					return;
				}
				new Thread(new LoadDataThread(SEARCH_TEL)).start();
			}
		});
		telPaymentButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (!initializeArgs(NEXT)) {
					return;
				}
				// Phone payments go straight to the method screen, broadband is first checked with
				// the server (NEXT), and TV depends on the charge style from the last search.
				if ("电话".equals(paymentType)) {
					Intent intent = new Intent(PaymentDetailActivity.this,PaymentMethodActivity.class);
					intent.putExtra("mFee", payFee);
					intent.putExtra("telNumber", telNumber);
					intent.putExtra("isDisCount", isDisCount);
					intent.putExtra("paymentType", paymentType);
					startActivity(intent);
				}else if ("宽带".equals(paymentType)) {
					new Thread(new LoadDataThread(NEXT)).start();
				}else if ("电视".equals(paymentType)) {
					// vcChargeStyle is null until a search succeeds, so before that the TV info
					// screen opens.
					if ("后付".equals(vcChargeStyle)) {
						Toast.makeText(PaymentDetailActivity.this, "您是后付用户，请到用户缴费界面缴费", Toast.LENGTH_SHORT).show();
					}else {
						Intent intent = new Intent(PaymentDetailActivity.this,PaymentTVInfoActivity.class);
						intent.putExtra("vcICNo", vcICNo);
						intent.putExtra("businessType", "节目续费");
						startActivity(intent);
					}
				}
			}
		});
		if ("电话".equals(paymentType)) {
			descripText.setText("联系电话");
			dateView.setVisibility(View.GONE);
			feeTextView.setVisibility(View.GONE);  // 和feeEditText 对等
			styleView.setVisibility(View.GONE);
			emotionText.setVisibility(View.GONE);
		}else if ("宽带".equals(paymentType)) {
			descripText.setText("宽带账号");
			// A null key listener stops the fee field from being edited, even though it is hidden
			// as well.
			feeEditText.setKeyListener(null);
			feeView.setVisibility(View.GONE);
			feeEditText.setVisibility(View.GONE);
			emotionText.setVisibility(View.GONE);
		}else if ("电视".equals(paymentType)) {
			descripText.setText("智能卡号");
			feeView.setVisibility(View.GONE);
			dateView.setVisibility(View.GONE);
			styleView.setVisibility(View.GONE);
			payFeeView.setVisibility(View.GONE);
			emotionText.setVisibility(View.VISIBLE);
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Inputs are cleared each time the screen comes back to the front, before the bound-number
		// lookup may fill the number again.
		telNumView.setText("");
		feeEditText.setText("");
		if (SinoUtils.LOGIN_IN_STATUS) {
			new Thread(new LoadDataThread(GET_BIND_NO)).start();
		}
	}
	/**
	 * Returns false after showing a toast when input is missing or invalid. Only a phone NEXT
	 * checks the amount; every call sets telNumber from the field and rejects it when empty.
	 */
	private boolean initializeArgs(int what){
		if (what == NEXT) {
			if ("电话".equals(paymentType)) {
				payFee = MoneyFormatUtils.formatMoney(feeEditText.getText().toString().trim());
				// An empty formatted amount counts as no input.
				if ("".equals(payFee)) {
					Toast.makeText(PaymentDetailActivity.this, "请输入金额", Toast.LENGTH_SHORT).show();
					return false;
				}
				// The balance shown comes from the mBalance field of the last search. For example,
				// a balance of -30.00 with a payment of 20.00 gives -10 and is refused, while a
				// payment of 50.00 gives 20 and passes.
				double oldFee = Double.parseDouble(balanceTextView.getText().toString().trim());
				double newFee = Double.parseDouble(payFee);
				if (oldFee+newFee<0||newFee<0) {
					Toast.makeText(PaymentDetailActivity.this, "总金额不能小于0", Toast.LENGTH_SHORT).show();
					return false;
				}
			}
		}
		telNumber = telNumView.getText().toString().trim();
		if ("".equals(telNumber)) {
			Toast.makeText(PaymentDetailActivity.this, "请输入号码", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	@Override
	protected void httpHandlerResultData(Message msg) {
		// msg.obj is the response the worker stored; sameType casts it to the declared type of the
		// inherited result field so its "result" entry can be read.
		JSONObject result = sameType(this.result, msg.obj).get("result");
		if (result == null) {
			Toast.makeText(PaymentDetailActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
			return;
		}
		switch (msg.what) {
		case SEARCH_TEL:
			JSONObject objects = result.optJSONObject("objects");
			// nRes of -1 marks a failed lookup, and vcRes holds the message to show.
			if (objects.optInt("nRes")==-1) {
				Toast.makeText(PaymentDetailActivity.this, objects.optString("vcRes"), Toast.LENGTH_SHORT).show();
				return;
			}
			vcICNo = objects.optString("vcICNo");
			vcAccNo = objects.optString("vcAccNo");
			nameTextView.setText(objects.optString("vcName"));
			vcChargeStyle = objects.optString("vcChargeStyle");
			balanceTextView.setText(objects.optString("mBalance"));
			feeTextView.setText(MoneyFormatUtils.formatMoney(objects.optString("mFee")));
			styleText.setText(objects.optString("vcUserStyleName"));
			vcUserStyleNo = objects.optString("vcUserStyleNo");
			//account end time
			String dateString = objects.optString("dtAccEnd");
			// optString returns "" for a missing key, so a missing end date hides the date row.
			if (dateString==null||"".equals(dateString)) {
				dateView.setVisibility(View.GONE);
			}else {
				Date date;
				try {
					// The date is parsed and then shown as yyyy-MM-dd. If parsing fails, the row
					// keeps its previous visibility and text.
					date = DateFormatUtils.parseDate(dateString);
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(date);
					dateTextView.setText(DateFormatUtils.formatDate(calendar.getTime(), "yyyy-MM-dd"));
					dateView.setVisibility(View.VISIBLE);
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			// The discount query runs only after a successful search.
			new Thread(new LoadDataThread(GET_DISCOUNT)).start();
			break;
		case NEXT:
			// The broadband verify reply supplies the fee and end date, and vcAccNo from the
			// earlier search is passed on as telNumber.
			int nRes = result.optInt("nRes");
			if (nRes==-1) {
				Toast.makeText(PaymentDetailActivity.this, result.optString("vcRes"), Toast.LENGTH_SHORT).show();
				return;
			}
			Intent intent = new Intent(PaymentDetailActivity.this,PaymentMethodActivity.class);
			intent.putExtra("telNumber", vcAccNo);
			intent.putExtra("isDisCount", isDisCount);
			intent.putExtra("paymentType", paymentType);
			intent.putExtra("vcUserStyleNo", vcUserStyleNo);
			intent.putExtra("mFee", MoneyFormatUtils.formatMoney(result.optString("mFee")));
			intent.putExtra("dtAccEnd", result.optString("dtAccEnd"));
			startActivity(intent);
			break;
		case GET_BIND_NO:
			JSONArray array = null;
			// Each payment type reads its own list key. For any other type, array stays null and
			// the method returns.
			if ("电话".equals(paymentType)) {
				array = result.optJSONArray("telNoList");
			}else if ("宽带".equals(paymentType)) {
				array = result.optJSONArray("accNoList");
			}else if ("电视".equals(paymentType)) {
				array = result.optJSONArray("dtvNoList");
			}
			if (array == null) {
				return;
			}
			List<TeleInfo> tele = GsonHandler.getGson().fromJson(array.toString(), new TypeToken<List<TeleInfo>>(){}.getType());
			// Every valid entry overwrites the field, so the last valid number in the list is the
			// one used.
			for (TeleInfo teleInfo : tele) {
				if (teleInfo.isbValid()) {
					telNumView.setText(teleInfo.getVcDetailNo());
				}
			}
			//load search tel
			if (initializeArgs(SEARCH_TEL)) {
				// When no valid number was filled in, initializeArgs shows the number prompt
				// instead and no search starts.
				new Thread(new LoadDataThread(SEARCH_TEL)).start();
			}
			break;
		case GET_DISCOUNT:
			// nRes of 1 means a discount applies; when nRes is absent it defaults to 0, which
			// means none.
			isDisCount  = result.optInt("nRes", 0)==1?true:false;
			if (isDisCount) {
				discountText.setText(result.optString("vcRes"));
				discountText.setVisibility(View.VISIBLE);
			}
			break;
		default:
			break;
		}
	}
	/**
	 * The field argument only fixes T for the unchecked cast; its value is never read.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T sameType(T field, Object obj) {
		return (T) obj;
	}
	/**
	 * Runs one request off the main thread, stores the response in the shared result field, and
	 * posts it with its code to httpHandler.
	 */
	private class LoadDataThread implements Runnable {
		private int what;
		public LoadDataThread(int what) {
			this.what = what;
		}
		@Override
		public void run() {
			// The same response is written to both message.obj and the shared result field.
			Message message = httpHandler.obtainMessage();
			switch (what) {
			case SEARCH_TEL:
				if ("电话".equals(paymentType)) {
					message.obj = result = HttpDataService.getTelPayInfo(telNumber);
				}else if ("宽带".equals(paymentType)) {
					message.obj = result = HttpDataService.getBBNPayInfo(telNumber);
				}else {
					message.obj = result = HttpDataService.queryDTVInfo(telNumber);
				}
				break;
			case NEXT:
				message.obj = result = HttpDataService.bbnVerifyBBNJob(vcAccNo, vcUserStyleNo);
				break;
			case GET_DISCOUNT:
				// The policy name is the payment type plus "缴费", except that phone uses "固话缴费".
				String typeName = paymentType+"缴费";
				if ("电话".equals(paymentType)) {
					typeName = "固话缴费";
				}
				message.obj = result = HttpDataService.getDiscountPolicy(typeName, "Android");
				break;
			case GET_BIND_NO:
				message.obj = result = HttpDataService.getBindNo();
				break;
			default:
				break;
			}
			// For a code that matches no case, obj stays null and the handler still gets the
			// message.
			message.what = what;
			message.sendToTarget();
		}
		
	}

}
