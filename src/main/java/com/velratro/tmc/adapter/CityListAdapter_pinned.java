/*
 * Lists cities in a PinnedHeaderListView the same way the country picker does. getView puts a
 * letter header on the first row of each run of equal letters, and the pinned-header methods,
 * shifted by one header row, tell the list whether its floating letter is shown, pushed up or
 * hidden. Grouping compares neighbouring rows only, so the list is expected to be ordered by
 * pinyin. Under multiple choice the check mark follows each city's own check flag.
 */
package com.velratro.tmc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.train.bean.CitiesBean;
import com.velratro.tmc.views.PinnedHeaderListView;

import java.util.List;
import java.util.Locale;

/**
 * The cities grouped by the first letter of their pinyin: each group's first row shows the letter,
 * and the letter of the group at the top stays pinned. With multiple choice a check mark shows on
 * the checked rows.
 */
public class CityListAdapter_pinned extends BaseAdapter implements AbsListView.OnScrollListener, PinnedHeaderListView.PinnedHeaderAdapter {
    private final LayoutInflater inflater;
    private List<CitiesBean.CityBean> list;
    private final boolean isMutiChose;

    public CityListAdapter_pinned(Context context, List<CitiesBean.CityBean> list, boolean isMutiChose) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.isMutiChose = isMutiChose;
    }

    /**
     * Keeps the caller's list itself, which may be null; getCount then reports no rows.
     */
    public void refresh(List<CitiesBean.CityBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Full pinyin is preferred, and short pinyin is used when it is null or empty; shanghai gives
     * S, and a city with neither falls into #.
     */
    private static String letter(CitiesBean.CityBean city) {
        String pinyin = city.getFullp() == null || city.getFullp().isEmpty() ? city.getJianp() : city.getFullp();
        return pinyin == null || pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase(Locale.ROOT);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.hotel_item_city_list, parent, false);
        }
        TextView header = convertView.findViewById(R.id.city_list_header);
        TextView name = convertView.findViewById(R.id.city_list_item);
        ImageView check = convertView.findViewById(R.id.item_psg_sub_check);
        CitiesBean.CityBean city = list.get(position);
        // Row 0 always opens a group; a later row does when its letter differs from the row above.
        boolean first = position == 0 || !letter(list.get(position - 1)).equals(letter(city));
        header.setVisibility(first ? View.VISIBLE : View.GONE);
        header.setText(letter(city));
        name.setText(city.getName());
        // The mark shows only when multiple choice is on and the city is checked; hiding it
        // otherwise clears what a recycled row showed.
        check.setVisibility(isMutiChose && city.isCheck() ? View.VISIBLE : View.GONE);
        return convertView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).controlPinnedHeader(firstVisibleItem);
        }
    }

    /** Positions count the list's one header row: row {@code position - 1} of the cities. */
    @Override
    public int getPinnedHeaderState(int position) {
        int real = position - 1;
        // Positions before the first city or past the last hide the pinned header; position 1 is
        // city row 0.
        if (getCount() == 0 || real < 0 || real >= getCount()) {
            return PINNED_HEADER_GONE;
        }
        if (real + 1 < getCount() && !letter(list.get(real)).equals(letter(list.get(real + 1)))) {
            return PINNED_HEADER_PUSHED_UP;
        }
        return PINNED_HEADER_VISIBLE;
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        ((TextView) header.findViewById(R.id.city_list_header)).setText(letter(list.get(position - 1)));
    }

    /** The first row whose letter is {@code section}, or -1. */
    public int getPositionForSection(char section) {
        // Takes the letter as a char, e.g. 'S', and returns the index in the city list of the
        // first S city.
        for (int i = 0; i < getCount(); i++) {
            if (letter(list.get(i)).charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }
}
