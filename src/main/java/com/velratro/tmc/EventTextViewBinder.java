/*
 * Binds EventText items into rows of a multitype list. The view holder looks up the name and text
 * views once for each inflated row, and each bind fills them and installs a click listener built
 * from the row's name.
 */
package com.velratro.tmc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import me.drakeet.multitype.ItemViewBinder;

import net.my.lib.interfaces.OnItemClick;

/**
 * An event row: its name and text; a tap hands the name to the listener.
 */
public class EventTextViewBinder extends ItemViewBinder<EventText, EventTextViewBinder.ViewHolder> {
    /**
     * Builds the click listener of each row from that row's event name.
     */
    private final OnItemClick<String> onItemClick;

    public EventTextViewBinder(OnItemClick<String> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.hotel_item_time, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull EventText item) {
        holder.name.setText(item.getName());
        holder.text.setText(item.getText());
        // The listener is rebuilt on every bind, so a recycled row never keeps the listener of the
        // event it showed before.
        holder.itemView.setOnClickListener(onItemClick.onItemClick(item.getName()));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView text;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.event_text_name);
            text = view.findViewById(R.id.event_text_text);
        }
    }
}
