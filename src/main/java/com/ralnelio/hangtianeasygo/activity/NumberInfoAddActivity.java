/*
 * Collects a new phone, broadband or TV number binding and submits it to the server. The user
 * picks the type from a dialog opened by the type field's right-hand icon, and changeBindType then
 * relabels the inputs and hides the password row for TV. On the add button, initializeArgs
 * validates the inputs into the three vc fields. LoadDataThread then sends them with
 * HttpDataService.bindUserInfo off the main thread, stores the reply in the inherited result field
 * and posts a message on httpHandler. httpHandlerResultData shows the server's text and closes the
 * screen when nRes is 1.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.ralnelio.hangtianeasygo.utils.message.dialog.MessageDialogInterface;
import com.ralnelio.hangtianeasygo.utils.message.dialog.MessageDialogUtils;
import com.ralnelio.hangtianeasygo.view.xText.XTextView;
import com.ralnelio.hangtianeasygo.view.xText.XTextView.DrawableRightListener;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

@ViewInject(R.layout.bind_number_info)
public class NumberInfoAddActivity extends BaseActivity {
	@ViewInject(R.id.topbar_left_img)
	private View topLeft;
	@ViewInject(R.id.title)
	private TextView title;

	@ViewInject(R.id.bind_number_info_type)
	private XTextView bindTypeText;
	@ViewInject(R.id.bind_number_info_tel_label)
	private TextView telLabelText;
	@ViewInject(R.id.bind_number_info_tel)
	private EditText telEdit;
	@ViewInject(R.id.bind_number_info_password_layout)
	private LinearLayout passwdLayout;
	@ViewInject(R.id.bind_number_info_password_label)
	private TextView passwdLabelText;
	@ViewInject(R.id.bind_number_info_password)
	private EditText passwdEdit;
	@ViewInject(R.id.bind_number_info_add_button)
	private Button addButton;

	/**
	 * Index constants that match positions in list, so a dialog pick at position 2 selects TV.
	 */
	private static final int TEL = 0;
	private static final int BBN = 1;
	private static final int TV = 2;
	
	private String vcDetailNo;
	private String vcDetailType;
	private String vcPsw;

	/**
	 * The order must match TEL, BBN and TV, because changeBindType and the dialog both index into
	 * this list by those values.
	 */
	String[] strings = { "电话", "宽带", "电视" };
	List<String> list = Arrays.asList(strings);
	/**
	 * Starts as TEL before any dialog pick, so initializeArgs checks the password until the user
	 * chooses another type.
	 */
	private int bindType = TEL;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		title.setText("添加绑定信息");
		title.setVisibility(View.VISIBLE);
		topLeft.setVisibility(View.VISIBLE);
		topLeft.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		bindTypeText.setDrawableRightListener(new DrawableRightListener() {
			@Override
			public void onDrawableRightClick(View view) {
				MessageDialogUtils.showMessageDialog(
						NumberInfoAddActivity.this, "选择绑定类型", list,
						messageDialogInterface);
			}
		});
		addButton.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				if (!initializeArgs(bindType))
					return;
				new Thread(new LoadDataThread()).start();
			}
		});
	}

	private MessageDialogInterface<String> messageDialogInterface = new MessageDialogInterface<String>() {
		@Override
		public void onItemClick(int position) {
			// Stores the picked position as the current type before relabeling, so the next
			// validation uses the same type the form shows.
			changeBindType(bindType = position);
		}

		@Override
		public String getDataItem(String data) {
			return data;
		}
	};

	private void changeBindType(int tabIndex) {
		bindTypeText.setText(list.get(tabIndex));
		// Clears any password typed for the previous type whenever the type changes.
		passwdEdit.setText("");
		switch (tabIndex) {
		case TEL:
			telLabelText.setText("电话号码");
			telEdit.setHint("请输入电话号码");
			passwdLabelText.setText("服务密码");
			passwdEdit.setHint("请输入电话密码");
			passwdLayout.setVisibility(View.VISIBLE);
			break;
		case BBN:
			telLabelText.setText("宽带号码");
			telEdit.setHint("请输入宽带号码");
			passwdLabelText.setText("宽带密码");
			passwdEdit.setHint("请输入宽带密码");
			passwdLayout.setVisibility(View.VISIBLE);
			break;
		case TV:
			telLabelText.setText("智能卡号");
			telEdit.setHint("请输入智能卡号");
			// TV needs no password, so the row is hidden and the number field is labeled as a
			// smart-card number.
			passwdLayout.setVisibility(View.GONE);
			break;
		}
	}

	/**
	 * Returns false after a toast at the first empty field. On true, the vc fields hold trimmed
	 * values ready for the request thread.
	 */
	private boolean initializeArgs(int bindType) {
		switch (bindType) {
		case BBN:
		case TEL:
			vcPsw = passwdEdit.getText().toString().trim();
			if (TextUtils.isEmpty(vcPsw)) {
				Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
				return false;
			}
			// falls through to the checks shared with TV
		case TV:
			// The type name comes from the field's visible text, for example "宽带", and is reused
			// in the empty-number toast as "请输入宽带号码".
			vcDetailType = bindTypeText.getText().toString().trim();
			if (TextUtils.isEmpty(vcDetailType)) {
				Toast.makeText(this, "请选择绑定类型", Toast.LENGTH_SHORT).show();
				return false;
			}
			vcDetailNo = telEdit.getText().toString().trim();
			if (TextUtils.isEmpty(vcDetailNo)) {
				Toast.makeText(this, "请输入" + vcDetailType + "号码",
						Toast.LENGTH_SHORT).show();
				return false;
			}
			break;
		}
		return true;
	}
	private class LoadDataThread implements Runnable {
		public void run() {
			// Runs on a worker thread and passes the fixed platform tag "Android" with the three
			// values validated before the thread started.
			result = HttpDataService.bindUserInfo(vcDetailType, vcDetailNo, vcPsw, "Android");
			httpHandler.obtainMessage().sendToTarget();
		}
	}
	
	@Override
	protected void httpHandlerResultData(Message msg) {
		// A missing "result" object is treated as a network failure, and the screen stays open.
		JSONObject temp = result.get("result");
		if(temp == null){
			Toast.makeText(this, "网络连接异常", Toast.LENGTH_SHORT).show();
			return;
		}
		Toast.makeText(this, temp.optString("vcRes"), Toast.LENGTH_SHORT).show();
		// nRes defaults to 0 when absent, so only an explicit 1 closes the screen.
		if(temp.optInt("nRes", 0) == 1){
			finish();
		}
	}
}
