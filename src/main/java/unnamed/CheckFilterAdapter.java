/*
 * RecyclerView adapter that shows one check box per filter map, and the maps themselves hold the
 * state. setItems takes the caller's list without copying it. Each bind draws a box from its map's
 * name and isSelected, and a toggle writes "0" or "1" back into that map before telling the
 * listener, so getItems returns the current choices.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.jalnovia.propertycommunity.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A list of check boxes for filter choices. Each row is a map with "id", "name" and "isSelected",
 * where "0" means checked. Toggling a row updates its map and tells the listener.
 */
public class CheckFilterAdapter extends RecyclerView.Adapter<CheckFilterAdapter.ViewHolder> {

  private final LayoutInflater inflater;
  private List<Map<String, String>> items = new ArrayList<>();
  private OnItemCheckedListener listener;

  public CheckFilterAdapter(Context context) {
    inflater = LayoutInflater.from(context);
  }

  public void setOnItemCheckedListener(OnItemCheckedListener listener) {
    this.listener = listener;
  }

  public void setItems(List<Map<String, String>> items) {
    this.items = items;
    notifyDataSetChanged();
  }

  public List<Map<String, String>> getItems() {
    return items;
  }

  @Override public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    // A vertical LinearLayoutManager is installed only when the RecyclerView has none, so a
    // manager set by the caller is kept.
    if (recyclerView.getLayoutManager() == null) {
      recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    }
  }

  @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(inflater.inflate(R.layout.item_check_filter, parent, false));
  }

  @Override public void onBindViewHolder(final ViewHolder holder, int position) {
    final Map<String, String> item = items.get(position);
    // Recycled holders still carry the previous row's listener. Clearing it before setChecked
    // stops the new state from being written into the old row's map.
    holder.checkBox.setOnCheckedChangeListener(null);
    holder.checkBox.setText(item.get("name"));
    holder.checkBox.setChecked("0".equals(item.get("isSelected")));
    holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // This writes into the map captured at bind time, which is the list element itself.
        item.put("isSelected", isChecked ? "0" : "1");
        if (listener != null) {
          // getAdapterPosition gives the current position, which can differ from the bound one
          // after items move, and is NO_POSITION (-1) while a layout update is pending.
          listener.onItemClick(holder.getAdapterPosition(), isChecked);
        }
      }
    });
  }

  @Override public int getItemCount() {
    return items == null ? 0 : items.size();
  }

  static class ViewHolder extends RecyclerView.ViewHolder {
    CheckBox checkBox;

    ViewHolder(View itemView) {
      super(itemView);
      checkBox = (CheckBox) itemView.findViewById(R.id.check_filter_box);
    }
  }

  public interface OnItemCheckedListener {
    void onItemClick(int position, boolean flag);
  }
}
