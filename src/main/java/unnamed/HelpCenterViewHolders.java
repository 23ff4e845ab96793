/*
 * Holds the view holders for help center list rows. TitleViewHolder looks up the row's title
 * TextView once, at construction, so that binding can set the text without another lookup.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

public class HelpCenterViewHolders {

  @SuppressLint("ResourceType")
  public static class TitleViewHolder  extends RecyclerView.ViewHolder {


    public TextView titleView;

    public TitleViewHolder(View itemView) {
      super(itemView);

    titleView = (TextView)itemView.findViewById(R.id.tv_help_item_title);
    }


  }


}
