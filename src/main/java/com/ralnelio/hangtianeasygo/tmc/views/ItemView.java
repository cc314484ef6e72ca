package com.ralnelio.hangtianeasygo.tmc.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One form row: a title, an editable content with a hint, and a delete button that clears the
 * content. A filled-in row can be locked (setNoFouces, setGoneImgFouces) and shown in the
 * read-only colour (setBackTextColor).
 */
public class ItemView extends LinearLayout {
    private final TextView title;
    private final EditText content;
    private final TextView delete;

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        title = new TextView(context);
        title.setTextColor(Color.parseColor("#333333"));
        addView(title);
        content = new EditText(context);
        content.setBackgroundColor(Color.TRANSPARENT);
        addView(content, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        delete = new TextView(context);
        delete.setText("清除");
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                content.setText("");
            }
        });
        addView(delete);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public String getContent() {
        return content.getText().toString();
    }

    public void setContent(String text) {
        content.setText(text);
    }

    public void setHint(String hint) {
        content.setHint(hint);
    }

    public void setShowDelete(boolean show) {
        delete.setVisibility(show ? VISIBLE : GONE);
    }

    /** The content can no longer be edited. */
    public void setNoFouces() {
        content.setFocusable(false);
        content.setFocusableInTouchMode(false);
    }

    /** Hides the delete button of a locked row. */
    public void setGoneImgFouces() {
        delete.setVisibility(GONE);
    }

    /** Shows the content in the grey of read-only values. */
    public void setBackTextColor() {
        content.setTextColor(Color.parseColor("#999999"));
    }
}
