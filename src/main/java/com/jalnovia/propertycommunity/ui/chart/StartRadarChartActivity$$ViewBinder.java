/*
 * Binds StartRadarChartActivity's views with ButterKnife: bind looks up the generator, progress
 * bar, progress text and clickable progress container by id, then casts each and stores it in the
 * activity's fields. It also attaches the click handler that calls jumpRadarActivity. unbind nulls
 * the same four fields.
 */
package com.jalnovia.propertycommunity.ui.chart;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.chart.rain.CircularBgProgressBar;
import com.jalnovia.propertycommunity.ui.chart.rain.GeneratorView;

public class StartRadarChartActivity$$ViewBinder<T extends StartRadarChartActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is absent from the
        // layout, so each of these ids must exist in the activity's layout.
        View view = (View)finder.findRequiredView(source, R.id.chart_generator, "field \'generatorView\'");
        target.generatorView = (GeneratorView)finder.castView(view, R.id.chart_generator, "field \'generatorView\'");
        view = (View)finder.findRequiredView(source, R.id.chart_progress, "field \'bgProgressBar\'");
        target.bgProgressBar = (CircularBgProgressBar)finder.castView(view, R.id.chart_progress, "field \'bgProgressBar\'");
        view = (View)finder.findRequiredView(source, R.id.tv_chart_text_progress, "field \'textProgress\'");
        target.textProgress = (TextView)finder.castView(view, R.id.tv_chart_text_progress, "field \'textProgress\'");
        // The container is stored as a plain View with no cast, because the activity only enables,
        // disables and clicks it.
        view = (View)finder.findRequiredView(source, R.id.rl_chart_progress_view, "field \'mView\' and method \'jumpRadarActivity\'");
        target.mView = view;
        // DebouncingOnClickListener drops a second click that arrives right after the first, so a
        // quick double tap does not start the data reload or the next screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.jumpRadarActivity();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.generatorView = null;
        target.bgProgressBar = null;
        target.textProgress = null;
        target.mView = null;
    }
}
