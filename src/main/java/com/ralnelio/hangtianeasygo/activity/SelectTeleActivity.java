/*
 * Searches a phone directory by a keyword the user types and lists the matching users. Tapping the
 * query icon trims the keyword and starts a background request for non-empty input. The thread
 * stores the response in the inherited result field and posts an empty message, and the handler
 * reads that field to build the list.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.adapter.SelecetTeleAdapter;
import com.ralnelio.hangtianeasygo.bean.User;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.GsonHandler;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 掌上114查询
 */
@ViewInject(R.layout.select_tele)
public class SelectTeleActivity extends BaseActivity {

	@ViewInject(R.id.topbar_left_img)
	private View topLeft;

	@ViewInject(R.id.title)
	private TextView title;

	@ViewInject(R.id.query_content)
	private EditText contentTv;

	@ViewInject(R.id.query_image)
	private ImageView queryImg;

	@ViewInject(R.id.user_list)
	private ListView userListView;

	private SelecetTeleAdapter selecetTeleAdapter;

	private String vcKey;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		title.setText("掌上114");
		title.setVisibility(View.VISIBLE);
		topLeft.setVisibility(View.VISIBLE);

		topLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		queryImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Trimmed, so a keyword made only of spaces triggers the prompt instead of a
				// request.
				vcKey = contentTv.getText().toString().trim();
				if (vcKey != null && !"".equals(vcKey)) {
					new Thread(new LoadDataThread(vcKey)).start();
				} else {
					Toast.makeText(SelectTeleActivity.this, "请输入查询条件",
							Toast.LENGTH_SHORT).show();
					return;
				}
			}
		});

	}

	@Override
	protected void httpHandlerResultData(Message msg) {
		JSONObject resultObj = result.get("result");
		if (resultObj == null) {
			Toast.makeText(this, "网络连接异常", Toast.LENGTH_SHORT).show();
			return;
		}
		// The "objects" array is converted into User beans with Gson; an empty array gives an
		// empty list and the "nothing found" toast.
		JSONArray array = resultObj.optJSONArray("objects");
		List<User> userList = GsonHandler.getGson().fromJson(array.toString(),
				new TypeToken<List<User>>() {
				}.getType());

		// When nothing matches, the adapter is left alone, so the results of an earlier search
		// stay on screen.
		if (userList == null || userList.size() == 0) {
			Toast.makeText(this, "没有查到相关信息", Toast.LENGTH_SHORT).show();
		} else {
			// Each successful search builds a new adapter instead of updating the old one.
			selecetTeleAdapter = new SelecetTeleAdapter(this, userList);
			userListView.setAdapter(selecetTeleAdapter);
		}
	}

	private class LoadDataThread implements Runnable {

		/**
		 * The key is captured when the thread is built, so later edits to the text box do not
		 * change a request that has already started.
		 */
		private String key;

		public LoadDataThread(String key) {
			this.key = key;
		}

		@Override
		public void run() {
			// result is assigned before the empty message is posted, because the handler reads the
			// field and not msg.obj.
			result = HttpDataService.query114(key);
			httpHandler.obtainMessage().sendToTarget();
		}

	}
}
