/*
 * Groups a booking's guests into expandable room sections. The constructor buckets guests by
 * mappring in order of first appearance, then keeps two parallel lists: room keys, and the guests
 * in each room. Group rows are numbered rooms and child rows are guest names, both drawn as plain
 * TextViews built in code.
 */
package com.velratro.tmc.hotel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.velratro.tmc.common.bean.newModel.CustomerReqModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The guests of a booking on its confirmation page, one group per room ("房间 n", from the guests' mappring, the
 * room they are in) with the guests' names as its rows. The list comes sorted by mappring.
 */
public class HotelConfirmPsgAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * rooms and guests share indices: the room at index i holds the guests at guests.get(i).
     */
    private List<Integer> rooms = new ArrayList<>();
    private List<List<CustomerReqModel>> guests = new ArrayList<>();

    public HotelConfirmPsgAdapter(Context context, List<CustomerReqModel> psgs) {
        this.context = context;
        // LinkedHashMap keeps the order in which each mappring first appears. For mapprings 1, 1,
        // 2 this gives rooms [1, 2] and guests [[a, b], [c]]. A null list gives zero groups.
        Map<Integer, List<CustomerReqModel>> byRoom = new LinkedHashMap<>();
        if (psgs != null) {
            for (CustomerReqModel psg : psgs) {
                List<CustomerReqModel> room = byRoom.get(psg.getMappring());
                if (room == null) {
                    room = new ArrayList<>();
                    byRoom.put(psg.getMappring(), room);
                }
                room.add(psg);
            }
        }
        rooms.addAll(byRoom.keySet());
        guests.addAll(byRoom.values());
    }

    @Override
    public int getGroupCount() {
        return rooms.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return guests.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // The group object is that room's guest list, not its mappring key.
        return guests.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return guests.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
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
        TextView tv = row(convertView, 15, Color.parseColor("#383F4F"), 16);
        // The label counts from the group position, not from the mappring. Rooms with mappring 3
        // and 5 show as "房间 1" and "房间 2".
        tv.setText("房间 " + (groupPosition + 1));
        return tv;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView tv = row(convertView, 14, Color.parseColor("#666666"), 32);
        tv.setText(guests.get(groupPosition).get(childPosition).getUname());
        return tv;
    }

    private TextView row(View convertView, int textSize, int color, int paddingLeftDp) {
        // A recycled view is reused only when it is a TextView; otherwise a new one is built.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to pixels with the screen density. At density 2, a 16 dp left padding
        // becomes 32 px.
        tv.setPadding((int) (paddingLeftDp * density), (int) (8 * density), (int) (12 * density), (int) (8 * density));
        tv.setTextSize(textSize);
        tv.setTextColor(color);
        return tv;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Guest rows cannot be selected or clicked.
        return false;
    }
}
