/*
 * Creates and binds the three kinds of cost-info list rows for
 * MyServiceControlCostInfoRecyclerAdapter. onCreateViewHolder picks a layout and holder class from
 * the view type and lets the adapter set the new holder up. onBindViewHolder then picks the
 * adapter's bind method from the holder's class. Both cast the adapter to CostInfoBinder, which
 * checkBinderInterfaceImplemented verifies beforehand.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.callcenter.MyServiceControlCostInfoRecyclerAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class CostInfoDelegator implements SupportRecyclerAdapterDelegator {

    /**
     * Throws a RuntimeException when the adapter does not implement CostInfoBinder, so the casts
     * in the other methods can rely on it.
     */
    @Override 
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter annotatedAdapter) {
        if (!(annotatedAdapter instanceof CostInfoBinder)) {
      throw new RuntimeException(
          "The adapter class MyServiceControlCostInfoRecyclerAdapter must implement the binder interface MyServiceControlCostInfoRecyclerAdapterBinder ");
    }
    } 

    @Override 
    public int getViewTypeCount() {
        return 3;
    } 

    @Override 
    @SuppressLint("ResourceType")
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter annotatedAdapter, ViewGroup parent, int viewType) {
        // The concrete adapter class is needed only for its inflater.
        MyServiceControlCostInfoRecyclerAdapter adapter = (MyServiceControlCostInfoRecyclerAdapter) annotatedAdapter;
        // View type 0 is the time row, 1 the cost-type row and 2 the line row. Each new holder
        // reaches the adapter's matching created hook before it is returned.
        switch (viewType) {
       case 0:  {
          // Inflated with attachToRoot false because the RecyclerView adds the item view itself;
          // parent still supplies the layout params.
          View itemView = adapter.getInflater().inflate(R.layout.fragment_my_service_control_cost_info_hose_detail_time_item, parent, false);
           CostInfoViewHolders.CostTimeViewHolder viewHolder = new CostInfoViewHolders.CostTimeViewHolder(itemView);
             ((CostInfoBinder) annotatedAdapter).onCostTimeHolderCreated(viewHolder, itemView, parent);
          return viewHolder;
        }
       case 1:  {
          View itemView = adapter.getInflater().inflate(R.layout.fragment_my_service_control_cost_info_hose_detail_item, parent, false);
           CostInfoViewHolders.CostTypeViewHolder viewHolder = new CostInfoViewHolders.CostTypeViewHolder(itemView);
             ((CostInfoBinder) annotatedAdapter).onCostTypeHolderCreated(viewHolder, itemView, parent);
          return viewHolder;
        }
       case 2:  {
          View itemView = adapter.getInflater().inflate(R.layout.fragment_my_service_control_cost_info_hose_line_item, parent, false);
           CostInfoViewHolders.CostLineViewHolder viewHolder = new CostInfoViewHolders.CostLineViewHolder(itemView);
             ((CostInfoBinder) annotatedAdapter).onCostLineHolderCreated(viewHolder, itemView, parent);
          return viewHolder;
        }
          // Any view type outside 0 to 2 is rejected.
          default:
        throw new IllegalArgumentException("Unknown view type " + viewType);
        }
    } 

    @Override 
    public void onBindViewHolder(SupportAnnotatedAdapter annotatedAdapter, RecyclerView.ViewHolder holder, int position) {
        
          CostInfoBinder binderAdapter = (CostInfoBinder) annotatedAdapter;
          // Dispatch goes by holder class, not by view type. For example, a holder built for type
          // 1 is a CostTypeViewHolder, so it goes to bindCostTypeHolder with the same position. A
          // holder of any other class throws.
          if (holder instanceof CostInfoViewHolders.CostTimeViewHolder) 
          {
              CostInfoViewHolders.CostTimeViewHolder costTimeViewHolder = (CostInfoViewHolders.CostTimeViewHolder) holder;
              binderAdapter.bindCostTimeHolder(costTimeViewHolder, position);
          } 
          else if (holder instanceof CostInfoViewHolders.CostTypeViewHolder) 
          {
              CostInfoViewHolders.CostTypeViewHolder costTypeViewHolder = (CostInfoViewHolders.CostTypeViewHolder) holder;
              binderAdapter.bindCostTypeHolder(costTypeViewHolder, position);
          } 
          else if (holder instanceof CostInfoViewHolders.CostLineViewHolder) 
          {
              CostInfoViewHolders.CostLineViewHolder costLineViewHolder = (CostInfoViewHolders.CostLineViewHolder) holder;
              binderAdapter.bindCostLineHolder(costLineViewHolder, position);
          } 
          
          else
        throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + holder.toString());
        
    } 

    
}
