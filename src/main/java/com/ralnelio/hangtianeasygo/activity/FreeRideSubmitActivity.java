/*
 * Publishes a new carpool post as either an owner (车主, the default) or a passenger (乘客). Two tabs
 * switch userType and show or hide the car details and pass-through stop rows, and onCreate ends
 * by adding one empty stop row. On submit, initializeVariable copies the trimmed form into string
 * fields, the click handler checks them in order, and LoadDataThread sends them through
 * HttpDataService on a background thread. The reply is stored in the inherited result field before
 * an empty message is posted to httpHandler, and httpHandlerResultData then shows the server's
 * message.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.ralnelio.hangtianeasygo.view.xEdit.DateTimeEditView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 拼车发布界面
 * 
 */
@ViewInject(value = R.layout.free_ride_submit)
public class FreeRideSubmitActivity extends BaseActivity {

	/** 返回按钮 **/
	@ViewInject(value = R.id.topbar_left_img)
	private View topLeft;

	/** 标题 **/
	@ViewInject(value = R.id.title)
	private TextView title;

	/** 车主 **/
	@ViewInject(value = R.id.sumit_free_ride_car_owner)
	private View submitCarOwner;

	/** 车主选中 **/
	@ViewInject(value = R.id.sumit_free_ride_car_owner_line)
	private TextView submitCarOwnerLine;

	/** 乘客 **/
	@ViewInject(value = R.id.sumit_free_ride_passenger)
	private View submitPassenger;

	/** 乘客选中 **/
	@ViewInject(value = R.id.sumit_free_ride_passenger_line)
	private TextView submitPassengerLine;

	/** 起点 **/
	@ViewInject(value = R.id.free_ride_submit_start_point)
	private EditText startPoinText;

	/** 终点 **/
	@ViewInject(value = R.id.free_ride_submit_end_point)
	private EditText endPoinText;

	/** 时间 **/
	@ViewInject(value = R.id.free_ride_submit_time)
	private DateTimeEditView timeTextView;

	/** 车辆信息 **/
	@ViewInject(value = R.id.free_ride_submit_car_info)
	private LinearLayout carInfoLayout;

	/** 车型 **/
	@ViewInject(value = R.id.free_ride_submit_car_type)
	private EditText carTypeEditText;

	/** 限乘 **/
	@ViewInject(value = R.id.free_ride_submit_free_count)
	private EditText freeCountEditText;

	/** 添加途经站点表单 **/
	@ViewInject(value = R.id.free_ride_submit_add_form)
	private LinearLayout addForm;

	/** 姓名 **/
	@ViewInject(value = R.id.free_ride_submit_name)
	private EditText namEditText;

	/** 电话 **/
	@ViewInject(value = R.id.free_ride_submit_tel_num)
	private EditText telNumEditText;

	/** 留言 **/
	@ViewInject(value = R.id.free_ride_submit_message)
	private EditText messageEditText;

	/** 发出按钮 **/
	@ViewInject(value = R.id.free_ride_submit)
	private Button submitButton;

	/** 途经站点列表 **/
	private List<View> throughList = new ArrayList<View>();

	/** 出发时间 **/
	private String dtStartTime;

	/** 名称 **/
	private String vcName;

	/** 电话号码 **/
	private String vcMobile;

	/** 留言 **/
	private String vcMessage;

	/** 途经站点名称 **/
	private String vcPassStation;

	/** 起点 **/
	private String vcStartPoint;

	/** 终点 **/
	private String vcEndPoint;

	/** 车辆类型 **/
	private String vcCarType;

	/** 限乘人数 **/
	private String nPerson;

	/** 用户类别 车主or乘客 **/
	private String userType = "车主";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		title.setText("发布信息");
		// With key input removed, dtStartTime holds only the text the DateTimeEditView itself puts
		// in the field.
		timeTextView.setKeyListener(null);// 禁止输入
		topLeft.setVisibility(View.VISIBLE);
		title.setVisibility(View.VISIBLE);
		topLeft.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				FreeRideSubmitActivity.this.finish();
			}
		});

		// Switching tabs changes only userType and visibility. Text already typed in hidden fields
		// or stop rows stays and is read again by initializeVariable.
		submitCarOwner.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				userType = "车主";
				submitCarOwnerLine.setVisibility(View.VISIBLE);
				submitPassengerLine.setVisibility(View.GONE);
				addForm.setVisibility(View.VISIBLE);
				carInfoLayout.setVisibility(View.VISIBLE);
			}
		});

		// Hiding the car info and stop rows does not clear them. LoadDataThread simply leaves
		// those fields out of the request when the user is a 乘客.
		submitPassenger.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				userType = "乘客";
				submitPassengerLine.setVisibility(View.VISIBLE);
				submitCarOwnerLine.setVisibility(View.GONE);
				addForm.setVisibility(View.GONE);
				carInfoLayout.setVisibility(View.GONE);
			}
		});

		submitButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				initializeVariable();

				// The null tests are only a guard, since initializeVariable always assigns
				// non-null trimmed strings. Checks stop at the first empty field, and the seat
				// count is required only for 车主. The phone is checked only for being non-empty.
				if (vcStartPoint == null || "".equals(vcStartPoint)) {
					Toast.makeText(FreeRideSubmitActivity.this, "起点不能为空", Toast.LENGTH_SHORT).show();
					return;
				} else if (vcEndPoint == null || "".equals(vcEndPoint)) {
					Toast.makeText(FreeRideSubmitActivity.this, "终点不能为空", Toast.LENGTH_SHORT).show();
					return;
				} else if (dtStartTime == null || "".equals(dtStartTime)) {
					Toast.makeText(FreeRideSubmitActivity.this, "出发时间不能为空", Toast.LENGTH_SHORT).show();
					return;
				} else if ("车主".equals(userType) && (nPerson == null || "".equals(nPerson))) {
					Toast.makeText(FreeRideSubmitActivity.this, "空位不能为空", Toast.LENGTH_SHORT).show();
					return;
				} else if (vcName == null || "".equals(vcName)) {
					Toast.makeText(FreeRideSubmitActivity.this, "姓名不能为空", Toast.LENGTH_SHORT).show();
					return;
				} else if (vcMobile == null || "".equals(vcMobile)) {
					Toast.makeText(FreeRideSubmitActivity.this, "电话不能为空", Toast.LENGTH_SHORT).show();
					return;
				} else {
					// The network call runs on a new thread so the UI thread stays responsive
					// while waiting for the reply.
					new Thread(new LoadDataThread()).start();
				}
			}

		});

		// The form starts with one stop row, and the delete icon never removes the last one, so
		// throughList is never empty on this screen.
		addThroughView();
	}

	private void initializeVariable() {
		// Trimming makes input made only of spaces count as empty in the checks above.
		vcStartPoint = startPoinText.getText().toString().trim();
		vcEndPoint = endPoinText.getText().toString().trim();
		dtStartTime = timeTextView.getText().toString().trim();
		vcCarType = carTypeEditText.getText().toString().trim();
		nPerson = freeCountEditText.getText().toString().trim();
		vcName = namEditText.getText().toString().trim();
		vcMobile = telNumEditText.getText().toString().trim();
		vcMessage = messageEditText.getText().toString().trim();

		vcPassStation = "";
		// Each row prepends a comma, so rows A and B build ",A,B". An empty row still contributes
		// its comma, as in ",A,,B".
		for (View view : throughList) {
			EditText through_text = view.findViewById(R.id.free_ride_submit_item_through_text);
			vcPassStation += "," + through_text.getText().toString().trim();
		}
		// 去掉开头多余的逗号
		if (vcPassStation.length() > 0) {
			// With one empty row the string is ",", and this cut leaves "".
			vcPassStation = vcPassStation.substring(1);
		}
	}

	/**
	 * Each row is inflated without a parent and added to both addForm and throughList, so the
	 * layout and the list hold the same views in the same order. The add icon appends a row at the
	 * end.
	 */
	@SuppressLint("InflateParams")
	private void addThroughView() {
		final View throughView = LayoutInflater.from(this).inflate(R.layout.free_ride_submit_item, null);
		ImageView through_add = throughView.findViewById(R.id.free_ride_submit_item_through_add);
		ImageView through_del = throughView.findViewById(R.id.free_ride_submit_item_through_del);
		through_add.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				addThroughView();
			}
		});
		through_del.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Deleting is refused while one row remains, keeping the stop form non-empty.
				if (throughList.size() > 1) {
					addForm.removeView(throughView);
					throughList.remove(throughView);
				}
			}
		});
		addForm.addView(throughView);
		throughList.add(throughView);
	}

	@Override
	protected void httpHandlerResultData(Message msg) {
		// A missing result entry is shown as a network error. Otherwise the server's vcRes text is
		// shown, and the screen closes only when nRes is 1; optInt gives 0 when nRes is absent, so
		// the form stays open.
		JSONObject JObject = result.get("result");
		if (JObject == null) {
			Toast.makeText(FreeRideSubmitActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(FreeRideSubmitActivity.this, JObject.optString("vcRes"), Toast.LENGTH_SHORT).show();
			if (JObject.optInt("nRes") == 1) {
				FreeRideSubmitActivity.this.finish();
			}
		}
	}

	private class LoadDataThread implements Runnable {

		@Override
		public void run() {
			// Owners send the car type, seat count and joined stops, while passengers send only
			// the shared fields. The reply travels in result, not in the empty message posted to
			// httpHandler afterwards, which is sent even when userType matches neither branch.
			if ("车主".equals(userType)) {
				result = HttpDataService.addCarOwnerInfo(vcStartPoint, vcEndPoint, dtStartTime, vcCarType, nPerson,
						vcName, vcMobile, vcMessage, vcPassStation);
			} else if ("乘客".equals(userType)) {
				result = HttpDataService.addPassengerDemand(vcStartPoint, vcEndPoint, dtStartTime, vcName, vcMobile,
						vcMessage);
			}
			// 获取handle对象
			httpHandler.obtainMessage().sendToTarget();
		}

	}

}
