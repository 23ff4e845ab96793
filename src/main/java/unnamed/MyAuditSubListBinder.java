package unnamed;

import android.view.View;
import android.view.ViewGroup;

import unnamed.MyAuditSubListHolders.MyAuditSubViewHolder;

/**
 * Implemented by the adapter. The delegator checks for it before use.
 */
public interface MyAuditSubListBinder {

    /**
     * Called when the view holder was created.
     * You may do some initialization stuff here.
     *
     * @param vh The created view holder
     */
    void initViewHolder(MyAuditSubViewHolder vh, View v, ViewGroup parent);

    /**
     * Called on every bind with the row's adapter position.
     */
    void bindViewHolder(MyAuditSubViewHolder holder, int position);
}
