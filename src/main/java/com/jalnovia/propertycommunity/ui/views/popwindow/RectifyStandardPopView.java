/*
 * Unpacks a QualityRectifyDetailData into the same four texts and passes them to the parent's
 * package-private constructor, so both popups build identical content.
 */
package com.jalnovia.propertycommunity.ui.views.popwindow;

import android.content.Context;

import com.jalnovia.propertycommunity.data.model.response.QualityRectifyDetailData;

/**
 * Pops up the scoring standard of one rectification item, as ScoreStandardPopView does for a
 * check item.
 */
public class RectifyStandardPopView extends ScoreStandardPopView {

    public RectifyStandardPopView(Context context, QualityRectifyDetailData data) {
        super(context, data.getScoreItemName(), data.getCheckStandard(), data.getReduceStandard(), data.getFullScore());
    }
}
