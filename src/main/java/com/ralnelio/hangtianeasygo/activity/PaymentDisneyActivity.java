/*
 * Shows the Disney program price for a TV card and sends it with the bound card number to the
 * payment method screen. onCreate starts the price request, and its response starts the bound-card
 * lookup. Submit does nothing until that lookup has set vcICNo. The worker posts only the request
 * code, and the handler reads the response from the shared result field.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;

import org.json.JSONObject;

@ViewInject(R.layout.payment_tv_disney_program)
public class PaymentDisneyActivity extends BaseActivity {
	
	private static final int GET_PRICE = 1,GET_BIND_NO = 2;
	@ViewInject(R.id.title)
	private TextView title;
	@ViewInject(R.id.topbar_left_img)
	private View topLeft;
	@ViewInject(R.id.disney_program_submit)
	private Button submitButton;
	@ViewInject(R.id.disney_program_price)
	private TextView priceText;
	@ViewInject(R.id.disney_program_discount)
	private TextView discountText;
	/**
	 * mPrice comes from the price response and vcICNo from the bound-card response; vcICNo is null
	 * until a bound card is found.
	 */
	private String mPrice,vcICNo;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		title.setText("迪斯尼订购");
		title.setVisibility(View.VISIBLE);
		topLeft.setVisibility(View.VISIBLE);
		topLeft.requestFocus();
		topLeft.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		submitButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Taps before a bound card number arrives are ignored.
				if (vcICNo!=null) {
					Intent intent = new Intent(PaymentDisneyActivity.this,PaymentMethod3Activity.class);
					intent.putExtra("mFee", mPrice);
					intent.putExtra("vcICNo", vcICNo);
					startActivity(intent);
					// Finishing here means going back from the payment screen does not return to
					// this page.
					finish();
				}
			}
		});
		// load data
		new Thread(new LoadDataThread(GET_PRICE)).start();
	}

	@Override
	protected void httpHandlerResultData(Message msg) {
		// Reads the field the worker set just before posting, since the message itself carries no
		// response.
		JSONObject result = this.result.get("result");
		if (result == null) {
			Toast.makeText(PaymentDisneyActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
			return;
		}
		switch (msg.what) {
		case GET_PRICE:
			// The bound-card lookup starts before the price is parsed.
			new Thread(new LoadDataThread(GET_BIND_NO)).start();
			JSONObject objects = result.optJSONObject("objects");
			// optDouble gives NaN when the key is missing, so the text would read "NaN"; a price
			// of 30 is shown as "30.0".
			mPrice = String.valueOf(objects.optDouble("mPrice"));
			priceText.setText(mPrice);
			discountText.setText(objects.optString("vcMemo"));
			break;
		case GET_BIND_NO:
			// Only nRes of 1 sets the card number; when nRes is absent it defaults to 0 and vcICNo
			// is left unchanged.
			int nRes = result.optInt("nRes", 0);
			if (nRes==1) {
				vcICNo = result.optString("vcICNo");
			}
			break;
		default:
			break;
		}
	}
	private class LoadDataThread implements Runnable {
		private int what;
		public LoadDataThread(int what) {
			this.what = what;
		}
		@Override
		public void run() {
			switch (what) {
			case GET_PRICE:
				result = HttpDataService.getDTVDisneyPrice();
				break;
			case GET_BIND_NO:
				result = HttpDataService.getBindICNo();
				break;
			default:
				break;
			}
			// The message carries only the code; the response travels in the result field.
			httpHandler.obtainMessage(what).sendToTarget();
		}
		
	}

}
