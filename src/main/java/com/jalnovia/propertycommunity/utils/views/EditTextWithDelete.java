/*
 * Draws the clear icon itself in onDraw, inside extra right padding, and handles its tap in
 * onTouchEvent. Both use showsDelete, so the icon reacts only while it is visible. A TextWatcher
 * forwards every text change, including the clearing, to the optional listener.
 */
package com.jalnovia.propertycommunity.utils.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * An EditText with a small "×" at its right end while it has focus and text; tapping the "×"
 * clears the text.
 */
public class EditTextWithDelete extends AppCompatEditText {

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float iconSize;
    private OnTextChangeListener listener;

    public EditTextWithDelete(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Icon diameter of 18 dp. The padding, the drawing and the touch test all derive from it.
        iconSize = 18 * density;
        paint.setStrokeWidth(1.5f * density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Widens the right padding by the icon plus 4 dp so text never runs under it. At density 2
        // that adds 36 + 8 = 44 px.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() + (int) (iconSize + 4 * density), getPaddingBottom());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setListener(OnTextChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Limits the text to at most this many characters.
     */
    public void setContsSize(int maxLength) {
        // This replaces any filters already set rather than adding to them.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    private boolean showsDelete() {
        return isFocused() && isEnabled() && length() > 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showsDelete()) {
            return;
        }
        // Adding the scroll offsets keeps the icon fixed on screen while the text scrolls. The
        // icon's left edge sits at the padding boundary, so its centre is half an icon further
        // right.
        float cx = getScrollX() + getWidth() - getPaddingRight() + iconSize / 2;
        float cy = getScrollY() + getHeight() / 2f;
        float r = iconSize / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFBBBBBB);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(0xFFFFFFFF);
        float d = r * 0.4f;
        canvas.drawLine(cx - d, cy - d, cx + d, cy + d, paint);
        canvas.drawLine(cx - d, cy + d, cx + d, cy - d, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The whole padded strip on the right counts as the button, including the 4 dp gap and the
        // original right padding.
        if (event.getAction() == MotionEvent.ACTION_UP && showsDelete()
                && event.getX() > getWidth() - getPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
