/*
 * Animated fill background. startFromLocation moves the view to STATE_FILL_STARTED and animates
 * currentRadius through setCurrentRadius. onDraw draws a circle of that radius until the
 * animator's end switches the view to STATE_FINISHED, after which the whole rectangle is filled.
 * setToFinishedFrame jumps straight to the filled state. Every real state change is reported to
 * the listener.
 */
package com.jalnovia.propertycommunity.ui.chart.rain;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.jalnovia.propertycommunity.R;

/**
 * Background that fills the view with a circle growing from a start point, then stays filled.
 */
public class RippleBackgroundView extends View {
    public static final int STATE_NOT_STARTED = 0;
    public static final int STATE_FILL_STARTED = 1;
    public static final int STATE_FINISHED = 2;

    /**
     * Length of the reveal animation in milliseconds.
     */
    private static final int FILL_TIME = 400;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int state = STATE_NOT_STARTED;
    private int currentRadius;
    private int startLocationX;
    private int startLocationY;
    private OnStateChangeListener onStateChangeListener;

    public RippleBackgroundView(Context context) {
        super(context);
        init();
    }

    public RippleBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RippleBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
    }

    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
    }

    /**
     * location holds x and y on screen; without it the circle grows from the centre.
     */
    public void startFromLocation(int[] location) {
        changeState(STATE_FILL_STARTED);
        // Screen coordinates become view-local by subtracting the view's own screen position: a
        // tap at (300, 500) on a view whose corner is at (0, 200) starts the circle at (300, 300).
        if (location != null && location.length >= 2) {
            int[] own = new int[2];
            getLocationOnScreen(own);
            startLocationX = location[0] - own[0];
            startLocationY = location[1] - own[1];
        } else {
            // Width and height are read at call time, so before layout both are 0, and so are the
            // centre and the end radius.
            startLocationX = getWidth() / 2;
            startLocationY = getHeight() / 2;
        }
        // The property name is matched by reflection to setCurrentRadius, so the two must stay in
        // step. Width plus height is at least the diagonal, so from any point inside the view the
        // circle ends up covering it: a 400 by 300 view grows to a radius of 700, past its 500
        // diagonal.
        ObjectAnimator revealAnimator = ObjectAnimator.ofInt(this, "currentRadius", 0, getWidth() + getHeight()).setDuration(FILL_TIME);
        // The growth starts slowly and speeds up over the 400 ms.
        revealAnimator.setInterpolator(new AccelerateInterpolator());
        revealAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                changeState(STATE_FINISHED);
            }
        });
        revealAnimator.start();
    }

    public void setToFinishedFrame() {
        changeState(STATE_FINISHED);
        // changeState does not redraw the view, so invalidate is needed for the full rectangle to
        // appear.
        invalidate();
    }

    /**
     * Called by the reveal animator.
     */
    public void setCurrentRadius(int radius) {
        this.currentRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Once the view is finished, the full rectangle is drawn, so the fill holds even if the
        // view is later resized.
        if (state == STATE_FINISHED) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), fillPaint);
        } else {
            canvas.drawCircle(startLocationX, startLocationY, currentRadius, fillPaint);
        }
    }

    private void changeState(int state) {
        // Repeated states are dropped, so the listener hears of each state only when it changes; a
        // second startFromLocation during a fill sends no new STATE_FILL_STARTED.
        if (this.state == state) {
            return;
        }
        this.state = state;
        if (onStateChangeListener != null) {
            onStateChangeListener.onStateChange(state);
        }
    }

    public interface OnStateChangeListener {
        void onStateChange(int state);
    }
}
