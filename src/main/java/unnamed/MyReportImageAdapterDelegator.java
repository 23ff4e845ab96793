/*
 * Routes a RecyclerView adapter's holder creation and binding back to the adapter itself, which
 * must implement MyReportImageAdapterBinder. The annotated-adapter library calls
 * checkBinderInterfaceImplemented to verify the adapter, then onCreateViewHolder for each new row
 * and onBindViewHolder for each position. There is one view type, 0, and any other type throws.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.report.MyReportImageViewRecyclerViewAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class MyReportImageAdapterDelegator implements SupportRecyclerAdapterDelegator {

    @Override
    public int getViewTypeCount() {
        // Only one row layout exists, so view types other than 0 are rejected in
        // onCreateViewHolder.
        return 1;
    }

    @SuppressLint( "ResourceType" )
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( SupportAnnotatedAdapter adapter,
      ViewGroup parent, int viewType ) {
        // This cast assumes the adapter is a MyReportImageViewRecyclerViewAdapter; any other
        // adapter class throws ClassCastException here.
        MyReportImageViewRecyclerViewAdapter mAdapter = (MyReportImageViewRecyclerViewAdapter) adapter;
        RecyclerView.ViewHolder holder;
        switch ( viewType ) {
            case 0:

                // Passing false for attachToRoot lets RecyclerView attach the row itself, while
                // the parent still supplies the layout params.
                View view0 = mAdapter.getInflater().inflate( R.layout.fragment_my_report_sub_list_image_item,
                  parent, false );
                holder =
                  new MyReportImageHolders.ImageViewHolder( view0 );
                ( (MyReportImageAdapterBinder) adapter ).createImageViewHolder(
                  (MyReportImageHolders.ImageViewHolder) holder, view0, parent );

                break;
            default:
                throw new IllegalArgumentException( "Unknown view type " + viewType );
        }
        return holder;
    }

    @Override
    public void onBindViewHolder( SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder holder,
      int position ) {
        // Binding is handed back to the adapter; a holder of any class other than ImageViewHolder
        // throws.
        MyReportImageAdapterBinder binder = (MyReportImageAdapterBinder) adapter;
        if ( holder instanceof MyReportImageHolders.ImageViewHolder ) {
            binder.bindImageViewHolder( (MyReportImageHolders.ImageViewHolder) holder, position );
        } else {
            throw new IllegalArgumentException( "Binder method not found for unknown viewholder class " + holder.toString() );
        }
    }

    @Override
    public void checkBinderInterfaceImplemented( SupportAnnotatedAdapter adapter ) {
        if ( !( adapter instanceof MyReportImageAdapterBinder ) ) {
            throw new RuntimeException( "The adapter class MyReportImageViewRecyclerViewAdapter must implement the binder interface MyReportImageViewRecyclerViewAdapterBinder " );
        }
    }
}
