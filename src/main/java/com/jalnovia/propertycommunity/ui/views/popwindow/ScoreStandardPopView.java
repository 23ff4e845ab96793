/*
 * Builds its content in code: a padded vertical column of TextViews inside a ScrollView, with the
 * item name as a larger title line and the three standard lines each led by a label. The
 * package-private constructor takes plain strings so subclasses such as RectifyStandardPopView can
 * supply data from other models.
 */
package com.jalnovia.propertycommunity.ui.views.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalnovia.propertycommunity.data.model.response.QualityCheckTaskScoreData;

/**
 * Pops up the scoring standard of one check item: its name, what is checked, how points are
 * taken off and the full score. A tap outside closes it.
 */
public class ScoreStandardPopView extends PopupWindow {

    public ScoreStandardPopView(Context context, QualityCheckTaskScoreData data) {
        this(context, data.getScoreItemName(), data.getCheckStandard(), data.getReduceStandard(), data.getFullScore());
    }

    ScoreStandardPopView(Context context, String name, String checkStandard, String reduceStandard, String fullScore) {
        super(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        addLine(content, name, true);
        // text() substitutes a placeholder for a null or empty value, so no label stands alone.
        addLine(content, "检查标准：" + text(checkStandard), false);
        addLine(content, "扣分标准：" + text(reduceStandard), false);
        addLine(content, "满分：" + text(fullScore), false);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(content);
        setContentView(scrollView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background drawable together with outside-touchable and focusable lets a tap outside
        // or the back key dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0xF0FFFFFF));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    private static String text(String value) {
        return TextUtils.isEmpty(value) ? "无" : value;
    }

    private static void addLine(LinearLayout content, String text, boolean title) {
        TextView line = new TextView(content.getContext());
        line.setText(text);
        line.setTextColor(title ? 0xFF333333 : 0xFF666666);
        // Sizes are in sp, the default unit of TextView.setTextSize.
        line.setTextSize(title ? 16 : 14);
        line.setPadding(0, 0, 0, (int) (6 * content.getResources().getDisplayMetrics().density));
        content.addView(line);
    }
}
