/*
 * Shows an order's passengers with their names, ID numbers and a check icon that mirrors each
 * bean's checked flag. It builds on Baseadapter, passing it the list and a row layout and
 * overriding getViewHolder to find the row views and bindViews to fill them by position. A
 * canSelect flag fixed at construction decides whether the check icon appears at all.
 */
package com.ralnelio.hangtianeasygo.tmc.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.train.bean.TrainOrderDetailBean;
import com.ralnelio.hangtianeasygo.tmc.utils.MUtils;

import java.util.List;

public class TrainDetailPsgsAdapter extends Baseadapter<TrainOrderDetailBean.UsersBean, TrainDetailPsgsAdapter.ViewHoler> {

    /**
     * Defaults to true; only the third constructor can turn selection display off.
     */
    private boolean canSelect = true;

    public TrainDetailPsgsAdapter(Context context, List<TrainOrderDetailBean.UsersBean> list) {
        // Uses item_alter_psgs as the row layout when none is given.
        super(context, list, R.layout.item_alter_psgs);
    }

    public TrainDetailPsgsAdapter(Context context, List<TrainOrderDetailBean.UsersBean> list, int layout) {
        super(context, list, layout);
    }

    public TrainDetailPsgsAdapter(Context context, boolean canSelect, List<TrainOrderDetailBean.UsersBean> list, int layout) {
        super(context, list, layout);
        this.canSelect = canSelect;
    }

    @Override
    protected ViewHoler getViewHolder(View view) {
        TextView name = view.findViewById(R.id.item_alter_name);
        TextView idNum = view.findViewById(R.id.item_alter_idNum);
        TextView ticketNo = view.findViewById(R.id.item_alter_ticketNo);
        ImageView checked = view.findViewById(R.id.item_alter_checked);

        return new ViewHoler(name, idNum, ticketNo, checked);
    }

    @Override
    protected void bindViews(ViewHoler viewHolder, int position) {
        viewHolder.name.setText(list.get(position).getUserName());

        if (list.get(position).getIdsType().equals("1")) {//身份证号格式化显示
            viewHolder.idNo.setText(MUtils.setDatasFormat(list.get(position).getUserIds()));
        } else {
            viewHolder.idNo.setText(list.get(position).getUserIds());
        }

        // The icon is derived only from the bean's isChecked, so toggling a passenger means
        // changing the bean and rebinding the row.
        if (list.get(position).isChecked()) {
            viewHolder.checked.setImageResource(R.mipmap.icon_e_selected);
        } else {
            viewHolder.checked.setImageResource(R.mipmap.icon_default_state);
        }
        // Only ever hides the icon; canSelect has no setter, so an adapter built with it true
        // never needs to show it again here.
        if (!canSelect) {
            viewHolder.checked.setVisibility(View.GONE);
        }
    }

    /**
     * Holds a row's views so bindViews can fill them without looking them up again; the idNum
     * argument is stored as idNo.
     */
    class ViewHoler {
        TextView name;
        TextView idNo;
        TextView ticketNo;
        ImageView checked;

        public ViewHoler(TextView name, TextView idNum, TextView ticketNo, ImageView checked) {
            this.name = name;
            this.idNo = idNum;
            this.ticketNo = ticketNo;
            this.checked = checked;
        }
    }
}
