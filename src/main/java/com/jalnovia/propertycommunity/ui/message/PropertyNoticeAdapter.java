/*
 * Adapter for notice rows: one row type declared by annotation, with title, date, time and an
 * unread dot. It keeps its own list, which only setNotices replaces, and getItemCount reads that
 * list, so the rows come only from setNotices. bindViewHolder turns the creation time into hours
 * and minutes plus a day string, shows the dot for unread notices and passes taps to the listener.
 * The activity sets notices after each merge and reacts to taps by marking the notice read.
 */
package com.jalnovia.propertycommunity.ui.message;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.PropertyNoticeListData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.PropertyNoticeAdapterBinder;
import unnamed.PropertyNoticeViewHolders;
import unnamed.TimeUtils;

public class PropertyNoticeAdapter extends ListAdapter<List<PropertyNoticeListData>>
    implements PropertyNoticeAdapterBinder {

  @ViewType(
      layout = R.layout.propertynotice_listview_item,
      views = {
          @ViewField(id = R.id.item_rlayout, name = "rlayout", type = RelativeLayout.class),
          @ViewField(id = R.id.tv_listview_item_date, name = "date", type = TextView.class),
          @ViewField(id = R.id.tv_listview_item_time, name = "time", type = TextView.class),
          @ViewField(id = R.id.tv_listview_item_title, name = "title", type = TextView.class),
          @ViewField(id = R.id.iv_left_point, name = "image", type = ImageView.class)
      })
  public final int viewType = 0;

  private OnNoticeClickListener clickListener;

  /**
   * Starts as an empty list, so there are no rows before the first setNotices.
   */
  private List<PropertyNoticeListData> notices;

  public PropertyNoticeAdapter(Context context, OnNoticeClickListener listener) {
    super(context);
    this.clickListener = listener;
    notices = new ArrayList<PropertyNoticeListData>();
  }

  public void setNotices(List<PropertyNoticeListData> notices){
    // clear empties the list passed in the previous call, so any other holder of that list object
    // sees it empty.
    this.notices.clear();
    this.notices =  notices;
    notifyDataSetChanged();
  }

  @Override
  public void bindViewHolder(final PropertyNoticeViewHolders.PropertyNoticeViewHolder holder,
      int position) {
    // Uses this adapter's own list, not the base adapter's items.
    final PropertyNoticeListData notice = notices.get(position);
    Log.i("PropertyNoticeP", notice.getAnnouncementUrl()+" "+notice.getAnnouncementTitle()+"  "+notice.getState()+"  "+notice.getAnnouncementId());

    holder.titleText.setText(notice.getAnnouncementTitle());
    // Example: a creation time ending 09:05:30 parses, formats as "09:05:30", and is cut at its
    // last colon to "09:05".
    SimpleDateFormat simpleLongDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat simpleTimeFormat = new SimpleDateFormat("HH:mm:ss");

    try{
      String orgTime = simpleTimeFormat.format(
          simpleLongDateFormat.parse(notice.getCreateTime()));

      String formatTime = orgTime.substring(0, orgTime.lastIndexOf(":"));

      holder.timeText.setText(formatTime);


    }catch (ParseException e){
      // On a parse failure the time text is left as it was on this holder.
      e.printStackTrace();
    }
    holder.dateText.setText(TimeUtils.formatDay(notice.getCreateTime()));
    // State "0" or null counts as unread, matching the activity's count; INVISIBLE keeps the dot's
    // space in the layout.
    if("0".equals(notice.getState())||notice.getState()==null) {
      holder.pointIcon.setVisibility(View.VISIBLE);
    }else{
      holder.pointIcon.setVisibility(View.INVISIBLE);
    }

    // Captures this row's notice, so a reused row reports the notice it shows now.
    holder.container.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        clickListener.onNoticeClick(notice);
      }
    });
  }

  @Override
  public int getItemCount() {
    return notices.size();
  }

  /**
   * Implemented by the activity to receive the tapped notice.
   */
  public interface OnNoticeClickListener {
    public void onNoticeClick(PropertyNoticeListData notice);
  }
}
