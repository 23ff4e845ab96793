/*
 * One callback serves all three check-order lists, and type tells the host which list the tapped
 * row came from.
 */
package com.jalnovia.propertycommunity.ui.checkorder;

import com.jalnovia.propertycommunity.data.model.response.CheckTaskTimeListData;

/**
 * Implemented by the host of the check-order lists. type is 7 for the pending list, 8 for the
 * passed list and 9 for the rejected list.
 */
public interface ListItemClickListener {
    void onItemListener(int type, CheckTaskTimeListData data);
}
