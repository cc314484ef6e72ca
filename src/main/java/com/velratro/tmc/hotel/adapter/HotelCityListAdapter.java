/*
 * Adapts a flat list of cities, already ordered by letter, to a pinned-header list. Each row shows
 * a letter header only where a new letter group begins. The scroll callback passes the first
 * visible position to the PinnedHeaderListView, which asks this adapter for a header state and the
 * letter to draw. Pinned-header positions are one ahead of list indices because the list carries
 * one header view.
 */
package com.velratro.tmc.hotel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.hotel.bean.HotelNewCityBean;
import com.velratro.tmc.views.PinnedHeaderListView;

import java.util.List;

/**
 * Hotel cities grouped by their letter, with a pinned group header. In multi-choice mode each row
 * shows its check mark.
 */
public class HotelCityListAdapter extends BaseAdapter implements AbsListView.OnScrollListener, PinnedHeaderListView.PinnedHeaderAdapter {
    private LayoutInflater mInflater;
    private List<HotelNewCityBean.CityListBean> list;
    /**
     * Fixed at construction; it decides whether the check icon is shown on every row.
     */
    private boolean isMutiChose;

    public HotelCityListAdapter(Context context, List<HotelNewCityBean.CityListBean> list, boolean isMutiChose) {
        this.list = list;
        this.isMutiChose = isMutiChose;
        mInflater = LayoutInflater.from(context);
    }

    public void refresh(List<HotelNewCityBean.CityListBean> list) {
        // Replaces the list reference rather than copying the items, so later changes to the
        // caller's list show up on the next redraw.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.hotel_item_city_list, parent, false);
        }
        TextView headerView = convertView.findViewById(R.id.city_list_header);
        TextView itemView = convertView.findViewById(R.id.city_list_item);
        ImageView iv = convertView.findViewById(R.id.item_psg_sub_check);
        // The inline header appears on the first row of each letter group. Because visibility is
        // set in both branches, a recycled row cannot keep a header it no longer needs.
        if (needTitle(position)) {
            headerView.setVisibility(View.VISIBLE);
            headerView.setText(list.get(position).getLetter());
        } else {
            headerView.setVisibility(View.GONE);
        }
        itemView.setText(list.get(position).getNameCn());
        iv.setVisibility(isMutiChose ? View.VISIBLE : View.GONE);
        // Selection state is set on every bind, even when the icon is hidden, so a reused row
        // never shows a stale check.
        iv.setSelected(list.get(position).isCheck());
        return convertView;
    }

    /** A row heads its group when it is the first one or its letter differs from the row above. */
    private boolean needTitle(int position) {
        if (position == 0) {
            return true;
        }
        String title = list.get(position).getLetter();
        String preTitle = list.get(position - 1).getLetter();
        // A row whose letter is null never opens a group unless it is the very first row.
        return title != null && !title.equals(preTitle);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only a PinnedHeaderListView is told about scrolling; any other list view is ignored.
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).controlPinnedHeader(firstVisibleItem);
        }
    }

    /** The list carries one header view, so list position p is city p - 1. */
    @Override
    public int getPinnedHeaderState(int position) {
        // Returns 0 for an empty list or the header position. It returns 2 when the next city has
        // a different letter, e.g. letters A, A, B at position 2 (city 1 is A, city 2 is B).
        // Otherwise it returns 1, including for the last city.
        int realPosition = position - 1;
        if (getCount() == 0 || realPosition < 0) {
            return 0;
        }
        if (realPosition + 1 < getCount() && !TextUtils.equals(list.get(realPosition).getLetter(), list.get(realPosition + 1).getLetter())) {
            return 2;
        }
        return 1;
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        // Uses the same one-off shift as getPinnedHeaderState. An empty letter leaves the header's
        // current text unchanged.
        String title = list.get(position - 1).getLetter();
        if (!TextUtils.isEmpty(title)) {
            ((TextView) header.findViewById(R.id.city_list_header)).setText(title);
        }
    }

    /** The first city whose letter starts with the given character, or -1. */
    public int getPositionForSection(char section) {
        // Scans from the top and returns the index into the city list (not the shifted list
        // position) of the first letter whose first character matches. Cities with an empty letter
        // are skipped. For letters "A", "B" and section 'B', the result is 1.
        for (int i = 0; i < getCount(); ++i) {
            String letter = list.get(i).getLetter();
            if (!TextUtils.isEmpty(letter) && letter.charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }
}
