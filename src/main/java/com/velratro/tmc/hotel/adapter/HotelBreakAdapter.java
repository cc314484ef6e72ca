/*
 * Shows one row per RateDTO with its date, a yuan-prefixed price taken from getMember, and the
 * same rate name on every row.
 */
package com.velratro.tmc.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.hotel.bean.newbean.RateDTO;

import java.util.List;

public class HotelBreakAdapter extends BaseAdapter {
    private List<RateDTO> list;
    private LayoutInflater mInflater;
    private String ratename;

    public HotelBreakAdapter(Context context, List<RateDTO> list, String ratename) {
        this.list = list;
        mInflater = LayoutInflater.from(context);
        this.ratename = ratename;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates a new row on every call without reusing the recycled view, and with no parent,
        // so layout params on the row's root are not applied.
        View inflate = mInflater.inflate(R.layout.hotel_item_break, null);
        TextView item_break_date = inflate.findViewById(R.id.item_break_date);
        TextView item_break_hanzao = inflate.findViewById(R.id.item_break_hanzao);
        TextView item_break_price = inflate.findViewById(R.id.item_break_price);
        RateDTO rateDTO = list.get(i);
        item_break_date.setText(rateDTO.getDate());
        item_break_price.setText("¥" + rateDTO.getMember());
        item_break_hanzao.setText(ratename);
        return inflate;
    }
}
