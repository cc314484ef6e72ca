/*
 * Pages through a list of image models in a ViewPager, one zoomable PhotoView per page, loading
 * each image URL through MUtils with a default placeholder. Taps on any image go to the single
 * listener given at construction. remove changes only the list, so the caller must then call
 * notifyDataSetChanged. Because getItemPosition returns POSITION_NONE, the pager then rebuilds
 * every page, and no page keeps showing a removed image.
 */
package com.velratro.tmc.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velratro.tmc.R;
import com.velratro.tmc.common.component.nine_pic.BigPicActivity;
import com.velratro.tmc.utils.LogFactory;
import com.velratro.tmc.utils.MUtils;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;

public class BigPicAdapter extends PagerAdapter {

    private ArrayList<? extends BigPicActivity.Model> list;
    private Context context;
    private LayoutInflater mInflater;
    private View.OnClickListener listener;

    public BigPicAdapter(ArrayList<? extends BigPicActivity.Model> list, Context context, View.OnClickListener listener) {
        this.list = list;
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void remove(int current) {
        // An index at or above the size is ignored instead of throwing.
        if (list.size() > current) {
            list.remove(current);
        }
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        PhotoView iv = new PhotoView(context);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        });
        ViewPager.LayoutParams mParams = new ViewPager.LayoutParams();
        mParams.width = ViewPager.LayoutParams.MATCH_PARENT;
        mParams.height = ViewPager.LayoutParams.WRAP_CONTENT;
        iv.setLayoutParams(mParams);
        MUtils.loadImg(context, list.get(position).getImageUrl(), iv, R.mipmap.hotel_detail_imgdefault);
        LogFactory.d("instantiateItem------------执行");
        container.addView(iv);
        return iv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        LogFactory.d("destroyItem------------执行");
    }

    /**
     * Returns the adapter's own list field, so later removals show through it.
     */
    public ArrayList<? extends BigPicActivity.Model> getItems() {
        return list;
    }

}
