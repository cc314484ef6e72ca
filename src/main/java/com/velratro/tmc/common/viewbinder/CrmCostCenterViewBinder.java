/*
 * Turns CrmCostCenter entries into rows of a MultiType list. onCreateViewHolder inflates
 * hotel_item_common_crm_project, the same layout CrmProjectViewBinder uses, and the ViewHolder
 * pulls its three views in through ButterKnife. onBindViewHolder then fills the name, code and
 * default marker and sends row taps to the listener given at construction.
 */
package com.velratro.tmc.common.viewbinder;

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
import com.velratro.tmc.common.bean.newModel.CrmCostCenter;

import me.drakeet.multitype.ItemViewBinder;

import net.my.lib.interfaces.OnItemClickListener;

public class CrmCostCenterViewBinder extends ItemViewBinder<CrmCostCenter, CrmCostCenterViewBinder.ViewHolder> {

    private OnItemClickListener<CrmCostCenter> listener;

    public CrmCostCenterViewBinder(OnItemClickListener<CrmCostCenter> listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.hotel_item_common_crm_project, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CrmCostCenter crmCostCenter) {
        // This is set on every bind because holders are reused: the new listener replaces the old
        // one, so a tap reports the item shown now, not one bound earlier.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(crmCostCenter);
            }
        });
        holder.itemProjectCostcenterName.setText(crmCostCenter.getName());
        // String.valueOf turns the code into text; for a numeric code this avoids the setText(int)
        // overload, which reads its argument as a string resource id.
        holder.itemProjectCostcenterNo.setText(String.valueOf(crmCostCenter.getCode()));
        // INVISIBLE rather than GONE keeps the marker's space, so rows with and without the
        // default marker line up the same way.
        holder.itemCommonCenterDefault.setVisibility(crmCostCenter.isDefault() ? View.VISIBLE : View.INVISIBLE);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_project_costcenter_no)
        TextView itemProjectCostcenterNo;
        @BindView(R.id.item_project_costcenter_name)
        TextView itemProjectCostcenterName;
        @BindView(R.id.item_common_center_default_text)
        ImageView itemCommonCenterDefault;
        ViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields from itemView; they are null until this call
            // returns.
            ButterKnife.bind(this, itemView);
        }
    }
}
