/*
 * Fills in and submits a property fault report. On start it pre-fills the address and contact
 * fields from a user-info request. Tapping the query icon fetches the fault types for the category
 * in the "nId" extra, and up to four photos can be attached in the grid. Each network call runs in
 * a LoadDataThread whose code (GET_USER_INFO, GET_FIRST or SUBMIT) returns as msg.what, so
 * httpHandlerResultData branches on the same constant. initializeARGS must copy the checked inputs
 * into the vc* fields before the SUBMIT thread starts, because that thread reads those fields and
 * not the views.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.adapter.SelectPictureAdapter;
import com.ralnelio.hangtianeasygo.bean.PictureLoader;
import com.ralnelio.hangtianeasygo.bean.PowerTrouble;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.GsonHandler;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.ralnelio.hangtianeasygo.utils.message.dialog.MessageDialogInterface;
import com.ralnelio.hangtianeasygo.utils.message.dialog.MessageDialogUtils;
import com.ralnelio.hangtianeasygo.view.DialogShow;
import com.ralnelio.hangtianeasygo.view.sgrid.ScrollGridView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 物业--故障申报
 * 
 * 
 */
@ViewInject(R.layout.property_trouble_register)
public class PropertyTroubleRegisterActivity extends BaseActivity {

	/**
	 * Caps the grid at four entries, counting the trailing ADD placeholder, so at most four photos
	 * can be attached.
	 */
	private static final int MAX_SIZE = 4;

	public static final int TO_SELECT_PHOTO = 1;

	@ViewInject(R.id.topbar_left_img)
	private View topLeft;

	@ViewInject(R.id.title)
	private TextView title;

	@ViewInject(R.id.scrollView)
	private ScrollView scrollView;

	@ViewInject(R.id.power_trouble_register_job_type_query)
	private ImageView jobTypeImage;

	@ViewInject(R.id.power_trouble_register_job_type)
	private TextView jobTypeText;

	@ViewInject(R.id.power_trouble_register_fault_type)
	private EditText faultTypeEdit;

	@ViewInject(R.id.power_trouble_register_addr)
	private EditText addrText;

	@ViewInject(R.id.power_trouble_register_link_man)
	private EditText linkManText;

	@ViewInject(R.id.power_trouble_register_link_tel)
	private EditText linkTelText;

	@ViewInject(R.id.power_trouble_register_memo)
	private EditText memoText;

	@ViewInject(R.id.power_trouble_register_picture)
	private ScrollGridView pictureGrid;

	@ViewInject(R.id.power_trouble_register_submit)
	private Button submitButton;

	/**
	 * Type of the grid item last tapped; onActivityResult reads it to decide whether the picked
	 * photo is appended or replaces an existing one.
	 */
	private PictureLoader.Type type;

	/**
	 * Category id from the launching intent, 0 when absent; it is sent with the fault-type query
	 * and the submission, and the value 8 switches on the youth-apartment notice and address rule.
	 */
	private int nId;

	// 当前修改的图片位置
	private int pos;

	/**
	 * Kept in a field so the dialog's item callback can map the tapped position back to a
	 * PowerTrouble after the handler returns.
	 */
	private List<PowerTrouble> powerTroubleList;
	/**
	 * The fault type chosen in the dialog; null until a choice is made, and submission is refused
	 * while it is null.
	 */
	private PowerTrouble firstPowerTrouble;

	private String emotion;

	/**
	 * Grid model: selected photos (NEW) in pick order, followed by one ADD placeholder while fewer
	 * than MAX_SIZE entries exist.
	 */
	private List<PictureLoader> pictureLoaders = new ArrayList<PictureLoader>();

	private String vcFaultType;
	private String vcAddr;
	private String vcLinkMan;
	private String vcLinkTel;
	private String vcJobMemo;

	private SelectPictureAdapter selectPictureAdapter;

	/**
	 * These codes name the request a thread runs and come back as msg.what for the handler's
	 * switch.
	 */
	private static final int GET_USER_INFO = 0;
	private static final int GET_FIRST = 1;
	private static final int SUBMIT = 4;

	private AdapterView.OnItemClickListener OnItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// pos and type are saved here because the photo picker answers later in
			// onActivityResult, which has no other way to know which cell was tapped.
			pos = position;
			PictureLoader pictureLoader = pictureLoaders.get(position);
			Intent intent = new Intent(PropertyTroubleRegisterActivity.this,
					SelectPhotoActivity.class);
			type = pictureLoader.getType();
			startActivityForResult(intent, TO_SELECT_PHOTO);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		nId = getIntent().getIntExtra("nId", 0);
		title.setText("故障申报");
		title.setVisibility(View.VISIBLE);
		topLeft.setVisibility(View.VISIBLE);

		topLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		jobTypeImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new Thread(new LoadDataThread(GET_FIRST)).start();
			}
		});

		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Validation runs on the main thread and stops at the first bad field, so the
				// progress dialog and request start only for a complete form.
				boolean result = initializeARGS(SUBMIT);
				if (result) {
					DialogShow.showRoundProcessDialog(
							PropertyTroubleRegisterActivity.this);
					new Thread(new LoadDataThread(SUBMIT)).start();
				}
			}
		});
		// Category 8 gets its own notice text; every other id shares the default one.
		if (nId == 8) {
			emotion = getResources()
					.getString(R.string.property_trouble_emotion_youth_apartment);
		} else {
			emotion = getResources()
					.getString(R.string.property_trouble_emotion);
		}
		confirmAction(emotion, "确认", null, null);
		// Seed the grid with only the ADD placeholder so the first tap opens the photo picker.
		pictureLoaders.add(new PictureLoader(null, PictureLoader.Type.ADD));
		selectPictureAdapter = new SelectPictureAdapter(this, pictureLoaders);
		pictureGrid.setAdapter(selectPictureAdapter);
		pictureGrid.setOnItemClickListener(OnItemClickListener);
		// Pre-fill runs as soon as the screen opens; the user can still edit the returned values
		// before submitting.
		new Thread(new LoadDataThread(GET_USER_INFO)).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK
				&& requestCode == TO_SELECT_PHOTO) {
			String path = "file://" + data.getStringExtra("photo_path");

			switch (type) {
			case ADD:
				// Tapping the placeholder: it is removed, the photo is appended, and a new
				// placeholder is added only while there is room. From [NEW, NEW, NEW, ADD], a pick
				// at pos 3 gives four NEW entries and no placeholder, so the grid stops growing.
				pictureLoaders.remove(pos);
				pictureLoaders.add(new PictureLoader(path,
						PictureLoader.Type.NEW));
				if (pictureLoaders.size() < MAX_SIZE) {
					pictureLoaders.add(new PictureLoader(null,
							PictureLoader.Type.ADD));
				}
				break;
			case NEW:
				// Tapping an existing photo replaces its path in place; the list size does not
				// change.
				pictureLoaders.get(pos).setUri(path);
				break;
			}
			selectPictureAdapter.notifyDataSetChanged();

		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void httpHandlerResultData(Message msg) {
		// Each message carries the response its own request produced.
		result = castResult(msg.obj);
		// A null "result" entry is treated as a failed connection for every request type.
		JSONObject resultObj = result.get("result");
		if (resultObj == null) {
			Toast.makeText(this, "网络连接异常", Toast.LENGTH_SHORT).show();
			return;
		}
		// Only the GET_FIRST branch uses this array; GET_USER_INFO reads "objects" as a single
		// object instead.
		JSONArray array = resultObj.optJSONArray("objects");
		switch (msg.what) {
		case GET_USER_INFO: {
			JSONObject obj = resultObj.optJSONObject("objects");
			addrText.setText(obj.optString("vcAddr"));
			linkManText.setText(obj.optString("vcLinkMan"));
			linkTelText.setText(obj.optString("vcLinkTel"));
			break;
		}
		case GET_FIRST: {
			// Gson turns the "objects" array into PowerTrouble beans, and the dialog labels each
			// one by its job type.
			List<PowerTrouble> powerTroubleList = GsonHandler.getGson().fromJson(
					array.toString(), new TypeToken<List<PowerTrouble>>() {
					}.getType());
			this.powerTroubleList = powerTroubleList;

			MessageDialogUtils.showMessageDialog(this, "请选择故障类型", powerTroubleList,
					new MessageDialogInterface<PowerTrouble>() {

						@Override
						public String getDataItem(PowerTrouble t) {
							return t.getVcJobType();
						}

						@Override
						public void onItemClick(int position) {
							firstPowerTrouble = PropertyTroubleRegisterActivity.this.powerTroubleList
									.get(position);
							jobTypeText
									.setText(firstPowerTrouble.getVcJobType());
						}
					});
			break;
		}

		case SUBMIT: {
			String result = resultObj.optString("result");
			// Success is recognised only by the exact string "uploadSuccess"; any other value,
			// including a missing one, shows the error toast and keeps the form open.
			if ("uploadSuccess".equals(result)) {
				Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
				finish();
			} else {
				Toast.makeText(this, "提交出错", Toast.LENGTH_SHORT).show();
			}
			break;
		}
		}
	}

	/**
	 * Unchecked cast that lets msg.obj be assigned to the inherited result field without a
	 * compiler warning.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T castResult(Object obj) {
		return (T) obj;
	}

	/**
	 * Checks the fields in screen order and shows a toast for the first one that fails. For other
	 * codes it returns true and checks nothing.
	 */
	private boolean initializeARGS(int what) {
		if (what == SUBMIT) {
			if (firstPowerTrouble == null) {
				Toast.makeText(this, "请选择故障类型", Toast.LENGTH_SHORT).show();
				return false;
			}

			// Values are trimmed before the emptiness check, so input made only of spaces counts
			// as empty.
			vcFaultType = faultTypeEdit.getText().toString().trim();
			if (TextUtils.isEmpty(vcFaultType)) {
				Toast.makeText(this, "请填写故障现象", Toast.LENGTH_SHORT).show();
				return false;
			}
			vcAddr = addrText.getText().toString().trim();
			if (TextUtils.isEmpty(vcAddr)) {
				Toast.makeText(this, "请输入地址", Toast.LENGTH_SHORT).show();
				return false;
			}
			// For category 8 the whole address must be "青年公寓" followed by one or more digits:
			// "青年公寓302" passes, while "青年公寓A3" or "青年公寓 302" fail.
			if (8 == nId) {
				if (!vcAddr.matches("青年公寓\\d+")) {
					Toast.makeText(this, "地址格式为：青年公寓+您所报修的门牌号", Toast.LENGTH_SHORT)
							.show();
					return false;
				}
			}
			vcLinkMan = linkManText.getText().toString().trim();
			if (TextUtils.isEmpty(vcLinkMan)) {
				Toast.makeText(this, "请输入联系人", Toast.LENGTH_SHORT).show();
				return false;
			}
			vcLinkTel = linkTelText.getText().toString().trim();
			if (TextUtils.isEmpty(vcLinkTel)) {
				Toast.makeText(this, "请输入联系电话", Toast.LENGTH_SHORT).show();
				return false;
			}

			// The memo is optional, so an empty string is stored without a warning.
			vcJobMemo = memoText.getText().toString().trim();
		}
		return true;
	}

	/**
	 * Runs one request off the main thread and posts its response in msg.obj with msg.what, so
	 * the handler reads that response.
	 */
	private class LoadDataThread implements Runnable {

		/**
		 * Which request this runner performs; it is copied into msg.what before the message is
		 * sent.
		 */
		private int what;

		public LoadDataThread(int what) {
			this.what = what;
		}

		@Override
		public void run() {
			Message msg = httpHandler.obtainMessage();
			switch (what) {
			case GET_USER_INFO: {
				msg.obj = result = HttpDataService.getPowerUserInfo();
				break;
			}
			case GET_FIRST: {
				msg.obj = result = HttpDataService.getPowerFaultType("jobtype",
						String.valueOf(nId));
				break;
			}

			case SUBMIT: {
				List<String> path = new ArrayList<String>();
				for (PictureLoader pictureLoader : pictureLoaders) {
					if (pictureLoader.getType() == PictureLoader.Type.NEW) {
						path.add(pictureLoader.getUri().substring(7));
					}
				}
				msg.obj = result = HttpDataService.powerFaultReg(String.valueOf(nId),
						firstPowerTrouble.getVcJobType(), vcFaultType, vcAddr,
						vcLinkMan, vcLinkTel, vcJobMemo, path);
				break;
			}
			}
			// Setting what after the request lets the handler switch pick the matching branch for
			// this response.
			msg.what = what;
			msg.sendToTarget();
		}

	}
}
