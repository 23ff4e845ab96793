/*
 * Shows the pictures of one score row in a nested list. The row position and outer RecyclerView
 * given at construction are what the add cell hands back, so the fragment knows which score item a
 * new photo belongs to. getItemCount adds one extra cell while editable, and bindViewHolder treats
 * the position equal to the photo count as that cell.
 */
package com.jalnovia.propertycommunity.ui.qualitycheck;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.QualityCheckScorePictureData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.bumptech.glide.Glide;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageItemViewHolders;
import unnamed.ImageItemViewType;

/**
 * The photo grid of one score item. While editable, a last cell with the add button reports the
 * row to the OnItemSelectedListener; a photo reports all photo urls and its index to the
 * ImageClickListener.
 */
public class QualityCheckDetailImageViewRecyclerViewAdapter extends ListAdapter<List<QualityCheckScorePictureData>> implements ImageItemViewType {

    /**
     * The views named here become the images and ivAdd fields of the holder used in
     * bindViewHolder. One view type carries both the photo and the add button, and each bind shows
     * one and hides the other.
     */
    @ViewType(initMethod = true, layout = R.layout.fragment_inspection_detail_sub_list_image_item,
            views = {@ViewField(id = R.id.lv_detail_images, name = "images", type = ImageView.class),
                    @ViewField(id = R.id.ivAdd, name = "ivAdd", type = ImageView.class)})
    public final int viewType = 0;

    /**
     * Index of the owning score row in the outer list. It is fixed at construction, so the add
     * cell always reports the index the row had when this adapter was made.
     */
    private final int rowPosition;
    private final QualityCheckTaskDetailAdapter.OnItemSelectedListener itemListener;
    private final RecyclerView recyclerView;
    private ImageClickListener imageClickListener;
    /**
     * True by default, so the add cell shows until setEditable(false) is called.
     */
    private boolean editable = true;

    public QualityCheckDetailImageViewRecyclerViewAdapter(Context context, int rowPosition,
                                                           QualityCheckTaskDetailAdapter.OnItemSelectedListener itemListener, RecyclerView recyclerView) {
        super(context);
        this.rowPosition = rowPosition;
        this.itemListener = itemListener;
        this.recyclerView = recyclerView;
    }

    public void setImageClickListener(ImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        // Editability changes getItemCount, so the whole grid is refreshed rather than one cell.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: three photos while editable gives four cells, with 0 to 2 as photos and 3 as
        // the add cell; not editable gives three.
        return super.getItemCount() + (editable ? 1 : 0);
    }

    @Override
    public void onPostBind(ImageItemViewHolders.ViewHolder holder, View itemView, ViewGroup parent) {
    }

    @Override
    public void bindViewHolder(ImageItemViewHolders.ViewHolder holder, final int position) {
        // super.getItemCount() is the photo count, so this matches only the extra cell. The return
        // keeps getItems().get from reading one past the end.
        if (position == super.getItemCount()) {
            holder.ivAdd.setVisibility(View.VISIBLE);
            holder.images.setVisibility(View.GONE);
            // Set again on every bind because holders are recycled between the add cell and photo
            // cells.
            holder.ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.onItemSelected(recyclerView, rowPosition);
                }
            });
            return;
        }
        QualityCheckScorePictureData picture = getItems().get(position);
        holder.ivAdd.setVisibility(View.GONE);
        holder.images.setVisibility(View.VISIBLE);
        // Uses the small url for the thumbnail and falls back to the full url when the small one
        // is null or empty.
        Glide.with(holder.images.getContext())
                .load(TextUtils.isEmpty(picture.getPictureSmallUrl()) ? picture.getPictureUrl() : picture.getPictureSmallUrl())
                .centerCrop()
                .into(holder.images);
        holder.images.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps on photos do nothing.
                if (imageClickListener != null) {
                    // Built when the photo is tapped from the current items, so photos added after
                    // binding are included. It holds full urls, one per item, so position indexes
                    // it the same way as the grid.
                    List<String> urls = new ArrayList<>();
                    for (QualityCheckScorePictureData item : getItems()) {
                        urls.add(item.getPictureUrl());
                    }
                    imageClickListener.onImageClick(urls, position);
                }
            }
        });
    }

    public interface ImageClickListener {
        void onImageClick(List<String> urls, int position);
    }
}
