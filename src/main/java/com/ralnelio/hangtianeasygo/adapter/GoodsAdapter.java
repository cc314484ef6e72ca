/*
 * Shows a grid or list of service packages (Goods), each row holding a name and a local image
 * resource. The row layout comes from the id given to the constructor and must contain
 * goods_item_name and goods_item_image. Only the image responds to taps, opening
 * GoodsDetailActivity with the tapped Goods as the "goods" extra.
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
 * @ClassName: GoodsAdapter
 * @Description: 适配器：套餐
 */
public class GoodsAdapter extends BaseAdapter {

	private Context context;

	/**
	 * Layout id for each row; it must hold the two views looked up in getView.
	 */
	private int resourcesId = 0;

	private List<Goods> goodsList;

	public GoodsAdapter(Context context, int resourcesId, List<Goods> goodsList) {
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
			// A new row is inflated on every call; with an empty list the incoming convertView is
			// returned unchanged.
			convertView = LayoutInflater.from(this.context).inflate(this.resourcesId, null);
			TextView name = convertView.findViewById(R.id.goods_item_name);
			name.setText(goods.getName());
			ImageView image = convertView.findViewById(R.id.goods_item_image);
			// getResourceId is a drawable resource id, so the image comes from the app's resources
			// and not from the network.
			image.setImageResource(goods.getResourceId());
			// The listener sits on the image only, so taps on the name do nothing.
			image.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(GoodsAdapter.this.context, GoodsDetailActivity.class);
					intent.putExtra("goods", goods);
					GoodsAdapter.this.context.startActivity(intent);
				}
			});
		}
		return convertView;
	}

}
