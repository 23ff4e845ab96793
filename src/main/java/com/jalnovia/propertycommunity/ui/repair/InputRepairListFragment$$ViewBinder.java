/*
 * Fills the five view fields of InputRepairListFragment and sends clicks from four layout ids to
 * its single onClick, which tells them apart by view id. unbind clears only the field references;
 * the click listeners stay attached to the views.
 */
package com.jalnovia.propertycommunity.ui.repair;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalnovia.propertycommunity.R;

public class InputRepairListFragment$$ViewBinder<T extends com.jalnovia.propertycommunity.ui.repair.InputRepairListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with the quoted description when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_hose_content_repair, "field 'houseInfoView'");
    target.houseInfoView = finder.castView(view, R.id.tv_hose_content_repair, "field 'houseInfoView'");
    view = finder.findRequiredView(source, R.id.tv_hose_tel_repair, "field 'telNoView'");
    target.telNoView = finder.castView(view, R.id.tv_hose_tel_repair, "field 'telNoView'");
    view = finder.findRequiredView(source, R.id.tv_repair_city_name, "field 'tv_city'");
    target.tv_city = finder.castView(view, R.id.tv_repair_city_name, "field 'tv_city'");
    // The debouncing listener drops quick repeated taps, so one tap cannot, for example, start the
    // next screen twice.
    view = finder.findRequiredView(source, R.id.rl_onclick_repair_main, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        ((com.jalnovia.propertycommunity.ui.repair.InputRepairListFragment) target).onClick(clickedView);
      }
    });
    // The house row goes to the same onClick as the other three targets.
    view = finder.findRequiredView(source, R.id.rl_onclick_repair_hose, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        ((com.jalnovia.propertycommunity.ui.repair.InputRepairListFragment) target).onClick(clickedView);
      }
    });
    // The next button is bound only for clicks and has no field of its own.
    view = finder.findRequiredView(source, R.id.btn_next_hose_info_repair, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        ((com.jalnovia.propertycommunity.ui.repair.InputRepairListFragment) target).onClick(clickedView);
      }
    });
    // The community row also shares onClick.
    view = finder.findRequiredView(source, R.id.rl_onclick_repair_city, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        ((com.jalnovia.propertycommunity.ui.repair.InputRepairListFragment) target).onClick(clickedView);
      }
    });
  }

  /**
   * No listener is removed here; only the view references are released.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.tv_title = null;
    target.houseInfoView = null;
    target.telNoView = null;
    target.tv_city = null;
  }
}
