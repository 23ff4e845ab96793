/*
 * Hooks the delegator calls on the adapter: initItemView once for each new holder, and bindItem
 * for each position shown.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface QualityRectifyAdapterBinder {

	void bindItem(QualityRectifyViewHolders.QualityRectifyItemViewHolder viewHolder, int i);
	void initItemView(QualityRectifyViewHolders.QualityRectifyItemViewHolder viewHolder, View view, ViewGroup parent);
}
