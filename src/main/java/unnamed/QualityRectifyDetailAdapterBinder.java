/*
 * Hooks the delegator calls on the detail adapter: initItemView once for each new holder, and
 * bindItem for each position shown.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface QualityRectifyDetailAdapterBinder {

	void bindItem(QualityRectifyDetailViewHolders.QualityRectifyDetailItemViewHolder viewHolder, int i);
	void initItemView(QualityRectifyDetailViewHolders.QualityRectifyDetailItemViewHolder viewHolder, View view, ViewGroup parent);
}
