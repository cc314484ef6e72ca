/*
 * Fills the shared approval row with an order approver's user name and a decision text chosen from
 * the numeric status.
 */
package com.velratro.tmc.common.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velratro.tmc.R;
import com.velratro.tmc.hotel.bean.newbean.OrderApproval;

import me.drakeet.multitype.ItemViewBinder;

import net.my.lib.interfaces.OnItemClickListener;

/**
 * One row of an order's approval steps: the approver's name and decision. Row clicks go to the listener, if any.
 */
public class OrderApprovalViewBinder extends ItemViewBinder<OrderApproval, OrderApprovalViewBinder.ViewHolder> {

    private OnItemClickListener<OrderApproval> listener;

    public OrderApprovalViewBinder(OnItemClickListener<OrderApproval> listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.hotel_item_approve_reason, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull OrderApproval item) {
        // Set or cleared at each bind, so a recycled row never keeps the click of an earlier item.
        holder.itemView.setOnClickListener(listener == null ? null : v -> listener.onClick(item));
        holder.name.setText(item.getUserName());
        // Status 1 reads approved and 2 reads rejected. Every other value, 0 or 5 alike, reads
        // pending, unlike ApproveReasonViewBinder, whose unknown codes read not yet approved.
        holder.content.setText(item.getStatus() == 1 ? "审批通过" : item.getStatus() == 2 ? "审批否决" : "待审批");
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView content;

        ViewHolder(View itemView) {
            super(itemView);
            // The row's two text views are looked up once per holder, so binding does no
            // searching.
            name = itemView.findViewById(R.id.item_approve_reason_name);
            content = itemView.findViewById(R.id.item_approve_reason_content);
        }
    }
}
