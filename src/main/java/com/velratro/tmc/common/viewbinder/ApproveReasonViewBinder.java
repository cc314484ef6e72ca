/*
 * Fills the shared approval row layout with an approver's name and a decision text derived from
 * its numeric opstatus.
 */
package com.velratro.tmc.common.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velratro.tmc.R;
import com.velratro.tmc.train.bean.ApprovesBean;

import me.drakeet.multitype.ItemViewBinder;

import net.my.lib.interfaces.OnItemClickListener;

/**
 * One row of the approval opinions: an order's approver (name and decision). Row clicks go to the listener, if any.
 */
public class ApproveReasonViewBinder extends ItemViewBinder<ApprovesBean, ApproveReasonViewBinder.ViewHolder> {

    private OnItemClickListener<ApprovesBean> listener;

    public ApproveReasonViewBinder(OnItemClickListener<ApprovesBean> listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.hotel_item_approve_reason, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ApprovesBean item) {
        // The handler is set or cleared at every bind, so a recycled row never keeps the click of
        // an earlier item. Rows have no handler when no listener was given.
        holder.itemView.setOnClickListener(listener == null ? null : v -> listener.onClick(item));
        holder.name.setText(item.getName());
        holder.content.setText(stateText(item.getOpstatus()));
    }

    /**
     * Maps opstatus to text: 1 is approved, 2 is rejected and 5 is pending. Any other value, 0 or
     * 3 for instance, reads as not yet approved.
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

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView content;

        ViewHolder(View itemView) {
            super(itemView);
            // Both ids come from hotel_item_approve_reason, which OrderApprovalViewBinder and
            // CrmAppformApproveViewBinder also inflate.
            name = itemView.findViewById(R.id.item_approve_reason_name);
            content = itemView.findViewById(R.id.item_approve_reason_content);
        }
    }
}
