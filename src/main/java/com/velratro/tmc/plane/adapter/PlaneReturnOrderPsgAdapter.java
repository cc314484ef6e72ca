/*
 * Feeds an ExpandableListView with one group row per passenger in the supplied list and one detail
 * child row beneath each non-null passenger. The group row shows the passenger name and an
 * expand/collapse arrow. The child row shows contact, certificate, ticket, cost, project and
 * notification lines, each hidden when its value is empty or when a context-derived flag switches
 * it off. Both row types reuse recycled views through holder objects stored as view tags. Every
 * bind therefore sets text and visibility for each field, so values from an earlier passenger
 * cannot stay on a reused row.
 */
package com.velratro.tmc.plane.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.plane.bean.PlaneReturnDetailBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.MUtils;

import java.util.List;

public class PlaneReturnOrderPsgAdapter extends BaseExpandableListAdapter {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Passenger list backing both groups and children. When it is null, the count methods report
     * zero, but getGroup, getChild and the view methods index it directly.
     */
    private List<PlaneReturnDetailBean.TuipiaoPassengersBean> groupLists;

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list are
     * drawn only after the list view is told the data changed.
     */
    public PlaneReturnOrderPsgAdapter(Context context, List<PlaneReturnDetailBean.TuipiaoPassengersBean> groupLists) {
        this.context = context;
        this.groupLists = groupLists;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return groupLists != null ? groupLists.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each non-null passenger has exactly one detail child, while a null entry or an empty
        // list yields zero children.
        return groupLists != null && groupLists.size() > 0 && groupLists.get(groupPosition) != null ? 1 : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupLists.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The single child is the same passenger object as its group, because the child row just
        // shows more fields of that passenger.
        return groupLists.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // With one child per group, every child id is 0; ids are not relied on because
        // hasStableIds returns false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;

        // Views are inflated and looked up only for a fresh row; a recycled row gets its holder
        // back from the tag set here.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.hotel_item_plane_order_detail_psgs_group, parent, false);
            holder = new GroupViewHolder();
            holder.tvGroupName = convertView.findViewById(R.id.plane_order_detail_group_name);
            holder.ivGai = convertView.findViewById(R.id.item_plane_order_detail_gai);
            holder.ivTui = convertView.findViewById(R.id.item_plane_order_detail_tui);
            holder.ivNoUsed = convertView.findViewById(R.id.item_plane_order_detail_noused);
            holder.ivClick = convertView.findViewById(R.id.item_plane_order_detail_group_iv);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        final PlaneReturnDetailBean.TuipiaoPassengersBean groupData = groupLists.get(groupPosition);

        holder.tvGroupName.setText(groupData.getName());
        // The three mark icons are always hidden on this adapter's group rows, including recycled
        // ones.
        holder.ivGai.setVisibility(View.GONE);
        holder.ivTui.setVisibility(View.GONE);
        holder.ivNoUsed.setVisibility(View.GONE);
        // The arrow points up while the group is expanded and down while it is collapsed.
        if (isExpanded) {
            holder.ivClick.setImageResource(R.mipmap.public_arrow_upward_grey_icon);
        } else {
            holder.ivClick.setImageResource(R.mipmap.public_arrow_downward_grey_icon);

        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.hotel_item_plane_order_detail_psgs_child, parent, false);
            holder = new ChildViewHolder();
            holder.tvChildTel = convertView.findViewById(R.id.hotel_confirm_child_tel);
            holder.tvChildEmail = convertView.findViewById(R.id.hotel_confirm_child_email);
            holder.tvChildDept = convertView.findViewById(R.id.hotel_confirm_child_dept);
            holder.tvChildCost = convertView.findViewById(R.id.hotel_confirm_child_cost);
            holder.tvChildProject = convertView.findViewById(R.id.hotel_confirm_child_project);
            holder.tvChildSend = convertView.findViewById(R.id.hotel_confirm_child_send);
            holder.llTel = convertView.findViewById(R.id.ll_tel);
            holder.llEmail = convertView.findViewById(R.id.ll_email);
            holder.llDept = convertView.findViewById(R.id.ll_dept);
            holder.llCost = convertView.findViewById(R.id.ll_cost);
            holder.llProject = convertView.findViewById(R.id.ll_project);
            holder.llSendMessage = convertView.findViewById(R.id.send_message_ll);
            holder.llCertName = convertView.findViewById(R.id.ll_idcards);
            holder.tvChildCertName = convertView.findViewById(R.id.hotel_confirm_child_certname);
            holder.tvChildCertNo = convertView.findViewById(R.id.hotel_confirm_child_certno);
            holder.llPiaoHao = convertView.findViewById(R.id.ll_piaohao);
            holder.tvChildPiaoHao = convertView.findViewById(R.id.plane_order_psgs_piaohao_tv);
            holder.llShowCode = convertView.findViewById(R.id.ll_showcode);
            holder.tvChildShowCode = convertView.findViewById(R.id.hotel_confirm_child_showcode);
            holder.tvProjectDesc = convertView.findViewById(R.id.tv_project_desc);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // Each branch below sets both the text and the visibility, so a recycled child row never
        // keeps the previous passenger's values.
        PlaneReturnDetailBean.TuipiaoPassengersBean data = groupLists.get(groupPosition);
        // When AppUtils.isBiKeCom is true, the show-code row is shown and the project label
        // becomes a fixed Latin label. Otherwise the show-code row is hidden, its text is cleared
        // and the label switches to a fixed Chinese one.
        if (AppUtils.isBiKeCom(context)) {
            holder.llShowCode.setVisibility(View.VISIBLE);
            holder.tvProjectDesc.setText("SHOWNAME");
            holder.tvChildShowCode.setText(data.getShowCode());
        } else {
            holder.llShowCode.setVisibility(View.GONE);
            holder.tvProjectDesc.setText("项目中心");
            holder.tvChildShowCode.setText("");
        }
        if (!TextUtils.isEmpty(data.getPiaohao())) {
            holder.tvChildPiaoHao.setText(data.getPiaohao());
            holder.llPiaoHao.setVisibility(View.VISIBLE);
        } else {
            holder.llPiaoHao.setVisibility(View.GONE);
        }

        // The certificate row depends only on the number being non-empty; its type name comes from
        // AppUtils.getCertTypeName applied to the cert type value.
        if (TextUtils.isEmpty(data.getCertno())) {
            holder.llCertName.setVisibility(View.GONE);
        } else {
            holder.tvChildCertName.setText(AppUtils.getCertTypeName(data.getCertype()));
            holder.tvChildCertNo.setText(data.getCertno());
            holder.llCertName.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(data.getMobile())) {
            holder.tvChildTel.setText(data.getMobile());
            holder.llTel.setVisibility(View.VISIBLE);
        } else {
            holder.llTel.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getEmail())) {
            holder.tvChildEmail.setText(data.getEmail());
            holder.llEmail.setVisibility(View.VISIBLE);
        } else {
            holder.llEmail.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getDeptname())) {
            holder.tvChildDept.setText(data.getDeptname());
            holder.llDept.setVisibility(View.VISIBLE);
        } else {
            holder.llDept.setVisibility(View.GONE);
        }
        // Both flags are read from the context on every bind. The value "2" hides the cost or
        // project row even when the passenger has a value: a non-empty costName with costFlag "2"
        // gives a hidden cost row.
        String costFlag = MUtils.getCostCenterFlag(context);
        String projectFlag = MUtils.getProjectCenterFlag(context);
        if (!TextUtils.isEmpty(data.getCostName()) && !"2".equals(costFlag)) {
            holder.tvChildCost.setText(data.getCostName());
            holder.llCost.setVisibility(View.VISIBLE);
        } else {
            holder.llCost.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getItemNumber()) && !"2".equals(projectFlag)) {
            holder.tvChildProject.setText(data.getItemNumber());
            holder.llProject.setVisibility(View.VISIBLE);
        } else {
            holder.llProject.setVisibility(View.GONE);
        }
        // isSend and isSendEmail select one of three fixed labels, for both, SMS only or email
        // only; the text is empty when both are false.
        if (data.isSend() && data.isSendEmail()) {
            holder.tvChildSend.setText("短信和邮箱");
        } else if (data.isSend() && !data.isSendEmail()) {
            holder.tvChildSend.setText("短信");
        } else if (!data.isSend() && data.isSendEmail()) {
            holder.tvChildSend.setText("邮箱");
        } else {
            holder.tvChildSend.setText("");
        }
        // The send row is hidden in exactly the case where the label above was set to empty.
        if (!data.isSend() && !data.isSendEmail()) {
            holder.llSendMessage.setVisibility(View.GONE);
        } else {
            holder.llSendMessage.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Detail rows are reported as not selectable.
        return false;
    }

    /**
     * Views of a group row, looked up once on inflation and kept in the row's tag.
     */
    class GroupViewHolder {
        TextView tvGroupName;
        ImageView ivClick;

        ImageView ivGai;
        ImageView ivTui;
        ImageView ivNoUsed;
    }

    /**
     * Views of the detail row. Each ll field is the container toggled for visibility, and the
     * matching tv field holds its text.
     */
    class ChildViewHolder {
        TextView tvChildCertName;
        TextView tvChildCertNo;
        TextView tvChildTel;
        LinearLayout llTel;
        TextView tvChildEmail;
        LinearLayout llEmail;
        TextView tvChildDept;
        LinearLayout llDept;
        TextView tvChildCost;
        LinearLayout llCost;
        TextView tvChildProject;
        LinearLayout llProject;
        TextView tvChildSend;
        LinearLayout llSendMessage;
        LinearLayout llCertName;
        LinearLayout llPiaoHao;
        TextView tvChildPiaoHao;
        LinearLayout llShowCode;
        TextView tvChildShowCode;
        TextView tvProjectDesc;
    }
}
