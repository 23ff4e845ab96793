/*
 * Connects an annotated support RecyclerView adapter to CompanyAdapter. It reports one view type,
 * checks that the adapter implements CompanyAdapterBinder, inflates fragment_company_item rows for
 * type 0, and passes binding on to the adapter's bindViewHolder. Any other view type or holder
 * class throws IllegalArgumentException.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.main.CompanyAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

/**
 * Routes view creation and binding for CompanyAdapter, which has the single view type 0.
 */
public class CompanyAdapterDelegator implements SupportRecyclerAdapterDelegator {

  @Override public int getViewTypeCount() {
    return 1;
  }

  @Override public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
    // Fails with a named message when the interface is missing; the cast in onBindViewHolder
    // relies on this interface.
    if (adapter instanceof CompanyAdapterBinder) {
      return;
    }
    throw new RuntimeException("The adapter class CompanyAdapter must implement the binder interface CompanyAdapterBinder ");
  }

  @SuppressLint("ResourceType")
  @Override public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
    // Assumes the adapter is the ui.main CompanyAdapter; any other adapter class throws
    // ClassCastException here.
    CompanyAdapter annotatedAdapter = (CompanyAdapter) adapter;
    switch (viewType) {
      case 0:
        View view = annotatedAdapter.getInflater().inflate(R.layout.fragment_company_item, parent, false);
        return new CompanyItemHolders.CompanyItemViewHolder(view);
    }
    throw new IllegalArgumentException("Unknown view type " + viewType);
  }

  @Override public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
    if (viewHolder instanceof CompanyItemHolders.CompanyItemViewHolder) {
      ((CompanyAdapterBinder) adapter).bindViewHolder((CompanyItemHolders.CompanyItemViewHolder) viewHolder, position);
      return;
    }
    // Reached for any holder that is not a CompanyItemViewHolder.
    throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + viewHolder.toString());
  }
}
