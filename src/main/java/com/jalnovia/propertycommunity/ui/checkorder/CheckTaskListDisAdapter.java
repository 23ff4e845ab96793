/*
 * Binds check-order rows to a simpler item layout that has five text views and no action buttons.
 * The @ViewType on ControlItem names the layout and views that
 * CheckTaskListDisAdapterHolders.ControlItemViewHolder looks up. Its value 0 is the view type that
 * CheckTaskListDisAdapterAdapterDelegator builds holders for. Tapping a row reports the item to
 * the listener with code 9.
 */
package com.jalnovia.propertycommunity.ui.checkorder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.CheckTaskTimeListData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

class CheckTaskListDisAdapter extends ListAdapter<List<CheckTaskTimeListData>> implements CheckTaskListDisAdapterBinder
{ 

          @ViewType(layout = R.layout.fragment_check_order_dis_recycler_item, views = {
                @ViewField(id = R.id.tv_check_order_buss_title, name = "tv_buss_title", type = TextView.class),
                @ViewField(id = R.id.tv_check_order_title_bar, name = "tv_title_bar", type = TextView.class),
                  @ViewField(id = R.id.tv_check_order_content_title, name = "tv_content_title", type = TextView.class),
                  @ViewField(id = R.id.tv_check_order_content_name, name = "tv_content_name", type = TextView.class),
                  @ViewField(id = R.id.tv_check_order_content_time, name = "tv_content_time", type = TextView.class)})
            public final int ControlItem = 0;
  
  
          // provide an interface to its activity or other components listen to the click events
      private ListItemClickListener mItemClickListener;
               
          public CheckTaskListDisAdapter(
	Context context, ListItemClickListener mItemClickListener) {
              super(context);
          this.mItemClickListener = mItemClickListener;
              
          }
    
     
        
    @Override
    public void bindViewHolder(CheckTaskListDisAdapterHolders.ControlItemViewHolder holder, final int position) {
      // The position comes from RecyclerView, so it indexes the current item list. data is final
      // so the click listener below can capture the item for this row.
      final CheckTaskTimeListData data = this.getItems().get(position);
      
      // An empty or null businessType shows nothing, "0" shows the first label, and any other
      // non-empty value shows the second label.
      holder.tv_buss_title.setText(TextUtils.isEmpty(data.businessType) ?
              "" :
              "0".equals(data.businessType) ?
                      "维修挂单" :
                      "维保挂单");
      // TextUtils.isEmpty is also true for null, so missing fields show as empty text.
      holder.tv_title_bar.setText(TextUtils.isEmpty(data.title) ? "" : data.title);
      holder.tv_content_title.setText(TextUtils.isEmpty(data.mainTitle) ? "" : data.mainTitle);
      holder.tv_content_name.setText(TextUtils.isEmpty(data.applyName) ? "" : data.applyName);
      holder.tv_content_time.setText(TextUtils.isEmpty(data.applyTime) ? "" : data.applyTime);
      
      // The listener is set again on every bind because holders are reused. Each tap then reports
      // the item now shown in the row, not one bound earlier.
      holder.itemView.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
        // The listener passed to the constructor may be null. In that case a row tap does nothing.
        if (null != mItemClickListener) {
                          mItemClickListener.onItemListener(9, data);
        }
                      
                  }
              });

          }
} // end of CheckTaskListDisAdapter
