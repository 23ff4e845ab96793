/*
 * Creates and binds call-record rows for MyServiceControlHistoricalRecyclerViewAdapter, which has
 * a single row kind. onCreateViewHolder inflates the row, wraps it in a CallRecordViewHolder and
 * hands it to the adapter's onCallHolderCreated. onBindViewHolder passes each such holder, with
 * its position, to bindCallHolder. Both rely on the adapter implementing HistoricalCallBinder,
 * which checkBinderInterfaceImplemented checks.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.callcenter.MyServiceControlHistoricalRecyclerViewAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class HistoricalCallDelegator implements SupportRecyclerAdapterDelegator {

    /**
     * Throws a RuntimeException if the adapter is not a HistoricalCallBinder, so the casts in the
     * later methods can rely on it.
     */
    @Override 
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter annotatedAdapter) {
        if (!(annotatedAdapter instanceof HistoricalCallBinder)) {
      throw new RuntimeException(
          "The adapter class MyServiceControlHistoricalRecyclerViewAdapter must implement the binder interface MyServiceControlHistoricalRecyclerViewAdapterBinder ");
    }
    } 

    @Override 
    public int getViewTypeCount() {
        return 1;
    } 

    @Override 
    @SuppressLint("ResourceType")
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter annotatedAdapter, ViewGroup parent, int viewType) {
        MyServiceControlHistoricalRecyclerViewAdapter adapter = (MyServiceControlHistoricalRecyclerViewAdapter) annotatedAdapter;
        switch (viewType) {
       case 0:  {
          // attachToRoot is false because the RecyclerView attaches the item view itself.
          View itemView = adapter.getInflater().inflate(R.layout.fragment_service_control_historical_item, parent, false);
           HistoricalViewHolders.CallRecordViewHolder viewHolder = new HistoricalViewHolders.CallRecordViewHolder(itemView);
             ((HistoricalCallBinder) annotatedAdapter).onCallHolderCreated(viewHolder, itemView, parent);
          return viewHolder;
        }
          // Any view type other than 0 throws.
          default:
        throw new IllegalArgumentException("Unknown view type " + viewType);
        }
    } 

    @Override 
    public void onBindViewHolder(SupportAnnotatedAdapter annotatedAdapter, RecyclerView.ViewHolder holder, int position) {
        
          HistoricalCallBinder binderAdapter = (HistoricalCallBinder) annotatedAdapter;
          // Only a CallRecordViewHolder is bound; a holder of any other class throws.
          if (holder instanceof HistoricalViewHolders.CallRecordViewHolder) 
          {
              HistoricalViewHolders.CallRecordViewHolder callRecordViewHolder = (HistoricalViewHolders.CallRecordViewHolder) holder;
              binderAdapter.bindCallHolder(callRecordViewHolder, position);
          } 
          
          else
        throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + holder.toString());
        
    } 

    
}
