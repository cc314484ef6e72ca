/*
 * Shows a kindergarten detail screen: a grid of entries fetched for the id passed in the intent,
 * an advertisement area, and an optional background image loaded from a URL. onCreate shows a
 * progress dialog and starts the menu request. The advertisement request starts only after the
 * menu reply has been handled, so the two requests run one after the other and never share the
 * single result field at once. The background bitmap is loaded on its own thread and delivered
 * through a local handler, which sets it as the layout background and hides the advertisement
 * container.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.adapter.EarlyChildhoodEducationAdapter;
import com.ralnelio.hangtianeasygo.bean.EarlyChildhoodEducation;
import com.ralnelio.hangtianeasygo.bean.PictureURI;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.GsonHandler;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.ralnelio.hangtianeasygo.utils.image.loader.UrlImageLoader;
import com.ralnelio.hangtianeasygo.view.DialogShow;
import com.ralnelio.hangtianeasygo.view.sgrid.ScrollGridView;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 幼幼教育幼儿园简介页面
 */

@ViewInject(value = R.layout.early_childbood_education)
public class EarlyChildhoodEducationActivity extends BaseActivity {

	/**
	 * GET_ADS and GET_MENU are the message what codes that tell httpHandlerResultData which list
	 * type to parse.
	 */
	private static final int GET_ADS = 0;

	private static final int GET_MENU = 1;

	@ViewInject(value = R.id.topbar_left_img)
	private View topLeft;

	@ViewInject(value = R.id.title)
	private TextView title;

	@ViewInject(value = R.id.kinder_graten_gridview)
	private ScrollGridView gridView;

	private EarlyChildhoodEducationAdapter earlyChildhoodEducationAdapter;

	/**
	 * 广告模块的容器
	 */
	@ViewInject(value = R.id.advertisement)
	private RelativeLayout advertisement;

	/**
	 * 背景图片的容器
	 */
	@ViewInject(value = R.id.kinder_graten_layout)
	private LinearLayout layout;

	/**
	 * Background image address from the intent; when it is missing or empty, no background load is
	 * started.
	 */
	private String vcBgUrl;

	/**
	 * Defaults to 0 when the intent has no nId; it is the only argument of getKindInfo.
	 */
	private int nId;

	private String topTitle;

	/**
	 * This handler receives only background-image messages, with the Bitmap in msg.obj.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			backgroundPictureHandler(msg);
		}
	};
	/**
	 * Runs off the main thread because loadImageSync blocks; the bitmap is handed over in a
	 * message, so the view is changed only on the handler's thread.
	 */
	private Runnable runnable = new Runnable() {

		@Override
		public void run() {
			Bitmap bitmap = UrlImageLoader.loadImageSync(vcBgUrl);
			Message msg = handler.obtainMessage();
			msg.obj = bitmap;
			msg.sendToTarget();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		nId = getIntent().getIntExtra("nId", 0);
		topTitle = getIntent().getStringExtra("title");
		vcBgUrl = getIntent().getStringExtra("vcBgUrl");

		title.setText(topTitle);
		title.setVisibility(View.VISIBLE);
		topLeft.setVisibility(View.VISIBLE);
		topLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				EarlyChildhoodEducationActivity.this.finish();
			}
		});

		DialogShow.showRoundProcessDialog(EarlyChildhoodEducationActivity.this);

		new Thread(new LoadDataThread(GET_MENU)).start();

		// The background load runs in parallel with the menu request and does not depend on it.
		if (!TextUtils.isEmpty(vcBgUrl))
			new Thread(runnable).start();

	}

	private class LoadDataThread implements Runnable {

		private int what;

		public LoadDataThread(int what) {
			this.what = what;
		}

		@Override
		public void run() {

			switch (what) {
				case GET_ADS:
					result = HttpDataService.getImgs("掌上营业厅", "幼儿教育广告");
					break;
				case GET_MENU:
					result = HttpDataService.getKindInfo(nId);
					break;
			}

			Message msg = httpHandler.obtainMessage();
			msg.what = what;
			msg.sendToTarget();
		}
	}

	@Override
	protected void httpHandlerResultData(Message msg) {

		// A missing "result" entry shows a toast; after a failed menu reply the advertisement
		// request is never started.
		JSONObject jsonObject = result.get("result");
		if (jsonObject == null) {
			Toast.makeText(EarlyChildhoodEducationActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
			return;
		}

		JSONArray optJSONArray = jsonObject.optJSONArray("objects");

		switch (msg.what) {
			case GET_ADS:

				List<PictureURI> pictureURIs = GsonHandler.getGson().fromJson(optJSONArray.toString(), new TypeToken<List<PictureURI>>() {
				}.getType());

				displayAdvertisements(advertisement, pictureURIs);

				break;
			case GET_MENU:

				// The grid is filled first and only then is GET_ADS started, which keeps the two
				// requests from writing result at the same time.
				List<EarlyChildhoodEducation> list = GsonHandler.getGson().fromJson(optJSONArray.toString(),
						new TypeToken<List<EarlyChildhoodEducation>>() {
						}.getType());

				earlyChildhoodEducationAdapter = new EarlyChildhoodEducationAdapter(EarlyChildhoodEducationActivity.this, list);

				gridView.setAdapter(earlyChildhoodEducationAdapter);

				new Thread(new LoadDataThread(GET_ADS)).start();

				break;
		}
	}

	@SuppressLint("NewApi")
	private void backgroundPictureHandler(Message msg) {
		Bitmap bitmap = (Bitmap) msg.obj;
		// Once a background is set, the advertisement container is hidden, so the background and
		// the advertisements are not shown together.
		BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
		layout.setBackground(bitmapDrawable);
		advertisement.setVisibility(View.GONE);
	}
}
