/*
 * Holds the view holder class for report image rows.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.jalnovia.propertycommunity.R;

public class MyReportImageHolders {

    @SuppressLint("ResourceType")
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageViewHolder(View view) {
            super(view);
            // Looks up the image view once per holder so each bind can reuse it; the result is
            // null if the inflated layout lacks that id.
            imageView = (ImageView) view.findViewById(R.id.my_report_detail_images);
        }

    }



}
