/*
 * Feeds a ViewPager from the caller's list of BaseCarFragment pages. The page, the count and the
 * tab title all come from the same list, so the list order is the tab order.
 */
package com.velratro.tmc.usecar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.velratro.tmc.usecar.fragments.base.BaseCarFragment;

import java.util.ArrayList;

/** The pages of the car booking screen: one service tab each. */
public class CarQueryTabAdapter extends FragmentStatePagerAdapter {
    private final ArrayList<BaseCarFragment> fragments;

    public CarQueryTabAdapter(FragmentManager fm, ArrayList<BaseCarFragment> fragments) {
        // With this behaviour only the page on screen reaches the resumed state. Pages beside it
        // stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Each tab takes its text from its own fragment.
        return fragments.get(position).getTitle();
    }
}
