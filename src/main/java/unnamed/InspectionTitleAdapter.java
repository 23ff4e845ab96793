/*
 * Delegate for BaseItemAdapter that shows each InspectionStandardTitleData item of the shared
 * List<ListItem> as a title row. Items are matched by type in isForViewType and filled from their
 * title field in bindViewHolder.
 */
package unnamed;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.InspectionStandardTitleData;

import java.util.List;

public class InspectionTitleAdapter extends BaseItemAdapter<List<ListItem>> {

  LayoutInflater inflater;

  public InspectionTitleAdapter(Activity activity) {
    inflater = activity.getLayoutInflater();
  }

  /**
   * The row is inflated without attaching, with the parent supplying layout params; the
   * RecyclerView attaches the row itself.
   */
  @Override protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
    return new TitleViewHolder(
        inflater.inflate(R.layout.fragment_inspection_detail_item_standard_title, parent, false));
  }

  @Override protected void bindViewHolder(List<ListItem> listItems, int position,
      RecyclerView.ViewHolder viewHolder, List<Object> payloads) {
    TitleViewHolder holder = (TitleViewHolder) viewHolder;
    // The cast matches the instanceof check that isForViewType makes for the same position.
    InspectionStandardTitleData titleData =
        (InspectionStandardTitleData) listItems.get(position);
    // A null or empty title still sets "" so a reused holder does not keep the title of the row it
    // last showed.
    if (TextUtils.isEmpty(titleData.title)) {
      holder.textView.setText("");
    } else {
      holder.textView.setText(titleData.title);
    }
  }

  @Override protected boolean isForViewType(List<ListItem> listItems, int position) {
    return listItems.get(position) instanceof InspectionStandardTitleData;
  }

  static class TitleViewHolder extends RecyclerView.ViewHolder {

    public TextView textView;

    public TitleViewHolder(View itemView) {
      super(itemView);
      this.textView = (TextView) itemView.findViewById(R.id.tv_detail_sub_item_title);
    }
  }
}
