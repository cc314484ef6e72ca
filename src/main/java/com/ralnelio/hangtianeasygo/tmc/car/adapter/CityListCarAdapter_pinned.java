/*
 * Feeds a ListView of cities grouped by the string each city returns from getH(), and drives a
 * header that stays pinned while the list scrolls. The first row of each group shows that group's
 * title; in multi-choice mode every row also shows a check icon that reflects the city's isCheck()
 * flag. onScroll passes the first visible index to PinnedHeaderListView.controlPinnedHeader.
 * getPinnedHeaderState and configurePinnedHeader answer the PinnedHeaderAdapter calls by reading
 * the row just before the position they are given. All methods read the same list, which refresh
 * replaces.
 */
package com.ralnelio.hangtianeasygo.tmc.car.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.car.bean.CarCitiesBean;
import com.ralnelio.hangtianeasygo.tmc.views.PinnedHeaderListView;

import java.util.List;

/**
 * pin 头部适配器
 */

public class CityListCarAdapter_pinned extends BaseAdapter implements AbsListView.OnScrollListener, PinnedHeaderListView.PinnedHeaderAdapter {

    private LayoutInflater mInflater;
    private List<CarCitiesBean.CityBean> list;
    /**
     * When true, every row shows the check icon; when false, the icon is hidden on every row.
     */
    private boolean isMutiChose = false;

    /**
     * The list is kept by reference and must not be null, because getCount calls size() on it.
     */
    public CityListCarAdapter_pinned(Context context, List<CarCitiesBean.CityBean> list,boolean isMutiChose) {
        this.list = list;
        this.isMutiChose=isMutiChose;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Swaps in a new list reference and redraws; the new list must also be non-null.
     */
    public void refresh(List<CarCitiesBean.CityBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Rows are recycled through the ViewHolder stored in the tag. Each branch therefore sets
     * visibility on both the header and the icon, so a reused row cannot keep state from the row
     * it showed before.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_city_list, parent, false);
            TextView headerView = convertView.findViewById(R.id.city_list_header);
            TextView itemView = convertView.findViewById(R.id.city_list_item);
            ImageView iv = convertView.findViewById(R.id.item_psg_sub_check);
            holder = new ViewHolder(headerView, itemView, iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (needTitle(position)) {
            holder.headerView.setVisibility(View.VISIBLE);
            holder.headerView.setText(list.get(position).getH());
        } else {
            holder.headerView.setVisibility(View.GONE);
        }
        holder.itemView.setText(list.get(position).getName());

        if(isMutiChose){
            holder.iv.setVisibility(View.VISIBLE);
            if (list.get(position).isCheck()) {
                holder.iv.setImageResource(R.mipmap.icon_e_selected);
            } else {
                holder.iv.setImageResource(R.mipmap.icon_default_state);
            }
        } else {
            holder.iv.setVisibility(View.GONE);
        }

        return convertView;
    }


    /**
     * Returns true for row 0, and otherwise only when this row's key differs from the previous
     * row's key. For keys "A","A","B" the results are true, false, true. A null entry or a null
     * key returns false, so that row shows no header.
     */
    private boolean needTitle(int position) {
        if (position == 0) {
            return true;
        }
        if (position < 0) {
            return false;
        }
        CarCitiesBean.CityBean city = list.get(position);
        CarCitiesBean.CityBean preCity = list.get(position - 1);
        if (city == null || preCity == null) {
            return false;
        }
        String title = city.getH();
        String preTitle = preCity.getH();
        if (preTitle == null || title == null) {
            return false;
        }
        return !title.equals(preTitle);
    }


    private static class ViewHolder {
        public TextView headerView;
        public TextView itemView;
        public ImageView iv;

        public ViewHolder(TextView headerView, TextView itemView, ImageView iv) {
            this.headerView = headerView;
            this.itemView = itemView;
            this.iv = iv;
        }
    }


    /**
     * Scroll state changes need no handling; only the first visible position matters.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).controlPinnedHeader(firstVisibleItem);
        }
    }

    /**
     * Works on the row before the given position. It returns 0 when the list is empty or the
     * position is 0 or less, 2 when that row ends its group, and 1 otherwise. For keys "A","A","B"
     * and position 2: realPosition is 1, isMove(1) compares "A" with "B", and the result is 2.
     */
    @Override
    public int getPinnedHeaderState(int position) {
        int realPosition = position - 1;
        if (getCount() == 0 || realPosition < 0) {
            return 0;
        }

        // header pushed up by the next section's title
        if (isMove(realPosition)) {
            return 2;
        }

        return 1;
    }


    /**
     * Reads entries position and position+1, so position must be below getCount()-1. A null entry
     * or a null key counts as no group change.
     */
    private boolean isMove(int position) {
        CarCitiesBean.CityBean city = list.get(position);
        CarCitiesBean.CityBean nextCity = list.get(position + 1);
        if (city == null || nextCity == null) {
            return false;
        }
        String title = city.getH();
        String nextTitle = nextCity.getH();
        if (title == null || nextTitle == null) {
            return false;
        }
        return !title.equals(nextTitle);
    }


    /**
     * The title comes from the row before position. A null or empty title leaves the header's
     * current text in place.
     */
    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        String title = list.get(position - 1).getH();
        if (!TextUtils.isEmpty(title)) {
            TextView txv = header.findViewById(R.id.city_list_header);
            txv.setText(title);
        }
    }


    /**
     * 通过ListView的position获取对应的字符在list中的位置
     */
    public int getPositionForSection(int position) {
        // Linear scan that compares the first character of each key with position, read as a
        // character code. Passing 'B' (66) returns the index of the first city whose key starts
        // with 'B', and -1 if there is none. Every key must be non-empty because charAt(0) is
        // read.
        for (int i = 0; i < getCount(); ++i) {
            String name = list.get(i).getH();
            char firstChar = name.charAt(0);
            if (firstChar == position) {
                return i;
            }
        }
        return -1;
    }


}
