/*
 * Collects a contact name, phone, category and description for the business type passed in the
 * "otherType" intent extra, and submits them. Tapping the read-only category field fetches the
 * category list on a worker thread. Tapping submit copies the four fields into the vc* members,
 * validates them, then posts them on another worker thread. Each worker stores its response in the
 * inherited result field and sends httpHandler a message whose what is INIT or SUBMIT, and
 * httpHandlerResultData switches on that value to show either the picker or the submit outcome.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.bean.TroubleTypeDetail;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.GsonHandler;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.ralnelio.hangtianeasygo.utils.message.dialog.MessageDialogInterface;
import com.ralnelio.hangtianeasygo.utils.message.dialog.MessageDialogUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 其他业务
 */
@ViewInject(R.layout.other_business_detail)
public class OtherBusinessActivity extends BaseActivity {
	@ViewInject(R.id.title)
	private TextView title;
	// 标题左侧按钮
	@ViewInject(R.id.topbar_left_img)
	private View topLeft;
	// 用户姓名
	@ViewInject(R.id.other_detail_user_name)
	private EditText userNameEditText;
	// 用户电话
	@ViewInject(R.id.other_detail_user_tel)
	private EditText userTelEditText;
	// 意见类型
	@ViewInject(R.id.other_detail_advice_type)
	private EditText adviceTypeEditText;
	// 意见信息
	@ViewInject(R.id.other_detail_advice_info)
	private EditText adviceInfoEditText;
	// 提交按钮
	@ViewInject(R.id.other_detail_submit)
	private Button adviceSubmitButton;

	// 业务类型
	private String otherBusinessType;

	/**
	 * Snapshot of the form, written in the submit click handler before validation and read
	 * afterwards by the SUBMIT worker thread.
	 */
	private String vcLinkMan;
	private String vcLinkTel;
	private String vcFaultType;
	private String vcContent;

	// 初始化
	private static final int INIT = 0;
	/**
	 * Request kinds, used both as the LoadDataThread mode and as Message.what so the handler knows
	 * which response it received.
	 */
	private static final int SUBMIT = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With no "otherType" extra this is null, and string concatenation then shows the text
		// null in the title and dialog caption.
		otherBusinessType = this.getIntent().getStringExtra("otherType");
		title.setText("发表" + otherBusinessType);
		title.setVisibility(View.VISIBLE);
		topLeft.setVisibility(View.VISIBLE);

		// Removing the key listener stops typed input, so the field only gets text from the picker
		// dialog's onItemClick.
		adviceTypeEditText.setKeyListener(null);

		topLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				OtherBusinessActivity.this.finish();
			}
		});
		// Each tap starts a fresh fetch and shows a new dialog when it returns.
		adviceTypeEditText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 获取故障类型
				new Thread(new LoadDataThread(INIT)).start();
			}
		});

		adviceSubmitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Values are trimmed, so input of only spaces counts as empty in canSubmit.
				vcLinkTel = userTelEditText.getText().toString().trim();
				vcLinkMan = userNameEditText.getText().toString().trim();
				vcContent = adviceInfoEditText.getText().toString().trim();
				vcFaultType = adviceTypeEditText.getText().toString().trim();

				if (canSubmit()) {
					// 提交意见
					new Thread(new LoadDataThread(SUBMIT)).start();
				}

			}
		});
	}

	/**
	 * 是否可以提交
	 * 
	 * @return
	 */
	private boolean canSubmit() {
		// getText().toString() does not return null, so only the empty test decides; checks run in
		// form order and stop at the first empty field, e.g. a blank name and phone shows only the
		// name toast.
		if (vcLinkMan != null && "".equals(vcLinkMan)) {
			Toast.makeText(this, "姓名不能为空", Toast.LENGTH_SHORT).show();
			return false;
		}
		if (vcLinkTel != null && "".equals(vcLinkTel)) {
			Toast.makeText(this, "电话不能为空", Toast.LENGTH_SHORT).show();
			return false;
		}
		if (vcFaultType != null && "".equals(vcFaultType)) {
			Toast.makeText(this, "请选择意见类别", Toast.LENGTH_SHORT).show();
			return false;
		}
		if (vcContent != null && "".equals(vcContent)) {
			Toast.makeText(this, "请描述意见", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	@Override
	@SuppressLint("NewApi")
	protected void httpHandlerResultData(Message msg) {

		// A null response object is reported as a connection error for both message kinds.
		JSONObject resultObject = result.get("result");
		if (resultObject == null) {
			Toast.makeText(this, "网络连接异常", Toast.LENGTH_SHORT).show();
			return;
		}

		// A missing "objects" array is parsed as "[]", which gives the dialog an empty list.
		JSONArray jsonArray = resultObject.optJSONArray("objects");
		switch (msg.what) {
		case INIT:
			// 故障类型
			final List<TroubleTypeDetail> list = GsonHandler.getGson()
					.fromJson(jsonArray == null ? "[]" : jsonArray.toString(),
							new TypeToken<List<TroubleTypeDetail>>() {
							}.getType());

			// Rows show each item's vcName, and a pick writes that name into the category field.
			MessageDialogUtils.showMessageDialog(this, "请选择" + otherBusinessType
					+ "类别", list, new MessageDialogInterface<TroubleTypeDetail>() {
				@Override
				public String getDataItem(TroubleTypeDetail data) {
					return data.getVcName();
				}

				@Override
				public void onItemClick(int position) {
					adviceTypeEditText.setText(list.get(position).getVcName());
				}
			});

			break;
		case SUBMIT:
			// 提交意见
			int nRes = resultObject.optInt("nRes");
			// Any nRes other than 1, including 0 when the key is absent because optInt defaults to
			// 0, shows the server's vcRes text and keeps the form open.
			if (nRes != 1) {
				Toast.makeText(this, resultObject.optString("vcRes"),
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
				OtherBusinessActivity.this.finish();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * One-shot runnable whose what selects the request and is copied into the message so the UI
	 * thread handles the matching response.
	 */
	private class LoadDataThread implements Runnable {

		// 状态
		private int what;

		public LoadDataThread(int what) {
			this.what = what;
		}

		@Override
		public void run() {

			switch (what) {
			// 初始化
			case INIT:
				// Assigns the shared result field from this background thread, and the handler
				// reads it after the message arrives.
				result = HttpDataService.getSmDict(otherBusinessType);
				break;
			case SUBMIT:
				// Sends the field values captured at click time together with the business type.
				result = HttpDataService.faultReg(otherBusinessType, vcLinkMan, vcLinkTel,
						null, null, vcFaultType, vcContent, "Android");
				break;
			default:
				break;
			}
			// The message carries no payload, so the handler reads the result field instead.
			Message msg = httpHandler.obtainMessage();
			msg.what = what;
			msg.sendToTarget();
		}
	}
}
