/*
 * Builds one RadioButton per option text and keeps them mutually exclusive by hand, since this is
 * a plain ViewGroup rather than a RadioGroup. The shared childListener unchecks every other
 * RadioButton when one becomes checked, then reports the checked one. onMeasure and onLayout run
 * the same wrapping walk over visible children, starting a new line whenever the next child would
 * overflow the inner width. Both add spacing between children and between lines, so measure and
 * layout agree on line breaks only as long as both keep the same rule.
 */
package com.jalnovia.propertycommunity.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

/**
 * Radio buttons made from a list of option texts and laid out left to right, wrapping onto as
 * many lines as needed. Only one option is checked at a time.
 */
public class MultiLineRadioGroup extends ViewGroup {

    public interface OnOptionCheckedListener {
        void onOptionChecked(ViewGroup group, RadioButton checkedOption);
    }

    private OnOptionCheckedListener listener;
    /**
     * 8dp converted to pixels, used both horizontally between options and vertically between
     * lines.
     */
    private final int spacing;

    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecking the others below fires this listener again with isChecked false;
            // returning here keeps those calls from unchecking further or being reported.
            if (!isChecked) {
                return;
            }
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != buttonView && child instanceof RadioButton) {
                    ((RadioButton) child).setChecked(false);
                }
            }
            if (listener != null) {
                listener.onOptionChecked(MultiLineRadioGroup.this, (RadioButton) buttonView);
            }
        }
    };

    public MultiLineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setOnCheckedChangeListener(OnOptionCheckedListener listener) {
        this.listener = listener;
    }

    public void clearOptions() {
        removeAllViews();
    }

    /**
     * Appends to any options already present, so call clearOptions first to replace them; no
     * option starts checked.
     */
    public void setOptions(String[] options) {
        for (String option : options) {
            RadioButton button = new RadioButton(getContext());
            button.setText(option);
            button.setOnCheckedChangeListener(childListener);
            addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Checks the first option with this text; an unknown text changes nothing.
     */
    public void selectOption(String option) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RadioButton && ((RadioButton) child).getText().toString().equals(option)) {
                ((RadioButton) child).setChecked(true);
                return;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Inner width available for a line; e.g. a 300 px spec with 10 px padding on each side
        // gives 280.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // An UNSPECIFIED width carries no limit, so every option stays on one line.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0;
        int lineHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // x > 0 keeps at least one child on each line, so a child wider than the line is still
            // placed. Example: maxWidth 280, spacing 16, children 120 and 150 wide: after the
            // first, x is 136, and 136 + 150 = 286 > 280, so the second starts a new line.
            if (bounded && x > 0 && x + w > maxWidth) {
                height += lineHeight + spacing;
                x = 0;
                lineHeight = 0;
            }
            x += w + spacing;
            // x carries a trailing spacing after each child, which is subtracted here to get the
            // true line width.
            widest = Math.max(widest, x - spacing);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        height += lineHeight;
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Breaks use the final width given by the parent, which can differ from the measured one.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            // Same break rule as onMeasure, without the bounded test because the final width is
            // known here.
            if (x > 0 && x + w > maxWidth) {
                y += lineHeight + spacing;
                x = 0;
                lineHeight = 0;
            }
            child.layout(getPaddingLeft() + x, y, getPaddingLeft() + x + w, y + child.getMeasuredHeight());
            x += w + spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
