/*
 * Container for the device-list row holder. Binders reached through DevicesListViewType receive
 * holders of this type for each row.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

/**
 * Holds the view holder for rows of an inspection task's device list.
 */
public class DevicesListHolders {

  /**
   * Looks up each child view once per holder. A field is null if the layout lacks its id.
   */
  @SuppressLint("ResourceType") public static class ViewHolder extends RecyclerView.ViewHolder {
    public ImageView itemIcon;

    public TextView rightTip;

    public TextView title;

    public TextView titleTip;

    public TextView subTitle;

    public TextView subIsScan;

    /**
     * This is the only field typed FrameLayout, so the fl_qian_dao view must be a FrameLayout or a
     * subclass of it.
     */
    public FrameLayout qianDao;

    public ViewHolder(View itemView) {
      super(itemView);
      // Each cast must match the class of the view with that id in the row layout, or the
      // constructor throws ClassCastException.
      itemIcon = (ImageView) itemView.findViewById(R.id.iv_devices_list_item_icon);
      rightTip = (TextView) itemView.findViewById(R.id.tv_devices_list_item_right_tip);
      title = (TextView) itemView.findViewById(R.id.tv_devices_list_item_title);
      titleTip = (TextView) itemView.findViewById(R.id.tv_devices_list_item_title_tip);
      subTitle = (TextView) itemView.findViewById(R.id.tv_devices_list_item_sub_title);
      subIsScan = (TextView) itemView.findViewById(R.id.tv_devices_list_item_right_scan);
      qianDao = (FrameLayout) itemView.findViewById(R.id.fl_qian_dao);
    }
  }
}
