/*
 * Contract that the header decorations read: one header id per row, plus creating and binding a
 * header view holder. StickyHeaderDecoration compares the ids of visible rows to choose which
 * header it pins and which header pushes it away.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * An adapter that groups its rows under headers. Rows with the same header id share one header,
 * which HeaderDecoration and StickyHeaderDecoration draw above the group's first row.
 */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {

    /**
     * The header id of the row at position; rows next to each other with the same id share one
     * header.
     */
    long getHeaderId(int position);

    /**
     * Returns null when the adapter has no headers.
     */
    T onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(T holder, int position);
}
