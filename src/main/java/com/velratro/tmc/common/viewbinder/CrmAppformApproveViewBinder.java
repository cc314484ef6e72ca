/*
 * Fills the shared approval row with a trip-application approver's name and the reason they gave,
 * behind a fixed label.
 */
package com.velratro.tmc.common.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velratro.tmc.R;
import com.velratro.tmc.personalcenter.bean.trip.CrmAppformApprove;

import me.drakeet.multitype.ItemViewBinder;

import net.my.lib.interfaces.OnItemClickListener;

/**
 * One row of the approval opinions: a trip-application approver and the reason given. Row clicks go to the listener, if any.
 */
public class CrmAppformApproveViewBinder extends ItemViewBinder<CrmAppformApprove, CrmAppformApproveViewBinder.ViewHolder> {

    private OnItemClickListener<CrmAppformApprove> listener;

    public CrmAppformApproveViewBinder(OnItemClickListener<CrmAppformApprove> listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parent supplies layout params, and attachToRoot false leaves adding the row to the
        // RecyclerView.
        return new ViewHolder(inflater.inflate(R.layout.hotel_item_approve_reason, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CrmAppformApprove item) {
        // Each bind sets or clears the handler, so a recycled row never keeps an earlier item's
        // click. A null listener leaves rows without one.
        holder.itemView.setOnClickListener(listener == null ? null : v -> listener.onClick(item));
        holder.name.setText(item.getName());
        // The label reads "approval opinion:". Because this is string concatenation, a null reason
        // shows as the word null after it.
        holder.content.setText("审批意见：" + item.getApproveReason());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView content;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_approve_reason_name);
            content = itemView.findViewById(R.id.item_approve_reason_content);
        }
    }
}
