/*
 * Binds the result list, back button and search field of GdHourSearchResultActivity by resource
 * id, and clears them in unbind.
 */
package com.jalnovia.propertycommunity.ui.gd;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

public class GdHourSearchResultActivity$$ViewBinder<T extends GdHourSearchResultActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every view is required and cast to its field type. A missing id or a mismatched type fails
     * with an error naming the field, so the layout ids must match these three.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fragment_gd_hour_search_result_recyclerView, "field 'pullLoadMoreRecyclerView'");
        target.pullLoadMoreRecyclerView = finder.castView(view, R.id.fragment_gd_hour_search_result_recyclerView, "field 'pullLoadMoreRecyclerView'");
        view = finder.findRequiredView(source, R.id.fragment_gd_hour_search_result_backbtn, "field 'backbtn'");
        target.backbtn = finder.castView(view, R.id.fragment_gd_hour_search_result_backbtn, "field 'backbtn'");
        view = finder.findRequiredView(source, R.id.fragment_gd_hour_search_result_edittext, "field 'editText'");
        target.editText = finder.castView(view, R.id.fragment_gd_hour_search_result_edittext, "field 'editText'");
    }

    @Override
    public void unbind(T target) {
        target.pullLoadMoreRecyclerView = null;
        target.backbtn = null;
        target.editText = null;
    }
}
