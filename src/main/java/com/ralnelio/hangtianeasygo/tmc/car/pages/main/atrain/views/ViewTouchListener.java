/*
 * Drags a view up and down by laying it out again at new positions inside a container, then
 * animates a fling after release. An OverScroller holds the fling curve, and a timer subscription
 * in scheduleScrollUpdate polls it to move the view. Every placement is clamped so the view's top
 * stays at or below 0 and at least minh pixels of it stay visible above the container's bottom. A
 * new touch disposes the running timer, which stops any fling in progress.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.views;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

import com.ralnelio.hangtianeasygo.tmc.utils.DensityUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.Timers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

public class ViewTouchListener implements View.OnTouchListener {

    private static final String TAG = "MyActivity";
    View contentView;
    View constraintLayout;
    private int top;
    private int bottom;
    private float downY;
    private float downX;
    Context context;
    OverScroller mScroller;
    Disposable timers;
    /**
     * Minimum visible height in pixels, converted from the dp passed to the constructor.
     */
    int minh;
    boolean isDrag = false, isDown = false;
    private boolean isUp = false;
    float ydAbs = 0.0f;
    float moveY = 0.0f;
    float moveYAbs = 0.0f;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDrag = false;

                downX = event.getX();
                top = v.getTop();
                bottom = v.getBottom();
                downY = event.getRawY();
                System.out.println("ssss FFF D" + event.getRawY());
                isDown = true;
                moveY = event.getRawY();
                moveYAbs = 0.0f;
                ydAbs = 0.0f;
                if (timers != null) {
                    timers.dispose();
                }


                // Returning true on down is needed to receive the move and up events that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                System.out.println("ssss FFF" + event.getRawY() + " old " + downY);
                top = v.getTop();
                bottom = v.getBottom();
                float yDistance = event.getRawY() - downY;

                // downY is reset on every move, so yDistance is the step since the previous event,
                // not since the finger went down.
                downY = event.getRawY();
                if (!isDown) {
                    isDown = true;
                    return true;
                }
                Log.i(TAG, "ssss onTouch: yDistance" + yDistance);
                ydAbs = Math.abs(yDistance);
                String ydAbsText = String.valueOf(ydAbs);
                if (ydAbsText.substring(ydAbsText.indexOf("."), ydAbsText.length()).length() < 2) {
                    return true;
                }
                isUp = yDistance < 0;
                int layoutY = (int) (top + yDistance);
                int layoutBottom = layoutY + v.getHeight();
                if (layoutY < 0) {
                    layoutY = 0;
                    layoutBottom = 0 + v.getHeight();
                } else if (layoutBottom > constraintLayout.getHeight() + v.getHeight() - minh) {
                    layoutBottom = constraintLayout.getHeight() + v.getHeight() - minh;
                    layoutY = layoutBottom - v.getHeight();
                }
                v.layout(v.getLeft(), layoutY, v.getRight(), layoutBottom);

                moveYAbs = Math.abs(moveY - event.getRawY());
                moveY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                VelocityTracker velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(event);
                // Friction and distance both come from the last move step. For moveYAbs 30,
                // friction is 2.1. The distance is 75, then 97.5 after the >5 step and 117 after
                // the >20 step. With ydAbs 30 the result is (30 + 117) * 1.6 = 235.2.
                mScroller.setFriction(moveYAbs / 50 + 1.5f);

                float flingDistance = moveYAbs * 2.5f;
                if (moveYAbs > 5) {
                    flingDistance = flingDistance * 1.3f;
                }
                if (moveYAbs > 20) {
                    flingDistance = flingDistance * 1.2f;
                }
                if (moveYAbs > 100) {
                    flingDistance = flingDistance * 0.9f;
                }
                flingDistance = (ydAbs + flingDistance) * 1.6f;
                // The scroll runs on Y from 0 to flingDistance, and its direction is applied later
                // from isUp. The duration stays near 500 ms; for moveYAbs 30 it is 500 + 155/333,
                // which truncates to 500.
                mScroller.startScroll((int) downX, 0, (int) downX, (int) flingDistance, (int) (500 + ((Math.abs(moveYAbs - 185)) / 333)));

                scheduleScrollUpdate();
                isDrag = true;
                isDown = false;
                break;
        }
        return true;

    }

    public ViewTouchListener(View content, View constraintLayout, Context context, int dp) {
        this.contentView = content;
        this.constraintLayout = constraintLayout;
        this.context = context;
        mScroller = new OverScroller(context, new DecelerateInterpolator(2.0f));
        minh = DensityUtils.dp2px(context, dp);
    }

    //滚动更新UI
    public void scheduleScrollUpdate() {
        // The view's position when the fling starts is captured as the base that every tick
        // offsets by the scroller's currY.
        top = contentView.getTop();
        bottom = contentView.getBottom();

        if (timers != null && !timers.isDisposed()) {
            timers.dispose();
        }

        // Only ticks divisible by 5 move the view. The stream ends once the scroller finishes,
        // reaches its final Y, or isDrag is cleared by a new touch.
        timers = Timers.countdown(1000, TimeUnit.MILLISECONDS).filter(new Predicate<Integer>() {
            @Override
            public boolean test(Integer integer) throws Exception {
                return integer % 5 == 0;
            }
        }).takeWhile(new Predicate<Integer>() {
            @Override
            public boolean test(Integer integer) throws Exception {
                return mScroller != null && mScroller.computeScrollOffset();
            }
        }).takeWhile(new Predicate<Integer>() {
            @Override
            public boolean test(Integer integer) throws Exception {
                return mScroller.getCurrY() != mScroller.getFinalY();
            }
        }).takeWhile(new Predicate<Integer>() {
            @Override
            public boolean test(Integer integer) throws Exception {
                return isDrag == true;
            }
        }).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                int layoutY = top + mScroller.getCurrY();
                int bottomy = bottom + mScroller.getCurrY();
                if (isUp == true) {
                    // An upward release moves the view up by the same offset.
                    layoutY = top - mScroller.getCurrY();
                    bottomy = bottom - mScroller.getCurrY();
                }
                if (layoutY < 0) {
                    layoutY = 0;
                    bottomy = 0 + contentView.getHeight();
                } else if (bottomy > constraintLayout.getBottom() + contentView.getHeight() - minh) {
                    bottomy = constraintLayout.getBottom() + contentView.getHeight() - minh;
                    layoutY = bottomy - contentView.getHeight();
                }
                contentView.layout(contentView.getLeft(), layoutY, contentView.getRight(), bottomy);
            }
        });
    }


}
