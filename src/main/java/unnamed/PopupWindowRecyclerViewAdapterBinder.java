/*
 * Adapter hooks the delegator calls: initViewHolder once per new popup row, bindViewHolder for
 * each position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

// 为 PopupWindow 列表展示绑定相关item信息
public interface PopupWindowRecyclerViewAdapterBinder {

    void initViewHolder(PopupWindowViewHolders.PopupWindowViewHolder holder, View view, ViewGroup parent);

    void bindViewHolder(PopupWindowViewHolders.PopupWindowViewHolder holder, int position);
}
