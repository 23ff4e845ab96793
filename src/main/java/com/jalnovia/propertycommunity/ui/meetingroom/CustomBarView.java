/*
 * Draws a gray bar the width of the view and then a colored rectangle for each booked period,
 * scaling minutes of the day onto the width. setUsedTimes replaces the periods and asks for a
 * redraw. onMeasure gives the bar a default height when the layout does not fix one.
 */
package com.jalnovia.propertycommunity.ui.meetingroom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.jalnovia.propertycommunity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A room's day as one bar from 0:00 to 24:00, with the booked periods ("HH:mm-HH:mm") filled in.
 */
public class CustomBarView extends View {

    private final Paint freePaint = new Paint();
    private final Paint usedPaint = new Paint();
    /**
     * Never null: setUsedTimes swaps null for an empty list.
     */
    private List<String> usedTimes = new ArrayList<>();

    public CustomBarView(Context context) {
        this(context, null);
    }

    public CustomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        freePaint.setColor(ContextCompat.getColor(context, R.color.bg_gray));
        usedPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    public void setUsedTimes(List<String> usedTimes) {
        // The caller's list is stored by reference, so later changes to it show up at the next
        // draw.
        this.usedTimes = usedTimes == null ? new ArrayList<String>() : usedTimes;
        invalidate();
    }

    /**
     * Unless the layout fixes the height, the bar is 8dp high.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: with a density of 2 and a wrap_content height, the bar is 16 px high.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec)
                : (int) (8 * getResources().getDisplayMetrics().density);
        // The width is taken as the spec's size whatever its mode.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        canvas.drawRect(0, 0, width, getHeight(), freePaint);
        for (String period : usedTimes) {
            // A period that does not split into exactly two parts, such as "09:00" alone, is
            // skipped.
            String[] ends = period.split("-");
            if (ends.length == 2) {
                // Example: width 720 and "09:00-10:30" give 540 * 720 / 1440 = 270 and 630 * 720 /
                // 1440 = 315, so the filled rectangle spans 270 to 315.
                float start = toMinutes(ends[0]) * width / (24 * 60);
                float end = toMinutes(ends[1]) * width / (24 * 60);
                canvas.drawRect(start, 0, end, getHeight(), usedPaint);
            }
        }
    }

    private static int toMinutes(String time) {
        // "9:30" gives 570 and "9" gives 540. A part that is not a number makes the whole time 0,
        // so that end lands on the left edge.
        String[] parts = time.trim().split(":");
        try {
            return Integer.parseInt(parts[0]) * 60 + (parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
