/*
 * Draws a circular countdown indicator and then a success or failure mark. While the status is
 * Loading, onDraw draws a grey ring and an arc that grows clockwise from the top. A small dot sits
 * at the arc's tip, and the remaining seconds are centred inside the ring. startCountDownTime runs
 * a linear animator for the arc and, in parallel, a one-second CountDownTimer for the text, both
 * over countdownTime, so setCountdownTime must be called first. Switching the status with
 * setmStatus, then calling startAnima or failAnima, grows a check mark or a cross inside a full
 * coloured ring.
 */
package com.ralnelio.hangtianeasygo.tmc.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnelio.hangtianeasygo.R;

public class CarOrderStatuProgress extends View {
    private int circleStrokrColor = CIRCLR_STROKE_COLOR;
    private int smallCircleStrokeColor = SMALL_CIRCLR_STROKE_COLOR;
    private int smallCircleSolideColor = SMALL_CIRCLR_SOLIDE_COLOR;
    private int mProgressColor = PROGRESS_COLOR;
    private int mProgressTextColor = PROGRESS_TEXT_COLOR;
    private int mProgressWidth = dp2px(PROGRESS_WIDTH);
    private int circleStrokeWidth = dp2px(CIRCLR_STROKE_WIDTH);
    private int smallCircleStrokeWidth = dp2px(SMALL_CIRCLR_STROKE_WIDTH);
    private int mProgressTextSize = sp2px(PROGRESS_TEXT_SIZE);
    private int mRadius = dp2px(RADIUS);
    private int smallRadius = dp2px(SMALL_RADIUS);
    /**
     * Angle in degrees where the arc starts; -90 puts it at the top of the circle, and positive
     * sweeps run clockwise.
     */
    private float startAngle = -90f;
    /**
     * Fraction of the countdown elapsed, from 0 to 1, not degrees; the draw methods multiply it by
     * 360.
     */
    private float currentAngle;
    private Paint circlePaint;
    private Paint progressPaint;
    private Paint smallCirclePaint;
    private Paint smallSolidPaint;
    private Paint textPaint;
    private Paint defaultCirclePaint;
    @NonNull
    private String textDesc = "0";
    private Path path;
    /**
     * Extra degrees added to the dot's angle so it sits slightly ahead of the arc's end.
     */
    private float extraDistance = 4f;
    /**
     * Countdown length in milliseconds, shared by the arc animator and the text timer.
     */
    private long countdownTime;
    private Status mStatus = Status.Loading;
    /**
     * Current lengths of the check mark's two strokes, grown by startAnima up to a third of the
     * radius.
     */
    private float lineValueLeft, lineValueRight;
    /**
     * Stays false until the right stroke's animator first updates, so drawSuccess does not draw
     * that stroke before the left one finishes.
     */
    private boolean isRightStart;
    /**
     * Current length of each cross stroke, grown by failAnima up to two thirds of the radius.
     */
    private float failLineFirst;
    private float failLineSecond;
    private static final int CIRCLR_STROKE_COLOR = Color.parseColor("#D1D1D1");
    private static final int SMALL_CIRCLR_SOLIDE_COLOR = Color.parseColor("#ffffff");
    private static final int SMALL_CIRCLR_STROKE_COLOR = Color.parseColor("#10a679");
    private static final int PROGRESS_COLOR = Color.parseColor("#10a679");
    private static final int PROGRESS_TEXT_COLOR = Color.parseColor("#10a679");
    private static final int PROGRESS_TEXT_SIZE = 50;
    private static final int PROGRESS_WIDTH = 2;
    private static final int CIRCLR_STROKE_WIDTH = 2;
    private static final int SMALL_CIRCLR_STROKE_WIDTH = 2;
    private static final int RADIUS = 65;
    private static final int SMALL_RADIUS = 4;

    public CarOrderStatuProgress(Context context) {
        this(context, null);

    }

    public CarOrderStatuProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarOrderStatuProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only attributes actually set in XML are visited by the index loop, so any field without
        // one keeps its dp- or sp-converted default from the field initialiser.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.CarOrderStatuProgress);
        int indexCount = array.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = array.getIndex(i);
            switch (index) {
                case R.styleable.CarOrderStatuProgress_circle_stroke_color:
                    circleStrokrColor = array.getColor(index, CIRCLR_STROKE_COLOR);
                    break;
                case R.styleable.CarOrderStatuProgress_circle_stroke_width:
                    circleStrokeWidth = (int) array.getDimension(index, CIRCLR_STROKE_WIDTH);
                    break;
                case R.styleable.CarOrderStatuProgress_progress_color:
                    mProgressColor = array.getColor(index, PROGRESS_COLOR);
                    break;
                case R.styleable.CarOrderStatuProgress_progress_text_color:
                    mProgressTextColor = array.getColor(index, PROGRESS_TEXT_COLOR);
                    break;
                case R.styleable.CarOrderStatuProgress_progress_text_size:
                    mProgressTextSize = (int) array.getDimension(index, PROGRESS_TEXT_SIZE);
                    break;
                case R.styleable.CarOrderStatuProgress_progress_width:
                    mProgressWidth = (int) array.getDimension(index, PROGRESS_WIDTH);
                    break;
                case R.styleable.CarOrderStatuProgress_radius:
                    mRadius = (int) array.getDimension(index, RADIUS);
                    break;
                case R.styleable.CarOrderStatuProgress_small_radius:
                    smallRadius = array.getDimensionPixelOffset(index, SMALL_RADIUS);
                    break;
                case R.styleable.CarOrderStatuProgress_small_solid_color:
                    smallCircleSolideColor = array.getColor(index, SMALL_CIRCLR_SOLIDE_COLOR);
                    break;
                case R.styleable.CarOrderStatuProgress_small_stroke_color:
                    smallCircleStrokeColor = array.getColor(index, SMALL_CIRCLR_STROKE_COLOR);
                    break;
                case R.styleable.CarOrderStatuProgress_small_stroke_width:
                    smallCircleStrokeWidth = array.getDimensionPixelOffset(index, SMALL_CIRCLR_STROKE_WIDTH);
                    break;
            }
        }
        array.recycle();

        // Paints copy the colours and widths at creation, so they must be built after the
        // attributes are read.
        setPaint();
        setPath();
    }

    private void setPaint() {
        //设置默认圆的画笔
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setDither(true);
        circlePaint.setColor(circleStrokrColor);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(circleStrokeWidth);
        circlePaint.setStrokeCap(Paint.Cap.ROUND);
        //设置进度条画笔
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);
        progressPaint.setColor(mProgressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(mProgressWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        //小圆圈的画笔
        smallCirclePaint = new Paint();
        smallCirclePaint.setAntiAlias(true);
        smallCirclePaint.setDither(true);
        smallCirclePaint.setStyle(Paint.Style.STROKE);
        smallCirclePaint.setStrokeWidth(smallCircleStrokeWidth);
        smallCirclePaint.setColor(smallCircleStrokeColor);
        //小圆圈实心
        smallSolidPaint = new Paint();
        smallSolidPaint.setAntiAlias(true);
        smallSolidPaint.setDither(true);
        smallSolidPaint.setStyle(Paint.Style.FILL);
        smallSolidPaint.setColor(smallCircleSolideColor);
        //设置文字
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(mProgressTextColor);
        textPaint.setTextSize(mProgressTextSize);
        textPaint.setStrokeCap(Paint.Cap.ROUND);

        defaultCirclePaint = new Paint();
        defaultCirclePaint.setAntiAlias(true);
        defaultCirclePaint.setDither(true);
        defaultCirclePaint.setColor(mProgressColor);
        defaultCirclePaint.setStyle(Paint.Style.STROKE);
        defaultCirclePaint.setStrokeWidth(circleStrokeWidth);
        defaultCirclePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    private void setPath() {
        // Builds a check-mark shape in the ring's 2r-square box: from the left middle (r/2, r)
        // down to (r, 1.5r), then up to the upper right (1.5r, r/2).
        path = new Path();
        path.moveTo(mRadius / 2, mRadius);
        path.lineTo(mRadius, mRadius + mRadius / 2);
        path.lineTo(mRadius + mRadius / 2, mRadius / 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Any non-EXACTLY mode (wrap_content or unspecified) is replaced with an exact size large
        // enough for the ring, the dot and the padding.
        int widthSpedeMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpedeMode = MeasureSpec.getMode(heightMeasureSpec);
        //非精确模式时按半径、小圆圈和内边距计算尺寸
        int neWidthSpedSize = mProgressWidth + mRadius * 2 + smallRadius * 2 + smallCircleStrokeWidth + getPaddingLeft() + getPaddingRight();
        // With density 1 and the defaults, this is 2 + 130 + 8 + 2 = 142 px plus padding, so the
        // dot on the ring's edge is not clipped.
        int newHeightSpeedSize = mProgressWidth + mRadius * 2 + smallRadius * 2 + smallCircleStrokeWidth + getPaddingTop() + getPaddingBottom();
        if (widthSpedeMode != MeasureSpec.EXACTLY) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(neWidthSpedSize, MeasureSpec.EXACTLY);
        }
        if (heightSpedeMode != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(newHeightSpeedSize, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // Shifts the origin so the ring's bounding box starts at (0, 0); every draw method below
        // uses coordinates relative to that box.
        canvas.save();
        // Half of the stroke width plus the dot's diameter and border; with the defaults at
        // density 1, this is (2 + 8 + 2) / 2 = 6 px, leaving room for the dot where it crosses the
        // ring.
        float inset = (mProgressWidth + smallRadius * 2 + smallCircleStrokeWidth) / 2f;
        canvas.translate(getPaddingLeft() + inset, getPaddingTop() + inset);
        if (mStatus == Status.Loading) {
            drawDefaultCircle(canvas);
            drawProgress(canvas);
            drawSmallCircle(canvas);
            drawCenterText(canvas);
        } else if (mStatus == Status.LoadSuccess) {
            drawSuccess(canvas);
        } else if (mStatus == Status.LoadFail) {
            drawFail(canvas);
        }
        canvas.restore();
    }

    private void drawDefaultCircle(@NonNull Canvas canvas) {
        canvas.drawCircle(mRadius, mRadius, mRadius, circlePaint);
    }

    private void drawProgress(@NonNull Canvas canvas) {
        RectF rect = new RectF(0, 0, mRadius * 2, mRadius * 2);
        // Sweeps currentAngle × 360 degrees from the top; for example, 0.25 draws a quarter arc
        // ending at the right side.
        canvas.drawArc(rect, startAngle, currentAngle * 360, false, progressPaint);
    }

    private void drawSmallCircle(@NonNull Canvas canvas) {
        //小圆圈位于进度弧的末端
        double angle = (float) Math.abs(((currentAngle * 360 + extraDistance) * Math.PI) / 180);
        double sin = Math.sin(angle);
        // The point on the circle is (r + r·sin, r − r·cos); at 25 % progress the angle is 94°,
        // giving about (2r, 1.07r), just past the right side.
        float x = (float) Math.abs(mRadius * sin + mRadius);
        double cos = Math.cos(angle);
        float y = (float) Math.abs(mRadius - mRadius * cos);
        canvas.drawCircle(x, y, smallRadius, smallCirclePaint);
        // Filling a smaller circle over the stroked one leaves a ring of the stroke colour around
        // a solid centre; with the defaults, the fill radius is 4 − 2 = 2 dp.
        canvas.drawCircle(x, y, smallRadius - smallCircleStrokeWidth, smallSolidPaint);
    }

    private void drawCenterText(@NonNull Canvas canvas) {
        // TextUtils.isEmpty also treats null as empty, which keeps the field non-null before it is
        // measured.
        if (TextUtils.isEmpty(textDesc)) {
            textDesc = "";
        }
        float mTextWidth = textPaint.measureText(textDesc);
        // ascent is negative and descent positive, so half their sum is the offset from the
        // baseline to the text's vertical middle; subtracting it centres the text on y = r.
        float baseLineY = (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(textDesc, mRadius - mTextWidth / 2, mRadius - baseLineY, textPaint);
    }

    private void drawSuccess(@NonNull Canvas canvas) {
        canvas.drawCircle(mRadius, mRadius, mRadius, defaultCirclePaint);
        // Left stroke of the check mark: it starts at (2r/3, r) with integer division and runs
        // down-right at 45°. With r = 65 px, it starts at (43, 65) and ends near (64.7, 86.7).
        canvas.drawLine(mRadius * 2 / 3, mRadius, mRadius * 2 / 3 + lineValueLeft, mRadius + lineValueLeft, progressPaint);
        if (isRightStart){
            // Right stroke: it starts at (r, 4r/3) and rises two units for each unit to the right.
            // With r = 65 px, it starts at (65, 86), next to where the left stroke ends.
            canvas.drawLine(mRadius, mRadius + mRadius / 3, mRadius + lineValueRight, mRadius + mRadius / 3 - lineValueRight * 2, progressPaint);
        }
    }

    private void drawFail(@NonNull Canvas canvas) {
        canvas.drawCircle(mRadius, mRadius, mRadius, defaultCirclePaint);
        // First cross stroke: it starts at the upper right (4r/3, 2r/3) and runs down-left. With r
        // = 65 px, it runs from (86, 43) to (43, 86) at full length.
        canvas.drawLine(mRadius + mRadius / 3, mRadius * 2 / 3, mRadius * 4 / 3 - failLineFirst, mRadius * 2 / 3 + failLineFirst, progressPaint);
        // Second cross stroke: it starts at the upper left (2r/3, 2r/3) and runs down-right by the
        // same amount.
        canvas.drawLine(mRadius * 2 / 3, mRadius * 2 / 3, mRadius * 2 / 3 + failLineSecond, mRadius * 2 / 3 + failLineSecond, progressPaint);
    }

    public void startCountDownTime(@Nullable final OnCountdownFinishListener countdownFinishListener) {
        setClickable(false);
        // Animates from 0 to 1 linearly over countdownTime, so currentAngle advances at a constant
        // rate; if countdownTime is still 0, the duration is 0.
        ValueAnimator mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(countdownTime);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setRepeatCount(0);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                currentAngle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
        // When the arc animator ends, the caller's listener is notified; a null listener is
        // allowed and skipped.
        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (null != countdownFinishListener) {
                    countdownFinishListener.countdownFinished();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        // The text timer runs separately from the arc animator, so the two are kept in step only
        // by sharing countdownTime.
        countdownMethod();
    }

    private void countdownMethod() {
        // Ticks every 1000 ms with the remaining time.
        CountDownTimer countDownTimer = new CountDownTimer(countdownTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the remaining milliseconds; for example, 4999 ms shows 4
                // followed by the seconds mark.
                textDesc = millisUntilFinished / 1000 + "″";
                invalidate();
            }

            @Override
            public void onFinish() {
                textDesc = "";
                // Making both dot paints transparent hides the dot once the time is up; these
                // paints stay transparent for later draws of this view.
                smallCirclePaint.setColor(getResources().getColor(android.R.color.transparent));
                smallSolidPaint.setColor(getResources().getColor(android.R.color.transparent));
                invalidate();
            }
        };
        countDownTimer.start();
    }

    public Status getmStatus() {
        return mStatus;
    }

    public void setmStatus(Status mStatus) {
        // Redraws so onDraw switches between the countdown, the check mark and the cross; the
        // mark's strokes still need startAnima or failAnima to grow.
        this.mStatus = mStatus;
        invalidate();
    }

    public long getCountdownTime() {
        return countdownTime;
    }

    public void setCountdownTime(long countdownTime) {
        this.countdownTime = countdownTime;
        // Sets the text at once so the first frame shows the whole number of seconds; no redraw is
        // requested here.
        textDesc = countdownTime / 1000 + "″";
    }

    public void startAnima() {
        // Uses the default animator duration; the left stroke grows to a third of the radius
        // before the right one starts.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mRadius / 3f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                lineValueLeft = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.start();
        // The right stroke's animator is created only when the left one ends, so the two strokes
        // draw one after the other.
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ValueAnimator valueAnimatorRightLine = ValueAnimator.ofFloat(0, mRadius / 3f);
                valueAnimatorRightLine.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                        lineValueRight = (float) animation.getAnimatedValue();
                        isRightStart = true;
                        invalidate();
                    }
                });
                valueAnimatorRightLine.start();
            }
        });
    }

    public void failAnima() {
        // mRadius * 2 / 3 is integer division, so the target length for r = 65 px is 43.
        ValueAnimator valueAnimatorFirst = ValueAnimator.ofFloat(0f, mRadius * 2 / 3);
        valueAnimatorFirst.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                failLineFirst = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        ValueAnimator valueAnimatorSecond = ValueAnimator.ofFloat(0f, mRadius * 2 / 3);
        valueAnimatorSecond.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                failLineSecond = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        // The second stroke starts only after the first ends.
        animatorSet.play(valueAnimatorSecond).after(valueAnimatorFirst);
        // setDuration on the set applies to each child, so each stroke takes 150 ms and the cross
        // takes about 300 ms in total.
        animatorSet.setDuration(150);
        animatorSet.start();
    }

    protected int dp2px(int dp) {
        // Converts dp to pixels with the screen density, truncating any fraction through the int
        // cast.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    protected int sp2px(int sp) {
        // Like dp2px, but it uses the scaled-pixel unit, so the user's font scale also applies.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    /**
     * 倒计时结束回调接口
     */
    public interface OnCountdownFinishListener {
        /**
         * 结束回调
         */
        void countdownFinished();
    }

    /**
     * 枚举状态
     */
    public enum Status {
        /**
         * 加载中，加载成功，加载失败
         */
        Loading, LoadSuccess, LoadFail
    }
}
