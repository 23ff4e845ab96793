/*
 * Holds the two row holders of the main menu list. Each one looks up the same four views (icon,
 * flag, text and layout) once in its constructor, so binding can reuse them.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

public class MainViewHolders {

  /**
   * Row of main_recyclerview_item, used when there are more than three menus.
   */
  public static class FirstViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public ImageView flag;
    public TextView text;
    public RelativeLayout layout;

    @SuppressLint("ResourceType") public FirstViewHolder(View itemView) {
      super(itemView);
      // The lookups run once per holder; a missing id leaves the field null rather than failing
      // here.
      icon = (ImageView) itemView.findViewById(R.id.main_recyclerview_item_icon);
      flag = (ImageView) itemView.findViewById(R.id.main_recyclerview_item_flag);
      text = (TextView) itemView.findViewById(R.id.main_recyclerview_item_text);
      layout = (RelativeLayout) itemView.findViewById(R.id.main_recyclerview_item_layout);
    }
  }

  /**
   * Row of main_recyclerview_item_2, used for three menus or fewer.
   */
  public static class SecondViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public ImageView flag;
    public TextView text;
    public RelativeLayout layout;

    @SuppressLint("ResourceType") public SecondViewHolder(View itemView) {
      super(itemView);
      // The second layout has its own _2 ids, so a holder works only with the layout it was made
      // for.
      icon = (ImageView) itemView.findViewById(R.id.main_recyclerview_item_2_icon);
      flag = (ImageView) itemView.findViewById(R.id.main_recyclerview_item_2_flag);
      text = (TextView) itemView.findViewById(R.id.main_recyclerview_item_2_text);
      layout = (RelativeLayout) itemView.findViewById(R.id.main_recyclerview_item_2_layout);
    }
  }
}
