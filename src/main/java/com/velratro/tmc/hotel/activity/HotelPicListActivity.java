/*
 * Lists the photos of one hotel and opens the tapped one in HotelBigPicActivity. initData takes
 * the first image location URL of each image in the HotelDetailDTO extra and puts it into urls.
 * Images without locations are skipped, so list positions count only the photos that were kept.
 * The adapter draws each URL with Glide, and the click listener hands on the whole URL list, the
 * hotel name and the tapped position.
 */
package com.velratro.tmc.hotel.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bumptech.glide.Glide;
import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.hotel.bean.newbean.HotelDetailDTO;
import com.velratro.tmc.hotel.bean.newbean.ImageDTO;

import java.util.ArrayList;

/** The hotel's photos ("bean": HotelDetailDTO) one under another; a tap opens it full size. */
public class HotelPicListActivity extends BaseActivity {
    ListView lv;
    LinearLayout bottom;

    /**
     * This one list backs both the adapter and the click extra, so a row position is also the
     * index into what HotelBigPicActivity receives.
     */
    private final ArrayList<String> urls = new ArrayList<>();
    private String name;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_hotel_pic_list;
    }

    @Override
    protected void initData() {
        HotelDetailDTO bean = (HotelDetailDTO) getIntent().getSerializableExtra("bean");
        if (bean != null && bean.getImages() != null) {
            name = bean.getNameCn();
            for (ImageDTO image : bean.getImages()) {
                // An image whose location list is null or empty adds nothing.
                if (image.getImageLocations() != null && !image.getImageLocations().isEmpty()) {
                    urls.add(image.getImageLocations().get(0).getUrl());
                }
            }
        }
    }

    @Override
    protected void setViews() {
        lv.setAdapter(new ArrayAdapter<String>(this, R.layout.hotel_item_hotel_pic_list, urls) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is reused. In both cases the root of hotel_item_hotel_pic_list
                // must be an ImageView for the cast to succeed.
                ImageView iv = (ImageView) (convertView != null ? convertView
                        : getLayoutInflater().inflate(R.layout.hotel_item_hotel_pic_list, parent, false));
                // The placeholder picture shows while Glide loads, and it stays if the load fails.
                Glide.with(HotelPicListActivity.this).load(getItem(position)).placeholder(R.mipmap.hoteldetails_roomtypeslist_defaultpicture).into(iv);
                return iv;
            }
        });
        // The bottom strip closes the screen.
        bottom.setOnClickListener(v -> finish());
    }

    @Override
    protected void initListener() {
        lv.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, HotelBigPicActivity.class);
            intent.putExtra("name", name);
            intent.putStringArrayListExtra("urls", urls);
            intent.putExtra("position", position);
            startActivity(intent);
        });
    }
}
