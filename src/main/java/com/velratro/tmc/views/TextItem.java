/*
 * Builds a text row whose title comes from the textTitle XML attribute and whose second text sits
 * either to the right or below, chosen by textGravity. The constructor inflates the layout, reads
 * both attributes, then shows one text and divider pair and hides the other. The setters later
 * change the texts.
 */
package com.velratro.tmc.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velratro.tmc.R;

/**
 * 文字Item
 */
public class TextItem extends LinearLayout {

    private String titleText;

    private TextView tvLeft;
    private TextView tvRight;
    private TextView tvBottom;
    private View rightLine;
    private View bottomLine;
    /**
     * Stays 0 (LFET_RIGHT) when textGravity is not set, so the right-side arrangement is the
     * default.
     */
    private int gravityWay;

    private static final int LFET_RIGHT = 0;
    private static final int TOP_BOTTOM = 1;


    public TextItem(@NonNull Context context) {
        this(context, null);
    }

    public TextItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
        // The returned TypedArray must be recycled; that happens at the end of the constructor,
        // after the last read.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TextItem, defStyleAttr, 0);
        int count = array.getIndexCount();
        // getIndexCount counts only attributes actually present, so titleText stays null when
        // textTitle is absent.
        for (int i = 0; i < count; i++) {
            int index = array.getIndex(i);
            if (index == R.styleable.TextItem_textTitle) {
                titleText = array.getString(index);
            } else if (index == R.styleable.TextItem_textGravity) {
                gravityWay = array.getInt(index, LFET_RIGHT);
            }
        }
        // Exactly one text and divider pair stays visible. For example, textGravity 1 shows
        // tvBottom and bottomLine and removes tvRight and rightLine.
        switch (gravityWay) {
            case LFET_RIGHT:
                rightLine.setVisibility(VISIBLE);
                tvRight.setVisibility(VISIBLE);

                bottomLine.setVisibility(GONE);
                tvBottom.setVisibility(GONE);
                break;
            case TOP_BOTTOM:
                tvBottom.setVisibility(VISIBLE);
                bottomLine.setVisibility(VISIBLE);

                rightLine.setVisibility(GONE);
                tvRight.setVisibility(GONE);
                break;
            // Any other value leaves all four views as the layout inflated them.
            default:
                break;
        }
        tvLeft.setText(titleText);
        array.recycle();
    }

    private void initView(Context context) {
        // The layout is attached as children of this LinearLayout, so the findViewById calls below
        // search it.
        View.inflate(context, R.layout.hotel_item_text_style_layout, this);
        tvLeft = findViewById(R.id.text_left_or_top);
        tvRight = findViewById(R.id.text_right);
        tvBottom = findViewById(R.id.text_bottom);

        rightLine = findViewById(R.id.lefe_right_line);
        bottomLine = findViewById(R.id.top_bottom_line);

    }

    public void setLeftText(String str) {
        tvLeft.setText(str);
    }

    /**
     * The text is set even when tvRight is GONE in the top-bottom arrangement; it just does not
     * display.
     */
    public void setRightText(String str) {
        tvRight.setText(str);
    }

    public void setBottomText(String str) {
        tvBottom.setText(str);
    }


}
