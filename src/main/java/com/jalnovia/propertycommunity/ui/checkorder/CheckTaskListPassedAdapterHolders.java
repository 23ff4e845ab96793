/*
 * Holds the row view holder for the passed-list layout. The private constructor keeps this class a
 * container that is never instantiated.
 */
package com.jalnovia.propertycommunity.ui.checkorder;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

public class CheckTaskListPassedAdapterHolders {

  private CheckTaskListPassedAdapterHolders() {}

  @SuppressLint("ResourceType")
  public static class ControlItemViewHolder extends RecyclerView.ViewHolder {

      public TextView tv_buss_title;
      public TextView tv_title_bar;
      public TextView tv_content_title;
      public TextView tv_content_name;
      public TextView tv_content_time;
      public TextView tv_audit_reject;
      public Button btn_audit_reject;

      /**
       * Looks up each view once when the holder is created, so binding reads fields instead of
       * searching the view tree. The ids match the adapter's ViewType annotation, and a view of
       * another type would fail its cast here.
       */
      public ControlItemViewHolder(View itemView) {
          super(itemView);

          tv_buss_title = (TextView) itemView.findViewById( R.id.tv_check_order_buss_title );
          tv_title_bar = (TextView) itemView.findViewById( R.id.tv_check_order_title_bar );
          tv_content_title = (TextView) itemView.findViewById( R.id.tv_check_order_content_title );
          tv_content_name = (TextView) itemView.findViewById( R.id.tv_check_order_content_name );
          tv_content_time = (TextView) itemView.findViewById( R.id.tv_check_order_content_time );
          tv_audit_reject = (TextView) itemView.findViewById( R.id.tv_check_order_audit );
          btn_audit_reject = (Button) itemView.findViewById( R.id.btn_check_order_audit_reject );
      }
  }

}
