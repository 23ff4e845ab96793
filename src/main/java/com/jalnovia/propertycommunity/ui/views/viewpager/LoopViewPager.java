/*
 * Subclasses ViewPager only to wrap out-of-range targets in setCurrentItem when looping is on.
 * In-range targets, and any target with looping off, pass straight through.
 */
package com.jalnovia.propertycommunity.ui.views.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that, with looping on, goes from the last page to the first (and from the first to
 * the last) when told to move past the end, e.g. by an auto-scroll.
 */
public class LoopViewPager extends ViewPager {

    /**
     * Same contract as ViewPager's; this pager's callers implement it under this name.
     */
    public interface PageTransformer extends ViewPager.PageTransformer {
    }

    private boolean loopEnable;

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoopEnable(boolean loopEnable) {
        this.loopEnable = loopEnable;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Without an adapter the count is 0 and no wrapping happens.
        int count = getAdapter() == null ? 0 : getAdapter().getCount();
        if (loopEnable && count > 0 && (item < 0 || item >= count)) {
            // The double modulo also handles negatives. With 5 pages, item 5 becomes 0 and item -1
            // becomes (-1 % 5 + 5) % 5 = 4.
            int wrapped = (item % count + count) % count;
            // Jumping across all pages at once reads as a wrap, not a long slide.
            super.setCurrentItem(wrapped, false);
        } else {
            super.setCurrentItem(item, smoothScroll);
        }
    }
}
