/*
 * Renders a day, given as epoch milliseconds, as one 50dp row of the date-time wheel's day column:
 * the month and day formatted by TimeUtils, then the Chinese weekday name. Every bind attaches the
 * click listener that the constructor's OnItemClick builds for that day's value.
 */
package com.velratro.tmc.common.dialog;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velratro.tmc.utils.TimeUtils;

import java.util.Calendar;
import java.util.Date;

import me.drakeet.multitype.ItemViewBinder;

import net.my.lib.interfaces.OnItemClick;

/** A day (its time in milliseconds) in the day column of the date-time wheel; a tap hands it to the listener. */
public class DayItemViewHolder extends ItemViewBinder<Long, DayItemViewHolder.ViewHolder> {
    private final OnItemClick<Long> onItemClick;

    public DayItemViewHolder(OnItemClick<Long> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        TextView text = new TextView(parent.getContext());
        // three rows fill the 150dp wheel
        int height = (int) (50 * parent.getResources().getDisplayMetrics().density);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        text.setGravity(Gravity.CENTER);
        text.setTextSize(16);
        text.setTextColor(0xFF333333);
        return new ViewHolder(text);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Long item) {
        // A Sunday, for example, shows its "MM月dd日" date followed by " 周日".
        holder.text.setText(TimeUtils.date2Format(new Date(item), "MM月dd日") + " " + WEEK[day(item)]);
        // Set on every bind because holders are recycled, so the previous day's listener is
        // replaced.
        holder.text.setOnClickListener(onItemClick.onItemClick(item));
    }

    /**
     * Indexed by day(), Sunday first, to follow Calendar's numbering.
     */
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Calendar numbers SUNDAY as 1 through SATURDAY as 7, so subtracting 1 gives an index from 0
     * to 6 into WEEK. The weekday is taken in the default time zone.
     */
    private static int day(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
