/*
 * A LinearLayout that leaves taps to its children but takes over the gesture once the finger moves
 * past a small slop, so a drag lands on this layout's own touch handling.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class ScrollMeLinearLayout extends LinearLayout {
    private static final String TAG = "ScrollMeLinearLayout";
    private float downYDispatch;
    private float downXDispatch;
    float downX = 0, downY = 0;
    boolean  hasMove = false;

    public ScrollMeLinearLayout(Context context) {
        super(context);
    }

    public ScrollMeLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollMeLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The slop is 3dp rounded to pixels. For example, density 3 gives 3*3 + 0.5 = 9.5, which
        // truncates to 9 px.
        int mTouchSlop = (int) (getContext().getResources().getDisplayMetrics().density * 3 + 0.5f);
        //获取动作
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                hasMove = false;
                //此处说明手指接触到屏幕，没有任何移动，默认不拦截
                downXDispatch = ev.getX();
                downYDispatch = ev.getY();
                System.out.println("ssss D" + ev.getRawY());
                // Returning false on down lets children see the gesture start, so a plain tap
                // still reaches them.
                return false;
            case MotionEvent.ACTION_MOVE:
                //此处说明手指正在移动 此行为属于用户操作行为 return true 拦截
                //计算移动距离
                float moveXDisX = ev.getX() - downXDispatch;
                float moveYDisY = ev.getY() - downYDispatch;

                // Exceeding the slop on either axis intercepts. Children then get a cancel, and
                // later events go to this layout.
                if (hasMove || Math.abs(moveXDisX) > mTouchSlop || Math.abs(moveYDisY) > mTouchSlop) {

                    System.out.println("ssss " + ev.getRawY());

                    return true;
                }else {
                    return false;
                }
            case MotionEvent.ACTION_UP:
                //此处说明手指已经离开屏幕
                if (hasMove) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
