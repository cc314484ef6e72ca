/*
 * Turns an EditText into a field that only dialogs can fill. Each click opens a date dialog, and
 * its choice opens a time dialog; only the time choice writes the text. Both dialogs start from
 * the current clock, not from the field's text.
 */
package com.ralnelio.hangtianeasygo.view.xEdit;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * A date-time field: a tap asks for a date, then a time, and shows "yyyy-MM-dd HH:mm".
 */
public class DateTimeEditView extends EditText implements View.OnClickListener {

    public DateTimeEditView(Context context) {
        this(context, null);
    }

    public DateTimeEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With no focus, no keyboard appears, and the first tap goes straight to the click
        // listener.
        setFocusable(false);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One snapshot of the clock seeds both dialogs, so the time dialog shows the hour of the
        // tap.
        final Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, final int year, final int month, final int dayOfMonth) {
                // The last argument, true, makes the time dialog use a 24-hour clock, matching HH
                // in the output.
                new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Calendar months count from 0, hence month + 1. A month of 2, hour 9 and
                        // minute 7 print as "03" and "09:07".
                        setText(String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d",
                                year, month + 1, dayOfMonth, hourOfDay, minute));
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
