package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.jalnovia.propertycommunity.R;

public class GalleryViewHolders {

/**
 * PhotoViewHolder - holds the photo view of a gallery item.
 */
@SuppressLint("ResourceType")
public static class PhotoViewHolder extends RecyclerView.ViewHolder {

	public ImageView photoView;

	/**
	 * On creation, it initializes views.
	 */
	public PhotoViewHolder(View itemView) {
		super(itemView);
		// Looked up once per holder. This is null if the item layout lacks that ID.
		photoView = (ImageView) itemView.findViewById(R.id.gallery_item_iv_photo);
	}
}
}
