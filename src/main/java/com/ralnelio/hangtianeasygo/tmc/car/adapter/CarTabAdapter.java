/*
 * Supplies the pages and tab titles for a ViewPager of car-booking fragments, pairing each title
 * with a fragment by index.
 */
package com.ralnelio.hangtianeasygo.tmc.car.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.base.BaseUseCarFragment;

import java.util.ArrayList;
import java.util.List;

public class CarTabAdapter extends FragmentStatePagerAdapter {
    private ArrayList<BaseUseCarFragment> fragments;
    private List<String> mTitles;

    /**
     * titles needs at least as many entries as fragments, because getPageTitle indexes it by page
     * position.
     */
    public CarTabAdapter(FragmentManager fm, ArrayList<BaseUseCarFragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager treat every page as changed on
        // notifyDataSetChanged, so it rebuilds them from the current list.
        return POSITION_NONE;
    }
}
