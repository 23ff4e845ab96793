/*
 * Caches the five text views of one row for CheckTaskListDisAdapter. The ControlItemViewHolder
 * constructor looks them up by id once per inflated view. bindViewHolder then only sets their text
 * on recycled rows.
 */
package com.jalnovia.propertycommunity.ui.checkorder;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

public class CheckTaskListDisAdapterHolders {
/**
 * Never instantiated; this class only groups the holder type.
 */
private CheckTaskListDisAdapterHolders() {
    
}
    @SuppressLint("ResourceType")
public static class ControlItemViewHolder extends RecyclerView.ViewHolder {
          public TextView tv_buss_title;
          public TextView tv_title_bar;
          public TextView tv_content_title;
          public TextView tv_content_name;
          public TextView tv_content_time;

          /**
           * findViewById returns null for an id absent from the inflated layout, so that field
           * would be null when bound.
           */
          public ControlItemViewHolder(View view) {
              super(view);
            tv_buss_title = 
(TextView)view.findViewById(R.id.tv_check_order_buss_title);
            tv_title_bar = 
(TextView)view.findViewById(R.id.tv_check_order_title_bar);
            tv_content_title = 
(TextView)view.findViewById(R.id.tv_check_order_content_title);
            tv_content_name = 
(TextView)view.findViewById(R.id.tv_check_order_content_name);
            tv_content_time = 
(TextView)view.findViewById(R.id.tv_check_order_content_time);
              
              
              
          }
       }
        }
