/*
 * Draws 27 labels (热门 then A–Z) evenly down its height and maps the y position of each touch to
 * one of them. The field choose holds the index under the finger, so the listener fires only when
 * the finger crosses into a different row. The overlay view passed to setDialog is shown while
 * touching and hidden on lift or cancel. Both the listener and the overlay are optional.
 */
package com.ralnelio.hangtianeasygo.tmc.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter bar beside a city list: 热门 and A–Z. Touching or sliding over it tells the listener the letter under
 * the finger and shows the given overlay; lifting the finger hides the overlay.
 */
public class HotelSideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    /**
     * A touch index is used directly as an index into this array, so the order here is the order
     * on screen and the length sets the row height.
     */
    private static final String[] LETTERS = {"热门", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private View dialog;
    /**
     * Index last reported to the listener. The value -1 means no letter is held, so the next touch
     * always reports.
     */
    private int choose = -1;

    public HotelSideBar(Context context) {
        this(context, null);
    }

    public HotelSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#2772ff"));
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDialog(View dialog) {
        this.dialog = dialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each label's baseline sits a quarter row above its row's bottom. With a height of 540
        // and 27 rows, each row is 20 px and the baseline of row 0 is at 20 - 5 = 15.
        float rowHeight = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            canvas.drawText(LETTERS[i], getWidth() / 2f, rowHeight * (i + 1) - rowHeight / 4, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Lifting or cancelling resets choose, so touching the same letter again is reported anew.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (dialog != null) {
                dialog.setVisibility(View.INVISIBLE);
            }
            return true;
        }
        // Scales y to a row: at height 540, y = 100 gives 100 / 540 * 27 = 5, which is "E". A y at
        // or past the height gives 27 or more, which the bounds check ignores. A small negative y
        // truncates to 0.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (index != choose && index >= 0 && index < LETTERS.length) {
            choose = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[index]);
            }
            if (dialog != null) {
                dialog.setVisibility(View.VISIBLE);
            }
        }
        return true;
    }
}
