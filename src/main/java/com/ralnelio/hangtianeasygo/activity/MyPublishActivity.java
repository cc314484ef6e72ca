/*
 * Shows the publish-category menu: each of six entries opens MyPublishDetailActivity with two
 * extras, an int myPublishType and a String myPublish category label. The move, accompany, rent
 * and repair entries pass type 1 (household-service records), and the car owner and passenger
 * entries pass type 2 (free-ride records). The detail screen uses that pair to pick its parsing,
 * its request naming and its row layout.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;

@ViewInject(R.layout.activity_my_publish)
public class MyPublishActivity extends BaseActivity {
	@ViewInject(R.id.topbar_left_img)
	private View topLeft;
	@ViewInject(R.id.title)
	private TextView title;
	// 搬家
	@ViewInject(R.id.my_publish_move_house)
	private View moveHouseView;
	// 陪护
	@ViewInject(R.id.my_publish_accompany)
	private View accompanyView;
	// 租房
	@ViewInject(R.id.my_publish_zoom)
	private View zoomView;
	// 维修
	@ViewInject(R.id.my_publish_repair)
	private View repairView;
	// 车主
	@ViewInject(R.id.my_publish_car_owner)
	private View carOwnerView;
	// 乘客
	@ViewInject(R.id.my_publish_passenger)
	private View passengerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The view fields in this class are used with no lookups of their own, and this super call
		// comes before every use, so it must stay first.
		super.onCreate(savedInstanceState);
		title.setText("我的发布");
		title.setVisibility(View.VISIBLE);
		topLeft.setVisibility(View.VISIBLE);
		topLeft.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		// The four household-service entries differ only in the label. The detail screen sends
		// that label text as the category name in its queries, so changing the string changes what
		// is requested.
		moveHouseView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(MyPublishActivity.this, MyPublishDetailActivity.class);
				intent.putExtra("myPublishType", 1);
				intent.putExtra("myPublish", "找搬家");
				startActivity(intent);
			}
		});
		accompanyView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(MyPublishActivity.this, MyPublishDetailActivity.class);
				intent.putExtra("myPublishType", 1);
				intent.putExtra("myPublish", "找陪护");
				startActivity(intent);
			}
		});
		zoomView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(MyPublishActivity.this, MyPublishDetailActivity.class);
				intent.putExtra("myPublishType", 1);
				intent.putExtra("myPublish", "找租房");
				startActivity(intent);
			}
		});
		repairView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(MyPublishActivity.this, MyPublishDetailActivity.class);
				intent.putExtra("myPublishType", 1);
				intent.putExtra("myPublish", "找维修");
				startActivity(intent);
			}
		});
		// Type 2 labels are shown in the detail title after "我是" and get "信息" appended when the
		// detail screen queries the server. "车主" also makes status toggles use the route id
		// instead of the demand id.
		carOwnerView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(MyPublishActivity.this, MyPublishDetailActivity.class);
				intent.putExtra("myPublishType", 2);
				intent.putExtra("myPublish", "车主");
				startActivity(intent);
			}
		});
		passengerView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(MyPublishActivity.this, MyPublishDetailActivity.class);
				intent.putExtra("myPublishType", 2);
				intent.putExtra("myPublish", "乘客");
				startActivity(intent);
			}
		});
	}
}
