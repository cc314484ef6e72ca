/*
 * Binds flight entries to list rows that show departure and arrival times and the departure and
 * arrival place names, each followed by its terminal code. Rows reuse convertView with a
 * FlightViewHolder kept in the view's tag, so the findViewById lookups run once per inflated row.
 */
package com.ralnelio.hangtianeasygo.tmc.car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.car.bean.CarFlightListBean;

import java.util.List;

public class CarFlightListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<CarFlightListBean> lists;

    public CarFlightListAdapter(Context context, List<CarFlightListBean> lists) {
        this.context = context;
        this.lists = lists;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is never asked to index it.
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
        FlightViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_flight_list_layout, parent, false);
            viewHolder = new FlightViewHolder();
            viewHolder.start_time = convertView.findViewById(R.id.item_plane_list_start_time);
            viewHolder.end_time = convertView.findViewById(R.id.item_plane_list_end_time);
            viewHolder.orgname = convertView.findViewById(R.id.item_plane_list_orgname);
            viewHolder.arriname = convertView.findViewById(R.id.item_plane_list_arriname);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FlightViewHolder) convertView.getTag();
        }
        CarFlightListBean flightListBean = lists.get(position);
        viewHolder.start_time.setText(flightListBean.getDepttime());
        viewHolder.end_time.setText(flightListBean.getArritime());
        // Name and terminal code are joined with no separator; by string concatenation a null
        // terminal code would be appended as the text "null".
        viewHolder.orgname.setText(flightListBean.getOrgname() + flightListBean.getOrgtermcode());
        viewHolder.arriname.setText(flightListBean.getDstname() + flightListBean.getDsttermcode());
        return convertView;
    }

    /**
     * Holds the four TextViews of one inflated row so that rebinding a recycled row skips the view
     * lookups.
     */
    class FlightViewHolder {
        TextView start_time;
        TextView end_time;
        TextView orgname;
        TextView arriname;
    }
}
