/*
 * Delegate for BaseItemAdapter over a shared List<ListItem>. isForViewType claims positions
 * holding InspectionStandardJumpData, createViewHolder inflates the head-text row, and
 * bindViewHolder puts that item's jumpContent into the row's text view.
 */
package unnamed;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.InspectionStandardJumpData;

import java.util.List;

public class InspectionHeadTextAdapter extends BaseItemAdapter<List<ListItem>> {
  LayoutInflater inflater;

  public InspectionHeadTextAdapter(Activity activity) {
    inflater = activity.getLayoutInflater();
  }

  /**
   * The inflater comes from the Activity passed to the constructor; the parent only supplies
   * layout params, and the false flag leaves attaching the row to the RecyclerView.
   */
  @Override protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
    return new HeadTextViewHolder(
        inflater.inflate(R.layout.fragment_inspection_detail_item_head_text, parent, false));
  }

  @Override protected void bindViewHolder(List<ListItem> listItems, int position,
      RecyclerView.ViewHolder viewHolder, List<Object> payloads) {
    // The cast assumes the item passes the same instanceof test that isForViewType makes.
    InspectionStandardJumpData text = (InspectionStandardJumpData) listItems.get(position);
    HeadTextViewHolder holder = (HeadTextViewHolder) viewHolder;
    holder.textView.setText(text.jumpContent);
  }

  @Override protected boolean isForViewType(List<ListItem> listItems, int position) {
    return listItems.get(position) instanceof InspectionStandardJumpData;
  }

  static class HeadTextViewHolder extends RecyclerView.ViewHolder {

    public TextView textView;

    public HeadTextViewHolder(View itemView) {
      super(itemView);
      this.textView = (TextView) itemView.findViewById(R.id.tv_detail_jump_content);
    }
  }
}
