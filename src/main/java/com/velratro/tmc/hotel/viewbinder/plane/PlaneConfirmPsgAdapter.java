/*
 * Lists passengers in an expandable list: each passenger is one group row showing the name, with
 * exactly one child row showing the certificate number and mobile. Rows are plain TextViews built
 * in code and reused when the list hands back a TextView; ids are plain positions.
 */
package com.velratro.tmc.hotel.viewbinder.plane;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import net.my.lib.UserBean;

import java.util.List;

/** The confirm pages' passengers: a row per passenger (name), opening to the certificate and phone. */
public class PlaneConfirmPsgAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final List<UserBean> psgs;

    public PlaneConfirmPsgAdapter(Context context, List<UserBean> psgs) {
        this.context = context;
        this.psgs = psgs;
    }

    @Override
    public int getGroupCount() {
        return psgs.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // There is always one child, so getChild returns the passenger itself and childPosition
        // plays no part.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return psgs.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return psgs.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, which shift when the list changes; this is why hasStableIds answers
        // false.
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
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // Padding is in pixels; the child row's left padding of 48 indents it under its group's
        // 24.
        tv.setPadding(24, 16, 24, 16);
        tv.setText(psgs.get(groupPosition).getName());
        return tv;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        tv.setPadding(48, 8, 24, 8);
        UserBean u = psgs.get(groupPosition);
        tv.setText("证件号：" + u.getCertno() + "\n手机：" + u.getMobile());
        return tv;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // The details row is for reading only and takes no selection.
        return false;
    }
}
