/*
 * Binds a list of report pictures to a grid of image cells, loading each picture's picUrl with
 * Glide into the holder's imageView. Each bind reads getItems().get(position), so the detail
 * fragment passes in its pictures list and calls notifyDataSetChanged after changing it.
 */
package com.jalnovia.propertycommunity.ui.report;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;
import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.MyReportCommitPictureData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;

import java.util.List;

import unnamed.MyReportImageAdapterBinder;
import unnamed.MyReportImageHolders;

/**
 * The uploaded pictures of a report, one image each.
 */
public class MyReportImageViewRecyclerViewAdapter extends ListAdapter<List<MyReportCommitPictureData>> implements MyReportImageAdapterBinder {

    /**
     * The only view type, value 0: the cell layout and the one ImageView that the holder exposes
     * as imageView.
     */
    @ViewType(layout = R.layout.fragment_my_report_sub_list_image_item, views = {@ViewField(id = R.id.my_report_detail_images, name = "imageView", type = ImageView.class)})
    public final int image = 0;

    public MyReportImageViewRecyclerViewAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindImageViewHolder(MyReportImageHolders.ImageViewHolder holder, int position) {
        // Glide is tied to the image view's context and loads into that view, so a recycled cell
        // shows the picture for its new position.
        Glide.with(holder.imageView.getContext()).load(getItems().get(position).picUrl).into(holder.imageView);
    }

    /**
     * Nothing is set up when the holder is created; all the work happens in bind.
     */
    @Override
    public void createImageViewHolder(MyReportImageHolders.ImageViewHolder holder, View view, ViewGroup parent) {
    }
}
