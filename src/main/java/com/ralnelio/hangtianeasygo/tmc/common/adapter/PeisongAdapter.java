/*
 * Shows delivery addresses, one row per IPeisong item, in the item_peisong layout. Callers may
 * pass a list of any IPeisong implementation. Each row gets the address, name and phone, plus an
 * icon that marks the default address.
 */
package com.ralnelio.hangtianeasygo.tmc.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.adapter.Baseadapter;

import java.util.List;

public class PeisongAdapter extends Baseadapter<PeisongAdapter.IPeisong, PeisongAdapter.ViewHolder> {

    //========================Sub============================

    public static class ViewHolder {
        TextView addr, name, tel;
        ImageView icon;

        public ViewHolder(View view) {
            addr = view.findViewById(R.id.item_peisong_addr);
            name = view.findViewById(R.id.item_peisong_name);
            tel = view.findViewById(R.id.item_peisong_tel);
            icon = view.findViewById(R.id.item_peisong_icon);
        }
    }

    /**
     * Contract an item must meet to appear in this adapter; of its members, isDefault is the one
     * that picks the row icon.
     */
    public interface IPeisong {
        int getId();

        String getName();

        String getAddr();

        String getTel();

        boolean isDefault();
    }

    //======================Main=============================

    public PeisongAdapter(Context context, List<? extends IPeisong> list) {
        super(context, list, R.layout.item_peisong);
    }


    @Override
    protected ViewHolder getViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void bindViews(ViewHolder vh, int position) {
        IPeisong item = list.get(position);
        // A null entry returns early, so that row's views keep whatever they held before.
        if (item == null) {
            return;
        }

        vh.addr.setText(item.getAddr());
        vh.name.setText(item.getName());
        // Default addresses get e_peisong_address_img and all others unchecked_peisong; the icon
        // is set in both cases, so a reused row never keeps the previous item's icon.
        vh.icon.setImageResource(item.isDefault() ? R.mipmap.e_peisong_address_img : R.mipmap.unchecked_peisong);
        vh.tel.setText(item.getTel());
    }


}
