/*
 * Draws a radar chart whose axes are spaced evenly around the view centre and turned by a
 * touch-driven angle. The setters store state and invalidate, and onDraw rebuilds the rings,
 * spokes and series polygons from that state on every frame, reusing one Path. The axis count
 * comes from the vertex texts, or from the first series when there are none. Text positions use
 * the same point helper as the drawing. Labels placed outside the view are therefore updated after
 * layout changes, new texts, a new listener and the end of each rotation drag.
 */
package com.jalnovia.propertycommunity.ui.views.radarview.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.RadarSeries;

/**
 * A radar (spider) chart: one axis per vertex text, a web of five rings, and each series drawn
 * as a filled polygon scaled against the maximum value. With the flag set the chart writes the
 * vertex texts itself; otherwise it reports where they go through setBack's listener.
 */
public class RadarView extends View {

    public interface OnAnimationEndListener {
        void onAnimationEnd();
    }

    public interface OnTextPointListener {
        void onTextPoints(PointF[] textPoint);
    }

    private static final int RINGS = 5;

    /**
     * Series are drawn in insertion order, so later ones paint over earlier ones.
     */
    private final List<RadarSeries> data = new ArrayList<>();
    private List<String> vertexText = new ArrayList<>();
    private float maxValue = 100f;
    private boolean flag;
    private boolean rotationEnable = true;
    /**
     * Accumulated drag rotation in degrees, added to every axis angle. It is never normalised,
     * which does not matter because only its cosine and sine are used.
     */
    private float rotation;
    /**
     * Touch angle of the previous event, so each move adds only the change since then.
     */
    private float lastAngle;
    /**
     * Growth factor applied to every series radius. It is 1 except while animateData runs it from
     * 0 to 1.
     */
    private float fraction = 1f;
    private ValueAnimator animator;
    private OnTextPointListener textPointListener;

    private final Paint webPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float density;

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        webPaint.setStyle(Paint.Style.STROKE);
        webPaint.setStrokeWidth(density);
        webPaint.setColor(0x66FFFFFF);
        fillPaint.setStyle(Paint.Style.FILL);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * True: the chart writes the vertex texts itself.
     */
    public void setFlag(boolean flag) {
        this.flag = flag;
        invalidate();
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setVertexText(List<String> vertexText) {
        this.vertexText = vertexText;
        invalidate();
        reportTextPoints();
    }

    public void setRotationEnable(boolean rotationEnable) {
        this.rotationEnable = rotationEnable;
    }

    /**
     * The listener gets the vertex text positions, in the parent's coordinates, whenever they
     * change.
     */
    public void setBack(OnTextPointListener listener) {
        this.textPointListener = listener;
        reportTextPoints();
    }

    public void clearData() {
        data.clear();
        invalidate();
    }

    public void addData(RadarSeries series) {
        data.add(series);
        invalidate();
    }

    /**
     * Shows only this series, growing it from the centre; the listener is told when it is fully
     * drawn.
     */
    public void animateData(RadarSeries series, final OnAnimationEndListener listener) {
        // Cancelling also fires the old animator's end listener. The earlier caller is told it
        // ended, and fraction goes back to 1 before the new run starts from 0.
        if (animator != null) {
            animator.cancel();
        }
        data.clear();
        data.add(series);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                fraction = 1f;
                invalidate();
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        });
        animator.start();
    }

    /**
     * Vertex texts take precedence over the data. Without them, the first series' value count sets
     * the axes, and later series are padded or cut to it. Zero means there is nothing to draw or
     * report.
     */
    private int axisCount() {
        if (vertexText != null && !vertexText.isEmpty()) {
            return vertexText.size();
        }
        return data.isEmpty() ? 0 : data.get(0).getValues().size();
    }

    private float radius() {
        // Leaves 50 dp between the outer ring and the nearest edge for the labels. For example, a
        // 300 by 400 px view at density 2 gives 150 - 100 = 50 px.
        return Math.min(getWidth(), getHeight()) / 2f - 50 * density;
    }

    /**
     * Point at distance r from the centre along axis i; axis 0 points straight up.
     */
    private PointF point(int i, int count, float r) {
        // Angles run clockwise because screen y grows downward. With four axes, axis 1 lands at
        // -90 + 90 = 0 degrees, on the right-hand side.
        double angle = Math.toRadians(-90 + rotation + 360.0 * i / count);
        return new PointF((float) (getWidth() / 2f + r * Math.cos(angle)), (float) (getHeight() / 2f + r * Math.sin(angle)));
    }

    private void reportTextPoints() {
        final int count = axisCount();
        // Before the first layout the width is 0 and the positions would be meaningless, so the
        // report waits for onLayout.
        if (textPointListener == null || count == 0 || getWidth() == 0) {
            return;
        }
        PointF[] points = new PointF[count];
        for (int i = 0; i < count; i++) {
            PointF p = point(i, count, radius() + 25 * density);
            // Adding the view's left and top turns view coordinates into parent coordinates, where
            // sibling label views can be placed.
            points[i] = new PointF(p.x + getLeft(), p.y + getTop());
        }
        textPointListener.onTextPoints(points);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Reports only when the bounds changed, since the label positions depend only on size,
        // position and rotation.
        if (changed) {
            reportTextPoints();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = axisCount();
        float radius = radius();
        // Fewer than three axes cannot form a polygon. A view whose short side is 100 dp or less
        // leaves no positive radius.
        if (count < 3 || radius <= 0) {
            return;
        }
        // Five rings at equal fifths of the radius, each a closed polygon through every axis
        // rather than a circle.
        for (int ring = 1; ring <= RINGS; ring++) {
            path.reset();
            for (int i = 0; i < count; i++) {
                PointF p = point(i, count, radius * ring / RINGS);
                if (i == 0) {
                    path.moveTo(p.x, p.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            path.close();
            canvas.drawPath(path, webPaint);
        }
        for (int i = 0; i < count; i++) {
            PointF p = point(i, count, radius);
            canvas.drawLine(getWidth() / 2f, getHeight() / 2f, p.x, p.y, webPaint);
        }
        for (RadarSeries series : data) {
            List<Float> values = series.getValues();
            path.reset();
            for (int i = 0; i < count; i++) {
                // Missing or null values count as zero, so a short series still closes a full
                // polygon.
                float value = i < values.size() && values.get(i) != null ? values.get(i) : 0f;
                // Values are clamped to maxValue before scaling, then shrunk by the animation
                // fraction. With radius 200 and maxValue 100, value 150 gives r = 200, while value
                // 50 at fraction 0.5 gives 50. A non-positive maximum puts every point at the
                // centre.
                float r = maxValue > 0 ? radius * Math.min(value, maxValue) / maxValue * fraction : 0;
                PointF p = point(i, count, r);
                if (i == 0) {
                    path.moveTo(p.x, p.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            path.close();
            fillPaint.setColor(series.getColor());
            // setColor also sets alpha, so the fill alpha has to be applied after it. The outline
            // keeps the series colour unchanged.
            fillPaint.setAlpha(0x66);
            canvas.drawPath(path, fillPaint);
            linePaint.setColor(series.getColor());
            canvas.drawPath(path, linePaint);
        }
        if (flag && vertexText != null) {
            for (int i = 0; i < count && i < vertexText.size(); i++) {
                PointF p = point(i, count, radius + 25 * density);
                // ascent is negative, so subtracting half of descent plus ascent moves the
                // baseline down by half the text height and centres the text on the point.
                canvas.drawText(vertexText.get(i), p.x, p.y - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!rotationEnable) {
            return super.onTouchEvent(event);
        }
        // The finger's angle around the centre, from -180 to 180 degrees, in the same clockwise
        // sense as point().
        float angle = (float) Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastAngle = angle;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Crossing the -180/180 seam gives a jump of about 360 degrees, which turns the
                // chart to the same place.
                rotation += angle - lastAngle;
                lastAngle = angle;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Labels are reported only on release, not on every move, so outside labels move
                // to their new places once the drag ends.
                reportTextPoints();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
