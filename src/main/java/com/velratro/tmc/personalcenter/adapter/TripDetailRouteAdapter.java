/*
 * Adapts a list of merged trip routes for a ListView. getView inflates a row or reuses one, fills
 * the title and dates from the route bean, and then shows or hides the action button. The button
 * depends on the two flags fixed at construction. A click reports the row position to the listener
 * given through setTripRouteListener. The handler reads that field at click time, so the listener
 * may be set after rows are built.
 */
package com.velratro.tmc.personalcenter.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.personalcenter.bean.trip.TripRouteMergeBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The routes of a trip application (flights, trains, then hotels). Once the application is approved
 * (approvestatus 1, or 3 = no approval needed) each row offers booking ("1" = not booked yet) or,
 * when booked, its orders, to its owner (listApprove: opened from my applications); an approver gets no button.
 */
public class TripDetailRouteAdapter extends BaseAdapter {

    /**
     * Receives the position of the row whose button was pressed; the caller looks the route up
     * itself, for example through getItem.
     */
    public interface TripRouteListener {
        void bookRouteClick(int position);
    }

    /**
     * Held as given; a null list counts as empty in getCount.
     */
    private final List<TripRouteMergeBean> list;
    private final int approvestatus;
    private final boolean listApprove;
    /**
     * May stay null; clicks are then ignored.
     */
    private TripRouteListener tripRouteListener;

    public TripDetailRouteAdapter(List<TripRouteMergeBean> list, int approvestatus, boolean listApprove) {
        this.list = list;
        this.approvestatus = approvestatus;
        this.listApprove = listApprove;
    }

    public void setTripRouteListener(TripRouteListener tripRouteListener) {
        this.tripRouteListener = tripRouteListener;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public TripRouteMergeBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row keeps its old text and click listener, so every view below is set
            // again on each call, and the button's visibility is set in both branches.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hotel_item_trip_detail_route, parent, false);
        }
        TripRouteMergeBean bean = list.get(position);
        TextView title = convertView.findViewById(R.id.item_trip_route_title);
        TextView date = convertView.findViewById(R.id.item_trip_route_date);
        TextView book = convertView.findViewById(R.id.item_trip_route_book);
        // A non-empty sleepby marks a hotel stay, shown as the city and a start - end range.
        // Otherwise the row is a leg from begincityname to stopcityname, dated by begintime only.
        if (!TextUtils.isEmpty(bean.getSleepby())) {
            title.setText("酒店  " + bean.getCityname());
            date.setText(day(bean.getStarttime()) + " - " + day(bean.getEndtime()));
        } else {
            // Any travelby other than "air", null included, is labelled as train.
            title.setText(("air".equals(bean.getTravelby()) ? "机票  " : "火车  ")
                    + bean.getBegincityname() + " - " + bean.getStopcityname());
            date.setText(day(bean.getBegintime()));
        }
        // Both flags are the same for every row, so either all rows show the button or none does.
        if (listApprove && (approvestatus == 1 || approvestatus == 3)) {
            book.setVisibility(View.VISIBLE);
            // Only "1" reads as not booked; any other value, null included, gets the view-orders
            // label.
            book.setText("1".equals(bean.getBook()) ? "预订" : "查看订单");
            // position is captured at each bind, so a recycled row gets a new listener that
            // reports its current position.
            book.setOnClickListener(v -> {
                if (tripRouteListener != null) tripRouteListener.bookRouteClick(position);
            });
        } else {
            book.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Formats a millisecond string as month-day. A null or empty value gives "", and text that is
     * not a whole number, such as "abc", comes back unchanged.
     */
    private static String day(String millis) {
        if (TextUtils.isEmpty(millis)) return "";
        try {
            // A new formatter is made on each call, and the device's default time zone decides
            // which day a millisecond value falls on.
            return new SimpleDateFormat("MM-dd", Locale.CHINA).format(new Date(Long.parseLong(millis)));
        } catch (NumberFormatException e) {
            return millis;
        }
    }
}
