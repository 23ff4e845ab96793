/*
 * Backs the gallery grid with a single photo view type; the holder and binder types it implements
 * come from the @ViewType annotation. Each cell shows one Uri from the item list. bindViewHolder
 * loads that image with Glide and wires a click that reports the Uri to the listener set by the
 * activity.
 */
package com.jalnovia.propertycommunity.utils.chooser;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.bumptech.glide.Glide;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.GalleryAdapterBinder;
import unnamed.GalleryViewHolders;

public class GalleryAdapter extends ListAdapter<List<Uri>> implements GalleryAdapterBinder {

    private ImageSelectedListener listener;

    /**
     * This is the only view type: its id is fixed to 0 in the constructor, and its layout and
     * ImageView are declared in this annotation.
     */
    @ViewType(
            initMethod = true,
            layout = R.layout.activity_gallery_item_photo, views = {
            @ViewField(id = R.id.gallery_item_iv_photo, name = "image", type = ImageView.class)
    }
    )
    public final int photo;

    public GalleryAdapter(Context context) {
        super(context);
        photo = 0;
    }

    @Override
    public void bindViewHolder(GalleryViewHolders.PhotoViewHolder holder, final int position) {
        // Each image is centre-cropped and requested at 120x120 pixels for its grid cell.
        Glide.with(holder.photoView.getContext())
                .load(getItems().get(position))
                .centerCrop()
                .override(120, 120)
                .into(holder.photoView);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click does nothing when no listener is set; otherwise the Uri is read from the
                // list at click time, using the position captured when the cell was bound.
                if (listener != null) {
                    listener.onImageSelected(getItems().get(position));
                }
            }
        });
    }

    @Override
    public void onViewHolderCreated(GalleryViewHolders.PhotoViewHolder holder, View itemView, ViewGroup parent) {

    }

    public void setListener(ImageSelectedListener listener) {
        this.listener = listener;
    }


    /**
     * Package-private callback that GalleryActivity implements to return the chosen Uri.
     */
    interface ImageSelectedListener {
        void onImageSelected(Uri uri);
    }
}
