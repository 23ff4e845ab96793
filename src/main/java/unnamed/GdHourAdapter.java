/*
 * Shows a list of items in one row layout and reports taps to a listener. When the type is 0 and
 * an item is a GdHourListData, a row shows the item's name plus either a chevron, if
 * sub-categories or work hours lie below it, or its own hours with a unit suffix. Any other item
 * shows String.valueOf. Each bind installs a fresh click listener that captures that row's item.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.GdHourListData;

import java.util.ArrayList;
import java.util.List;

/**
 * One level of the work-hour tree. A category row shows "›"; a work-hour row shows its hours. A
 * tap hands the item to the listener, which drills down or returns the hour.
 */
public class GdHourAdapter<T> extends RecyclerView.Adapter<GdHourAdapter.HourViewHolder> {

  public interface OnItemClickListener {
    void onItemClick(Object model);
  }

  private final LayoutInflater inflater;
  /**
   * Only 0 gets the special display; any other value shows every item as plain text with an empty
   * value.
   */
  private final int type;
  private List<T> items = new ArrayList<>();
  private OnItemClickListener listener;

  /**
   * type 0 is the work-hour tree.
   */
  public GdHourAdapter(Context context, int type) {
    this.inflater = LayoutInflater.from(context);
    this.type = type;
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    this.listener = listener;
  }

  /**
   * A null list shows nothing.
   */
  public void setData(List<T> items) {
    // The list is kept by reference, not copied, so the caller must not change it without
    // notifying the adapter.
    this.items = items != null ? items : new ArrayList<T>();
    notifyDataSetChanged();
  }

  @Override public HourViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new HourViewHolder(inflater.inflate(R.layout.item_gd_hour, parent, false));
  }

  @Override public void onBindViewHolder(HourViewHolder holder, int position) {
    final T item = items.get(position);
    if (type == 0 && item instanceof GdHourListData) {
      GdHourListData hour = (GdHourListData) item;
      holder.name.setText(hour.name);
      // For example, an empty subList with a workHourList of 2 entries gives true, so the chevron
      // shows even if workHour is set. With both lists null or empty and workHour 3, the row shows
      // 3 plus the unit. With workHour null, it shows nothing.
      boolean hasChildren = (hour.subList != null && !hour.subList.isEmpty())
          || (hour.workHourList != null && !hour.workHourList.isEmpty());
      holder.value.setText(hasChildren ? "›" : (hour.workHour != null ? hour.workHour + "工时" : ""));
    } else {
      holder.name.setText(String.valueOf(item));
      holder.value.setText("");
    }
    // The listener is set on every bind because holders are recycled; the new listener replaces
    // the old one, which would otherwise report the row's previous item.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // listener is read at click time, so a listener set after binding still receives taps.
        if (listener != null) {
          listener.onItemClick(item);
        }
      }
    });
  }

  @Override public int getItemCount() {
    return items.size();
  }

  static class HourViewHolder extends RecyclerView.ViewHolder {
    TextView name;
    TextView value;

    HourViewHolder(View itemView) {
      super(itemView);
      name = (TextView) itemView.findViewById(R.id.item_gd_hour_name);
      value = (TextView) itemView.findViewById(R.id.item_gd_hour_value);
    }
  }
}
