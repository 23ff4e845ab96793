/*
 * Replaces ProgressBar's own drawing in onDraw: a full background ring, then a round-capped arc
 * sweeping progress / max of 360 degrees, then the title centered inside. The progress value
 * itself stays in ProgressBar, and setProgress and setTitle invalidate so each change redraws.
 * onMeasure forces the view square so the arc stays circular.
 */
package com.jalnovia.propertycommunity.ui.views.circularprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A ring that fills clockwise from 12 o'clock with the progress, with a title (e.g. "40%") in
 * the middle. It is always square.
 */
public class CircularProgressBar extends ProgressBar {

    /**
     * Told of the steps of an animated progress change.
     */
    public interface ProgressAnimationListener {
        void onAnimationStart();

        void onProgressUpdate(int progress);

        void onAnimationEnd();
    }

    private final RectF arcBounds = new RectF();
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float strokeWidth;
    private String title = "";

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        strokeWidth = 4 * getResources().getDisplayMetrics().density;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setColor(0xFFE0E0E0);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFF1BBC9B);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setColor(0xFF333333);
        // Determinate with max 100, so a progress value reads directly as a percentage.
        setIndeterminate(false);
        setMax(100);
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
        invalidate();
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        invalidate();
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // The smaller side wins, e.g. 200 by 300 becomes 200 by 200.
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Strokes are centered on their path, so the arc is inset by half the stroke; without it
        // the outer half of the ring would be clipped at the view's edges.
        float half = strokeWidth / 2;
        arcBounds.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(arcBounds, 0, 360, false, backgroundPaint);
        // Example: progress 40 of max 100 gives a 144-degree sweep; the max check avoids dividing
        // by zero. Canvas angles run clockwise from 3 o'clock, so the start at 270 is 12 o'clock.
        float sweep = getMax() > 0 ? 360f * getProgress() / getMax() : 0;
        canvas.drawArc(arcBounds, 270, sweep, false, progressPaint);
        // The title scales with the view at a quarter of its width.
        titlePaint.setTextSize(getWidth() / 4f);
        // Half of descent plus ascent, with ascent negative, shifts the baseline so the text is
        // vertically centered.
        float baseline = getHeight() / 2f - (titlePaint.descent() + titlePaint.ascent()) / 2;
        canvas.drawText(title, getWidth() / 2f, baseline, titlePaint);
    }
}
