/*
 * Lists the current user's posts of one category and lets each be edited or switched between valid
 * and invalid. The category label and type come from the launching intent: type 1 rows are
 * HouseKeeping records and type 2 rows are FreeRideCarInfo records. Requests run on background
 * threads through LoadDataThread, which stores the reply in the inherited result field and posts a
 * message whose what code (INIT or CHANGE) httpHandlerResultData switches on. A CHANGE reply
 * starts a fresh INIT load. bValid selects the valid ("1") or invalid ("0") tab and is read by the
 * loader, the status toggle and the adapter.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.bean.FreeRideCarInfo;
import com.ralnelio.hangtianeasygo.bean.HouseKeeping;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.GsonHandler;
import com.ralnelio.hangtianeasygo.utils.SinoUtils;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.ralnelio.hangtianeasygo.utils.format.DateFormatUtils;
import com.ralnelio.hangtianeasygo.view.slist.ListViewForScrollView;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@ViewInject(R.layout.activity_my_publish_detail)
public class MyPublishDetailActivity extends BaseActivity {
	@ViewInject(R.id.topbar_left_img)
	private View topLeft;
	@ViewInject(R.id.title)
	private TextView title;
	@ViewInject(R.id.my_publish_detail_list_view)
	private ListViewForScrollView mListView;
	@ViewInject(R.id.my_publish_detail_use)
	private View useView;
	@ViewInject(R.id.my_publish_detail_use_line)
	private TextView useLineTextView;
	@ViewInject(R.id.my_publish_detail_no_use)
	private View noUseView;
	@ViewInject(R.id.my_publish_detail_no_use_line)
	private TextView noUseLineTextView;

	/**
	 * Holds either List<HouseKeeping> or List<FreeRideCarInfo>, chosen by myPublishType when an
	 * INIT reply is parsed. The adapter casts elements back on the same type.
	 */
	private List<?> myPublishList;

	private MyPublishDetailAdapter myPublishDetailAdapter;

	private String myPublish;
	// 1. 家政服务
	// 2. 自由行
	private int myPublishType;

	/**
	 * Message codes shared by LoadDataThread and httpHandlerResultData. The literal 0 passed by
	 * the tab listeners is INIT.
	 */
	private static final int INIT = 0;
	private static final int CHANGE = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myPublish = getIntent().getStringExtra("myPublish");
		myPublishType = getIntent().getIntExtra("myPublishType", 0);
		// For type 2 the title is "我是" plus the label, e.g. "我是乘客". Type 1 shows the label itself.
		if (2 == myPublishType) {
			title.setText("我是" + myPublish);
		} else {
			title.setText(myPublish);
		}
		title.setVisibility(View.VISIBLE);
		topLeft.setVisibility(View.VISIBLE);
		topLeft.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		// Acts only when coming from the other tab, so tapping the tab already shown starts no
		// request. It flips bValid, moves the underline and reloads the list for the new state.
		useView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if ("0".equals(bValid)) {
					bValid = "1";
					useLineTextView.setVisibility(View.VISIBLE);
					noUseLineTextView.setVisibility(View.GONE);
					new Thread(new LoadDataThread(0, null)).start();
				}
			}
		});
		// Mirror of the valid tab, moving bValid from "1" to "0".
		noUseView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if ("1".equals(bValid)) {
					bValid = "0";
					noUseLineTextView.setVisibility(View.VISIBLE);
					useLineTextView.setVisibility(View.GONE);
					new Thread(new LoadDataThread(0, null)).start();
				}
			}
		});
		new Thread(new LoadDataThread(INIT, null)).start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Returning from the edit screens refetches the list with the current bValid. On first
		// start this load runs alongside the one started in onCreate.
		new Thread(new LoadDataThread(INIT, null)).start();
	}

	@Override
	protected void httpHandlerResultData(Message msg) {
		// result is the shared field last written by a LoadDataThread. A missing "result" entry is
		// reported as a network failure for both message codes.
		JSONObject object = result.get("result");
		if (null == object) {
			Toast.makeText(MyPublishDetailActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
			return;
		}
		switch (msg.what) {
		case INIT:
			// When "objects" is not an array, the list is cleared and that key's string value
			// becomes the toast text. This covers replies that carry a message instead of records.
			JSONArray array = object.optJSONArray("objects");
			if (array == null) {
				mListView.setAdapter(null);
				Toast.makeText(MyPublishDetailActivity.this, object.optString("objects"), Toast.LENGTH_SHORT).show();
				return;
			}
			// The element type parsed here must match the cast in MyPublishDetailAdapter.getView:
			// type 1 parses HouseKeeping and type 2 parses FreeRideCarInfo.
			switch (myPublishType) {
			case 1:
				myPublishList = GsonHandler.getGson().fromJson(array.toString(), new TypeToken<List<HouseKeeping>>() {
				}.getType());
				break;
			case 2:
				myPublishList = GsonHandler.getGson().fromJson(array.toString(), new TypeToken<List<FreeRideCarInfo>>() {
				}.getType());
				break;
			}
			// A new adapter is built on every INIT reply, so the change buttons' labels pick up
			// the bValid that is current at that moment.
			myPublishDetailAdapter = new MyPublishDetailAdapter(MyPublishDetailActivity.this, myPublishList, myPublishType);
			mListView.setAdapter(myPublishDetailAdapter);
			break;
		case CHANGE:
			// After a status change the list is fetched again rather than edited locally, so the
			// rows shown come from the server's state after the change.
			new Thread(new LoadDataThread(INIT, null)).start();
			break;
		}
	}

	/**
	 * Runs one request off the main thread. what chooses between a list fetch and a status change;
	 * obj carries the row being changed and is null for fetches.
	 */
	private class LoadDataThread implements Runnable {

		private int what;
		private Object obj;

		public LoadDataThread(int what, Object obj) {
			this.what = what;
			this.obj = obj;
		}

		@Override
		public void run() {
			switch (what) {
			case INIT:
				// Type 2 categories are queried as the label plus "信息", e.g. "乘客" becomes "乘客信息".
				// Type 1 labels are sent unchanged, and bValid selects the valid or invalid
				// records.
				if (2 == myPublishType) {
					result = HttpDataService.getMyInfo(myPublish + "信息", bValid);
				} else {
					result = HttpDataService.getMyInfo(myPublish, bValid);
				}
				break;
			case CHANGE:
				// The record id depends on the label: "车主" rows use nRouteID, other type-2 rows
				// use nDemandID, and type-1 rows use nId under the fixed category "家政服务". The
				// status argument is computed from the current bValid by
				// SinoUtils.UseType.opposite.
				if (2 == myPublishType) {
					if ("车主".equals(myPublish)) {
						result = HttpDataService.editMyInfoStatus(myPublish + "信息", String.valueOf(((FreeRideCarInfo) obj).getnRouteID()), SinoUtils.UseType.opposite(bValid));
					} else {
						result = HttpDataService.editMyInfoStatus(myPublish + "信息", String.valueOf(((FreeRideCarInfo) obj).getnDemandID()), SinoUtils.UseType.opposite(bValid));
					}
				} else {
					result = HttpDataService.editMyInfoStatus("家政服务", String.valueOf(((HouseKeeping) obj).getnId()), SinoUtils.UseType.opposite(bValid));
				}
				break;
			}
			// The reply travels only in the shared result field. The message passes back the same
			// what code and row object for httpHandlerResultData.
			httpHandler.obtainMessage(what, obj).sendToTarget();
		}

	}

	/**
	 * Renders one row per record, sharing one item layout for both types and hiding the parts a
	 * type does not use.
	 */
	private class MyPublishDetailAdapter extends BaseAdapter {

		private Context mContext;
		private List<?> list;
		private int myPublishType;

		public MyPublishDetailAdapter(Context mContext, List<?> list, int myPublishType) {
			this.mContext = mContext;
			this.list = list;
			this.myPublishType = myPublishType;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A fresh row is inflated on every call, and convertView's incoming value is not
			// reused.
			if (null != list && list.size() > 0) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.my_publish_detail_item, null);
				View houseInfoView = convertView.findViewById(R.id.my_publish_detail_item_house_info);
				View fromToView = convertView.findViewById(R.id.my_publish_detail_item_from_to);
				View houseDetailView = convertView.findViewById(R.id.my_publish_detail_item_house_detail);
				Button editButton = convertView.findViewById(R.id.my_publish_detail_item_edit);
				Button changeButton = convertView.findViewById(R.id.my_publish_detail_item_change);
				TextView typeTextView = convertView.findViewById(R.id.my_publish_detail_item_type);
				TextView carOwnerTextView = convertView.findViewById(R.id.my_publish_detail_item_car_owner);
				// On the invalid tab ("0") the toggle reads "立即生效"; on the valid tab it reads
				// "立即失效".
				if ("0".equals(bValid)) {
					changeButton.setText("立即生效");
				} else {
					changeButton.setText("立即失效");
				}
				// Type 1 hides the route and car-owner views; type 2 hides the housekeeping info
				// and detail sections.
				switch (myPublishType) {
				case 1:
					// 家政
					fromToView.setVisibility(View.GONE);
					carOwnerTextView.setVisibility(View.GONE);
					TextView houseNameTextView = convertView.findViewById(R.id.my_publish_detail_item_house_name);
					TextView houseTelTextView = convertView.findViewById(R.id.my_publish_detail_item_house_tel);
					TextView houseDetailTextView = convertView.findViewById(R.id.my_publish_detail_item_house_detail_text);
					final HouseKeeping houseKeeping = (HouseKeeping) list.get(position);
					houseNameTextView.setText("姓名：" + houseKeeping.getVcRegister());
					houseTelTextView.setText("联系方式：" + houseKeeping.getVcTelNo());
					typeTextView.setText("服务类型：" + houseKeeping.getVcType());
					houseDetailTextView.setText("服务简介：" + houseKeeping.getVcBriefIntro());
					editButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The record goes into the intent as an extra, so HouseKeeping has to
							// be one of the types putExtra accepts (Serializable or Parcelable).
							Intent intent = new Intent(mContext, HouseKeepingSubmitActivity.class);
							intent.putExtra("houseKeepingType", myPublish);
							intent.putExtra("houseKeeping", houseKeeping);
							mContext.startActivity(intent);
						}
					});
					// Runs a CHANGE request for this row's record. Its reply then triggers a full
					// reload.
					changeButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							new Thread(new LoadDataThread(CHANGE, houseKeeping)).start();
						}
					});
					break;
				case 2:
					// 自由行
					houseInfoView.setVisibility(View.GONE);
					houseDetailView.setVisibility(View.GONE);
					TextView fromTextView = convertView.findViewById(R.id.my_publish_detail_item_from);
					TextView toTextView = convertView.findViewById(R.id.my_publish_detail_item_to);
					TextView freeCountTextView = convertView.findViewById(R.id.my_publish_detail_item_free_count);
					final FreeRideCarInfo freeRideInfo = (FreeRideCarInfo) list.get(position);
					fromTextView.setText(freeRideInfo.getVcStartPoint());
					toTextView.setText(freeRideInfo.getVcEndPoint());
					freeCountTextView.setText("空位：" + freeRideInfo.getnPerson());
					// Only hours and minutes of the start time are shown, via the "HH:mm" pattern.
					typeTextView.setText("出发时间：" + DateFormatUtils.formatDate(freeRideInfo.getDtStartTime(), "HH:mm"));
					// Car-owner rows show the owner name and free seats. Passenger rows hide the
					// seat count and show the requester name instead.
					if ("车主".equals(myPublish)) {
						carOwnerTextView.setText(myPublish + "：" + freeRideInfo.getVcCarOwner());
					} else {
						freeCountTextView.setVisibility(View.GONE);
						carOwnerTextView.setText(myPublish + "：" + freeRideInfo.getVcName());
					}
					editButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(mContext, FreeRideEditActivity.class);
							intent.putExtra("freeRideInfo", freeRideInfo);
							intent.putExtra("freeRideType", myPublish);
							mContext.startActivity(intent);
						}
					});
					changeButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							new Thread(new LoadDataThread(CHANGE, freeRideInfo)).start();
						}
					});
					break;
				}
			}
			return convertView;
		}

	}

	/**
	 * Starts as "1", so the screen opens on the valid tab. The tab listeners flip it between "1"
	 * and "0".
	 */
	private String bValid = "1";
}
