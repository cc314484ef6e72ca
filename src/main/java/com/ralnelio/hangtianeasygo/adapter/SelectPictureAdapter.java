/*
 * Shows a grid of picture cells for choosing photos. Each cell is a new ImageView that fills the
 * cell's width and has a fixed height of 80dp, converted to pixels once in the constructor. A
 * PictureLoader of type ADD shows the add-photo icon, and one of type NEW loads its picture from
 * its URI.
 */
package com.ralnelio.hangtianeasygo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.bean.PictureLoader;
import com.ralnelio.hangtianeasygo.utils.SinoUtils;
import com.ralnelio.hangtianeasygo.utils.image.loader.UrlImageLoader;

import java.util.List;

public class SelectPictureAdapter extends BaseAdapter {
    private Context context;//上下文
    private List<PictureLoader> list;//数据源
    /**
     * Despite the name, this pixel value is used as each cell's height; the cell's width is
     * MATCH_PARENT.
     */
    private int width;//显示图片的大小

    public SelectPictureAdapter(Context context, List<PictureLoader> list) {
        this.context = context;
        this.list = list;
        width = SinoUtils.dip2px(context, 80);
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

    @SuppressLint({"InflateParams", "ViewHolder"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new ImageView is built for every position, so recycled views are not reused and each
        // cell's image is set again from scratch.
        PictureLoader loader = list.get(position);
        ImageView photo = new ImageView(context);
        photo.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, width));
        switch (loader.getType()) {
            case ADD:
                photo.setImageResource(R.drawable.add_photo);
                break;
            case NEW:
                UrlImageLoader.displayImage(loader.getUri(), photo);
                break;
            // Any type other than ADD or NEW makes this return the recycled view that was passed
            // in, without binding it.
            default:
                return convertView;
        }
        return photo;
    }
}
