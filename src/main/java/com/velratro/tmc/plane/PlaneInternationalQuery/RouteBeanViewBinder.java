/*
 * Draws each Route as a three-line row built in code, with no layout file, and forwards taps on
 * the lines to an OnItemClick listener given by the owner. Which callback a date tap reaches
 * depends on the leg's type, so the owner must handle both onEdit and onSet.
 */
package com.velratro.tmc.plane.PlaneInternationalQuery;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import me.drakeet.multitype.ItemViewBinder;

import net.my.lib.interfaces.OnItemClick;

/**
 * A leg of the international request sheet: tapping the departure city, the arrival city or the
 * date tells the sheet (onUse, onDel, and onEdit for a round trip's dates or onSet for one date).
 */
public class RouteBeanViewBinder extends ItemViewBinder<Route, RouteBeanViewBinder.ViewHolder> {
    private final OnItemClick<Route> listener;

    public RouteBeanViewBinder(OnItemClick<Route> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Built in code; setPadding takes pixels, so the spacing varies with screen density.
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(24, 16, 24, 16);
        // RecyclerView.LayoutParams because the row is a direct child of the RecyclerView: full
        // width, height fitting its three lines.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(row);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Route item) {
        // The position is read once per bind and captured by the click lambdas below.
        int position = getPosition(holder);
        // A null city shows a prompt in its place instead of the word null that string
        // concatenation would give.
        holder.from.setText("出发：" + (item.getDepartName() == null ? "请选择出发城市" : item.getDepartName()));
        holder.to.setText("到达：" + (item.getArriveName() == null ? "请选择到达城市" : item.getArriveName()));
        // Round trips (type 1) show both dates, with a prompt while the return date is null; every
        // other type shows only the departure date.
        holder.date.setText(item.getType() == 1
                ? "去程 " + item.getDepartTimeStart() + "  返程 " + (item.getArriveTimeStart() == null ? "请选择" : item.getArriveTimeStart())
                : "出发日期 " + item.getDepartTimeStart());
        holder.from.setOnClickListener(v -> listener.onUse(item, position));
        holder.to.setOnClickListener(v -> listener.onDel(item, position));
        holder.date.setOnClickListener(v -> {
            if (item.getType() == 1) listener.onEdit(item, position);
            else listener.onSet(item, position);
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView from, to, date;

        /**
         * The order of the add() calls sets the top-to-bottom order of the row: from, to, date.
         */
        ViewHolder(LinearLayout row) {
            super(row);
            from = add(row);
            to = add(row);
            date = add(row);
        }

        private static TextView add(LinearLayout row) {
            TextView t = new TextView(row.getContext());
            t.setPadding(0, 8, 0, 8);
            row.addView(t);
            return t;
        }
    }
}
