/*
 * Lists the kindergarten menu entries as rows, each with a name and a picture loaded from its URL.
 * Entries form a tree: tapping a leaf opens WebViewActivity with the entry's URL, title and
 * content, while tapping any other entry opens EarlyChildhoodEducationActivity with the entry's
 * id, title and background URL so the next level can be shown. getView builds the row and attaches
 * the tap handler; the other methods read the list directly.
 */
package com.ralnelio.hangtianeasygo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.EarlyChildhoodEducationActivity;
import com.ralnelio.hangtianeasygo.activity.WebViewActivity;
import com.ralnelio.hangtianeasygo.bean.EarlyChildhoodEducation;
import com.ralnelio.hangtianeasygo.utils.image.loader.UrlImageLoader;

import java.util.List;

/**
 * 
 * @ClassName: EarlyChildhoodEducationAdapter
 * @Description: 适配器：集团幼儿园
 * 
 */
public class EarlyChildhoodEducationAdapter extends BaseAdapter {

	/**
	 * Used both to inflate rows and to start the next screen when a row is tapped.
	 */
	private Context context;
	private List<EarlyChildhoodEducation> list;

	/**
	 * 构造函数
	 * 
	 * @param context
	 * @param list
	 */
	public EarlyChildhoodEducationAdapter(Context context, List<EarlyChildhoodEducation> list) {
		this.context = context;
		this.list = list;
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
		// Each call inflates a fresh row layout; with an empty list the incoming convertView is
		// returned unchanged.
		if (null != this.list && this.list.size() > 0) {
			final EarlyChildhoodEducation kinderGartenMenu = this.list.get(position);
			convertView = LayoutInflater.from(this.context).inflate(R.layout.early_childhood_education_item, null);
			TextView text = convertView.findViewById(R.id.kinder_garten_item_text);
			ImageView image = convertView.findViewById(R.id.kinder_garten_item_image);
			text.setText(kinderGartenMenu.getVcName());
			// The picture comes from the entry's URL through UrlImageLoader rather than from a
			// local resource.
			UrlImageLoader.displayImage(kinderGartenMenu.getVcPicUrl(), image);
			// The whole row is the tap target, and the final entry captured here decides which
			// screen opens.
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					/**
					 * 已经是叶子节点，根据vcUrl打开WebView；否则打开集团幼儿园菜单Activity
					 */
					if (kinderGartenMenu.isbLeaf()) {
						// Leaf entries pass "url", "title" and "content" extras; the web screen
						// reads these keys.
						intent.setClass(EarlyChildhoodEducationAdapter.this.context, WebViewActivity.class);
						intent.putExtra("url", kinderGartenMenu.getVcUrl());
						intent.putExtra("title", kinderGartenMenu.getVcName());
						intent.putExtra("content", kinderGartenMenu.getVcContent());
					} else {
						// A non-leaf entry opens the same menu screen again, keyed by "nId", so
						// the tree is walked one level per screen.
						intent.setClass(EarlyChildhoodEducationAdapter.this.context, EarlyChildhoodEducationActivity.class);
						intent.putExtra("nId", kinderGartenMenu.getnId());
						intent.putExtra("title", kinderGartenMenu.getVcName());
						intent.putExtra("vcBgUrl", kinderGartenMenu.getVcBgUrl());
					}
					EarlyChildhoodEducationAdapter.this.context.startActivity(intent);
				}
			});
		}
		return convertView;
	}
}
