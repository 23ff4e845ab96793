/*
 * Holds the row view holder for ticket detail comments. Each holder keeps references to one row's
 * avatar, name, content, date and attachment grid views, so the adapter can fill a recycled row
 * without searching the view tree again.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

public class TicketDetailViewHolders {


  @SuppressLint("ResourceType")
  public static class TicketDetailViewHolder  extends RecyclerView.ViewHolder {
      public ImageView headImage;
      public TextView userName;
      public TextView content;
      public TextView date;
      public GridView attachmentGrid;

      /**
       * All five views are found once by id in the inflated row. An id that is absent from the
       * layout leaves its field null, and binding would then reach that null.
       */
      public TicketDetailViewHolder(View itemView) {
          super(itemView);
          headImage = (ImageView)itemView.findViewById(R.id.help_center_ticket_detail_user_head);
          userName = (TextView)itemView.findViewById(R.id.help_center_ticket_detail_user_name);
          content = (TextView)itemView.findViewById(R.id.help_center_ticket_detail_content);
          date = (TextView)itemView.findViewById(R.id.tv_help_list_item_date);
          attachmentGrid = (GridView)itemView.findViewById(R.id.kf5_feed_back_detai_grid_view);

      }

  }


}
