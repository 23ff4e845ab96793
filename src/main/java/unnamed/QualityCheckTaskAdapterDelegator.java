/*
 * Connects the annotated-adapter library to QualityCheckTaskAdapter.
 * checkBinderInterfaceImplemented must pass first, because creation and binding both cast the
 * adapter to QualityCheckTaskAdapterBinder. A new row is inflated, wrapped in a
 * QualityRectifyItemViewHolder and set up once through initViewHolder. Every bind then calls
 * bindViewHolder with the position.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.qualitycheck.QualityCheckTaskAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

import unnamed.QualityRectifyViewHolders;

/**
 * Routes creation and binding for QualityCheckTaskAdapter to QualityCheckTaskAdapterBinder. Only view type 0 exists, and it inflates R.layout.fragment_quality_rectify_item.
 */
public class QualityCheckTaskAdapterDelegator implements SupportRecyclerAdapterDelegator {

    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        if (!(adapter instanceof QualityCheckTaskAdapterBinder)) {
            throw new RuntimeException("The adapter class QualityCheckTaskAdapter must implement the binder interface QualityCheckTaskAdapterBinder ");
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {

        // getInflater exists only on the concrete QualityCheckTaskAdapter. A different adapter
        // fails here with ClassCastException.
        QualityCheckTaskAdapter concreteAdapter = (QualityCheckTaskAdapter) adapter;

        switch (viewType) {
            case 0: {
                // attachToRoot is false, since RecyclerView attaches the row. parent only supplies
                // the layout params.
                final View v = concreteAdapter.getInflater().inflate(R.layout.fragment_quality_rectify_item, parent, false);
                QualityRectifyViewHolders.QualityRectifyItemViewHolder vh = new QualityRectifyViewHolders.QualityRectifyItemViewHolder(v);
                ((QualityCheckTaskAdapterBinder) adapter).initViewHolder(vh, v, parent);
                // The holder returns already set up by initViewHolder. That step is not repeated
                // when RecyclerView rebinds the holder.
                return vh;
            }
        }

        throw new IllegalArgumentException("Unknown view type " + viewType);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        QualityCheckTaskAdapterBinder concreteAdapter = (QualityCheckTaskAdapterBinder) adapter;
        // Only QualityRectifyItemViewHolder has a binder method. Any other holder is an error
        // rather than a silent no-op.
        if (holder instanceof QualityRectifyViewHolders.QualityRectifyItemViewHolder) {
            concreteAdapter.bindViewHolder((QualityRectifyViewHolders.QualityRectifyItemViewHolder) holder, position);
        } else {
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + holder.toString());
        }
    }
}
