/*
 * Circular progress ring drawn as a gradient arc over a standard ProgressBar. animateProgress
 * drives setProgress from a linear ObjectAnimator, reporting each new integer value and the end to
 * a CircularProgressBar.ProgressAnimationListener. onMeasure fixes a square size and rebuilds the
 * arc bounds and sweep-gradient shader for it. onDraw sweeps the arc clockwise from the top in
 * proportion to progress/max. Only one animation is kept at a time, since starting a new one
 * cancels the previous.
 */
package com.jalnovia.propertycommunity.ui.chart.rain;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import com.jalnovia.propertycommunity.ui.views.circularprogressbar.CircularProgressBar;

import unnamed.ScreenUtils;

public class CircularBgProgressBar extends ProgressBar {

    /**
     * Holds the current progress animation, and is null when none has been started or it was
     * cancelled.
     */
    private ObjectAnimator animator;     //百分比进度显示环动画
    private RectF arcBounds;             //百分比进度显示环所在区域
    private Paint paint;
    private int strokeWidth;
    private boolean visible = true;

    public CircularBgProgressBar(Context context) {
        this(context, null);
    }

    public CircularBgProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularBgProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        arcBounds = new RectF();
        paint = new Paint();
        initPaint(attrs, defStyleAttr);
    }

    /**
     * 初始化画笔属性
     */
    private void initPaint(AttributeSet attrs, int defStyleAttr) {
        // The stroke is 18 dp wide with round caps. onMeasure insets the arc by half of this so
        // the stroke stays inside the square view.
        strokeWidth = ScreenUtils.dpToPx(18);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);   //空心
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // SRC_ATOP draws the arc only where the destination already has pixels.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
    }

    /**
     * With start 0 the progress is not reset first, so the bar shows its old value until the first
     * update. The final value `to` is written explicitly on end, so the bar settles exactly on the
     * target even if the last frame was truncated below it.
     */
    public void animateProgress(int start, final int to, long duration, final CircularProgressBar.ProgressAnimationListener listener) {
        if (start != 0) setProgress(start);
        cancelAnimation();
        animator = ObjectAnimator.ofFloat(this, "animateProgress", start, to);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null)
                    listener.onAnimationStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setProgress(to);
                if (listener != null) listener.onAnimationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated float is truncated to an int, and the listener fires only when that
                // int changes. For example, 30.2, 30.7 and 31.0 produce updates for 30 (if new)
                // and 31 only.
                int progress = ((Float) animation.getAnimatedValue()).intValue();
                if (progress != getProgress()) {
                    setProgress(progress);
                    if (listener != null) listener.onProgressUpdate(progress);
                }
            }
        });
        animator.start();
    }

    public synchronized boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    /**
     * Cancelling does not invoke the caller's listener through onAnimationCancel, which is empty.
     */
    public synchronized void cancelAnimation() {
        if (isAnimating()) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        int progress = getProgress();
        // Angles start at 270, which is 12 o'clock, and grow clockwise. With max 100 and progress
        // 25 the sweep is 90 degrees. A non-positive max draws nothing.
        float sweepAngle = getMax() > 0 ? ((float) progress / getMax()) * 360 : 0;
        canvas.drawArc(arcBounds, 270, sweepAngle, false, paint);
        super.onDraw(canvas);
    }

    @Override
    protected synchronized void onMeasure(int width, int height) {
        int h = getDefaultSize(getSuggestedMinimumHeight(), height);
        int minW = getDefaultSize(getSuggestedMinimumWidth(), width);
        // The view is a square whose side is the smaller of the resolved width and height.
        int w = Math.min(minW, h);
        setMeasuredDimension(w, w);//必须设置测量值，否者会出错
        // The arc bounds and the shader centre both use this
        // pass's w.
        arcBounds.left = strokeWidth / 2;
        arcBounds.top = strokeWidth / 2;
        arcBounds.right = w - strokeWidth / 2;
        arcBounds.bottom = w - strokeWidth / 2;
        int startColor = Color.parseColor("#FF42AFAB");
        int endColor = Color.parseColor("#FFC3E536");
        int centerColor = Color.parseColor("#FF84CB70");
        int centerColor1 = Color.parseColor("#FF0796E1");
        int endColor1 = Color.parseColor("#FF0796E1");
        int endColor2 = Color.parseColor("#FF46B0A8");
        // The six colours are spread evenly around the centre, because the positions argument is
        // null.
        SweepGradient shader = new SweepGradient(w / 2, w / 2, new int[]{startColor, endColor, centerColor, centerColor1, endColor1, endColor2}, null);
        Matrix matrix = new Matrix();
        // A sweep gradient starts at 3 o'clock, so rotating it by -90 degrees about the centre
        // makes the colour ramp start at 12 o'clock where the arc begins.
        matrix.setRotate(-90, w / 2, w / 2);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Forces a redraw on each progress change so the arc follows the animation.
        invalidate();
    }

}
