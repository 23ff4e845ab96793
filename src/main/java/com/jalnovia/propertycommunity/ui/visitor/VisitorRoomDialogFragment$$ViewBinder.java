/*
 * Copies the dialog's room list RecyclerView and title TextView from its layout into the
 * fragment's fields, and sets both back to null on unbind.
 */
package com.jalnovia.propertycommunity.ui.visitor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalnovia.propertycommunity.R;

public class VisitorRoomDialogFragment$$ViewBinder<T extends VisitorRoomDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView fails with the given field description if the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.fragment_company_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.fragment_company_recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.fragment_company_title, "field 'textView'");
    target.textView = finder.castView(view, R.id.fragment_company_title, "field 'textView'");
  }

  @Override public void unbind(T target) {

    target.recyclerView = null;
    target.textView = null;
  }
}
