/*
 * Declares the two row callbacks: onBindView sets up a newly created holder, and onBindViewHolder
 * fills a holder for a position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Implemented by GdFeeListAdapter and called by its delegator for each row.
 */
public interface GdFeeListAdapterBinder {

  void onBindViewHolder(GdFeeListHolders.Holder holder, int position);

  void onBindView(GdFeeListHolders.Holder holder, View view, ViewGroup parent);
}
