/*
 * Creates and binds service-control rows for MyServiceControlRecyclerViewAdapter, which has a
 * single row kind. onCreateViewHolder inflates the row, wraps it in a ServiceControlViewHolder and
 * passes it to the adapter's onItemHolderCreated. onBindViewHolder hands each such holder, with
 * its position, to bindItemHolder. Both cast the adapter to ServiceControlBinder, which
 * checkBinderInterfaceImplemented checks first.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.callcenter.MyServiceControlRecyclerViewAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class ServiceControlDelegator implements SupportRecyclerAdapterDelegator {

    /**
     * Throws a RuntimeException if the adapter is not a ServiceControlBinder, so the later casts
     * can rely on it.
     */
    @Override 
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter annotatedAdapter) {
        if (!(annotatedAdapter instanceof ServiceControlBinder)) {
      throw new RuntimeException(
          "The adapter class MyServiceControlRecyclerViewAdapter must implement the binder interface MyServiceControlRecyclerViewAdapterBinder ");
    }
    } 

    @Override 
    public int getViewTypeCount() {
        return 1;
    } 

    @Override 
    @SuppressLint("ResourceType")
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter annotatedAdapter, ViewGroup parent, int viewType) {
        MyServiceControlRecyclerViewAdapter adapter = (MyServiceControlRecyclerViewAdapter) annotatedAdapter;
        switch (viewType) {
       case 0:  {
          // attachToRoot is false because the RecyclerView attaches the item view itself; parent
          // still supplies the layout params.
          View itemView = adapter.getInflater().inflate(R.layout.fragment_service_control_item, parent, false);
           ServiceControlViewHolders.ServiceControlViewHolder viewHolder = new ServiceControlViewHolders.ServiceControlViewHolder(itemView);
             ((ServiceControlBinder) annotatedAdapter).onItemHolderCreated(viewHolder, itemView, parent);
          return viewHolder;
        }
          // Any view type other than 0 throws.
          default:
        throw new IllegalArgumentException("Unknown view type " + viewType);
        }
    } 

    @Override 
    public void onBindViewHolder(SupportAnnotatedAdapter annotatedAdapter, RecyclerView.ViewHolder holder, int position) {
        
          ServiceControlBinder binderAdapter = (ServiceControlBinder) annotatedAdapter;
          // Only a ServiceControlViewHolder is bound; any other holder class throws.
          if (holder instanceof ServiceControlViewHolders.ServiceControlViewHolder) 
          {
              ServiceControlViewHolders.ServiceControlViewHolder serviceControlViewHolder = (ServiceControlViewHolders.ServiceControlViewHolder) holder;
              binderAdapter.bindItemHolder(serviceControlViewHolder, position);
          } 
          
          else
        throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + holder.toString());
        
    } 

    
}
