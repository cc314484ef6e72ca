/*
 * Lets a ViewPager show views built by the caller. instantiateItem adds the view at a position to
 * the container and returns that same view as the page key, and destroyItem removes it again.
 */
package com.ralnelio.hangtianeasygo.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages over a list of prebuilt views (the ad banner), and each page object is the view itself.
 */
public class ViewPagerAdapter extends PagerAdapter {

    private List<View> pagerViews;

    public ViewPagerAdapter(List<View> pagerViews) {
        this.pagerViews = pagerViews;
    }

    @Override
    public int getCount() {
        return pagerViews.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pagerViews.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pagerViews.get(position));
        return pagerViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison is enough because instantiateItem returns the view itself as the
        // page object.
        return view == object;
    }
}
