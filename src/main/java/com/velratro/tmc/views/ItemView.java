package com.velratro.tmc.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.velratro.tmc.R;

/**
 * One form row of the library (title, then a text or an input field): the editable row, with the hint set
 * on the text or the field as asked.
 */
public class ItemView extends ItemViewYCEdit {

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The hint of the input field when {@code input}, else of the text. */
    public void setHint(boolean input, String hint) {
        if (input) {
            getEt().setHint(hint);
        } else {
            ((TextView) findViewById(R.id.item_view_tv)).setHint(hint);
        }
    }

    /** The hint of the row as it shows now (field or text). */
    public void setContentHint(String hint) {
        setHint(hint);
    }
}
