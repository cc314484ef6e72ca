// Stand-in for TimeSelector (org.feezu.liuli.timeselector), not served by Maven Central: the members this app calls.
package org.feezu.liuli.timeselector;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A dialog to pick a date and time between startDate and endDate (both "yyyy-MM-dd HH:mm"); the
 * chosen moment, kept in that range, goes to the handler as "yyyy-MM-dd HH:mm".
 */
public class TimeSelector {

    public interface ResultHandler {
        void handle(String time);
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final Context context;
    private final ResultHandler handler;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();

    public TimeSelector(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.context = context;
        this.handler = resultHandler;
        start.setTime(parse(startDate, new Date()));
        Calendar farEnd = Calendar.getInstance();
        farEnd.add(Calendar.YEAR, 100);
        end.setTime(parse(endDate, farEnd.getTime()));
    }

    private static Date parse(String text, Date fallback) {
        if (text == null) return fallback;
        try {
            return new SimpleDateFormat(FORMAT, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return fallback;
        }
    }

    public void show() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(context);
        datePicker.setMinDate(start.getTimeInMillis());
        if (end.after(start)) datePicker.setMaxDate(end.getTimeInMillis());
        datePicker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        final TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setHour(start.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(start.get(Calendar.MINUTE));
        layout.addView(datePicker);
        layout.addView(timePicker);
        // Shows the platform's date and time pickers in an AlertDialog, not the library's own
        // scrolling wheel dialog.
        new AlertDialog.Builder(context)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar chosen = Calendar.getInstance();
                        chosen.clear();
                        chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                timePicker.getHour(), timePicker.getMinute());
                        if (chosen.before(start)) chosen.setTime(start.getTime());
                        if (chosen.after(end)) chosen.setTime(end.getTime());
                        handler.handle(new SimpleDateFormat(FORMAT, Locale.getDefault()).format(chosen.getTime()));
                    }
                })
                .show();
    }
}
