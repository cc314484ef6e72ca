/*
 * Shows one level of departments in a RecyclerView and reports taps to one listener. refreshDatas
 * swaps in a new list and redraws. Each bind sets the name, shows the arrow when departments lie
 * under this one and mirrors the checked flag. It then wires a row tap and a check-mark tap to the
 * listener's two methods.
 */
package com.velratro.tmc.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velratro.tmc.R;
import com.velratro.tmc.common.bean.DeptnameBean;

import java.util.List;

/**
 * The departments of one level: a row opens the department (or picks it when nothing is under it), its
 * check mark picks it as it is.
 */
public class DeptnameAdapter extends RecyclerView.Adapter<DeptnameAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private List<DeptnameBean> lists;
    private OnMyItemClickListener listener;

    public DeptnameAdapter(Context context, List<DeptnameBean> lists) {
        this.inflater = LayoutInflater.from(context);
        this.lists = lists;
    }

    /**
     * The given list is kept as it is, not copied, so later changes to it show on the next redraw.
     */
    public void refreshDatas(List<DeptnameBean> lists) {
        this.lists = lists;
        notifyDataSetChanged();
    }

    public void setOnMyItemClickListener(OnMyItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.hotel_item_deptname_rv, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DeptnameBean bean = lists.get(position);
        holder.name.setText(bean.getData().getName());
        // num counts the departments under this one; 0 hides the arrow.
        holder.arrow.setVisibility(bean.getNum() != 0 ? View.VISIBLE : View.GONE);
        holder.checked.setSelected(bean.getData().isChecked());
        // Both handlers read getAdapterPosition at tap time rather than the bound position. With
        // no listener set, a tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(v, bean, holder.getAdapterPosition());
        });
        holder.checked.setOnClickListener(v -> {
            // The check tap passes the whole current list plus the position, while the row tap
            // passes just its bean.
            if (listener != null) listener.onCheckedClick(lists, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as no rows.
        return lists != null ? lists.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final ImageView arrow, checked;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.deptname_name);
            arrow = itemView.findViewById(R.id.deptname_arrow);
            checked = itemView.findViewById(R.id.deptname_checked);
        }
    }

    public interface OnMyItemClickListener {
        void onItemClick(View view, DeptnameBean deptnameBean, int position);

        void onCheckedClick(List<DeptnameBean> deptnameBeanLists, int position);
    }
}
