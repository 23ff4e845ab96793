/*
 * Holds the views of one grab-list row. They are looked up once per holder so that binding can set
 * them without searching again.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

public class GrabListItemHolders {

  @SuppressLint("ResourceType") public static  class GrabListItemViewHolder extends RecyclerView.ViewHolder {
     public ImageView headerImage;

     public TextView titleView;
 
    public TextView subTitleView;

    public ImageView picture1;

    public ImageView picture2;

    public TextView addressView;

    public Button grabButton;

    /**
     * Each lookup gives null if its id is missing from the inflated layout. The delegator inflates
     * fragment_grab_list_item, so the ids must exist there.
     */
    public  GrabListItemViewHolder(View itemView) {
      super(itemView);
      headerImage  = (ImageView) itemView.findViewById(R.id.iv_grab_list_heard);
      titleView  = (TextView) itemView.findViewById(R.id.tv_grab_list_title);
      subTitleView  = (TextView) itemView.findViewById(R.id.tv_grab_list_sub_title);
      picture1  = (ImageView) itemView.findViewById(R.id.iv_grab_list_pic_1);
      picture2  = (ImageView) itemView.findViewById(R.id.iv_grab_list_pic_2);
      addressView  = (TextView) itemView.findViewById(R.id.tv_grab_list_address);
      grabButton  = (Button) itemView.findViewById(R.id.btn_grab_list);
    }
  }
}
