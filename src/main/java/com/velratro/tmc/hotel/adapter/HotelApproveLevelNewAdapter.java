/*
 * Feeds an expandable approval list. Each group is one HotelNewApprovePsgsBean with a check image,
 * and each child is one approval level listing that level's approvers. The constructor groups
 * every bean's approvers by level into its getNewMap. Child lookups then read that map with key
 * childPosition + 1, and child rows draw connector lines and a mark colored by whether anyone at
 * that level has a nonzero status. Clicks on a group's check image are passed to
 * OnCheckedClickListener with the group index. The adapter itself never changes isCheck.
 */
package com.velratro.tmc.hotel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.velratro.tmc.R;
import com.velratro.tmc.hotel.bean.HotelNewApprovePsgsBean;
import com.iolll.liubo.ifunction.IFunction;

import java.util.ArrayList;
import java.util.List;

import net.my.lib.Utils;

/**
 * 新审批ui 适配器
 */
public class HotelApproveLevelNewAdapter extends BaseExpandableListAdapter {

    /**
     * The group beans. The constructor writes into each bean's level map before storing the list.
     */
    private List<HotelNewApprovePsgsBean> list;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Optional listener. It is checked for null at click time, so it may be set after binding.
     */
    private OnCheckedClickListener listener;

    public void setOnCheckedClickListener(OnCheckedClickListener listener){
        this.listener = listener;
    }

    /**
     * The list must be non-null here because it is read before any check. For each approver, the
     * level's list is created if absent and the approver is appended. For example, approvers with
     * levels 1, 2, 1 give the map {1: [first, third], 2: [second]}. Entries are added to whatever
     * the map already holds and do not replace it.
     */
    public HotelApproveLevelNewAdapter(Context context, List<HotelNewApprovePsgsBean> list) {
 /*数据整合 一级审批人 二级审批人 三级审批人*/
        for (int j = 0; j < list.size(); j++) {
            for (int i = 0; i < list.get(j).getShenpirens().size(); i++) {
                if (list.get(j).getNewMap().get(list.get(j).getShenpirens().get(i).getLevel()) == null) {
                    list.get(j).getNewMap().put(list.get(j).getShenpirens().get(i).getLevel(), new ArrayList<HotelNewApprovePsgsBean.ShenpirensBean>());
                }
                list.get(j).getNewMap().get(list.get(j).getShenpirens().get(i).getLevel()).add(list.get(j).getShenpirens().get(i));
            }
        }
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    public List<HotelNewApprovePsgsBean> getList() {
        return list;
    }

    /**
     * The list is stored as it is. The new beans are not regrouped by level and no refresh is
     * triggered.
     */
    public void setList(List<HotelNewApprovePsgsBean> list) {
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return (list != null ? list.size() : 0);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }


    @Override
    public int getChildrenCount(int groupPosition) {
        if (list != null && list.size() > 0) {
            // The child count is the number of distinct level keys in the group's map.
            return list.get(groupPosition).getNewMap().size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Child index k is read under level key k + 1, so levels 1, 2 and 3 appear as children 0,
        // 1 and 2. A map with no entry for that key returns null.
        return list.get(groupPosition).getNewMap().get(childPosition + 1);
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.hotel_item_approve_group_ui_new, parent, false);
            viewHolder = new GroupViewHolder();
            viewHolder.tvDeptname = convertView.findViewById(R.id.approve_group_deptname);
            viewHolder.ivChecked = convertView.findViewById(R.id.approve_group_check_iv);
            viewHolder.line = convertView.findViewById(R.id.item_approve_line);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }
        // The arrow on the department name points up when the group is expanded and down when it
        // is collapsed.
        Drawable drawable = Utils.getDrawable(isExpanded ? R.drawable.state_up_g_ic : R.drawable.state_down_g_ic);
        Utils.setDrawaleRight(viewHolder.tvDeptname, drawable);
        if (list != null && list.size() > 0) {
            viewHolder.tvDeptname.setText(list.get(groupPosition).getName());


            if (this.list.get(groupPosition).isCheck()) {
                viewHolder.ivChecked.setImageResource(R.drawable.btn_checked_new_img);
            } else {
                viewHolder.ivChecked.setImageResource(R.drawable.btn_default_new_img);
            }
            // The click only reports the group index. The image changes on the next rebind, after
            // the caller updates isCheck and refreshes the list.
            viewHolder.ivChecked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) listener.onCheckedClick(groupPosition);
                }
            });
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call and convertView is ignored, so each child row is
        // built from an empty layout.
        convertView = inflater.inflate(R.layout.hotel_item_approve_child_ui_new_new, parent, false);
        ChildViewHolder holder = new ChildViewHolder();
        holder.psgLayout = convertView.findViewById(R.id.psg_layout);
        holder.tvLevel = convertView.findViewById(R.id.level_name_tv);
        holder.lineDown = convertView.findViewById(R.id.line_bottom);
        holder.lineTop = convertView.findViewById(R.id.line_top);
        holder.mark = convertView.findViewById(R.id.mark);
        convertView.setTag(holder);
        holder.psgLayout.removeAllViews();
        // The label uses the level number, which is the child index plus 1.
        holder.tvLevel.setText(getLevelName(childPosition + 1));


        // Connector lines join the level rows. The first row has no top line, and the last row has
        // no bottom line. With three levels, row 0 shows only the bottom line, row 1 shows both,
        // and row 2 shows only the top. A single level shows neither.
        if (childPosition == 0) {
            holder.lineTop.setVisibility(View.GONE);
            if (getChildrenCount(groupPosition) > 1) {
                holder.lineDown.setVisibility(View.VISIBLE);
            } else {
                holder.lineDown.setVisibility(View.GONE);
            }
        }
        else {
            holder.lineTop.setVisibility(View.VISIBLE);
            if (getChildrenCount(groupPosition) - 1 == childPosition) {
                holder.lineDown.setVisibility(View.GONE);
            } else {
                holder.lineDown.setVisibility(View.VISIBLE);
            }
        }
        // The callback receives true when any approver at this level has a nonzero status. It then
        // colors both lines and the mark with the first color, or with the second color otherwise.
        addPsgView(holder.psgLayout, inflater, list.get(groupPosition), childPosition, new IFunction.Run<Boolean>() {
            /*该级有已处理的审批人时连线与标记变蓝，否则为灰色*/
            @Override
            public void run(Boolean aBoolean) {
                holder.lineDown.setBackgroundColor(Color.parseColor(aBoolean ? "#037AFF" : "#E6E6E6"));
                holder.lineTop.setBackgroundColor(Color.parseColor(aBoolean ? "#037AFF" : "#E6E6E6"));
                holder.mark.setCardBackgroundColor(Color.parseColor(aBoolean ? "#037AFF" : "#E6E6E6"));
            }
        });
        return convertView;
    }

    /**
     * 添加Psg视图
     */
    private void addPsgView(LinearLayout psg_layout, LayoutInflater inflater, HotelNewApprovePsgsBean bean, int pos, IFunction.Run<Boolean> run) {
        // The cast relies on the constructor having stored an ArrayList under each level key. A
        // missing key gives null, and then no approver views are added.
        ArrayList<HotelNewApprovePsgsBean.ShenpirensBean> arrayList = (ArrayList<HotelNewApprovePsgsBean.ShenpirensBean>) bean.getNewMap().get(pos + 1);
        boolean hasing = false;
        if (arrayList != null) {
            for (int i = 0; i < arrayList.size(); i++) {
                LinearLayout psgLayout = (LinearLayout) inflater.inflate(R.layout.hotel_view_taxi_psg_show, psg_layout, false);
                // The divider is hidden before the first approver and shown before each later one.
                psgLayout.findViewById(R.id.divider_iv).setVisibility(i == 0 ? View.GONE : View.VISIBLE);
                ((TextView) psgLayout.findViewById(R.id.min_name_tv)).setText(Utils.get2String(arrayList.get(i).getName()));
                ((TextView) psgLayout.findViewById(R.id.name_tv)).setText(arrayList.get(i).getName());
                // The select icon is shown only for a nonzero status, which also sets the
                // highlight flag.
                psgLayout.findViewById(R.id.psg_select_iv).setVisibility(arrayList.get(i).getStatus() == 0 ? View.GONE : View.VISIBLE);
                if (arrayList.get(i).getStatus() != 0) {
                    hasing = true;
                }
                psg_layout.addView(psgLayout);
            }

        }
        // 只要有一个审批人的 status 不为 0 即高亮
        run.run(hasing);


    }

    class ChildViewHolder {
        LinearLayout psgLayout;
        View lineTop;
        View lineDown;
        CardView mark;
        TextView tvLevel;
        TextView tvPersionName;
        TextView tvPhone;
    }

    class GroupViewHolder {
        TextView tvDeptname;
        ImageView ivChecked;
        View line;
    }

    public interface OnCheckedClickListener {
        void onCheckedClick(int position);
    }

    /**
     * Child rows cannot be selected. Only the group check image responds to clicks.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * 根据级别返回审批级别名称 例如 level 1 返回 一级审批
     */
    public static String getLevelName(int level) {
        // Only levels 1 to 3 have names. Any other level returns an empty string, so a fourth
        // level's row would show a blank label.
        switch (level) {
            case 1:
                return "一级审批";
            case 2:
                return "二级审批";
            case 3:
                return "三级审批";
            default:
                return "";
        }
    }

}
