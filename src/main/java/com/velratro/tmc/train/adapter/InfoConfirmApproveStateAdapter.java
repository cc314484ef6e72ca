/*
 * Feeds an expandable list from one map of level number to approver list: each level is a group
 * and its approvers are the children. The constructor copies the map's keys into a list once, so
 * group order follows the map's key iteration order. Keys added to the map later get no group.
 * Rows are plain TextViews built in code; children are indented more than groups, and no child can
 * be selected.
 */
package com.velratro.tmc.train.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.velratro.tmc.train.bean.ApproveLevelBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The approvers of the chosen approval level, a group per level ("第N级审批") holding its approvers. */
public class InfoConfirmApproveStateAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final List<Integer> levels;
    private final Map<Integer, List<ApproveLevelBean.ShenpirensBean>> map;

    public InfoConfirmApproveStateAdapter(Context context, Map<Integer, List<ApproveLevelBean.ShenpirensBean>> map) {
        this.context = context;
        this.map = map;
        // Copied once here; the order of levels is whatever order the passed map type iterates its
        // keys in.
        this.levels = new ArrayList<>(map.keySet());
    }

    @Override
    public int getGroupCount() {
        return levels.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each key in levels must still map to a list, since the counts come straight from those
        // lists.
        return map.get(levels.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return map.get(levels.get(groupPosition));
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return map.get(levels.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, which is why hasStableIds reports false.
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is a TextView, otherwise a new one is made; padding
        // and text are set every time, so a reused row never keeps stale text.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        tv.setPadding(24, 16, 24, 16);
        // For example, level 2 shows "第2级审批".
        tv.setText("第" + levels.get(groupPosition) + "级审批");
        return tv;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // A left padding of 48, against the group's 24, indents approver names under their level.
        tv.setPadding(48, 8, 24, 8);
        tv.setText(((ApproveLevelBean.ShenpirensBean) getChild(groupPosition, childPosition)).getName());
        return tv;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
