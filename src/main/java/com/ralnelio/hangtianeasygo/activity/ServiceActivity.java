/*
 * Shows a grid of service pictures for one of ten service categories chosen by radio buttons. It
 * also starts car-use and joining flows from messages posted through EventBus. Each category click
 * stores the chosen index in MobileBussinessApplication.servicRobtMark and starts a
 * LoadDataThread. That thread fills the base class's shared result field in the background, then
 * posts a message to httpHandler whose what equals its request code, so httpHandlerResultData can
 * branch on it. onStart prefers the category given in the "serviceType" extra and otherwise reuses
 * the last clicked one. onResume re-clicks the stored button, so the grid reloads each time the
 * screen returns.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import cn.jpush.android.api.JPushInterface;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.adapter.ServiceAdapter;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.bean.PictureURI;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ResponseOuterBean;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.RetrofitUtil;
import com.ralnelio.hangtianeasygo.utils.GsonHandler;
import com.ralnelio.hangtianeasygo.utils.HandleJoinWYCLUtils;
import com.ralnelio.hangtianeasygo.utils.SinoUtils;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.ralnelio.hangtianeasygo.utils.time.TimeUtils;
import com.ralnelio.hangtianeasygo.view.DialogShow;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.my.lib.UserBean;

import org.json.JSONArray;
import org.json.JSONObject;

@ViewInject(R.layout.service)
public class ServiceActivity extends BaseActivity {
	@ViewInject(R.id.service_query_gridview)
	private GridView gridView;
	@ViewInject(R.id.title)
	private TextView title;
	@ViewInject(R.id.topbar_left_img)
	private View topLeft;
	/**
	 * Sized from SinoUtils.serviceType, but onCreate fills indices 0 to 9 by hand, so the array
	 * and that list must stay in step.
	 */
	private RadioButton[] radioButtons = new RadioButton[SinoUtils.serviceType.length];
	private String serviceType;
	/**
	 * Category of the last button clicked, used by onStart when the intent carries no serviceType
	 * extra.
	 */
	private String mOldServiceType;
	private ServiceAdapter servicAdapter;
	//当用车用户已登陆的时候进入到车辆
	public static final int CHECK_USER = 777;
	/**
	 * Raw JSON of the last successful user check, handed on to UseCarsActivity.
	 */
	private String checkUserJSON;
	/**
	 * Records which event (USE_CAR or CARORDER) started the pending CHECK_USER request, and is
	 * read when its reply arrives.
	 */
	private int messagetype;
	private int CHECK_USER_TIMES = 1;
	public static final int USE_CAR = 999;
	public static final int CARORDER = 888;
	public static final int JOIN_WYCL = 555;
	public static final int GET_IMAGES = 666;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initBottomListener(R.id.servic_button);

		radioButtons[0] = findViewById(R.id.service_chailv);
		radioButtons[1] = findViewById(R.id.service_liaoyang);
		radioButtons[2] = findViewById(R.id.service_message);
		radioButtons[3] = findViewById(R.id.service_property_service);
		radioButtons[4] = findViewById(R.id.service_power);
		radioButtons[5] = findViewById(R.id.service_children);
		radioButtons[6] = findViewById(R.id.service_converment);
		radioButtons[7] = findViewById(R.id.service_traffic);
		radioButtons[8] = findViewById(R.id.service_room_service);
		radioButtons[9] = findViewById(R.id.service_cloud_service);

		title.setText("服务");
		title.setVisibility(View.VISIBLE);

		// Paired with unregister in onDestroy; onEvent receives messages only while this
		// registration lasts.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		serviceType = getIntent().getStringExtra("serviceType");
		// Removing the extra makes it apply once; a later onStart with the same intent falls back
		// to mOldServiceType.
		getIntent().removeExtra("serviceType");
		if(TextUtils.isEmpty(serviceType)) {
			serviceType = mOldServiceType;
		}
		for (int i = 0; i < SinoUtils.serviceType.length; i++) {
			radioButtons[i].setOnClickListener(onClickListener);
			// A match records the index app-wide and checks that button; with no match, the
			// previous servicRobtMark stays in force for onResume.
			if(SinoUtils.serviceType[i].equals(serviceType)){
				MobileBussinessApplication.servicRobtMark = i;
				radioButtons[MobileBussinessApplication.servicRobtMark]
                        .setChecked(true);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		radioButtons[MobileBussinessApplication.servicRobtMark].setChecked(true);
		// performClick runs onClickListener, which starts the GET_IMAGES load for the checked
		// category.
		radioButtons[MobileBussinessApplication.servicRobtMark].performClick();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the intent lets the next onStart see the new serviceType extra.
		setIntent(intent);
	}

	private View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {

			// The button tag must be a numeric string equal to the button's position in
			// SinoUtils.serviceType; a tag of "3" selects serviceType[3] and becomes
			// servicRobtMark 3.
			MobileBussinessApplication.servicRobtMark = Integer
					.parseInt(view.getTag().toString());
			mOldServiceType = SinoUtils.serviceType[Integer.parseInt(view.getTag().toString())];
			new Thread(new LoadDataThread(GET_IMAGES)).start();


		}
	};


	@Override
	protected void httpHandlerResultData(Message msg) {
		DialogShow.closeDialog();
		// LoadDataThread writes result before posting the message, so at this point it holds the
		// reply for msg.what.
		JSONObject object = result.get("result");
		if (object == null) {
			Toast.makeText(this, "网络连接异常", Toast.LENGTH_SHORT).show();
			return;
		}
		switch (msg.what){
			case CHECK_USER:
				DialogShow.closeDialog();
				// nRes 0 denies car use and shows msg, falling back to vcRes when msg is absent; 1
				// grants it; any other value is reported as busy.
				int nRes = object.optInt("nRes");
				switch (nRes) {
					case 0:
						MobileBussinessApplication.canUseCarPermission = false;
						Toast.makeText(this, object.optString("msg", object.optString("vcRes")),Toast.LENGTH_SHORT).show();
						break;
					case 1:
						MobileBussinessApplication.canUseCarPermission = true;
						checkUserJSON = object.toString();
						if(messagetype==USE_CAR){
							// handleTime decides from the beginTime and endTime in the reply's
							// objects; when it returns false, a dialog with contact numbers opens
							// instead of UseCarsActivity.
							boolean handleTime = TimeUtils.handleTime(object.optJSONObject("objects").optString("beginTime"), object.optJSONObject("objects").optString("endTime"));
							if(handleTime){
								Intent useCarsActivity = new Intent(this, UseCarsActivity.class);
								useCarsActivity.putExtra("checkUserJSON", checkUserJSON);
								startActivity(useCarsActivity);
							} else {
								showDialog();
							}
						} else if(messagetype==CARORDER){
							startActivity(new Intent(this,CarOrdersActivity.class));
						}
						break;
					default:
						Toast.makeText(this, "网络正忙", Toast.LENGTH_SHORT).show();
						break;
				}
				break;
			case GET_IMAGES:
				JSONArray jsonArray = object.optJSONArray("objects");
				// The objects array is parsed into PictureURI items, and a new adapter replaces
				// whatever the grid showed before.
				List<PictureURI> pictureData = GsonHandler.getGson().fromJson(jsonArray.toString(), new TypeToken<List<PictureURI>>() {}.getType());
				servicAdapter = new ServiceAdapter(ServiceActivity.this,pictureData);
				gridView.setAdapter(servicAdapter);
				break;
			case JOIN_WYCL:
				DialogShow.closeDialog();
				int nRes1 = object.optInt("nRes");
				if (nRes1==1){
					// Joining needs READ_PHONE_STATE; without it, the permission is requested with
					// request code 1 and setTmc is not called here.
					if (hasPermission(Manifest.permission.READ_PHONE_STATE)){
						setTmc(object);
					} else {
						requestPermission(1, Manifest.permission.READ_PHONE_STATE);
					}
				}else {
					Toast.makeText(this, object.optString("vcRes"), Toast.LENGTH_SHORT).show();
				}
				break;
		}
	}

	/**
	 * Shows the dialog_call layout, whose two text views hold phone numbers. Tapping one opens the
	 * dialer with that number through ACTION_DIAL, which lets the user place the call.
	 */
	public void showDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = getLayoutInflater().inflate(R.layout.dialog_call, null);
		builder.setView(view);
		final AlertDialog dlg = builder.create();
		final TextView tv_person1 = view.findViewById(R.id.tv_person1);
		final TextView tv_person2 = view.findViewById(R.id.tv_person2);
		builder.setPositiveButton("确定",new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dlg.dismiss();
			}
		});
		tv_person1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String tel = tv_person1.getText().toString().trim();
				Intent intent = new Intent("android.intent.action.DIAL",Uri.parse("tel:"+tel));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		});

		tv_person2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String tel = tv_person2.getText().toString().trim();
				Intent intent = new Intent("android.intent.action.DIAL",Uri.parse("tel:"+tel));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		});
		dlg.show();
	}
	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onEvent(Message event) {
		if (event.what==USE_CAR) {
			messagetype = USE_CAR;
			DialogShow
					.showRoundProcessDialog(this);
			new Thread(new LoadDataThread(CHECK_USER)).start();
		}else if (event.what == CARORDER) {
			messagetype = CARORDER;
			DialogShow
					.showRoundProcessDialog(this);
			new Thread(new LoadDataThread(CHECK_USER)).start();
		}else if (event.what == JOIN_WYCL){
			loginClTq(1);
		}
	}
	/**
	 * Logs in with the phone number saved under "moble" in the "user" preferences (an empty string
	 * if none is saved) and the given busType, sent as JSON through RetrofitUtil. Only a response
	 * code of 200 with busType 1 passes the returned UserBean to setNewTmc; failures are not acted
	 * on.
	 */
	private void loginClTq(int i) {
		String tmc = getSharedPreferences("user", MODE_PRIVATE).getString("moble", "");
		Map<String,Object> map = new HashMap<>();
		map.put("username",tmc);
		map.put("busType",i);
		RetrofitUtil.getloginBusType(this, AppUtils.getJson(map), UserBean.class, new RetrofitUtil.OnResponse() {
			@Override
			public boolean onSuccess(ResponseOuterBean outBean, int code, String message, Object data) {
				if (code == 200) {
					UserBean userBean = (UserBean) data;
					if (i == 1) {
						setNewTmc(userBean, code);
					}
				}
				return false;
			}

			@Override
			public boolean onFailed(Throwable throwable) {
				return false;
			}
		});
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	private void setTmc(JSONObject object) {
		new HandleJoinWYCLUtils(this).handleData(object, "");
	}

	/**
	 *
	 * @param userBean UserBean对象
	 * @param code 响应码
	 */
	private void setNewTmc(UserBean userBean, int code) {
		new HandleJoinWYCLUtils(this).handleData(userBean, code, "");
	}

	/**
	 * Each instance runs one network request off the main thread, chosen by what, stores the reply
	 * in the shared result field, and then posts a message with the same what to httpHandler.
	 */
	private class LoadDataThread implements Runnable {

		private int what;

		public LoadDataThread(int what) {
			this.what = what;
		}

		@Override
		public void run() {
			switch (what) {
				case GET_IMAGES:
					// The category index is read when the thread runs, not when it was created.
					result = HttpDataService.getImgs("掌上营业厅",
							SinoUtils.serviceType[MobileBussinessApplication.servicRobtMark]);
					break;
				case CHECK_USER:
					// Sends an empty userId when none is saved.
					String userId = getSharedPreferences("user", ServiceActivity.MODE_PRIVATE)
							.getString("userId", "");
					result = HttpDataService.checkUses(userId);
					break;
				case JOIN_WYCL:
					// This device's JPush registration ID is what joinWYCL receives.
					String JPushId = JPushInterface.getRegistrationID(ServiceActivity.this);

					result = HttpDataService.joinWYCL(JPushId, "");
					break;
			}
			Message msg = httpHandler.obtainMessage();
			msg.what = what;
			msg.sendToTarget();
		}
	}

}
