/*
 * Shows equipment records grouped by time. Each outer row holds a time label and a nested vertical
 * RecyclerView whose EquipmentRecordItemAdapter receives that record's getRecordList. The record
 * list is replaced through setRecords or extended through addRecords, and each change redraws
 * every row with notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.EquipmentListInfo;
import com.jalnovia.propertycommunity.ui.equipment.FullyLinearLayoutManager;

import java.util.List;

public class EquipmentRecordAdapter extends RecyclerView.Adapter {
  private Context context = null;
  private List<EquipmentListInfo> records;

  public EquipmentRecordAdapter(Context context) {
    this.context = context;
  }

  static class RecordViewHolder extends RecyclerView.ViewHolder {
    private TextView timeView = null;
    private RecyclerView recordList;
    private EquipmentRecordItemAdapter recordAdapter;

    public RecordViewHolder(View itemView) {
      super(itemView);
      timeView = (TextView) itemView.findViewById(android.support.design.R.id.time);
      recordList =
          (RecyclerView) itemView.findViewById(R.id.recyclerView_equipment_list);
      // Each holder owns one inner adapter created with it, so binding only hands new data to that
      // adapter.
      recordAdapter = new EquipmentRecordItemAdapter(
          recordList.getContext());

      FullyLinearLayoutManager layout = new FullyLinearLayoutManager(recordList.getContext());
      layout.setOrientation(LinearLayoutManager.VERTICAL);
      layout.setSmoothScrollbarEnabled(true);
      recordList.setLayoutManager(layout);
      recordList.setAdapter(recordAdapter);
    }
  }

  public RecordViewHolder createRecordHolder(ViewGroup parent, int viewType) {
    RecordViewHolder holder = new RecordViewHolder(
        LayoutInflater.from(context).inflate(R.layout.equipment_record_listview_item, parent, false));
    return holder;
  }

  public void bindRecord(RecordViewHolder holder, int position) {
    // position indexes records directly and stays in range because getItemCount reports
    // records.size().
    holder.timeView.setText(records.get(position).getRecordTime());
    holder.recordAdapter.setData(records.get(position).getRecordList());
  }

  /**
   * The adapter keeps the caller's list by reference, so later addRecords calls grow that same
   * list; the previously held list is emptied first.
   */
  public void setRecords(List<EquipmentListInfo> records) {
    if (this.records != null) {
      this.records.clear();
    }
    this.records = records;
    notifyDataSetChanged();
  }

  public void addRecords(List<EquipmentListInfo> itemList) {
    // Appending is ignored until setRecords has supplied a list.
    if (this.records == null) {
      return;
    }
    this.records.addAll(itemList);
    notifyDataSetChanged();
  }

  @Override public int getItemCount() {
    return records != null ? records.size() : 0;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because every holder is made by createRecordHolder.
    bindRecord((RecordViewHolder) holder, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createRecordHolder(parent, viewType);
  }
}
