/*
 * Turns TerminalDTO items into RecyclerView rows. onCreateViewHolder inflates the row once per
 * holder. onBindViewHolder fills in the name and wires up the tap each time a holder shows an
 * item, so the view lookup is done once and the click is rebuilt on every bind.
 */
package com.ralnelio.hangtianeasygo.tmc.common.bean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.common.dialog.BaseClickItemViewBinder;
import com.ralnelio.hangtianeasygo.tmc.common.dialog.OnItemAllClickListener;

/**
 * Binds a TerminalDTO to a item_terminal_dto row showing its name; a tap on the row goes to the listener.
 */
public class TerminalDTOViewBinder extends BaseClickItemViewBinder<TerminalDTO, TerminalDTOViewBinder.ViewHolder> {
    public TerminalDTOViewBinder(OnItemAllClickListener<TerminalDTO> clickListener) {
        super(clickListener);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the list attaches rows itself; passing parent still gives
        // the row its layout params.
        return new ViewHolder(inflater.inflate(R.layout.item_terminal_dto, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TerminalDTO item) {
        holder.name.setText(item.getTerminalName());
        // onItemClick runs at bind time and returns the row's click listener for this item.
        // Rebinding a reused holder replaces that listener, so a tap reports the item now shown.
        holder.itemView.setOnClickListener(clickListener.onItemClick(item));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.item_terminal_dto_name);
        }
    }
}
