/*
 * Wraps a picture tile's item view and looks up its two image views once, at construction, so
 * binding code can reuse them.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.jalnovia.propertycommunity.R;

/**
 * Holds the view holder for the picture tiles of an inspection sub-task.
 */
public class ImageItemViewHolders {

  @SuppressLint("ResourceType") public static class ViewHolder extends RecyclerView.ViewHolder {
    public ImageView images;

    public ImageView ivAdd;

    public ViewHolder(View itemView) {
      super(itemView);
      // If the layout lacks either id, findViewById returns null and the matching field stays
      // null.
      images = (ImageView) itemView.findViewById(R.id.lv_detail_images);
      ivAdd = (ImageView) itemView.findViewById(R.id.ivAdd);
    }
  }
}
