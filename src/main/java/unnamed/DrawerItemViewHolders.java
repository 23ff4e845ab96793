/*
 * Holds references to the text, icon, sub-text and layout views of one navigation drawer row, so
 * that an adapter can fill them without looking them up again.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

public class DrawerItemViewHolders {

  public static class DrawerItemViewHolder extends RecyclerView.ViewHolder {
    public TextView itemText;
    public ImageView itemIcon;
    public TextView itemSubText;
public RelativeLayout itemLayout;
    @SuppressLint("ResourceType") public DrawerItemViewHolder(View itemView) {
      super(itemView);

      // Each view is looked up by id once, when the holder is built. findViewById returns null if
      // the inflated row has no view with that id, which would leave that field null.
      itemText = (TextView) itemView.findViewById(R.id.drawer_list_item_text);
      itemIcon = (ImageView) itemView.findViewById(R.id.drawer_list_item_icon);
   itemSubText=(TextView) itemView.findViewById(R.id.drawer_list_item_text_1);
itemLayout=(RelativeLayout) itemView.findViewById(R.id.drawer_list_item_layout);

    }
  }

}
