/*
 * Draws an ActivityBean as a list row for a MultiType adapter. The row shows the simple name of
 * the bean's activity class and the bean's name, and tapping it starts that activity.
 */
package com.ralnelio.hangtianeasygo.tmc.base.bean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.ui.listener.OnMultiTypeListener;
import com.ralnelio.hangtianeasygo.tmc.utils.Utils;

import me.drakeet.multitype.ItemViewBinder;

public class ActivityBeanViewBinder extends ItemViewBinder<ActivityBean, ActivityBeanViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View root = inflater.inflate(R.layout.item_activity_bean, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final ActivityBean activityBean) {
        holder.classTv.setText(activityBean.getaClass().getSimpleName());
        holder.nameTv.setText(activityBean.getName());
        // Holders are recycled, so every bind sets a new listener, replacing the one for the
        // previous item.
        holder.itemView.setOnClickListener(new OnMultiTypeListener(){
            @Override
            public void onOneClick(View v) {
                super.onOneClick(v);
                Utils.startAct(activityBean.getaClass());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.class_tv)
        TextView classTv;
        @BindView(R.id.name_tv)
        TextView nameTv;

        ViewHolder(View root) {
            super(root);
            // Fills classTv and nameTv from the row. The fields stay package-private so the
            // binding can assign them directly.
            ButterKnife.bind(this, root);
        }
    }
}
