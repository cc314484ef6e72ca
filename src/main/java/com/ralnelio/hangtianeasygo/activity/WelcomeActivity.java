/*
 * Shows a one-time guide screen before the main screen, using a launch counter in the private
 * count preferences file to decide which path to take. Later launches go straight to MainActivity.
 * The first launch shows a ViewPager whose pages come from a fixed array of pre-inflated views,
 * and its start button opens MainActivity. Both paths forward the order_email extra unchanged and
 * finish this activity, so going back from MainActivity does not return here.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.animation.WelcomScaleAnimation;
import com.ralnelio.hangtianeasygo.tmc.utils.LogFactory;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends Activity {

    private SharedPreferences preferences;
    private ViewPager mViewPager;
    private List<View> tabViews;
    private View[] mImgIds;
    private TextView mWelcomeTv;
    private Button start;

    private ImageView imageView1, imageView2;
    private ImageView imageView3, imageView4, imageView5;
    private ScaleAnimation animationScale1, animationScale2, animationScale3, animationScale4;

    private String order;


    @SuppressLint("WorldReadableFiles")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
        // May be null when the launching intent has no such extra; it is passed on as is.
        order = getIntent().getStringExtra("order_email");

        preferences = getSharedPreferences("count", MODE_PRIVATE);
        int count = preferences.getInt("count", 0);
        // Any stored value other than zero means the guide was already seen. On the first launch
        // the read gives 0, the guide is shown and 1 is stored; the next launch reads 1, skips to
        // MainActivity and stores 2. finish() does not return, so the rest of onCreate still runs
        // on this path too.
        if (count != 0) {
            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), MainActivity.class);
            intent.putExtra("order_email", order);
            LogFactory.e("WelcomeActivity--------------》》》"+order);
            startActivity(intent);
            finish();
        }
        // The counter grows on every launch, and commit writes synchronously, so the new value is
        // stored before the views are built.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("count", ++count);
        editor.commit();


        LayoutInflater inflater = getLayoutInflater();
        // The pager serves these pre-inflated views directly, so getCount is this array's length,
        // here one page.
        mImgIds = new View[1];
        // Inflated without a parent before setContentView; the pager attaches it later in
        // instantiateItem.
        View view = inflater.inflate(R.layout.welcome_item, null);
        mImgIds[0] = view;

        imageView1 = view.findViewById(R.id.imageview_item1);
        imageView2 = view.findViewById(R.id.imageview_item2);
        imageView3 = view.findViewById(R.id.imageview_item3);
        imageView4 = view.findViewById(R.id.imageview_item4);
        imageView5 = view.findViewById(R.id.imageview_item5);

        // Four animations built from the rising values 500 to 2000; imageView1 and imageView3
        // share the first one.
        animationScale1 = WelcomScaleAnimation.getScaleAnimation(500L);
        animationScale2 = WelcomScaleAnimation.getScaleAnimation(1000L);
        animationScale3 = WelcomScaleAnimation.getScaleAnimation(1500L);
        animationScale4 = WelcomScaleAnimation.getScaleAnimation(2000L);

        start = view.findViewById(R.id.start);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(WelcomeActivity.this, MainActivity.class);
                intent.putExtra("order_email", order);
                LogFactory.e("WelcomeActivity 222--------------》》》"+order);
                startActivity(intent);
                finish();
            }
        });

        setContentView(R.layout.welcome);
        // The list must exist before initData adds to it.
        tabViews = new ArrayList<View>();
        initData();
        mViewPager = findViewById(R.id.mviewpager);
        // Keeps one page on each side of the current one attached.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(new WelcomePagerAdapter());
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Selecting position 4 starts the five image animations, and startAnimation
                // restarts them on each such selection. Selecting any other position clears them.
                if (position == 4) {
                    imageView1.startAnimation(animationScale1);
                    imageView3.startAnimation(animationScale1);
                    imageView5.startAnimation(animationScale2);
                    imageView2.startAnimation(animationScale3);
                    imageView4.startAnimation(animationScale4);
                } else {
                    imageView1.clearAnimation();
                    imageView2.clearAnimation();
                    imageView3.clearAnimation();
                    imageView4.clearAnimation();
                    imageView5.clearAnimation();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });


    }

    private void initData() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view1 = inflater.inflate(R.layout.tab_welcome, null);
        view1.setBackgroundResource(R.mipmap.new_guide_01);
        View view2 = inflater.inflate(R.layout.tab_welcome, null);
        view2.setBackgroundResource(R.mipmap.new_guide_02);
        View view3 = inflater.inflate(R.layout.tab_welcome, null);
        view3.setBackgroundResource(R.mipmap.new_guide_03);
        tabViews.add(view1);
        tabViews.add(view2);
        tabViews.add(view3);
    }

    /**
     * Serves the views in mImgIds by position. Each view is created once in onCreate and only
     * added to or removed from the container here.
     */
    class WelcomePagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mImgIds[position]);
            return mImgIds[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mImgIds[position]);
        }

        @Override
        public int getCount() {
            return mImgIds.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so an identity comparison
            // is enough.
            return view == object;
        }

    }

}
