/*
 * Lays children side by side, with the first exactly as wide as the row and the rest past its
 * right edge, so scrolling the content sideways uncovers them. menuWidth, summed in onMeasure,
 * bounds the scroll X between 0 (shut) and fully open. Touch handling intercepts a horizontal move
 * past the touch slop and follows the finger with scrollTo. On release, the Scroller, stepped each
 * frame by computeScroll, settles the row at 0 or at menuWidth.
 */
package com.jalnovia.propertycommunity.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * A list row that can be dragged left to uncover its action buttons. The first child fills the
 * row; the children after it sit to its right and come into view as the row is dragged. On
 * release the row snaps open or shut; reset() shuts it.
 */
public class DragLinearLayout extends LinearLayout {

    private final Scroller scroller;
    /**
     * Distance in pixels a finger must move before the move counts as a drag.
     */
    private final int touchSlop;
    /**
     * Total width of the visible children after the first, recomputed on every measure pass.
     */
    private int menuWidth;
    private float downX;
    private float downY;
    private float lastX;
    /**
     * True from startDrag until the finger goes up or the gesture is cancelled.
     */
    private boolean dragging;

    public DragLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Shuts the row so only the first child shows.
     */
    public void reset() {
        // Stopping the Scroller first keeps a running settle animation from reopening the row
        // after the jump.
        scroller.forceFinished(true);
        scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        // Reset on each pass so buttons are not counted twice and hidden buttons drop out.
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            // The first child gets exactly the row width. A MATCH_PARENT button is measured as
            // WRAP_CONTENT, so it cannot take the whole row.
            int childWidthSpec = i == 0
                    ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), 0,
                    params.width == LayoutParams.MATCH_PARENT ? LayoutParams.WRAP_CONTENT : params.width);
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(),
                    params.height == LayoutParams.MATCH_PARENT ? LayoutParams.WRAP_CONTENT : params.height));
            // The tallest child sets the row height.
            height = Math.max(height, child.getMeasuredHeight());
            if (i > 0) {
                menuWidth += child.getMeasuredWidth();
            }
        }
        // resolveSize lets an exact parent height override the tallest child.
        height = resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int childHeight = height - getPaddingTop() - getPaddingBottom();
        // Every child takes the full row height, so the buttons line up with the row.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE && child.getMeasuredHeight() != childHeight) {
                // Keeps each child's measured width and forces the height to the row height.
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
            }
        }
        // The reported width is always the spec width, even though the children are wider in
        // total; the extra is reached by scrolling.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed one after another from x = 0; for a 300 px row with buttons of 80
        // and 60 px, they start at 0, 300 and 380, and menuWidth is 140.
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Any settle animation is stopped so a new touch catches the row where it is.
                downX = lastX = event.getX();
                downY = event.getY();
                dragging = false;
                scroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - downX);
                // The move must pass the slop and be more horizontal than vertical, so vertical
                // list scrolling still goes to the parent.
                if (dx > touchSlop && dx > Math.abs(event.getY() - downY)) {
                    startDrag(event);
                    // Returning true sends the rest of the gesture to onTouchEvent.
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = event.getY();
                // Taking the down event makes sure the later moves arrive here even when no child
                // took the touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop) {
                    startDrag(event);
                }
                if (dragging) {
                    // Moving the finger left raises the scroll; for example scrollX 20, lastX 200
                    // and x 170 give a target of 50, which is then clamped to 0..menuWidth.
                    int target = (int) (getScrollX() + lastX - event.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth, target)), 0);
                    lastX = event.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // With menuWidth 140, the half mark is 70: a release at 71 opens the row to
                    // 140, and a release at 70 shuts it.
                    int target = getScrollX() > menuWidth / 2 ? menuWidth : 0;
                    // invalidate leads to computeScroll, which steps the Scroller from the current
                    // scroll to the target.
                    scroller.startScroll(getScrollX(), 0, target - getScrollX(), 0);
                    invalidate();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void startDrag(MotionEvent event) {
        dragging = true;
        lastX = event.getX();
        // Once dragging starts, the parent list is kept from taking over the gesture as a scroll
        // of its own.
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public void computeScroll() {
        // Each frame while the Scroller runs, the row moves to its current position and another
        // frame is requested; this stops when the Scroller finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }
}
