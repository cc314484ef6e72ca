/*
 * Feeds an ExpandableListView with approval groups. Each group row shows a name, a check icon and
 * an arrow, and each child row shows one approver's level and name. Groups come straight from the
 * given list, and children come from each group's getShenpirens list. Tapping the check icon only
 * reports the group position to the registered OnCheckedClickListener, so the caller must change
 * the group's checked flag and refresh the list before the icon switches.
 */
package com.velratro.tmc.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.common.bean.ApproveLevelEmpBean;
import com.velratro.tmc.common.bean.ApproveLevelEmpBean.ListBean;
import com.velratro.tmc.utils.TimeUtils;

import java.util.List;

public class ApproveLevelEmpAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<ListBean> groupLists;
    private LayoutInflater inflater;
    /**
     * Optional; while it is null, taps on the check icon are ignored.
     */
    private OnCheckedClickListener listener;

    public void setOnCheckedClickListener(OnCheckedClickListener listener) {
        this.listener = listener;
    }

    public ApproveLevelEmpAdapter(Context context, List<ListBean> groupLists) {
        this.context = context;
        this.groupLists = groupLists;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups, but getGroup and the view methods index the list
        // directly, so they expect it to be non-null whenever the count is above zero.
        return groupLists != null ? groupLists.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's approver list must be non-null, because its size is read without a check.
        return groupLists != null ? groupLists.get(groupPosition).getShenpirens().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupLists.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupLists.get(groupPosition).getShenpirens().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and hasStableIds returns false, so ids do not follow items when
        // the list changes.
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // A recycled row reuses the holder stored in its tag, so every field below is set again on
        // each bind rather than once.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.hotel_emp_approve_level_group_layout, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.ivGroupSelected = convertView.findViewById(R.id.approve_group_selected);
            groupViewHolder.tvGroupName = convertView.findViewById(R.id.approve_group_name);
            groupViewHolder.ivGroupArrow = convertView.findViewById(R.id.approve_group_arrow);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        ListBean listBean = groupLists.get(groupPosition);
        groupViewHolder.tvGroupName.setText(listBean.getName());
        // The arrow is hidden for a group with no approvers, because there is nothing to expand.
        if (groupLists.get(groupPosition).getShenpirens().size()==0){
            groupViewHolder.ivGroupArrow.setVisibility(View.GONE);
        }else {
            groupViewHolder.ivGroupArrow.setVisibility(View.VISIBLE);
        }
        //选择
        if (groupLists.get(groupPosition).isChecked()) {
            groupViewHolder.ivGroupSelected.setImageResource(R.mipmap.article_selected_icon);
        } else {
            groupViewHolder.ivGroupSelected.setImageResource(R.mipmap.icon_default_state);
        }
        // A fresh listener is set on each bind so that the captured groupPosition matches the
        // group shown now, not the one the recycled view was first built for.
        groupViewHolder.ivGroupSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.checkedClick(groupPosition);
                }
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.hotel_emp_approve_level_child_layout, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.tvChildLevel = convertView.findViewById(R.id.approve_child_level);
            childViewHolder.tvChildPersion = convertView.findViewById(R.id.approve_child_persion);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        List<ApproveLevelEmpBean.ListBean.ShenpirensBean> shenpirens = groupLists.get(groupPosition).getShenpirens();
        ApproveLevelEmpBean.ListBean.ShenpirensBean nameBean = shenpirens.get(childPosition);
        // The level label is set only when the level lies between 1 and the group's approver
        // count. For example, level 2 in a group of three shows TimeUtils.numberUtil(2) followed
        // by the suffix, while level 0 or 4 sets no text.
        int level = nameBean.getLevel();
        for (int i=1;i<=shenpirens.size();i++){
            if (level == i){
                childViewHolder.tvChildLevel.setText(TimeUtils.numberUtil(i) + "级审批");
                break;
            }
        }
        String childName = nameBean.getName();
        childViewHolder.tvChildPersion.setText(childName);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as not selectable, so the list dispatches no child click events.
        return false;
    }

    class GroupViewHolder {
        ImageView ivGroupSelected;
        ImageView ivGroupArrow;
        TextView tvGroupName;
    }

    class ChildViewHolder {
        TextView tvChildLevel;
        TextView tvChildPersion;
    }

    /**
     * Receives the position of the group whose check icon was tapped.
     */
    public interface OnCheckedClickListener {
        void checkedClick(int groupPosition);
    }
}
