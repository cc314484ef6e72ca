/*
 * Shows cancel-reason rows in a RecyclerView list, each with its reason text and a check image.
 * onCreateViewHolder inflates the row layout and ButterKnife fills the holder; onBindViewHolder
 * draws the item's state and wires the row tap to the listener given at construction. This binder
 * does not change any item state itself, so the check image only changes when the listener updates
 * the items and the list is rebound.
 */
package com.velratro.tmc.usecar.bean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;

import net.my.lib.BaseClickItemViewBinder;
import net.my.lib.Utils;
import net.my.lib.interfaces.OnItemAllClickListener;

public class StaticCancelReasonDTOViewBinder
        extends BaseClickItemViewBinder<StaticCancelReasonDTO, StaticCancelReasonDTOViewBinder.ViewHolder> {

    public StaticCancelReasonDTOViewBinder(OnItemAllClickListener<StaticCancelReasonDTO> clickListener) {
        super(clickListener);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        View root = layoutInflater.inflate(R.layout.hotel_item_static_cancel_reason, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull StaticCancelReasonDTO item) {
        // The check image follows isExpand: true shows the checked drawable, false the default
        // one, set on every bind so recycled rows do not keep stale state.
        holder.isSelectImg.setImageDrawable(Utils.getDrawable(item.isExpand() ? R.drawable.btn_checked_new_img : R.drawable.btn_default_new_img));
        holder.titleTv.setText(item.getReason());
        // The position is read from the holder at bind time and handed to the listener together
        // with the item.
        holder.itemView.setOnClickListener(clickListener.onItemClick(item,getPosition(holder)));
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.is_select_img)
        ImageView isSelectImg;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
