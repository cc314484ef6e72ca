/*
 * Builds the passenger rows of a booking page from a list it shares with the caller. Each row
 * forwards taps on the name, cost-centre and project lines to the listener with the row's
 * position. The delete line removes that passenger from the shared list itself, then redraws and
 * tells the listener. The listener is called without a null check, so one must be supplied.
 */
package com.velratro.tmc.plane.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.my.lib.UserBean;

import java.util.List;

/**
 * The booking page's passengers: name and certificate (a tap edits the passenger), the cost
 * centre and project pickers, and removing a passenger, which is told to the page.
 */
public class PlanePsgListAdapter extends BaseAdapter {

    public interface OnPsgChangeListener {
        void onPsgChange();

        void onCostCenterClick(int pos);

        void onProjectCenterClick(int pos);

        void onTotalItemClick(int pos);
    }

    private final Context context;
    /**
     * Kept by reference, so a removal here also changes the caller's list.
     */
    private final List<UserBean> psgs;
    private final OnPsgChangeListener listener;

    public PlanePsgListAdapter(Context context, List<UserBean> psgs, OnPsgChangeListener listener) {
        this.context = context;
        this.psgs = psgs;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return psgs.size();
    }

    @Override
    public Object getItem(int position) {
        return psgs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids of later rows shift after a removal.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is built on every call and convertView is ignored, so no text or listener from
        // another position carries over.
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        // setPadding takes pixels, so the spacing does not scale with screen density.
        row.setPadding(24, 12, 24, 12);
        UserBean u = psgs.get(position);
        // A null certno shows as nothing, but a null name is concatenated as the text "null".
        TextView name = text(row, u.getName() + "  " + (u.getCertno() == null ? "" : u.getCertno()));
        name.setOnClickListener(v -> listener.onTotalItemClick(position));
        // A missing cost centre or project shows a "please select" prompt instead of a value.
        text(row, "成本中心：" + (u.getCostName() == null ? "请选择" : u.getCostName())).setOnClickListener(v -> listener.onCostCenterClick(position));
        text(row, "项目：" + (u.getItemNumber() == null ? "请选择" : u.getItemNumber())).setOnClickListener(v -> listener.onProjectCenterClick(position));
        text(row, "删除").setOnClickListener(v -> {
            // position was captured when the row was built. notifyDataSetChanged then rebuilds
            // every row, so later rows get their shifted positions.
            psgs.remove(position);
            notifyDataSetChanged();
            listener.onPsgChange();
        });
        return row;
    }

    private TextView text(LinearLayout row, String s) {
        TextView t = new TextView(context);
        t.setText(s);
        row.addView(t);
        return t;
    }
}
