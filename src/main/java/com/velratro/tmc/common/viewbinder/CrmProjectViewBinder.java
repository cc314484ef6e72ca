/*
 * Shows CrmProject entries as rows of a MultiType list, reusing the hotel_item_common_crm_project
 * layout that also serves cost centers. The ViewHolder binds its views through ButterKnife. Each
 * bind writes the name, code and default marker and hooks the row tap to the listener passed to
 * the constructor.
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
import com.velratro.tmc.common.bean.newModel.CrmProject;

import me.drakeet.multitype.ItemViewBinder;

import net.my.lib.interfaces.OnItemClickListener;

public class CrmProjectViewBinder extends ItemViewBinder<CrmProject, CrmProjectViewBinder.ViewHolder> {

    private OnItemClickListener<CrmProject> listener;

    public CrmProjectViewBinder(OnItemClickListener<CrmProject> listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.hotel_item_common_crm_project, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CrmProject crmProject) {
        // Rebinding replaces the holder's earlier listener, so a reused row reports the project it
        // now shows, not the one it held before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(crmProject);
            }
        });
        holder.itemProjectCostcenterName.setText(crmProject.getName());
        // The code is converted to text first; if it is numeric, this keeps setText from taking it
        // as a resource id.
        holder.itemProjectCostcenterNo.setText(String.valueOf(crmProject.getCode()));
        // Hidden markers stay INVISIBLE rather than GONE, so they keep their width and the name
        // and code columns do not shift between rows.
        holder.itemCommonCenterDefault.setVisibility(crmProject.isDefault() ? View.VISIBLE : View.INVISIBLE);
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
            // The @BindView fields are null before this line and are set from itemView by it.
            ButterKnife.bind(this, itemView);
        }
    }
}
