/*
 * Shows an order's approval chain as an expandable list built entirely from TextViews created in
 * code. Group position p is mapped to level key p + 1 in every lookup, so the map is expected to
 * hold the levels 1..n without gaps. Group rows are labelled through
 * HotelApproveLevelNewAdapter.getLevelName. Child rows show the approver's name and the state
 * text. Both kinds of row are styled by row(), which differs only in text size, colour and left
 * indent.
 */
package com.velratro.tmc.approve.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.velratro.tmc.hotel.adapter.HotelApproveLevelNewAdapter;
import com.velratro.tmc.hotel.bean.newbean.OrderApproval;

import java.util.List;
import java.util.Map;

/**
 * The approval chain of an order, one group per level (approversByLevel maps the level, from 1, to its approvers) and one
 * row per approver with the state of the approval: status 0 未审批, 1 已通过, any other 已驳回.
 */
public class HotelApprovePersionStateAdapter extends BaseExpandableListAdapter {
    private Context context;
    private Map<Integer, List<OrderApproval>> approversByLevel;

    public HotelApprovePersionStateAdapter(Context context, Map<Integer, List<OrderApproval>> approversByLevel) {
        this.context = context;
        this.approversByLevel = approversByLevel;
    }

    @Override
    public int getGroupCount() {
        // A null map gives an empty list rather than failing.
        return approversByLevel != null ? approversByLevel.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Position 0 reads level 1. A missing level key reports 0 children.
        List<OrderApproval> approvals = approversByLevel.get(groupPosition + 1);
        return approvals != null ? approvals.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return approversByLevel.get(groupPosition + 1);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return approversByLevel.get(groupPosition + 1).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The group id is the level number itself, e.g. 1 for the first group.
        return groupPosition + 1;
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
        // Group headers use 15sp dark text with a 16dp indent. Children below use 14sp grey text
        // with 32dp, so they sit visibly nested.
        TextView tv = row(convertView, 15, Color.parseColor("#383F4F"), 16);
        tv.setText(HotelApproveLevelNewAdapter.getLevelName(groupPosition + 1));
        return tv;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView tv = row(convertView, 14, Color.parseColor("#666666"), 32);
        OrderApproval approval = (OrderApproval) getChild(groupPosition, childPosition);
        String state = approval.getStatus() == 0 ? "未审批" : approval.getStatus() == 1 ? "已通过" : "已驳回";
        // Four spaces separate the name from the state on the single line, e.g. a status of 3
        // shows 已驳回.
        tv.setText(approval.getUserName() + "    " + state);
        return tv;
    }

    private TextView row(View convertView, int textSize, int color, int paddingLeftDp) {
        // A recycled row is reused only when it is a TextView; otherwise a fresh one is made.
        // Padding, size and colour are reapplied on every call, because recycled group and child
        // rows may be swapped.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // dp values are turned into pixels by the screen density: at density 2.0, 32dp becomes
        // 64px and 8dp becomes 16px, truncated by the int cast.
        float density = context.getResources().getDisplayMetrics().density;
        tv.setPadding((int) (paddingLeftDp * density), (int) (8 * density), (int) (12 * density), (int) (8 * density));
        tv.setTextSize(textSize);
        tv.setTextColor(color);
        return tv;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
