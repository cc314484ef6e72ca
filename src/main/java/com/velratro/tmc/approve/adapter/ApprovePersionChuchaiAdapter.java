/*
 * Shows a trip application's approvers in an expandable list, grouped by approval level. The
 * constructor copies the caller's map into a sorted map and snapshots its keys, so group position
 * i always means the i-th smallest level. getGroup, getChild and getChildrenCount all resolve
 * through that snapshot. The group row shows the level number and one combined state for the
 * level. Each child row shows its approver's number, name, mobile and own state, both texts coming
 * from stateText.
 */
package com.velratro.tmc.approve.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.personalcenter.bean.trip.CrmAppformApprove;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The approvers of a trip application: one group per approval level (in level order), its
 * approvers as children with their state (0 未审批, 1 审批通过, 2 审批否决, 5 待审批).
 */
public class ApprovePersionChuchaiAdapter extends BaseExpandableListAdapter {
    private final LayoutInflater inflater;
    private final List<Integer> levels;
    private final Map<Integer, List<CrmAppformApprove>> approversByLevel;

    public ApprovePersionChuchaiAdapter(Context context, Map<Integer, List<CrmAppformApprove>> approversByLevel) {
        this.inflater = LayoutInflater.from(context);
        // Copying into a TreeMap orders the levels ascending: keys {3, 1, 2} become groups 0, 1, 2
        // for levels 1, 2, 3. Later puts into the caller's map do not reach the adapter, but the
        // approver lists themselves are shared.
        this.approversByLevel = new TreeMap<>(approversByLevel);
        // Position-to-level index: getGroup(1) with levels [1, 2, 3] looks up level 2.
        this.levels = new ArrayList<>(this.approversByLevel.keySet());
    }

    @Override
    public int getGroupCount() {
        return levels.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return getGroup(groupPosition).size();
    }

    @Override
    public List<CrmAppformApprove> getGroup(int groupPosition) {
        return approversByLevel.get(levels.get(groupPosition));
    }

    @Override
    public CrmAppformApprove getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds reports false.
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
        if (convertView == null) {
            // A recycled row is reused as-is, and every text on it is overwritten below, so no
            // stale value survives.
            convertView = inflater.inflate(R.layout.hotel_item_chuchai_approve_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.item_chuchai_approve_level)).setText("第" + levels.get(groupPosition) + "级审批");
        // A level's state: rejected if anyone rejected, passed if anyone passed, else its first approver's.
        int state = getGroup(groupPosition).get(0).getOpstatus();
        // Rejection wins over passing: states [1, 0, 2] give 2, and [0, 1, 0] give 1. States [5,
        // 0] keep the first approver's 5. A level with no approvers fails at get(0) above, so
        // every level needs at least one entry.
        for (CrmAppformApprove approve : getGroup(groupPosition)) {
            if (approve.getOpstatus() == 2) {
                state = 2;
                break;
            }
            if (approve.getOpstatus() == 1) state = 1;
        }
        ((TextView) convertView.findViewById(R.id.item_chuchai_approve_state)).setText(stateText(state));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Child rows are numbered from 1 within their level, so childPosition 0 shows "1".
            convertView = inflater.inflate(R.layout.item_approve_state, parent, false);
        }
        CrmAppformApprove approve = getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.item_approve_state_no)).setText(String.valueOf(childPosition + 1));
        ((TextView) convertView.findViewById(R.id.item_approve_state_name)).setText(approve.getName());
        ((TextView) convertView.findViewById(R.id.item_approve_state_tel)).setText(TextUtils.isEmpty(approve.getMobile()) ? "没有手机号信息" : approve.getMobile());
        ((TextView) convertView.findViewById(R.id.item_approve_state_state)).setText(stateText(approve.getOpstatus()));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Any code other than 1, 2 or 5, including 0 or an unknown value, falls to 未审批.
     */
    private static String stateText(int opstatus) {
        switch (opstatus) {
            case 1:
                return "审批通过";
            case 2:
                return "审批否决";
            case 5:
                return "待审批";
            default:
                return "未审批";
        }
    }
}
