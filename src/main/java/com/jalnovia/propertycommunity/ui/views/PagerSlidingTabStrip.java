/*
 * Draws all tabs on one canvas instead of using child views. onDraw splits the width evenly among
 * the adapter's pages, colors the current title and places the underline at currentPage plus
 * pageOffset tab widths. setViewPager registers the strip as the pager's page-change listener, and
 * onPageScrolled feeds those two fields during a swipe so the underline follows the finger. A tap
 * is mapped back to a page index from its x position.
 */
package com.jalnovia.propertycommunity.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Equal-width tabs showing a ViewPager's page titles, with an underline that follows the swipe.
 * Tapping a tab shows its page.
 */
public class PagerSlidingTabStrip extends View implements ViewPager.OnPageChangeListener {

    private static final int COLOR_SELECTED = 0xFF1BBC9B;
    private static final int COLOR_NORMAL = 0xFF666666;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint();
    private final Paint dividerPaint = new Paint();
    private final float indicatorHeight;
    private ViewPager viewPager;
    private int currentPage;
    /**
     * Fraction from 0 to 1 of the way from currentPage to the next page, as reported by
     * onPageScrolled.
     */
    private float pageOffset;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        textPaint.setTextSize(15 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        indicatorPaint.setColor(COLOR_SELECTED);
        dividerPaint.setColor(0xFFDDDDDD);
        indicatorHeight = 2 * density;
    }

    public void setViewPager(ViewPager viewPager) {
        // Detaches from a previous pager so that pager no longer moves this strip's underline.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        invalidate();
    }

    private int getCount() {
        // Zero when no pager or adapter is set; onDraw and onTouchEvent then do nothing.
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fixed 48dp height, fitted to the spec; the width takes what the parent offers.
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        float tabWidth = (float) getWidth() / count;
        // Ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // until the glyphs' middle sits on the view's middle.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        for (int i = 0; i < count; i++) {
            CharSequence title = viewPager.getAdapter().getPageTitle(i);
            textPaint.setColor(i == currentPage ? COLOR_SELECTED : COLOR_NORMAL);
            canvas.drawText(title == null ? "" : title.toString(), tabWidth * i + tabWidth / 2, baseline, textPaint);
        }
        canvas.drawRect(0, getHeight() - 1, getWidth(), getHeight(), dividerPaint);
        // Example: 3 tabs on 300 px make each tab 100 px wide; halfway from page 0 to 1,
        // pageOffset is 0.5, so the underline spans 50 to 150.
        float left = tabWidth * (currentPage + pageOffset);
        canvas.drawRect(left, getHeight() - indicatorHeight, left + tabWidth, getHeight(), indicatorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = getCount();
        if (count > 0 && event.getAction() == MotionEvent.ACTION_UP) {
            // Example: 4 tabs, width 400, a tap at x 250 gives 250 / 400 * 4 = 2.5, truncated to
            // tab 2; the clamp keeps a lift beyond either edge inside 0..count-1.
            int tab = (int) (event.getX() / getWidth() * count);
            viewPager.setCurrentItem(Math.max(0, Math.min(count - 1, tab)));
        }
        // Consuming the gesture from ACTION_DOWN on is what lets ACTION_UP reach this view at all.
        return count > 0;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPage = position;
        pageOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
