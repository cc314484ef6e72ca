/*
 * Shows a list of PictureURI news items, each with an image, a title, a description and a date.
 * Tapping a row opens PictureWebActivity with that item's url, title and content. getView inflates
 * a fresh row on every call and does not reuse convertView.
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
import com.ralnelio.hangtianeasygo.activity.PictureWebActivity;
import com.ralnelio.hangtianeasygo.bean.PictureURI;
import com.ralnelio.hangtianeasygo.utils.image.loader.UrlImageLoader;

import java.util.List;

public class AreaNewsAdapter extends BaseAdapter {
    private Context context;
    private List<PictureURI> list;

    /**
     * The list is kept by reference, so later changes to it show up once the adapter is refreshed.
     */
    public AreaNewsAdapter(Context context, List<PictureURI> list) {
        this.context = context;
        this.list = list;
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
        // Ids are positions, so they are not stable across list changes.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // When the list is empty, the passed convertView comes back untouched, which may be null.
        if (list != null && list.size() > 0) {
            final PictureURI pictureURI = list.get(position);
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_area_news_item, null);
            ImageView image = convertView.findViewById(R.id.activity_main_news_item_image);
            TextView title = convertView.findViewById(R.id.activity_main_news_item_title);
            TextView content = convertView.findViewById(R.id.activity_main_news_item_content);
            TextView dtReg = convertView.findViewById(R.id.activity_main_news_item_dtreg);

            title.setText(pictureURI.getVcTitle());
            content.setText(pictureURI.getVcDescribe());
            // Keeps the first 10 characters of the date string; a string shorter than 10
            // characters makes substring throw.
            dtReg.setText(pictureURI.getDtReg().substring(0, 10));
            // The image loads by URL through UrlImageLoader into the freshly inflated view.
            UrlImageLoader.displayImage(pictureURI.getVcPath(), image);

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PictureWebActivity.class);
                    intent.putExtra("url", pictureURI.getVcUrl());
                    intent.putExtra("title", pictureURI.getVcTitle());
                    intent.putExtra("content", pictureURI.getVcContent());
                    context.startActivity(intent);
                }
            });
        }
        return convertView;
    }
}
