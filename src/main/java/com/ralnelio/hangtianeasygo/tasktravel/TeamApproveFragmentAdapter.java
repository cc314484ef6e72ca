/*
 * Pages a fixed list of fragments with parallel titles. getItem and getCount come from the
 * fragment list, and getPageTitle uses the title at the same index. getTabItemView builds a custom
 * tab label that adds a count, and setTitle swaps the titles and refreshes the pager.
 */
package com.ralnelio.hangtianeasygo.tasktravel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralnelio.hangtianeasygo.R;

import java.util.List;

public class TeamApproveFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> list;
    private List<String> title;

    /**
     * Leaves both lists null, so getItem, getCount and the title methods throw until lists are
     * supplied.
     */
    public TeamApproveFragmentAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public TeamApproveFragmentAdapter(FragmentManager fm, List<Fragment> list, List<String> title) {
        super(fm);
        this.list = list;
        this.title = title;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return title.get(position);
    }

    /**
     * Builds the label as "title(count)", for example "Pending(3)" for count 3. It is inflated
     * without a parent and left for the caller to attach.
     */
    public View getTabItemView(int position, Context context, int count) {
        View v = LayoutInflater.from(context).inflate(R.layout.tab_layout_item, null);
        TextView tvTitle = v.findViewById(R.id.tab_tv);
        tvTitle.setText(title.get(position) + "(" + count + ")");
        return v;
    }

    /**
     * notifyDataSetChanged makes the pager re-query titles after the swap.
     */
    public void setTitle(List<String> title) {
        this.title = title;
        notifyDataSetChanged();
    }
}
