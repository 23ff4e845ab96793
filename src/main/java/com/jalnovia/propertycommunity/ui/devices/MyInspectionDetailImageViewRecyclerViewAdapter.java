/*
 * A RecyclerView adapter for the pictures of an inspection subtask. Each entry is bound either as
 * an "add" placeholder showing only the add button, or as a thumbnail loaded with Glide. The
 * annotated viewType field defines the row layout and the images and ivAdd holder views. Row
 * clicks, long clicks and add-button clicks are forwarded to an optional ImageActionListener.
 */
package com.jalnovia.propertycommunity.ui.devices;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.InspectionSubTaskPicData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.bumptech.glide.Glide;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.ImageItemViewHolders;
import unnamed.ImageItemViewType;

public class MyInspectionDetailImageViewRecyclerViewAdapter extends ListAdapter<List<InspectionSubTaskPicData>> implements ImageItemViewType {

    /**
     * This may be null, and every handler checks for null before calling it.
     */
    private ImageActionListener listener;

    public MyInspectionDetailImageViewRecyclerViewAdapter(Context context) {
        super(context);
    }

    public void setListener(ImageActionListener listener) {
        this.listener = listener;
    }

    @ViewType(initMethod = true, layout = R.layout.fragment_inspection_detail_sub_list_image_item,
            views = {@ViewField(id = R.id.lv_detail_images, name = "images", type = ImageView.class),
                    @ViewField(id = R.id.ivAdd, name = "ivAdd", type = ImageView.class)})
    public final int viewType = 0;

    @Override
    public void onPostBind(ImageItemViewHolders.ViewHolder holder, View itemView, ViewGroup parent) {

    }

    @Override
    public void bindViewHolder(final ImageItemViewHolders.ViewHolder holder, final int position) {
        final InspectionSubTaskPicData data = getItems().get(position);

        // The type is captured so the add button reports the entry's type instead of its position.
        final String type = data.type;
        // the "add" placeholder entry shows the add button instead of an image
        if ("add".equals(data.smallUrl)) {
            holder.ivAdd.setVisibility(View.VISIBLE);
            holder.images.setVisibility(View.GONE);
        } else {
            holder.ivAdd.setVisibility(View.GONE);
            holder.images.setVisibility(View.VISIBLE);
            // smallUrl is used unless it is null or empty, in which case picUrl is used. The image
            // is resized to 200x150 and center-cropped.
            Glide.with(holder.images.getContext())
                    .load(TextUtils.isEmpty(data.smallUrl) ? data.picUrl : data.smallUrl)
                    .placeholder(R.drawable.radar_icon)
                    .centerCrop()
                    .crossFade()
                    .override(200, 150)
                    .into(holder.images);
        }

        // Listeners are reset on every bind so a recycled row reports its current position.
        // Returning true consumes the long press.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (listener != null)
                    listener.onItemLongClick(position);
                return true;
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onItemClick(position);
            }
        });

        // The listener is attached to every row, but it only has an effect where the add button is
        // visible.
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onImageClick(type);
            }
        });
    }

    public interface ImageActionListener {
        void onItemClick(int position);

        void onItemLongClick(int position);

        void onImageClick(String type);
    }
}
