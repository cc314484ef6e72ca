/*
 * Shows one car policy as a list row of four text fields. onCreateViewHolder inflates the row
 * layout and wraps it in a ViewHolder, whose constructor binds the text views by id.
 * onBindViewHolder then copies the service type name, car type name, time rule description and
 * control type description from the CarPolicy into those views. The click listener is passed
 * unchanged to the base class.
 */
package com.velratro.tmc.usecar.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.usecar.bean.CarPolicy;

import net.my.lib.BaseClickItemViewBinder;
import net.my.lib.interfaces.OnItemAllClickListener;

public class PolicyViewBinder extends BaseClickItemViewBinder<CarPolicy, PolicyViewBinder.ViewHolder> {

    public PolicyViewBinder(OnItemAllClickListener<CarPolicy> clickListener) {
        super(clickListener);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing parent with attachToRoot false applies the parent's layout params to the row,
        // but leaves attaching it to the RecyclerView.
        View root = inflater.inflate(R.layout.hotel_item_policy, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CarPolicy item) {
        holder.policyTitleTv.setText(item.getServerTypeName());
        holder.policyInfoTv.setText(item.getCarTypeName());
        holder.policyTimeInfoTv.setText(item.getTimeRuleDesc());
        holder.policyCbInfoTv.setText(item.getControlTypeDesc());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.policy_title_tv)
        TextView policyTitleTv;
        @BindView(R.id.policy_info_tv)
        TextView policyInfoTv;
        @BindView(R.id.policy_time_info_tv)
        TextView policyTimeInfoTv;
        @BindView(R.id.policy_cb_info_tv)
        TextView policyCbInfoTv;

        ViewHolder(View root) {
            super(root);
            // Binding here fills the annotated fields before onBindViewHolder calls setText on
            // them. Without it, those calls would hit null fields.
            ButterKnife.bind(this, root);
        }
    }
}
