package unnamed;

import android.view.View;
import android.view.ViewGroup;

import unnamed.QualityRectifyViewHolders;

/**
 * Implemented by QualityCheckPlanAdapter. The delegator checks for it before use.
 */
public interface QualityCheckPlanAdapterBinder {

    /**
     * Called once when the view holder was created.
     */
    void initViewHolder(QualityRectifyViewHolders.QualityRectifyItemViewHolder vh, View v, ViewGroup parent);

    /**
     * Called on every bind with the row's adapter position.
     */
    void bindViewHolder(QualityRectifyViewHolders.QualityRectifyItemViewHolder holder, int position);
}
