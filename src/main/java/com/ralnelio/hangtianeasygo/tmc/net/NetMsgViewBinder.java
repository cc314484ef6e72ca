/*
 * Turns each NetMsg record into a list row. onCreateViewHolder inflates debug_item_net_msg, and
 * the ViewHolder binds its widgets with ButterKnife. onBindViewHolder then fills in the text
 * fields and wires the switch that expands or collapses the details area. The item click listener
 * passed to the constructor is handed straight to the base class.
 */
package com.ralnelio.hangtianeasygo.tmc.net;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.common.dialog.BaseClickItemViewBinder;
import com.ralnelio.hangtianeasygo.tmc.common.dialog.OnItemAllClickListener;
import com.ralnelio.hangtianeasygo.tmc.utils.TimeUtils;

public class NetMsgViewBinder
        extends BaseClickItemViewBinder<NetMsg, NetMsgViewBinder.ViewHolder> {

    public NetMsgViewBinder(
            OnItemAllClickListener<NetMsg> onItemAllClickListener) {
        super(onItemAllClickListener);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Passing false leaves attaching the row to the list itself, while parent still supplies
        // the layout params.
        View root = inflater.inflate(R.layout.debug_item_net_msg, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull
            final NetMsg item) {
        holder.createTimeTv.setText(TimeUtils.getyyyyMMddHHmm(item.getCreateTime()));
        // The success value is appended straight after the method with no separator. For example,
        // "GET" and "1" would show as "GET1".
        holder.modthTv.setText(item.getModth() + item.getIsSuccess());
        holder.urlTv.setText(item.getUrl());
        // The duration is shown with a unit suffix, so 250 becomes "250ms".
        holder.requestTimeTv.setText(item.getRequestTime() + "ms");
        holder.sendTv.setText(item.getSendData());
        holder.resultTv.setText(item.getResultData());
        // Setting a new listener on every bind replaces the previous one. A recycled holder
        // therefore only resizes its own moreLayout, for the current binding.
        holder.moreTv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Expand the details section fully, or collapse it to a fixed height
                holder.moreLayout.getLayoutParams().height = (isChecked ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : 300);
                // Changing the height in the params alone does not re-measure the view; this call
                // makes it apply. The collapsed value of 300 is in pixels, because layout param
                // heights are pixel values.
                holder.moreLayout.requestLayout();
            }
        });
    }

    /**
     * ButterKnife assigns these fields from outside the class, so they are package-visible rather
     * than private.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.url_tv)
        TextView urlTv;
        @BindView(R.id.viewshandow)
        View viewshandow;
        @BindView(R.id.send_tv)
        TextView sendTv;
        @BindView(R.id.result_tv)
        TextView resultTv;
        @BindView(R.id.more_layout)
        ConstraintLayout moreLayout;
        @BindView(R.id.modth_tv)
        TextView modthTv;
        @BindView(R.id.cardView2)
        CardView cardView2;
        @BindView(R.id.requestTime_tv)
        TextView requestTimeTv;
        @BindView(R.id.more_tv)
        Switch moreTv;
        @BindView(R.id.createTime_tv)
        TextView createTimeTv;

        ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means every field is set before onBindViewHolder reads
            // it. If a listed id is missing from the layout, creating the holder throws.
            ButterKnife.bind(this, itemView);
        }
    }
}
