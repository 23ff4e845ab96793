/*
 * RecyclerView adapter over a list of GdHourSearchActivity.HistoryItem that shows each item's
 * keyword and reports taps to an optional listener. setData swaps in a new list and redraws, while
 * getData hands out the same list so callers can change it and then notify. Every bind installs a
 * fresh click listener that captures that row's item.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.gd.GdHourSearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Earlier work-hour search keywords, newest first. A tap searches the keyword again.
 */
public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.HistoryViewHolder> {

  public interface OnItemClickListener {
    void onItemClick(GdHourSearchActivity.HistoryItem item);
  }

  private final LayoutInflater inflater;
  private List<GdHourSearchActivity.HistoryItem> data = new ArrayList<>();
  private OnItemClickListener listener;

  public SearchHistoryAdapter(Context context) {
    inflater = LayoutInflater.from(context);
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    this.listener = listener;
  }

  public void setData(List<GdHourSearchActivity.HistoryItem> data) {
    // A null list becomes an empty one, so getItemCount and getData never see null.
    this.data = data != null ? data : new ArrayList<GdHourSearchActivity.HistoryItem>();
    notifyDataSetChanged();
  }

  /**
   * The list itself; callers edit it in place and notify.
   */
  public List<GdHourSearchActivity.HistoryItem> getData() {
    return data;
  }

  @Override public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new HistoryViewHolder(inflater.inflate(R.layout.item_gd_hour, parent, false));
  }

  @Override public void onBindViewHolder(HistoryViewHolder holder, int position) {
    final GdHourSearchActivity.HistoryItem item = data.get(position);
    holder.keyword.setText(item.keyword);
    // The click handler is set on every bind because holders are recycled; the captured item has
    // to match the row currently shown.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // With no listener set, taps are ignored.
        if (listener != null) {
          listener.onItemClick(item);
        }
      }
    });
  }

  @Override public int getItemCount() {
    return data.size();
  }

  static class HistoryViewHolder extends RecyclerView.ViewHolder {
    TextView keyword;

    HistoryViewHolder(View itemView) {
      super(itemView);
      // The keyword TextView is looked up once per holder, so each bind only sets its text.
      keyword = (TextView) itemView.findViewById(R.id.item_gd_hour_name);
    }
  }
}
