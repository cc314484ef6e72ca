/*
 * Shows a full-screen photo pager. initData reads the urls extra and falls back to an empty list.
 * setViews gives a ViewPager an adapter that builds one zoomable PhotoView per url, loaded with
 * Glide, and removes it when the pager drops that page. The pager opens at the position extra, and
 * the counter shows that place in the list.
 */
package com.velratro.tmc.hotel.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.views.PhotoViewViewPager;

import java.util.ArrayList;

/** The hotel's photos ("urls") full size, one a page from "position", with "n/total" over them. */
public class HotelBigPicActivity extends BaseActivity {
    TextView title;
    TextView num;
    ImageView ivBack;
    PhotoViewViewPager vp;

    private ArrayList<String> urls;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_hotel_big_pic;
    }

    @Override
    protected void initData() {
        urls = getIntent().getStringArrayListExtra("urls");
        if (urls == null) {
            urls = new ArrayList<>();
        }
    }

    @Override
    protected void setViews() {
        title.setText(getIntent().getStringExtra("name"));
        vp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is its own PhotoView, so a page matches only by identity.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                PhotoView photo = new PhotoView(container.getContext());
                Glide.with(HotelBigPicActivity.this).load(urls.get(position)).into(photo);
                // The page has to be added to the container here, because the pager displays only
                // views its adapter has added.
                container.addView(photo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return photo;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        vp.setCurrentItem(position);
        onPageChange(position);
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(v -> finish());
    }

    void onPageChange(int position) {
        // The counter is 1-based: position 0 of 5 urls shows 1/5. With no urls it stays blank
        // instead of showing 1/0.
        num.setText(urls.isEmpty() ? "" : (position + 1) + "/" + urls.size());
    }
}
