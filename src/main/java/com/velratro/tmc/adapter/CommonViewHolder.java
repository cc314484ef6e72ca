/*
 * Holds one row's root view and caches its children by id in a SparseArray, so each findViewById
 * runs once per row; the setters return the holder for chaining.
 */
package com.velratro.tmc.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * A row's views, looked up once by id.
 */
public class CommonViewHolder {
    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    public CommonViewHolder(View convertView) {
        this.convertView = convertView;
    }

    public View getConvertView() {
        return convertView;
    }

    /**
     * The cast goes to whatever type the caller assigns to, so asking for the wrong type fails
     * with ClassCastException at the call.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View v = views.get(id);
        if (v == null) {
            v = convertView.findViewById(id);
            views.put(id, v);
        }
        return (V) v;
    }

    public CommonViewHolder setText(int id, CharSequence text) {
        TextView tv = getView(id);
        tv.setText(text);
        return this;
    }

    /**
     * Uses GONE, not INVISIBLE, so a hidden view gives up its space.
     */
    public CommonViewHolder setVisible(int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public CommonViewHolder setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }
}
