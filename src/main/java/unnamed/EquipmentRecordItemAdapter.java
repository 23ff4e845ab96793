/*
 * RecyclerView adapter whose items are maps from label to value. setData replaces the whole list
 * and redraws it, onCreateViewHolder inflates one text row, and onBindViewHolder joins a map's
 * pairs into that row's text. The list reference is kept rather than copied, so later changes made
 * by the caller appear only after another notify.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The entries of one equipment record. Each entry is shown as its "key：value" lines.
 */
public class EquipmentRecordItemAdapter extends RecyclerView.Adapter<EquipmentRecordItemAdapter.EntryViewHolder> {
  private final LayoutInflater inflater;
  /**
   * The list starts empty and setData never stores null, so getItemCount and binding work before
   * any data arrives.
   */
  private List<Map<String, String>> entries = new ArrayList<>();

  public EquipmentRecordItemAdapter(Context context) {
    inflater = LayoutInflater.from(context);
  }

  /**
   * A null list shows no entries.
   */
  public void setData(List<Map<String, String>> entries) {
    this.entries = entries != null ? entries : new ArrayList<Map<String, String>>();
    notifyDataSetChanged();
  }

  @Override public EntryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new EntryViewHolder(inflater.inflate(R.layout.item_equipment_record_entry, parent, false));
  }

  @Override public void onBindViewHolder(EntryViewHolder holder, int position) {
    // Pairs follow the map's own iteration order. For example, a LinkedHashMap {floor=3,
    // note=null} gives the lines floor：3 and note：, with the null value shown as an empty string.
    List<String> lines = new ArrayList<>();
    for (Map.Entry<String, String> entry : entries.get(position).entrySet()) {
      lines.add(entry.getKey() + "：" + (entry.getValue() != null ? entry.getValue() : ""));
    }
    holder.textView.setText(TextUtils.join("\n", lines));
  }

  /**
   * This counts maps, not lines; one row can show several lines.
   */
  @Override public int getItemCount() {
    return entries.size();
  }

  static class EntryViewHolder extends RecyclerView.ViewHolder {
    TextView textView;

    EntryViewHolder(View itemView) {
      super(itemView);
      textView = (TextView) itemView.findViewById(R.id.tv_equipment_record_entry);
    }
  }
}
