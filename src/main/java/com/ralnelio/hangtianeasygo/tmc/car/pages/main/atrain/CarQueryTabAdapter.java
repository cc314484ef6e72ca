/*
 * Supplies a list of car-query fragments to a ViewPager as tab pages, with each tab's title taken
 * from its own fragment. getItemPosition returns POSITION_NONE, so each notifyDataSetChanged makes
 * the pager drop its pages and rebuild them from the current list.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.fragments.base.BaseCarFragment;

import java.util.ArrayList;

public class CarQueryTabAdapter extends FragmentStatePagerAdapter {
    private ArrayList<BaseCarFragment> fragments;

    public CarQueryTabAdapter(FragmentManager fm, ArrayList<BaseCarFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager never calls getItem or getPageTitle for
        // it.
        return fragments != null ? fragments.size() : 0;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getTitle();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
