/*
 * Lets the user change their functions: one choice from a left-hand list shown as radio buttons,
 * plus any number from a right-hand list shown as check boxes. Each network call runs on a worker
 * thread in LoadDataThread, which stores the reply in the shared result field and posts a message
 * tagged with its job code, and httpHandlerResultData handles it. The steps always run in the same
 * order: OLD_FUNCTION loads the current and available functions when the screen opens. After the
 * user confirms, VERIFY_TEL_JOB runs, and only its success starts NEW_FUNCTION, which saves the
 * choice and closes the screen.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.activity.base.ConfirmInterface;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;

import org.json.JSONObject;

@ViewInject(R.layout.function_change)
public class FunctionChangeActivity extends BaseActivity {

	/**
	 * Each code chooses the request in LoadDataThread and is also sent back as msg.what, so the
	 * matching case in httpHandlerResultData handles that job's reply.
	 */
	private static final int OLD_FUNCTION = 0;
	private static final int VERIFY_TEL_JOB = 1;
	private static final int NEW_FUNCTION = 2;

	@ViewInject(R.id.title)
	private TextView title;
	@ViewInject(R.id.topbar_left_img)
	private View topLeft;
	@ViewInject(R.id.radiogroup)
	private RadioGroup radiogroup;
	@ViewInject(R.id.fun_change_old_text)
	private TextView oldFunctionText;
	@ViewInject(R.id.fun_cha_button_confirm)
	private Button confirmButton;
	@ViewInject(R.id.fun_cha_check_box_list)
	private ListView checkBoxListView;

	/**
	 * Both arrays come from splitting the server's comma-separated vcAllFunc1 and vcAllFunc2; the
	 * left list feeds the radio buttons and the right list feeds the check boxes.
	 */
	private String[] allFunctionLeft, allFunctionRight;
	/**
	 * Holds the trimmed text of the checked radio button, or null if none is checked, which the
	 * confirm button treats as no choice made; the NEW_FUNCTION job then overwrites it with the
	 * comma-joined list it sends.
	 */
	private String vcNewFunc;
	/**
	 * One flag per entry of allFunctionRight, at the same index; the check boxes write to it and
	 * the NEW_FUNCTION job reads it.
	 */
	private boolean[] functionRightChecked;
	private CheckBoxItemAdapt checkBoxItemAdapt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		title = findViewById(R.id.title);
		topLeft = findViewById(R.id.topbar_left_img);

		radiogroup = findViewById(R.id.radiogroup);
		oldFunctionText = findViewById(R.id.fun_change_old_text);
		confirmButton = findViewById(R.id.fun_cha_button_confirm);
		checkBoxListView = findViewById(R.id.fun_cha_check_box_list);

		title.setText("功能变更");

		title.setVisibility(View.VISIBLE);
		topLeft.setVisibility(View.VISIBLE);

		topLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}

		});

		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (vcNewFunc == null) {
					Toast.makeText(FunctionChangeActivity.this, "请选择功能",
							Toast.LENGTH_SHORT).show();
					return;
				}
				// Confirming does not save at once: it starts the verification job, and that job's
				// success handler starts the save.
				confirmAction("确定变更功能么?", "确定", "取消", new ConfirmInterface() {
					@Override
					public void onOkButton() {
						new Thread(new LoadDataThread(VERIFY_TEL_JOB))
								.start();
					}

					@Override
					public void onCancelButton() {

					}

				});
			}
		});

		new Thread(new LoadDataThread(OLD_FUNCTION)).start();
	}

	@Override
	protected void httpHandlerResultData(Message msg) {
		// The worker thread assigns result before posting, so here it holds the reply to the job
		// named by msg.what; null is reported as a network error and nothing else happens.
		JSONObject jsonObject = result.get("result");
		if (jsonObject == null) {
			Toast.makeText(this, "网络连接异常", Toast.LENGTH_SHORT).show();
			return;
		}
		JSONObject jsonObjects = jsonObject.optJSONObject("objects");
		switch (msg.what) {
		case OLD_FUNCTION:
			String vcOldFunc1 = jsonObjects.optString("vcOldFunc1");
			String vcOldFunc2 = jsonObjects.optString("vcOldFunc2");
			allFunctionLeft = jsonObjects.optString("vcAllFunc1").split(",");
			allFunctionRight = jsonObjects.optString("vcAllFunc2").split(",");
			// A fresh array starts all false. Flags for old functions are set here, before any
			// row is built.
			functionRightChecked = new boolean[allFunctionRight.length];
			String[] oldFunctionRight = vcOldFunc2.split(",");
			// Example: vcAllFunc2 "A,B,C" with vcOldFunc2 "B" gives flags false, true, false.
			for (int i = 0; i < allFunctionRight.length; i++) {
				for (int j = 0; j < oldFunctionRight.length; j++) {
					if (allFunctionRight[i].equals(oldFunctionRight[j])) {
						functionRightChecked[i] = true;
					}
				}
			}

			oldFunctionText.setText(jsonObjects.optString("vcOldFunc"));
			addRadioButtonList(allFunctionLeft, vcOldFunc1);

			checkBoxItemAdapt = new CheckBoxItemAdapt(this, allFunctionRight,
					vcOldFunc2.split(","));
			checkBoxListView.setAdapter(checkBoxItemAdapt);

			break;
		case VERIFY_TEL_JOB:
			// An nRes of -1 means the server refused; its vcRes text is shown and the chain stops,
			// so the save is never requested.
			if (jsonObjects.optInt("nRes") == -1) {
				Toast.makeText(FunctionChangeActivity.this,
						jsonObjects.optString("vcRes"), Toast.LENGTH_SHORT)
						.show();
				return;
			}
			new Thread(new LoadDataThread(NEW_FUNCTION)).start();
			break;
		case NEW_FUNCTION:
			if (jsonObjects.optInt("nRes") == -1) {
				Toast.makeText(FunctionChangeActivity.this,
						jsonObjects.optString("vcRes"), Toast.LENGTH_SHORT)
						.show();
				return;
			} else {
				Toast.makeText(FunctionChangeActivity.this, "修改成功",
						Toast.LENGTH_SHORT).show();
				finish();
			}
			break;
		}
	}

	private void addRadioButtonList(String[] rabioButtons,
			String vcOldFunctionLeft) {

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);

		// The listener is set before any button exists. Each button joins the group before
		// setChecked runs, so checking the one that matches the old left-hand function fires this
		// listener and sets vcNewFunc to that function. If nothing matches, vcNewFunc stays null
		// until the user picks.
		radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				RadioButton radioButton = findViewById(checkedId);
				vcNewFunc = radioButton.getText().toString().trim();
			}
		});

		for (int i = 0; i < rabioButtons.length; i++) {

			RadioButton radioButton = new RadioButton(this);
			radiogroup.addView(radioButton);
			radioButton.setText(rabioButtons[i]);
			radioButton.setLayoutParams(layoutParams);
			radioButton.setTextColor(Color.BLACK);
			radioButton.setGravity(Gravity.CENTER);

			if (rabioButtons[i].equals(vcOldFunctionLeft)) {
				radioButton.setChecked(true);
			} else {
				radioButton.setChecked(false);
			}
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
			case OLD_FUNCTION:
				result = HttpDataService.GetTelFunc();
				break;

			case VERIFY_TEL_JOB:
				result = HttpDataService.VerifyTelJob("修改功能");
				break;

			case NEW_FUNCTION:
				// Only the text before the first comma is kept, so a retry after a refused save
				// starts again from the radio choice. Example: radio "X" with only "B" checked
				// sends "X,B"; a second run cuts that back to "X" before appending.
				vcNewFunc = vcNewFunc.split(",")[0];
				for (int i = 0; i < functionRightChecked.length; i++) {
					if (functionRightChecked[i]) {
						vcNewFunc = vcNewFunc + ","
								+ allFunctionRight[i];
					}
				}
				result = HttpDataService.SaveTelFunc(vcNewFunc, "Android");
				break;
			}

			// The message carries the same job code, so the reply reaches the matching case.
			Message msg = httpHandler.obtainMessage();
			msg.what = what;
			msg.sendToTarget();
		}
	}

	private class CheckBoxItemAdapt extends BaseAdapter {

		private String[] functionRight, oldFunctionRight;
		private Context mContext;

		public CheckBoxItemAdapt(Context context, String[] functionRight,
				String[] oldFunctionRight) {
			this.functionRight = functionRight;
			this.mContext = context;
			this.oldFunctionRight = oldFunctionRight;
		}

		@Override
		public int getCount() {
			return functionRight.length;
		}

		@Override
		public Object getItem(int position) {
			return functionRight[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// Splitting an empty string still gives one empty entry, so an empty vcAllFunc2 shows
			// one blank row here.
			if (functionRight != null && functionRight.length > 0) {
				// A new row is inflated on every call, so convertView is never reused and each box
				// gets its own listener tied to its position.
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.function_change_check_box_item, null);
				CheckBox checkBox = convertView
						.findViewById(R.id.fun_cha_check_box);
				checkBox.setText(functionRight[position]);
				// The listener is attached before the box takes its state from
				// functionRightChecked.
				checkBox
						.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

							@Override
							public void onCheckedChanged(
									CompoundButton buttonView,
									boolean isChecked) {
								functionRightChecked[position] = isChecked;
							}

						});

				// A box shows the flag kept for its position, which starts from the old
				// right-hand list.
				checkBox.setChecked(functionRightChecked[position]);
			}
			return convertView;
		}
	}

}
