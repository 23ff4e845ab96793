/*
 * Contract that MrMessageAdapterDelegator casts the adapter to: setup once when a holder is
 * created, then binding for each position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Bind viewholder for actual data
 */
public interface MrMessageAdapterBinder {
	 public void setupViewHolder(MrMessageViewHolders.MrMessageViewHolder vh0, View view, ViewGroup parent);
	 public void bindViewHolder(MrMessageViewHolders.MrMessageViewHolder vh0,int position);

}
