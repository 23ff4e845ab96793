/*
 * These are the callbacks a sub-fee delegator makes: onBindView once per new holder, and
 * onBindViewHolder on every bind of a position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Implemented by GdFeeSubAdapter and called by its delegator for each row.
 */
public interface GdFeeSubAdapterBinder {

  void onBindViewHolder(GdFeeSubHolders.Holder holder, int position);

  void onBindView(GdFeeSubHolders.Holder holder, View view, ViewGroup parent);
}
