/*
 * These are the callbacks a fee-item delegator makes: onBindView once when a holder is created,
 * and onBindViewHolder each time a row is bound to a position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Implemented by GdFeeListItemAdapter and called by its delegator for each row.
 */
public interface GdFeeListItemAdapterBinder {

  void onBindViewHolder(GdFeeListItemHolders.Holder holder, int position);

  void onBindView(GdFeeListItemHolders.Holder holder, View view, ViewGroup parent);
}
