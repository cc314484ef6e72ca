/*
 * Lists ride-sharing offers or requests (FreeRideCarInfo) as rows showing start point, end point
 * and a summary line. The summary depends on freeRideType: a driver ("车主") sees departure time and
 * passenger name, anyone else sees departure time, free seats and car owner. Each row has a call
 * icon that dials the entry's mobile number and a "more" area that opens FreeRideDetailActivity
 * with the record and the converted ride type.
 */
package com.ralnelio.hangtianeasygo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.FreeRideDetailActivity;
import com.ralnelio.hangtianeasygo.bean.FreeRideCarInfo;
import com.ralnelio.hangtianeasygo.utils.SinoUtils;
import com.ralnelio.hangtianeasygo.utils.format.DateFormatUtils;

import java.util.List;

/**
 * 
 * @ClassName: FreeRideAdapter
 * @Description: 适配器: 同行易
 * 
 */
public class FreeRideAdapter extends BaseAdapter {

	/**
	 * 上下文
	 */
	private Context context;

	/**
	 * 数据源
	 */
	private List<FreeRideCarInfo> list;

	/**
	 * 车主还是乘客
	 */
	private String freeRideType;

	/**
	 * 构造函数
	 * 
	 * @param context
	 * @param list
	 * @param freeRideType
	 */
	public FreeRideAdapter(Context context, List<FreeRideCarInfo> list, String freeRideType) {
		this.context = context;
		this.list = list;
		this.freeRideType = freeRideType;
	}

	@Override
	public int getCount() {
		return this.list.size();
	}

	@Override
	public Object getItem(int position) {
		return this.list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call; with an empty list the incoming convertView is
		// returned unchanged.
		if (null != this.list && this.list.size() > 0) {
			final FreeRideCarInfo freeRideCarInfo = this.list.get(position);
			convertView = LayoutInflater.from(this.context).inflate(R.layout.activity_free_ride_item, null);
			TextView free_ride_from = convertView.findViewById(R.id.free_ride_item_from);
			TextView free_ride_to = convertView.findViewById(R.id.free_ride_item_to);
			TextView free_ride_other = convertView.findViewById(R.id.free_ride_item_other);
			ImageView free_ride_call = convertView.findViewById(R.id.free_ride_item_call);
			LinearLayout free_ride_more = convertView.findViewById(R.id.free_ride_item_more);

			free_ride_to.setText(freeRideCarInfo.getVcEndPoint());
			free_ride_from.setText(freeRideCarInfo.getVcStartPoint());
			// name
			String name = "乘客：" + freeRideCarInfo.getVcName();
			// carOwner
			String carOwner = "车主：" + freeRideCarInfo.getVcCarOwner();
			// person
			String person = "空位：" + String.valueOf(freeRideCarInfo.getnPerson());
			// dtStartTime
			String dtStartTime = "出发：" + DateFormatUtils.formatDate(freeRideCarInfo.getDtStartTime(), "HH:mm");
			// Only the exact string "车主" selects the passenger summary; for a driver this gives,
			// for example, "出发：08:30   乘客：" followed by the name, with three spaces between the
			// parts.
			if ("车主".equals(this.freeRideType)) {// 车主查询乘客
				free_ride_other.setText(dtStartTime + "   " + name);
			} else {// 乘客查询车主
				// Any other type, including null, gets the car owner summary, for example
				// "出发：08:30   空位：3   车主：" followed by the owner.
				free_ride_other.setText(dtStartTime + "   " + person + "   " + carOwner);
			}
			// 拨打电话
			free_ride_call.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// ACTION_CALL dials straight away without showing the dialer, which requires
					// the CALL_PHONE permission to be granted at runtime.
					Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + freeRideCarInfo.getVcMobile()));
					context.startActivity(intent);
				}
			});
			// 详细信息
			free_ride_more.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, FreeRideDetailActivity.class);
					// The whole record is passed as an extra, so FreeRideCarInfo has to be
					// Serializable or Parcelable for putExtra to accept it.
					intent.putExtra("freeRideCarInfo", freeRideCarInfo);
					// The detail screen receives the value from SinoUtils.FreeRideType.opposite,
					// not the raw type string.
					intent.putExtra("freeRideType", SinoUtils.FreeRideType.opposite(freeRideType));
					context.startActivity(intent);
				}
			});
		}
		return convertView;
	}
}
