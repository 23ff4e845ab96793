/*
 * Delegate for BaseItemAdapter that renders each InspectionStandardSubTitleData item of the shared
 * List<ListItem> as a single text row. isForViewType picks those items by type, and bindViewHolder
 * writes their title into the row.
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
import com.jalnovia.propertycommunity.data.model.response.InspectionStandardSubTitleData;

import java.util.List;

public class InspectionSubTitleAdapter extends BaseItemAdapter<List<ListItem>> {
  LayoutInflater inflater;

  public InspectionSubTitleAdapter(Activity activity) {
    inflater = activity.getLayoutInflater();
  }

  @Override protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
    return new SubTitleViewHolder(
        inflater.inflate(R.layout.fragment_inspection_detail_item_standard_sub_title, parent, false));
  }

  @Override protected void bindViewHolder(List<ListItem> listItems, int position,
      RecyclerView.ViewHolder viewHolder, List<Object> payloads) {
    SubTitleViewHolder holder = (SubTitleViewHolder) viewHolder;
    // The cast relies on isForViewType having matched this position by the same type.
    InspectionStandardSubTitleData subTitle = (InspectionStandardSubTitleData) listItems.get(position);
    // TextUtils.isEmpty covers both null and empty titles, and setting "" explicitly clears any
    // text a recycled holder still shows from an earlier row.
    if (TextUtils.isEmpty(subTitle.title)) {
      holder.textView.setText("");
    } else {
      holder.textView.setText(subTitle.title);
    }
  }

  @Override protected boolean isForViewType(List<ListItem> listItems, int position) {
    return listItems.get(position) instanceof InspectionStandardSubTitleData;
  }

  /**
   * The text view is looked up once when the holder is built, so binding does no view searches.
   */
  static class SubTitleViewHolder extends RecyclerView.ViewHolder {

    public TextView textView;

    public SubTitleViewHolder(View itemView) {
      super(itemView);
      this.textView = (TextView) itemView.findViewById(R.id.tv_detail_sub_standard_sub_sub_title);
    }
  }
}
