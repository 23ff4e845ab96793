/*
 * Callbacks the white node adapter implements. WhiteNodeAdapterDelegator calls create once per
 * inflated holder and bind for each position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * 由适配器实现，用于创建和绑定白名单的 view holder
 */
public interface WhiteNodeBinder {

  public void bindWhiteNodeViewHolder(WhiteNodeViewHolders.WhiteNodeViewHolder holder, int position);

  public void createWhiteNodeViewHolder(WhiteNodeViewHolders.WhiteNodeViewHolder holder, View view, ViewGroup parent);



}
