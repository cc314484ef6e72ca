/*
 * Generic ListView adapter base that recycles row views through the view-holder pattern, so
 * subclasses supply only the holder and the binding.
 */
package com.ralnelio.hangtianeasygo.tmc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter over a list: each row is inflated from layoutRes once, its holder made by
 * getViewHolder and kept as the row's tag, and bindViews fills it for a position.
 */
public abstract class Baseadapter<T, VH> extends BaseAdapter {

    protected Context context;
    protected List<T> list;
    private final int layoutRes;

    @SuppressWarnings("unchecked")
    public Baseadapter(Context context, List<? extends T> list, int layoutRes) {
        this.context = context;
        // The cast keeps the same list object, so later changes to it appear after
        // notifyDataSetChanged.
        this.list = (List<T>) list;
        this.layoutRes = layoutRes;
    }

    protected abstract VH getViewHolder(View convertView);

    protected abstract void bindViews(VH holder, int position);

    @Override
    public int getCount() {
        // A null list counts as zero rows; getItem is only reached for positions below getCount.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when rows are inserted or removed.
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder;
        if (convertView == null) {
            // Passing the parent with attach false gives the row the parent's layout params
            // without adding it; the holder is built once per inflated view.
            convertView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
            holder = getViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled view already carries its holder as tag, so the unchecked cast holds while
            // only this adapter's rows come back.
            holder = (VH) convertView.getTag();
        }
        // Binding runs on every call, new or recycled, so bindViews must set every field of the
        // holder.
        bindViews(holder, position);
        return convertView;
    }
}
