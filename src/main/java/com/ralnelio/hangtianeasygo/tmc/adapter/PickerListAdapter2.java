/*
 * Binds picker rows for any MyPickerView.Selection list and marks checked rows with a blue text
 * color and, unless isShowFlag is set, a selected icon. The flag is fixed when the adapter is
 * built, so every row of one adapter uses the same style.
 */
package com.ralnelio.hangtianeasygo.tmc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.views.MyPickerView;

import java.util.List;

public class PickerListAdapter2 extends Baseadapter<MyPickerView.Selection, PickerListAdapter2.ViewHolder> {

    /**
     * The layout-only constructor leaves this false, which keeps the icon style.
     */
    private boolean isShowFlag;

    public PickerListAdapter2(Context context, List<? extends MyPickerView.Selection> list, boolean isShowFlag) {
        super(context, list, R.layout.item_picker_lv);
        this.isShowFlag = isShowFlag;
    }

    public PickerListAdapter2(Context context, List<? extends MyPickerView.Selection> list, int layoutrId) {
        super(context, list, layoutrId);

    }

    /**
     * isShowFlag 为 true 时隐藏勾选图标，只用文字颜色标出选中项
     */
    public PickerListAdapter2(Context context, List<? extends MyPickerView.Selection> list, int layoutrId, boolean isShowFlag) {
        super(context, list, layoutrId);
        this.isShowFlag = isShowFlag;

    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        ViewHolder holder = new ViewHolder();
        holder.name = convertView.findViewById(R.id.item_picker_text);
        holder.img = convertView.findViewById(R.id.item_picker_img);
        return holder;
    }

    @Override
    protected void bindViews(ViewHolder holder, int i) {
        holder.name.setText(list.get(i).getName());
        // Each branch sets the text color, so a recycled row never keeps the color of its previous
        // item: checked rows get #2772ff and unchecked rows get #333333.
        if (list.get(i).isChecked()) {
            // With isShowFlag true the icon is hidden in both branches, which leaves color as the
            // only mark.
            if (isShowFlag){
                holder.img.setVisibility(View.GONE);
                holder.name.setTextColor(Color.parseColor("#2772ff"));
            } else {
                holder.img.setImageResource(R.mipmap.icon_e_selected);
                holder.name.setTextColor(Color.parseColor("#2772ff"));
            }
        }else{
            if (isShowFlag) {
                holder.img.setVisibility(View.GONE);
                holder.name.setTextColor(Color.parseColor("#333333"));
            } else {
                holder.img.setVisibility(View.VISIBLE);
                holder.img.setImageResource(R.mipmap.icon_default_state);
                holder.name.setTextColor(Color.parseColor("#333333"));
            }
        }
    }

    static class ViewHolder {
        TextView name;
        ImageView img;
    }
}
