/*
 * Adapts a list of IApplyChose items to list rows, filling three text views per row with the
 * item's number, date and reason. Baseadapter receives the row layout, either the default one or a
 * resource passed in. getViewHolder and bindViews are the hooks this class overrides.
 */
package com.velratro.tmc.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.adapter.Baseadapter;
import com.velratro.tmc.common.interfaces.IApplyChose;

import java.util.List;

public class ApplyChoseListAdapter extends Baseadapter<IApplyChose, ApplyChoseListAdapter.ViewHolder> {

    public ApplyChoseListAdapter(Context context, List<? extends IApplyChose> list) {
        super(context, list, R.layout.hotel_item_apply_no_list);
    }

    /**
     * Lets a caller swap in another row layout; bindViews still needs that layout to contain the
     * ids looked up in ViewHolder.
     */
    public ApplyChoseListAdapter(Context context, List<? extends IApplyChose> list, int resource) {
        super(context, list, resource);
    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void bindViews(ViewHolder holder, int position) {
        // Indexes the base class's list directly, so position must be within its size.
        IApplyChose chose = list.get(position);
        holder.tv1.setText(chose.getNo());
        holder.tv2.setText(chose.getDate());
        holder.tv3.setText(chose.getReason());
    }

    public static class ViewHolder {
        TextView tv1;
        TextView tv2;
        TextView tv3;
        TextView tv4;
        TextView tv5;

        /**
         * findViewById returns null for an id that the row layout lacks, and bindViews would then
         * fail when it calls setText on tv1 to tv3.
         */
        public ViewHolder(View view) {
            tv1 = view.findViewById(R.id.item_apply_no_tv1);
            tv2 = view.findViewById(R.id.item_apply_no_tv2);
            tv3 = view.findViewById(R.id.item_apply_no_tv3);
            tv4 = view.findViewById(R.id.item_apply_no_tv4);
            tv5 = view.findViewById(R.id.item_apply_tv_status);
        }
    }
}
