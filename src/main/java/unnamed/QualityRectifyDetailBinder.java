/*
 * Hooks that the quality-rectify delegator calls on the adapter. Each init method runs once, when
 * its holder is created. Each bind method runs whenever that holder is filled for a position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface QualityRectifyDetailBinder {

   void initDetailViewHolder(QualityRectifyDetailHolders.DetailViewHolder viewHolder, View itemView, ViewGroup parent);
   void bindDetailViewHolder( QualityRectifyDetailHolders.DetailViewHolder viewHolder, int position);
   void initIconViewHolder(QualityRectifyDetailHolders.IconViewHolder viewHolder, View itemView, ViewGroup parent);
   void bindIconViewHolder( QualityRectifyDetailHolders.IconViewHolder viewHolder, int position);

}
