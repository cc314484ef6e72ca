/*
 * Binds cost centres to rows of the layout given to the constructor. getViewHolder finds a row's
 * views once, and bindViews fills them from the inherited list for each position.
 */
package com.velratro.tmc.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.adapter.Baseadapter;
import com.velratro.tmc.bean.CostCenterBean;

import java.util.List;

/**
 * Lists cost centres, each row showing name and code.
 */
public class CostCenterAdapter extends Baseadapter<CostCenterBean.ListBean, CostCenterAdapter.ViewHolder> {

    public CostCenterAdapter(Context context, List<CostCenterBean.ListBean> list, int layoutRes) {
        super(context, list, layoutRes);
    }

    /**
     * Looks up the check, code and name views of one inflated row.
     */
    @Override
    protected ViewHolder getViewHolder(View convertView) {
        ViewHolder vh = new ViewHolder();
        vh.check = convertView.findViewById(R.id.item_project_costcenter_check);
        vh.no = convertView.findViewById(R.id.item_project_costcenter_no);
        vh.name = convertView.findViewById(R.id.item_project_costcenter_name);
        return vh;
    }

    /**
     * Only the name and code text are set here; the check image is not touched.
     */
    @Override
    protected void bindViews(ViewHolder holder, int position) {
        holder.name.setText(list.get(position).getName());
        holder.no.setText(list.get(position).getCode());
    }

    class ViewHolder {
        ImageView check;
        TextView no;
        TextView name;
    }
}
