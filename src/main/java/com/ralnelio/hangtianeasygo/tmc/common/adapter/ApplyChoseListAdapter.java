/*
 * Shows travel applications from any list of IApplyChose items, one row each with the application
 * number, the date and a "出差人：" line of traveller names. The default row layout is
 * item_apply_no_list, but callers may pass another one, so bindViews tolerates a layout that has
 * no tv4 view.
 */
package com.ralnelio.hangtianeasygo.tmc.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.adapter.Baseadapter;
import com.ralnelio.hangtianeasygo.tmc.common.interfaces.IApplyChose;

import java.util.List;

public class ApplyChoseListAdapter extends Baseadapter<IApplyChose, ApplyChoseListAdapter.ViewHolder> {

    public ApplyChoseListAdapter(Context context, List<? extends IApplyChose> list) {
        super(context, list, R.layout.item_apply_no_list);
    }

    /**
     * Lets callers supply a different row layout, which must still contain item_apply_no_tv1,
     * item_apply_no_tv2 and item_apply_no_persion, because bindViews writes to those views without
     * checking for null.
     */
    public ApplyChoseListAdapter(Context context, List<? extends IApplyChose> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void bindViews(ViewHolder holder, int position) {
        IApplyChose item = list.get(position);
        holder.tv1.setText(item.getNo());
        holder.tv2.setText(item.getDate());
        holder.tvPersion.setText(String.format("出差人：%s", item.getNames()));
        // tv4 can be absent in other layouts; when it is present it is given the reason text and
        // then hidden with GONE.
        if (holder.tv4 != null) {
            holder.tv4.setText(String.format("出差原因：%s", item.getReason()));
            holder.tv4.setVisibility(View.GONE);
        }
    }

    public static class ViewHolder {
        TextView tv1;
        TextView tv2;
        TextView tv3;
        TextView tv4;
        TextView tv5;
        TextView tvPersion;

        public ViewHolder(View view) {
            tv1 = view.findViewById(R.id.item_apply_no_tv1);
            tv2 = view.findViewById(R.id.item_apply_no_tv2);
            tv3 = view.findViewById(R.id.item_apply_no_tv3);
            tv4 = view.findViewById(R.id.item_apply_no_tv4);
            tv5 = view.findViewById(R.id.item_apply_tv_status);
            tvPersion = view.findViewById(R.id.item_apply_no_persion);
        }
    }
}
