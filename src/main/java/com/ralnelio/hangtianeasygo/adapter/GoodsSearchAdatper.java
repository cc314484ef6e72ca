/*
 * Shows package search results (Goods) as rows of name and local image, using the layout id given
 * to the constructor. The layout must contain service_query_content and service_query_image.
 * Tapping anywhere on a row opens GoodsDetailActivity with the matching Goods as the "goods"
 * extra.
 */
package com.ralnelio.hangtianeasygo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.GoodsDetailActivity;
import com.ralnelio.hangtianeasygo.bean.Goods;

import java.util.List;

/**
 * 
 * @ClassName: GoodsSearchAdatper
 * @Description: 适配器：套餐搜索
 * 
 */
public class GoodsSearchAdatper extends BaseAdapter {

	private Context context;

	/**
	 * Row layout id; it must contain the two views that getView looks up by id.
	 */
	private int resourcesId = 0;

	private List<Goods> goodsList;

	public GoodsSearchAdatper(Context context, int resourcesId, List<Goods> goodsList) {
		this.context = context;
		this.resourcesId = resourcesId;
		this.goodsList = goodsList;
	}

	@Override
	public int getCount() {
		return this.goodsList.size();
	}

	@Override
	public Object getItem(int position) {
		return this.goodsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (null != this.goodsList && this.goodsList.size() > 0) {
			final Goods goods = this.goodsList.get(position);
			// Each call inflates a new row; with an empty list the incoming convertView is
			// returned unchanged.
			convertView = LayoutInflater.from(this.context).inflate(this.resourcesId, null);
			TextView name = convertView.findViewById(R.id.service_query_content);
			name.setText(goods.getName());
			ImageView image = convertView.findViewById(R.id.service_query_image);
			// The image is a drawable resource id carried by the Goods record.
			image.setImageResource(goods.getResourceId());
			// The listener is on the whole row, so a tap on the name or the image opens the detail
			// screen.
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(GoodsSearchAdatper.this.context, GoodsDetailActivity.class);
					intent.putExtra("goods", goods);
					GoodsSearchAdatper.this.context.startActivity(intent);
				}
			});
		}
		return convertView;
	}
}
