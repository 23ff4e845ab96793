/*
 * Sends RecyclerView callbacks for QualityRectifyDetailImageViewRecyclerViewAdapter to the methods
 * of ImageItemViewType, which the adapter must implement. checkBinderInterfaceImplemented verifies
 * that up front. onCreateViewHolder inflates the single layout, wraps it in
 * ImageItemViewHolders.ViewHolder and lets the adapter finish it through onPostBind.
 * onBindViewHolder then hands each holder of that class to bindViewHolder.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.qualityrectify.QualityRectifyDetailImageViewRecyclerViewAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

import unnamed.ImageItemViewHolders;

/**
 * Routes creation and binding for QualityRectifyDetailImageViewRecyclerViewAdapter to ImageItemViewType. Only view type 0 exists, and it inflates R.layout.fragment_inspection_detail_sub_list_image_item.
 */
public class QualityRectifyDetailImageViewRecyclerViewAdapterDelegator implements SupportRecyclerAdapterDelegator {

    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        if (!(adapter instanceof ImageItemViewType)) {
            throw new RuntimeException("The adapter class QualityRectifyDetailImageViewRecyclerViewAdapter must implement the binder interface ImageItemViewType ");
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {

        // The cast needs the concrete adapter class, not only the interface, because getInflater
        // comes from it. Any other SupportAnnotatedAdapter throws ClassCastException here.
        QualityRectifyDetailImageViewRecyclerViewAdapter concreteAdapter = (QualityRectifyDetailImageViewRecyclerViewAdapter) adapter;

        switch (viewType) {
            case 0: {
                // attachToRoot is false, so RecyclerView adds the view itself, and parent is used
                // only for its layout params.
                final View v = concreteAdapter.getInflater().inflate(R.layout.fragment_inspection_detail_sub_list_image_item, parent, false);
                ImageItemViewHolders.ViewHolder vh = new ImageItemViewHolders.ViewHolder(v);
                ((ImageItemViewType) adapter).onPostBind(vh, v, parent);
                return vh;
            }
        }

        // Any viewType other than 0 reaches this line, which matches the count of 1 from
        // getViewTypeCount.
        throw new IllegalArgumentException("Unknown view type " + viewType);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        ImageItemViewType concreteAdapter = (ImageItemViewType) adapter;
        // Holders of any other class are rejected rather than bound.
        if (holder instanceof ImageItemViewHolders.ViewHolder) {
            concreteAdapter.bindViewHolder((ImageItemViewHolders.ViewHolder) holder, position);
        } else {
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + holder.toString());
        }
    }
}
