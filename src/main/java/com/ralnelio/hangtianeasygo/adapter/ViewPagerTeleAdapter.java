/*
 * Pages a fixed array of pre-built views in a ViewPager, using each view itself as the page key.
 * instantiateItem adds the view at a position to the pager and returns it. isViewFromObject
 * matches pages by identity, and destroyItem removes the same array element.
 */
package com.ralnelio.hangtianeasygo.adapter;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class ViewPagerTeleAdapter extends PagerAdapter {

    private View[] pagerViews;

    public ViewPagerTeleAdapter(View[] pagerViews) {
        this.pagerViews = pagerViews;
    }

    @Override
    public int getCount() {
        return pagerViews.length;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {// 销毁Item
        // The base ViewGroup variant delegates to the View overload below, which does the actual
        // removal.
        super.destroyItem(container, position, object);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(pagerViews[position]);
    }

    @Override
    public int getItemPosition(Object object) {// 这个方法用来更新view，如果view的位置没有改变说明界面没有变化，如果位置改变或者消失，则需要更新
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {// 初始化position位置的界面
        ((ViewPager) container).addView(pagerViews[position]);
        return pagerViews[position];
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {// state方法用来恢复解除viewPager时保存的状态
        super.restoreState(state, loader);
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {// 这个方法用来判断显示目标和创建目标是否为同一界面
        // Identity comparison works because instantiateItem returns the page view itself as its
        // key.
        return view == object;
    }
}
