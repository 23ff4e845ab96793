/*
 * Holds the two row holders of the quality-rectify drawer list. The detail row has state, time,
 * user and reason text, an icon and a dashed line; the other row shows only an icon. Each holder
 * looks its views up once in its constructor and exposes them as public fields for the adapter's
 * init and bind methods.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.views.DashedLineView;

public class QualityRectifyDetailHolders {

     @SuppressLint("ResourceType") 
   public static class DetailViewHolder extends RecyclerView.ViewHolder {
      /**
       * The found view is cast to DashedLineView, so the layout must use that class under the
       * line2 id, or the constructor throws ClassCastException.
       */
      public DashedLineView lineView;
      public TextView reasonView;
      public TextView stateView;
      public ImageView iconView;
      public TextView userView;
      public View headLayout;
      public TextView timeView;

      public DetailViewHolder(View itemView) {
         super(itemView);
         headLayout = itemView.findViewById(R.id.fragment_quality_rectify_detail_drawer_item_headlayout);
         stateView = (TextView) itemView.findViewById(R.id.fragment_quality_rectify_detail_drawer_item_state);
         iconView = (ImageView) itemView.findViewById(R.id.fragment_quality_rectify_detail_drawer_item_icon);
         timeView = (TextView) itemView.findViewById(R.id.fragment_quality_rectify_detail_drawer_item_time);
         userView = (TextView) itemView.findViewById(R.id.fragment_quality_rectify_detail_drawer_item_user);
         reasonView = (TextView) itemView.findViewById(R.id.fragment_quality_rectify_detail_drawer_item_reason);
         lineView = (DashedLineView) itemView.findViewById(R.id.fragment_quality_rectify_detail_drawer_item_line2);

      }

   }

     /**
      * Built by QualityRectifyDetailDelegator for view type 1, from the drawer_item_2 layout.
      */
     @SuppressLint("ResourceType") 
   public static class IconViewHolder extends RecyclerView.ViewHolder {
      public ImageView icon;

      public IconViewHolder(View itemView) {
         super(itemView);
         icon = (ImageView) itemView.findViewById(R.id.fragment_quality_rectify_detail_drawer_item2_icon);

      }

   }

}
