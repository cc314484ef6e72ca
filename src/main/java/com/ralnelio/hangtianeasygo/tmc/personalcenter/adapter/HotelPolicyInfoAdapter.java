/*
 * Feeds an ExpandableListView with hotel price limits grouped by city. Each group is a
 * HotelPolicyBean.CitiesBean showing its city name, and its children are that city's
 * HotelContentsBean entries. A child shows a date range, only when its city has more than one
 * entry, and a nightly price cap. Group and child rows are reused through ViewHolders kept in the
 * view tag, and children cannot be selected.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.hotel.bean.HotelPolicyBean;
import com.ralnelio.hangtianeasygo.tmc.utils.TimeUtils;

import java.util.List;

public class HotelPolicyInfoAdapter extends BaseExpandableListAdapter {

    /**
     * A null list shows no groups.
     */
    private List<HotelPolicyBean.CitiesBean> groupLists;

    public HotelPolicyInfoAdapter(List<HotelPolicyBean.CitiesBean> grouplists) {
        this.groupLists = grouplists;
    }

    // 分组个数
    @Override
    public int getGroupCount() {
        return groupLists != null ? groupLists.size() : 0;
    }

    // 每组孩子个数
    @Override
    public int getChildrenCount(int groupPosition) {
        // A city whose hotelContents is null has zero children, so expanding it shows nothing.
        return groupLists.get(groupPosition).getHotelContents() != null ? groupLists.get(groupPosition).getHotelContents().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupLists.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupLists.get(groupPosition).getHotelContents().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group and child ids are plain positions; hasStableIds reports false to match.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        GroupViewHolder groupViewHolder;
        if (view == null) {
            // Inflates from the parent's context, so the adapter needs no Context of its own.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.hotel_policy_info_group, viewGroup,false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.tvGroupName = view.findViewById(R.id.hotel_policy_group_tv);

            view.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) view.getTag();
        }

        groupViewHolder.tvGroupName.setText(groupLists.get(groupPosition).getCityName());
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        ChildViewHolder childViewHolder;
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.hotel_policy_info_child, viewGroup,false);
            childViewHolder = new ChildViewHolder();{
                childViewHolder.tvChildDate = view.findViewById(R.id.hotel_policy_child_date_tv);
                childViewHolder.tvChildPrice = view.findViewById(R.id.hotel_policy_child_price_tv);

            }

            view.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) view.getTag();
        }


        // Reads the city's contents again for this child; getChildrenCount sized the group from
        // the same list.
        HotelPolicyBean.CitiesBean citiesBean = groupLists.get(groupPosition);
        List<HotelPolicyBean.CitiesBean.HotelContentsBean> hotelContentsBeans = citiesBean.getHotelContents();
        // 数据不为空
        if (hotelContentsBeans != null && hotelContentsBeans.size() > 0) {
            HotelPolicyBean.CitiesBean.HotelContentsBean hotelPolicy = hotelContentsBeans.get(childPosition);
            // With a single price entry, the date line is hidden and only the cap shows; with two
            // or more, every child shows its own period, so a city with two seasonal rates shows
            // both ranges.
            if (hotelContentsBeans.size() == 1){
                // 隐藏
                childViewHolder.tvChildDate.setVisibility(View.GONE);
            } else {
                // 显示
                childViewHolder.tvChildDate.setVisibility(View.VISIBLE);
                // Visibility is set in both branches because rows are recycled; a row hidden for a
                // one-entry city becomes visible again here.
                childViewHolder.tvChildDate.setText(TimeUtils.getdetailNewDate(hotelPolicy.getStarttime()) +"—"+TimeUtils.getdetailNewDate(hotelPolicy.getEndtime()));
            }
            // The cap reads as a sentence; a price of 500 shows 不得超过500元/间夜.
            childViewHolder.tvChildPrice.setText("不得超过"+ hotelPolicy.getPrice() +"元/间夜");
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children only display policy text, so taps on them are not selectable.
        return false;
    }

    /**
     * Holds the city-name text view of a group row for reuse.
     */
    class GroupViewHolder {
        TextView tvGroupName;
    }

    // 子控件View的缓存
    class ChildViewHolder {
        /**
         * Both child text views are cached together, so the date and price of a recycled row are
         * reset on each bind.
         */
        TextView tvChildDate;
        TextView tvChildPrice;
    }
}
