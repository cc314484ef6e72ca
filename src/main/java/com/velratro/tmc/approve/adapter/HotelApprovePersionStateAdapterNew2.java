/*
 * Draws an approval chain as an expandable list with one summary header group and one child row
 * per approval level, each row listing that level's approvers. approversByLevel holds the data,
 * and getChildrenCount, getGroupView and getChildView all read it, fetching level childPosition+1
 * for each row. The header turns each level into a true, false or null result and merges these
 * with getResult. Each child row is filled by addPsgView, whose callback colours the row's lines
 * and marker. An empty levelDesc hides the header.
 */
package com.velratro.tmc.approve.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.velratro.tmc.R;
import com.velratro.tmc.hotel.adapter.HotelApproveLevelNewAdapter;
import com.velratro.tmc.hotel.bean.HotelNewApprovePsgsBean;
import com.iolll.liubo.ifunction.IFunction;
import com.iolll.liubo.niceutil.NiceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.my.lib.Utils;

/**
 * Shows the approval chain as one collapsible group whose children are the approval levels.
 * approversByLevel maps a level number to its approvers, keyed from 1, so child position p reads key p+1.
 */
public class HotelApprovePersionStateAdapterNew2 extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Approvers grouped by 1-based level number; while it is null the list shows no children and
     * the header computes no outcome.
     */
    private Map<Integer, List<HotelNewApprovePsgsBean.ShenpirensBean>> approversByLevel;
    private LayoutInflater inflater;
    /**
     * Header title, read on each group bind; when NiceUtil.isEmpty reports it empty, the header
     * row, its title and its arrow are hidden.
     */
    public String levelDesc;

    public HotelApprovePersionStateAdapterNew2(Context context, Map<Integer, List<HotelNewApprovePsgsBean.ShenpirensBean>> approversByLevel, String levelDesc) {
        this.context = context;
        this.approversByLevel = approversByLevel;
        this.levelDesc = levelDesc;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return 1;//创建共group的个数
    }

    /**
     * Returns how many levels the map holds, not the size of one level, and only when key
     * groupPosition+1 is present; keys {1,2} give two children, but keys {2,3} give zero because
     * key 1 is absent.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        //每一级审批为一个child
        return approversByLevel!=null&&approversByLevel.get(groupPosition+1)!=null?approversByLevel.size():0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return approversByLevel.get(groupPosition+1);//返回指定的group
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return approversByLevel.get(groupPosition+1).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Uses the same 1-based numbering as the level keys, so the single group gets id 1.
        return groupPosition+1;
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup viewGroup) {
        GroupViewHolder viewHolder;
        // The first bind inflates the header and caches its views in a holder stored in the tag;
        // later binds read the holder back.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.hotel_item_group_approve_persion_order_new, viewGroup, false);
            viewHolder = new GroupViewHolder();
            viewHolder.tvGroupLevel = (TextView) convertView
                    .findViewById(R.id.item_group_level);
            viewHolder.tvGroupDeptname = (TextView) convertView
                    .findViewById(R.id.item_group_deptname);
            viewHolder.tvGroupApprove = (TextView) convertView
                    .findViewById(R.id.item_group_approve);
            viewHolder.ivApproveState = (ImageView) convertView
                    .findViewById(R.id.item_group_approve_iv);
            viewHolder.ivArrow = convertView.findViewById(R.id.arrow_up_down_iv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }

        // An empty description takes the header out of layout; the else branch resets visibility
        // because a recycled header may have been hidden by an earlier bind.
        if (NiceUtil.isEmpty(levelDesc)) {
            convertView.setVisibility(View.GONE);
            viewHolder.tvGroupLevel.setVisibility(View.GONE);
            viewHolder.ivArrow.setVisibility(View.GONE);
        } else {
            convertView.setVisibility(View.VISIBLE);
            viewHolder.tvGroupLevel.setVisibility(View.VISIBLE);
            viewHolder.ivArrow.setVisibility(View.VISIBLE);
            viewHolder.tvGroupLevel.setText(levelDesc);
        }
        // 每一级的结果：有通过为true，有驳回为false，都未审批为null
        ArrayList<Boolean> list = new ArrayList<>();
        if (approversByLevel != null)
        for (Map.Entry<Integer, List<HotelNewApprovePsgsBean.ShenpirensBean>> entry:approversByLevel.entrySet()) {
            // A level's result is set by its last approver with status 1 or 2, since later matches
            // overwrite earlier ones and status 0 is ignored; e.g. [1, 2] gives false, and [0]
            // stays null.
            Boolean levelResult= null;
            for (int i = 0; i < entry.getValue().size(); i++) {
                if (entry.getValue().get(i).getStatus() == 1) {
                    levelResult= true;
                } else if (entry.getValue().get(i).getStatus() == 2) {
                    levelResult = false;
                }
            }
            list.add(levelResult);
        }
        Boolean result = getResult(list);
        // No overall result hides the icon; true selects car_order_status_21 and false selects
        // car_order_status_20.
        if (result == null) {
            viewHolder.ivApproveState.setVisibility(View.GONE);
        } else if (result) {
            viewHolder.ivApproveState.setImageResource(R.drawable.car_order_status_21);
        } else {
            viewHolder.ivApproveState.setImageResource(R.drawable.car_order_status_20);
        }
        // The up arrow means the group is expanded and the down arrow means it is collapsed.
        if (isExpanded) {
            viewHolder.ivArrow.setImageResource(R.drawable.state_up_g_ic);
        } else {
            viewHolder.ivArrow.setImageResource(R.drawable.state_down_g_ic);
        }
        return convertView;
    }

    /**
     * Walks the level results in map order: a null returns null at once, a false returns false at
     * once, and the method returns true only after seeing all true values; an empty list returns
     * null. E.g. [true, null, false] gives null, but [true, false, null] gives false.
     */
    public Boolean getResult(ArrayList<Boolean> list) {
        Boolean result = null;
        for (Boolean item : list) {
            if (item == null) return null;
            if (item) {
                result = true;
            } else {
                return false;
            }
        }
        return result;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {


        // Each call inflates a fresh row without reusing convertView, so every property below
        // starts from the layout's defaults.
        View view = inflater.inflate(R.layout.hotel_item_child_approve_persion_old_order_new, viewGroup, false);
        ChildViewHolder childViewHolder = new ChildViewHolder();
        childViewHolder.psgLayout = view.findViewById(R.id.psg_layout);
        childViewHolder.tvLevel = view.findViewById(R.id.level_name_tv);
        childViewHolder.lineDown = view.findViewById(R.id.line_bottom);
        childViewHolder.lineTop = view.findViewById(R.id.line_top);
        childViewHolder.mark = view.findViewById(R.id.mark);
        childViewHolder.psgLayout.removeAllViews();
        // The level name is built from the 1-based level number, matching the key used to load
        // this level's approvers.
        childViewHolder.tvLevel.setText(HotelApproveLevelNewAdapter.getLevelName(childPosition + 1));

        // The first row hides its top line, and the last row hides its bottom line. For two
        // levels, row 0 shows only the bottom line and row 1 only the top; a single level shows
        // neither.
        if (childPosition == 0) {
            childViewHolder.lineTop.setVisibility(View.GONE);
            if (getChildrenCount(groupPosition) > 1) {
                childViewHolder.lineDown.setVisibility(View.VISIBLE);
            } else {
                childViewHolder.lineDown.setVisibility(View.GONE);
            }
        } else {
            childViewHolder.lineTop.setVisibility(View.VISIBLE);
            if (getChildrenCount(groupPosition) - 1 == childPosition) {
                childViewHolder.lineDown.setVisibility(View.GONE);
            } else {
                childViewHolder.lineDown.setVisibility(View.VISIBLE);
            }
        }

        // The callback runs after all approver rows are added and tells whether any approver in
        // this level has a nonzero status.
        addPsgView(childViewHolder.psgLayout, inflater, approversByLevel.get(childPosition+1), childPosition,new IFunction.Run<Boolean>() {
            @Override
            public void run(Boolean aBoolean) {

                // The lines and marker take "#037AFF" when the level has been acted on and
                // "#E6E6E6" otherwise, so the connectors follow approval progress.
                childViewHolder.lineDown.setBackgroundColor(Color.parseColor(aBoolean?"#037AFF":"#E6E6E6"));
                childViewHolder.lineTop.setBackgroundColor(Color.parseColor(aBoolean?"#037AFF":"#E6E6E6"));
                childViewHolder.mark.setCardBackgroundColor(Color.parseColor(aBoolean?"#037AFF":"#E6E6E6"));
            }
        });


        return view;
    }

    /**
     * Appends one row per approver to taxi_psg_layout; for a null list nothing is added and the
     * callback gets false.
     */
    private void addPsgView(LinearLayout taxi_psg_layout, LayoutInflater inflater, List<HotelNewApprovePsgsBean.ShenpirensBean> strings, int childPosition,
                            IFunction.Run<Boolean> a) {
        boolean isselect = false;
        if (strings != null) {
            for (int i = 0; i < strings.size(); i++) {
                LinearLayout view_view = (LinearLayout) inflater.inflate(R.layout.hotel_view_taxi_psg_show, taxi_psg_layout, false);
                // Only rows after the first show a divider.
                view_view.findViewById(R.id.divider_iv).setVisibility(i == 0 ? View.GONE : View.VISIBLE);
                ((TextView) view_view.findViewById(R.id.min_name_tv)).setText(NiceUtil.get2String(strings.get(i).getName()));
                ((TextView) view_view.findViewById(R.id.name_tv)).setText(strings.get(i).getName());
                // A zero status leaves the mark hidden. Status 1 uses taxi_psg_select_ic, and any
                // other nonzero value uses approve_false_ic; any nonzero value also sets isselect.
                view_view.findViewById(R.id.psg_select_iv).setVisibility(strings.get(i).getStatus()  == 0 ? View.GONE : View.VISIBLE);
                if (strings.get(i).getStatus()  != 0){
                    isselect = true;
                    view_view.findViewById(R.id.psg_select_iv).setBackground(Utils.getDrawable(strings.get(i).getStatus() == 1 ? R.drawable.taxi_psg_select_ic : R.drawable.approve_false_ic));
                }
                taxi_psg_layout.addView(view_view);
            }
        }
        a.run(isselect);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are shown for information only and are never selectable.
        return false;
    }


    //group的ViewHolder
    class GroupViewHolder {
        private TextView tvGroupLevel;
        private TextView tvGroupDeptname;
        private TextView tvGroupApprove;
        /**
         * ivApproveState holds the outcome icon and ivArrow the expand arrow.
         */
        private ImageView ivApproveState, ivArrow;
    }

    //child的ViewHolder
    class ChildViewHolder {
        private LinearLayout psgLayout;
        private TextView tvPhone;
        private TextView tvPersionName;
        private TextView tvLevel;
        private View lineTop,lineDown;
        /**
         * The level marker, recoloured together with both connector lines.
         */
        private CardView mark;
    }

}
