/*
 * A pager adapter that serves fragments and tab titles from two lists supplied by the caller,
 * matched by position.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * The own-expense order tabs: one fragment per kind, titled by the same position in titles.
 */
public class ZfOrderFragmentAdapter extends FragmentStatePagerAdapter {
    /**
     * Both lists are held by reference, so later changes the caller makes to them are visible
     * here.
     */
    private final List<Fragment> fragments;
    private final List<String> titles;

    public ZfOrderFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from fragments alone, so titles needs at least as many entries or
        // getPageTitle throws IndexOutOfBoundsException.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
