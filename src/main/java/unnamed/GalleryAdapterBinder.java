package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * GalleryAdapter must implement this, because GalleryAdapterDelegator casts the adapter to it.
 */
public interface GalleryAdapterBinder{
	/**
	 * Here you have the possibility to assign listeners to the newly created Viewholder ...
	 */
	void onViewHolderCreated(GalleryViewHolders.PhotoViewHolder holder, View ItemView, ViewGroup parent);

	/**
	 * Here you must bind your data to the ViewHolder. In general we recommend that you only set the fields of the viewholder. You may want to assign also listeners to the viewholder. To do so use the method {@link #onViewHolderCreated(GalleryViewHolders.PhotoViewHolder, View, ViewGroup)}
	 */
	void bindViewHolder(GalleryViewHolders.PhotoViewHolder holder, int position);
}
