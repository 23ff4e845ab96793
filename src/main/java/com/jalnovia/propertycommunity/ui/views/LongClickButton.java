/*
 * Turns the framework's long-click callback into a repeat loop. The long-click listener sets both
 * flags and posts repeatTask, which calls onRepeat and reposts itself while repeating holds.
 * onTouchEvent ends the loop on lift or cancel. repeating gates the loop, and longPressed records
 * that the current gesture started one, so onRepeatEnd fires once per long press.
 */
package com.jalnovia.propertycommunity.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

/**
 * A button that, while held after a long press, calls onRepeat() again and again, and calls
 * onRepeatEnd() once when the finger is lifted. A short tap stays an ordinary click.
 */
public class LongClickButton extends Button {

    public interface LongClickRepeatListener {
        void onRepeat();

        void onRepeatEnd();
    }

    /**
     * Delay in milliseconds between two onRepeat calls.
     */
    private static final long REPEAT_INTERVAL = 100;

    private LongClickRepeatListener repeatListener;
    private boolean repeating;
    private boolean longPressed;

    private final Runnable repeatTask = new Runnable() {
        @Override
        public void run() {
            // repeating is checked again after onRepeat because the listener may call stopRepeat
            // from inside it; without the second check the task would repost itself once more.
            if (repeating && repeatListener != null) {
                repeatListener.onRepeat();
                if (repeating) {
                    postDelayed(this, REPEAT_INTERVAL);
                }
            }
        }
    };

    public LongClickButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (repeatListener == null) {
                    // With no listener the long press is not consumed and no loop starts.
                    return false;
                }
                longPressed = true;
                repeating = true;
                post(repeatTask);
                return true;
            }
        });
    }

    public void setLongClickRepeatListener(LongClickRepeatListener listener) {
        this.repeatListener = listener;
    }

    /**
     * Stops the repeats; onRepeatEnd still comes when the finger is lifted.
     */
    public void stopRepeat() {
        repeating = false;
        removeCallbacks(repeatTask);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // longPressed limits onRepeatEnd to gestures that started a loop, so a plain tap's
        // ACTION_UP calls nothing; super still receives every event so ordinary click handling
        // keeps working.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && longPressed) {
            longPressed = false;
            stopRepeat();
            if (repeatListener != null) {
                repeatListener.onRepeatEnd();
            }
        }
        return super.onTouchEvent(event);
    }
}
