/*
 * Connects an annotated RecyclerView adapter to GalleryAdapterBinder for its single photo view
 * type. onCreateViewHolder inflates the photo item layout through the adapter's inflater, wraps it
 * in a PhotoViewHolder and lets the binder attach listeners once per holder. onBindViewHolder then
 * passes each holder and position to the binder's bindViewHolder. The adapter must be a
 * GalleryAdapter that also implements GalleryAdapterBinder.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.utils.chooser.GalleryAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

/**
 * Creates and binds the {@link GalleryViewHolders.PhotoViewHolder} of GalleryAdapter through {@link GalleryAdapterBinder}.
 */
public class GalleryAdapterDelegator implements SupportRecyclerAdapterDelegator {


	@Override public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
		// Failing here turns a missing binder into a clear RuntimeException instead of a
		// ClassCastException in the casts below.
		if ((!(adapter instanceof GalleryAdapterBinder))) {
			throw new RuntimeException("The adapter class "+"GalleryAdapter"+" must implement the binder interface "+"GalleryAdapterBinder"+" ");
		}
	}


	@Override public int getViewTypeCount() {

		return 1;
	}

	@Override public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder holder, int position) {
		GalleryAdapterBinder binder = (GalleryAdapterBinder) adapter;

		if (holder instanceof GalleryViewHolders.PhotoViewHolder){
			binder.bindViewHolder((GalleryViewHolders.PhotoViewHolder)holder,position);
		}
		else{
			throw new IllegalArgumentException("Binder method not found for unknown viewholder class "+holder.toString());
		}

	}

	/**
	 * Will be called on {@link RecyclerView.Adapter#onCreateViewHolder(ViewGroup, int)}
	 */
	@SuppressLint("ResourceType")
	@Override public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
		GalleryAdapter specialAdapter = (GalleryAdapter) adapter;

		RecyclerView.ViewHolder holder;
		View v;

		// Only view type 0 exists, matching the count of 1 from getViewTypeCount; any other type
		// throws IllegalArgumentException.
		switch (viewType) {
			case 0:
				v = specialAdapter.getInflater().inflate(R.layout.activity_gallery_item_photo, parent, false);
				holder = new GalleryViewHolders.PhotoViewHolder(v);
				break;
			default:
				throw new IllegalArgumentException("Unknown view type "+viewType);
		}


		GalleryAdapterBinder binder = (GalleryAdapterBinder) adapter;
		binder.onViewHolderCreated((GalleryViewHolders.PhotoViewHolder)holder,v,parent);

		return holder;
	}

}
