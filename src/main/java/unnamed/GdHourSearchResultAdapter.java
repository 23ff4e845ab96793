/*
 * Displays search results, one per row, and forwards taps to a listener. setData copies the
 * incoming list. getData exposes that same copy, so callers can extend it and then notify the
 * adapter themselves.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.GdHourSearchListData;

import java.util.ArrayList;
import java.util.List;

/**
 * Work hours found by a search: title and hours. A tap picks the hour.
 */
public class GdHourSearchResultAdapter extends RecyclerView.Adapter<GdHourSearchResultAdapter.ResultViewHolder> {

  public interface OnItemClickListener {
    void onItemClick(GdHourSearchListData model);
  }

  private final LayoutInflater inflater;
  /**
   * Never null: setData replaces null with an empty list, so getItemCount is 0 both before any
   * data arrives and after a null update.
   */
  private List<GdHourSearchListData> data = new ArrayList<>();
  private OnItemClickListener listener;

  public GdHourSearchResultAdapter(Context context) {
    inflater = LayoutInflater.from(context);
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    this.listener = listener;
  }

  /**
   * Keeps a list of its own, so getData can be appended to.
   */
  public void setData(List<GdHourSearchListData> data) {
    this.data = data != null ? new ArrayList<>(data) : new ArrayList<GdHourSearchListData>();
    notifyDataSetChanged();
  }

  /**
   * Returns the live list, not a copy. Any addition must be followed by a notify call so the
   * RecyclerView sees the new size.
   */
  public List<GdHourSearchListData> getData() {
    return data;
  }

  @Override public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ResultViewHolder(inflater.inflate(R.layout.item_gd_hour, parent, false));
  }

  @Override public void onBindViewHolder(ResultViewHolder holder, int position) {
    final GdHourSearchListData item = data.get(position);
    holder.name.setText(item.title);
    // A null workHour leaves the value blank; a workHour of 8 shows as 8 followed by the unit.
    holder.value.setText(item.workHour != null ? item.workHour + "工时" : "");
    // The listener is replaced on every bind so a recycled row reports its current item, not the
    // one it showed before.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (listener != null) {
          listener.onItemClick(item);
        }
      }
    });
  }

  @Override public int getItemCount() {
    return data.size();
  }

  static class ResultViewHolder extends RecyclerView.ViewHolder {
    TextView name;
    TextView value;

    ResultViewHolder(View itemView) {
      super(itemView);
      name = (TextView) itemView.findViewById(R.id.item_gd_hour_name);
      value = (TextView) itemView.findViewById(R.id.item_gd_hour_value);
    }
  }
}
