/*
 * Renders car-order summaries as list rows. For each TaxiAirport, getView builds a title by
 * joining the city, channel name, route service name and car type with hyphens, skipping empty
 * parts. It then copies time, places, passengers, status and price text straight from the bean.
 * Rows are recycled through a CarListViewHolder stored in the tag, and the bean also decides
 * whether the date view is shown.
 */
package com.ralnelio.hangtianeasygo.tmc.car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.car.bean.TaxiAirport;
import com.ta.utdid2.android.utils.StringUtils;

import java.util.ArrayList;

public class CarOrderListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Held by reference; a null list makes the adapter report no rows.
     */
    private ArrayList<TaxiAirport> lists;

    public CarOrderListAdapter(Context context, ArrayList<TaxiAirport> lists) {
        this.context = context;
        this.lists = lists;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return lists != null ? lists.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CarListViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_car_order_list, parent, false);
            viewHolder = new CarListViewHolder();
            viewHolder.tvOrderno = convertView.findViewById(R.id.item_car_order_list_order_no);
            viewHolder.tvApproveStatus = convertView.findViewById(R.id.item_car_order_list_approve_statu);
            viewHolder.tvDate = convertView.findViewById(R.id.item_car_order_list_date);
            viewHolder.tvPriceDesc = convertView.findViewById(R.id.item_car_order_list_price_desc);
            viewHolder.tvPrices = convertView.findViewById(R.id.item_car_order_list_price);
            viewHolder.tvLocation = convertView.findViewById(R.id.item_car_order_list_location);
            viewHolder.tvTerminal = convertView.findViewById(R.id.item_car_order_list_terminal);
            viewHolder.tvPersion = convertView.findViewById(R.id.item_car_order_list_persion);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CarListViewHolder) convertView.getTag();
        }
        TaxiAirport taxi = lists.get(position);
        // Each non-empty part is appended with a trailing hyphen. For example, city "A" and car
        // type "B" with an empty channel and service give "A-B-" before trimming.
        String type = "";
        if (!StringUtils.isEmpty(taxi.getCityname())) {
            type += taxi.getCityname() + "-";
        }
        if (!StringUtils.isEmpty(taxi.getChannelName())) {
            type += taxi.getChannelName() + "-";
        }
        // getRoute() is dereferenced without a check, so every order shown here needs a route
        // object.
        if (!StringUtils.isEmpty(taxi.getRoute().getServiceIdName())) {
            type += taxi.getRoute().getServiceIdName() + "-";
        }
        if (!StringUtils.isEmpty(taxi.getCarTypeName())) {
            type += taxi.getCarTypeName() + "-";
        }
        // Removes the single trailing hyphen, turning "A-B-" into "A-B"; when every part is empty
        // the title stays an empty string.
        if (type.length() > 0 && "-".equals(type.substring(type.length() - 1, type.length()))) {
            type = type.substring(0, type.length() - 1);
        }
        viewHolder.tvOrderno.setText(type);
        viewHolder.tvDate.setText(taxi.getSettime());
        // The bean supplies the visibility constant directly, so it must be one of View.VISIBLE,
        // INVISIBLE or GONE.
        viewHolder.tvDate.setVisibility(taxi.getSetTimeVisibility());
        viewHolder.tvLocation.setText(taxi.getSetplace());
        viewHolder.tvTerminal.setText(taxi.getArriveplace());
        viewHolder.tvPersion.setText(taxi.getPassengers());
        viewHolder.tvApproveStatus.setText(taxi.getShowStatusName());
        viewHolder.tvPriceDesc.setText(taxi.getPriceType());
        viewHolder.tvPrices.setText(taxi.getPrice());
        return convertView;
    }

    class CarListViewHolder {
        TextView tvOrderno;
        TextView tvApproveStatus;
        TextView tvDate;
        TextView tvPriceDesc;
        TextView tvPrices;
        TextView tvLocation;
        TextView tvTerminal;
        TextView tvPersion;
    }
}
