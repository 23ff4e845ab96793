/*
 * Creates and binds the two row kinds of the quality-rectify drawer list for
 * QualityRectifyNavigationAdapter. View type 0 makes a DetailViewHolder from the drawer_item
 * layout, and type 1 makes an IconViewHolder from drawer_item_2. Right after a holder is made, the
 * matching init method is called on the adapter. On bind, the holder's class picks which bind
 * method of QualityRectifyDetailBinder runs. The adapter must be both a
 * QualityRectifyNavigationAdapter and a QualityRectifyDetailBinder.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.qualityrectify.QualityRectifyNavigationAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class QualityRectifyDetailDelegator implements SupportRecyclerAdapterDelegator {

   @Override public int getViewTypeCount() {
      return 2;
   }

   @Override public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter supportAnnotatedAdapter) {
      // Fails early if the adapter does not implement the binder, since both creation and binding
      // cast the adapter to it.
      if (!(supportAnnotatedAdapter instanceof QualityRectifyDetailBinder)) {
         throw new RuntimeException("The adapter class QualityRectifyNavigationAdapter must implement the binder interface QualityRectifyNavigationAdapterBinder ");
      }
   }

  @Override @SuppressLint("ResourceType") public RecyclerView.ViewHolder onCreateViewHolder( SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {  
       
     RecyclerView.ViewHolder viewHolder = null;
     // This cast only reaches the adapter's inflater; the init calls go through the binder
     // interface.
     QualityRectifyNavigationAdapter finalAdapter = (QualityRectifyNavigationAdapter) adapter; 
 

      switch(viewType) {
          
      case 0: {

         View view = finalAdapter.getInflater().inflate(R.layout.fragment_quality_rectify_detail_drawer_item, parent, false);
         viewHolder = new QualityRectifyDetailHolders.DetailViewHolder(view);;
         ((QualityRectifyDetailBinder) adapter).initDetailViewHolder((QualityRectifyDetailHolders.DetailViewHolder) viewHolder, view, parent);
          

         break;
      }     
      case 1: {

         View view = finalAdapter.getInflater().inflate(R.layout.fragment_quality_rectify_detail_drawer_item_2, parent, false);
         viewHolder = new QualityRectifyDetailHolders.IconViewHolder(view);;
         ((QualityRectifyDetailBinder) adapter).initIconViewHolder((QualityRectifyDetailHolders.IconViewHolder) viewHolder, view, parent);
          

         break;
      }      default:
         throw new IllegalArgumentException("Unknown view type " + viewType);
      }
      return viewHolder;
  }

  @Override public void onBindViewHolder( SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
     QualityRectifyDetailBinder binder = (QualityRectifyDetailBinder) adapter;

    // The holder's class, not the position, decides the bind method. A holder made for type 0 is
    // therefore always bound as a detail row, and one made for type 1 as an icon row.
    if (viewHolder instanceof QualityRectifyDetailHolders.DetailViewHolder)   {
      binder.bindDetailViewHolder( (QualityRectifyDetailHolders.DetailViewHolder) viewHolder, position);
      return;
   }    if (viewHolder instanceof QualityRectifyDetailHolders.IconViewHolder)   {
      binder.bindIconViewHolder( (QualityRectifyDetailHolders.IconViewHolder) viewHolder, position);
      return;
   }     
    // Reached only for a holder that is neither of the two classes this delegator creates.
    throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + viewHolder.toString());
  }


};
