/*
 * Shows each SelectDate as a centred text row built in code, with no layout file, and wires the
 * row's tap through OnItemClick.
 */
package com.velratro.tmc.common.dialog;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import me.drakeet.multitype.ItemViewBinder;

import net.my.lib.interfaces.OnItemClick;

/** One hour of the latest-arrival picker, "18:00", or "次日03:00" for the hours 0 to 6; a tap hands it to the listener. */
public class SelectDateViewBinder extends ItemViewBinder<SelectDate, SelectDateViewBinder.ViewHolder> {
    private final OnItemClick<SelectDate> onItemClick;

    public SelectDateViewBinder(OnItemClick<SelectDate> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Sizes are given as the framework takes them: text size in sp, padding in pixels.
        TextView text = new TextView(parent.getContext());
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        text.setGravity(Gravity.CENTER);
        text.setTextSize(16);
        text.setTextColor(0xFF333333);
        text.setBackgroundColor(0xFFFFFFFF);
        text.setPadding(0, 36, 0, 36);
        return new ViewHolder(text);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SelectDate item) {
        int hour = item.getTime();
        // Hours below 7 get the next-day prefix, and hours below 10 get a leading zero. For
        // example, 3 gives 次日03:00, 7 gives 07:00 and 18 gives 18:00.
        holder.text.setText((hour < 7 ? "次日" : "") + (hour < 10 ? "0" : "") + hour + ":00");
        // onItemClick returns the click handler for this item, and it is asked for again at each
        // bind, so a recycled row always carries its current item.
        holder.text.setOnClickListener(onItemClick.onItemClick(item));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
