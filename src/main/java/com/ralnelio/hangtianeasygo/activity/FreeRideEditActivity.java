/*
 * Edits an existing carpool post. onCreate takes the user type and the post from the launching
 * intent's extras, and initializeViews fills the form from that post. On each submit tap,
 * initializeVariable copies the trimmed form into string fields, the click handler checks them in
 * a fixed order, and LoadDataThread sends them through HttpDataService on a background thread. The
 * reply goes into the inherited result field, which httpHandlerResultData reads to show the
 * server's message. Owners (车主) also get car details and a list of pass-through stop rows, which
 * throughList keeps in step with addForm.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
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
import com.ralnelio.hangtianeasygo.bean.FreeRideCarInfo;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.SinoUtils;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.ralnelio.hangtianeasygo.utils.format.DateFormatUtils;
import com.ralnelio.hangtianeasygo.view.xEdit.DateTimeEditView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 拼车编辑界面
 * 
 */
@ViewInject(value = R.layout.free_ride_edit)
public class FreeRideEditActivity extends BaseActivity {

	/** 返回按钮 **/
	@ViewInject(value = R.id.topbar_left_img)
	private View topLeft;

	/** 标题 **/
	@ViewInject(value = R.id.title)
	private TextView title;

	/** 起点 **/
	@ViewInject(value = R.id.free_ride_edit_start_point)
	private EditText startPoinText;

	/** 终点 **/
	@ViewInject(value = R.id.free_ride_edit_end_point)
	private EditText endPoinText;

	/** 时间 **/
	@ViewInject(value = R.id.free_ride_edit_time)
	private DateTimeEditView timeTextView;

	/** 车辆信息 **/
	@ViewInject(value = R.id.free_ride_edit_car_info)
	private LinearLayout carInfoLayout;

	/** 车型 **/
	@ViewInject(value = R.id.free_ride_edit_car_type)
	private EditText carTypeEditText;

	/** 限乘 **/
	@ViewInject(value = R.id.free_ride_edit_free_count)
	private EditText freeCountEditText;

	/** 添加途经站点表单 **/
	@ViewInject(value = R.id.free_ride_edit_add_form)
	private LinearLayout addForm;

	/** 姓名 **/
	@ViewInject(value = R.id.free_ride_edit_name)
	private EditText namEditText;

	/** 电话 **/
	@ViewInject(value = R.id.free_ride_edit_tel_num)
	private EditText telNumEditText;

	/** 留言 **/
	@ViewInject(value = R.id.free_ride_edit_message)
	private EditText messageEditText;

	/** 发出按钮 **/
	@ViewInject(value = R.id.free_ride_edit)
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
	private String userType;

	/** 用于编辑的详情信息 **/
	private FreeRideCarInfo freeRideInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Both extras are required, because initializeViews dereferences freeRideInfo straight
		// away and branches on userType.
		Bundle bundle = this.getIntent().getExtras();
		userType = bundle.getString("freeRideType");
		freeRideInfo = (FreeRideCarInfo) bundle.get("freeRideInfo");

		title.setText("编辑信息");
		timeTextView.setKeyListener(null);// 禁止输入
		// This has to follow the extras lookup: it reads every field of freeRideInfo and picks the
		// owner or passenger layout from userType.
		initializeViews();

		topLeft.setVisibility(View.VISIBLE);
		title.setVisibility(View.VISIBLE);
		topLeft.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				FreeRideEditActivity.this.finish();
			}
		});

		submitButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// The checks below and LoadDataThread read only these string fields, not the
				// views, so the fields must be refreshed on every tap.
				initializeVariable();

				// Checks run top to bottom and return at the first failure, so each tap shows one
				// toast. Seat count is required only for 车主. The phone must be non-empty and then
				// pass SinoUtils.isMobileNO.
				if (TextUtils.isEmpty(vcStartPoint)) {
					Toast.makeText(FreeRideEditActivity.this, "起点不能为空", Toast.LENGTH_SHORT).show();
					return;
				} else if (TextUtils.isEmpty(vcEndPoint)) {
					Toast.makeText(FreeRideEditActivity.this, "终点不能为空", Toast.LENGTH_SHORT).show();
					return;
				} else if (TextUtils.isEmpty(dtStartTime)) {
					Toast.makeText(FreeRideEditActivity.this, "出发时间不能为空", Toast.LENGTH_SHORT).show();
					return;
				} else if ("车主".equals(userType) && TextUtils.isEmpty(nPerson)) {
					Toast.makeText(FreeRideEditActivity.this, "空位不能为空", Toast.LENGTH_SHORT).show();
					return;
				} else if (TextUtils.isEmpty(vcName)) {
					Toast.makeText(FreeRideEditActivity.this, "姓名不能为空", Toast.LENGTH_SHORT).show();
					return;
				} else if (TextUtils.isEmpty(vcMobile)) {
					Toast.makeText(FreeRideEditActivity.this, "电话不能为空", Toast.LENGTH_SHORT).show();
					return;
				} else if (!SinoUtils.isMobileNO(vcMobile)) {
					Toast.makeText(FreeRideEditActivity.this, "电话号码格式不正确", Toast.LENGTH_SHORT).show();
					return;
				} else {
					// The edit request runs on a new thread so the UI thread does not block while
					// waiting for the server.
					new Thread(new LoadDataThread()).start();
				}
			}

		});
	}

	private void initializeViews() {
		startPoinText.setText(freeRideInfo.getVcStartPoint());
		endPoinText.setText(freeRideInfo.getVcEndPoint());
		// The stored start time is shown as "yyyy-MM-dd HH:mm" text, and this same text is later
		// sent back as dtStartTime.
		timeTextView.setText(DateFormatUtils.formatDate(freeRideInfo.getDtStartTime(), "yyyy-MM-dd HH:mm"));
		carTypeEditText.setText(freeRideInfo.getVcCarType());
		freeCountEditText.setText(String.valueOf(freeRideInfo.getnPerson()));
		telNumEditText.setText(freeRideInfo.getVcMobile());
		messageEditText.setText(freeRideInfo.getVcMessage());

		// Only the exact string 车主 selects the owner layout. Any other userType, including 乘客,
		// shows getVcName and hides the car info and stop rows.
		if ("车主".equals(userType)) {
			namEditText.setText(freeRideInfo.getVcCarOwner());
			addForm.setVisibility(View.VISIBLE);
			carInfoLayout.setVisibility(View.VISIBLE);
			// 每个途经站点对应一行输入框
			String[] through = freeRideInfo.getVcPassStasion().split(",");
			// One row is added per comma-separated entry, and the second loop then fills the rows
			// by index. For example, "A,B,C" gives three rows holding A, B and C. An empty station
			// string still splits into one empty entry, so at least one row is created.
			for (int i = 0; i < through.length; i++) {
				addThroughView();
			}
			for (int i = 0; i < throughList.size(); i++) {
				View view = throughList.get(i);
				EditText through_text = view.findViewById(R.id.free_ride_submit_item_through_text);
				through_text.setText(through[i]);
			}
		} else {
			namEditText.setText(freeRideInfo.getVcName());
			addForm.setVisibility(View.GONE);
			carInfoLayout.setVisibility(View.GONE);
		}

	}

	private void initializeVariable() {
		// Trimming turns input made only of spaces into an empty string, which then fails the
		// TextUtils.isEmpty checks.
		vcStartPoint = startPoinText.getText().toString().trim();
		vcEndPoint = endPoinText.getText().toString().trim();
		dtStartTime = timeTextView.getText().toString().trim();
		vcCarType = carTypeEditText.getText().toString().trim();
		nPerson = freeCountEditText.getText().toString().trim();
		vcName = namEditText.getText().toString().trim();
		vcMobile = telNumEditText.getText().toString().trim();
		vcMessage = messageEditText.getText().toString().trim();

		// Each row adds a leading comma, so rows A and B build ",A,B". An empty middle row still
		// adds its comma, giving ",A,,B".
		vcPassStation = "";
		for (View view : throughList) {
			EditText through_text = view.findViewById(R.id.free_ride_submit_item_through_text);
			vcPassStation += "," + through_text.getText().toString().trim();
		}
		// 去掉开头多余的逗号
		if (vcPassStation.length() > 0) {
			// The cut is skipped only when throughList is empty. With a single empty row the
			// string is "," and becomes "".
			vcPassStation = vcPassStation.substring(1);
		}

		System.out.println(vcPassStation);
	}

	/**
	 * Each row is inflated with no parent, then attached to addForm, and the same view object is
	 * stored in throughList. The row's add icon appends a new row at the end. Its delete icon
	 * removes that row from both the layout and the list.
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
				// Deleting is silently refused while only one row remains, so the form always
				// keeps at least one stop row.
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
		// A missing result entry is reported as a network error. Otherwise the server's vcRes text
		// is shown, and the screen closes only when nRes is 1. optInt yields 0 for an absent nRes,
		// so a rejected edit leaves the form open for correction.
		JSONObject JObject = result.get("result");
		if (JObject == null) {
			Toast.makeText(FreeRideEditActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(FreeRideEditActivity.this, JObject.optString("vcRes"), Toast.LENGTH_SHORT).show();
			if (JObject.optInt("nRes") == 1) {
				FreeRideEditActivity.this.finish();
			}
		}
	}

	private class LoadDataThread implements Runnable {

		@Override
		public void run() {
			// Owners send the car type, seat count, joined stops and the post's nRouteID.
			// Passengers send only the shared fields plus nDemandID. Any other userType leaves
			// result unchanged, but the empty message is still posted to httpHandler.
			if ("车主".equals(userType)) {
				result = HttpDataService.editCarOwnerInfo(vcStartPoint, vcEndPoint, dtStartTime, vcCarType, nPerson,
						vcName, vcMobile, vcMessage, vcPassStation, String.valueOf(freeRideInfo.getnRouteID()));
			} else if ("乘客".equals(userType)) {
				result = HttpDataService.editPassengerInfo(vcStartPoint, vcEndPoint, dtStartTime, vcName, vcMobile,
						vcMessage, String.valueOf(freeRideInfo.getnDemandID()));
			}
			// 获取handle对象
			httpHandler.obtainMessage().sendToTarget();
		}

	}

}
