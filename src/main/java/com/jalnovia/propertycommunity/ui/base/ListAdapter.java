/*
 * RecyclerView adapter over a List that callers supply through setItems and then grow or shrink.
 * The item count follows that list, and each change notifies the view. The sticky-header methods
 * give every row header id 0 and create no header holder.
 */
package com.jalnovia.propertycommunity.ui.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;

import java.util.List;

import unnamed.StickyHeaderAdapter;

/**
 * {@link ListAdapter} 支持List的Adapter
 */
public class ListAdapter<T extends List> extends SupportAnnotatedAdapter implements
        StickyHeaderAdapter<RecyclerView.ViewHolder> {

    protected T items;

    public ListAdapter(Context context) {
        super(context);
    }

    public void addItems(T targetItems) {
        if (!targetItems.contains(targetItems)) {

        }
        // Appends to the list held since setItems, so setItems must have been called first. The
        // whole list is then redrawn.
        items.addAll(targetItems);
        notifyDataSetChanged();
    }

    @Override
    public long getHeaderId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public T getItems() {
        return items;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    public void removeItem(int localDevicePosition) {
        items.remove(localDevicePosition);
        notifyItemRemoved(localDevicePosition);
        // Rebinds the rows from the removed position to the end so their positions stay current.
        // For example, removing index 2 of 5 leaves 4 rows and rebinds 2 rows starting at 2.
        // Removing the last row skips this step.
        if (localDevicePosition != items.size()) {
            notifyItemRangeChanged(localDevicePosition, items.size() - localDevicePosition);
        }
    }

    public void setItems(T newItems) {
        items = newItems;
        notifyDataSetChanged();
    }
}
