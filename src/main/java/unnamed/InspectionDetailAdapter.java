/*
 * RecyclerView adapter that hands each row to one of six item delegates, all reading one shared
 * ListItem list. getItemViewType asks the delegates in order and uses the index of the first
 * match. onCreateViewHolder and onBindViewHolder use that index to reach the same delegate again.
 * setItems replaces the list the delegates read from.
 */
package unnamed;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.sqlbrite.BriteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The rows of an inspection sub-task: photo groups, jump reason, standard titles and subtitles,
 * standard items and the closing description. The view type of a row is the index of the first
 * delegate that accepts its item.
 */
public class InspectionDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Order matters: it sets the view-type numbers 0 to 5, and an item accepted by two delegates
   * goes to the earlier one.
   */
  private final List<BaseItemAdapter<List<ListItem>>> delegates = new ArrayList<>();
  private List<ListItem> items = new ArrayList<>();

  /**
   * itemTag "0" is the editable sub-task, devState picks how a standard item shows its result,
   * fragmentTag is the list position code and status the task's hang state ("2", "3").
   */
  public InspectionDetailAdapter(Activity activity, View parentView, BriteDatabase database,
      String itemTag, String devState, int fragmentTag, String subTaskId, String status,
      AdvertisementImageDelegate.ImageSelectedListener listener) {
    delegates.add(new AdvertisementImageDelegate(activity, parentView, database, itemTag,
        fragmentTag, subTaskId, status, listener));
    delegates.add(new InspectionHeadTextAdapter(activity));
    delegates.add(new InspectionTitleAdapter(activity));
    delegates.add(new InspectionSubTitleAdapter(activity));
    delegates.add(new InspectionSubItemAdapter(activity, database, itemTag, devState, fragmentTag,
        status));
    delegates.add(new BottomEditTextDelegate(activity, database, itemTag, status));
  }

  /**
   * Keeps the caller's list, so later changes to it show after a notify call.
   */
  public void setItems(List<ListItem> items) {
    this.items = items;
  }

  @Override public int getItemCount() {
    // A null list, which setItems allows, counts as zero rows.
    return items == null ? 0 : items.size();
  }

  @Override public int getItemViewType(int position) {
    for (int i = 0; i < delegates.size(); i++) {
      if (delegates.get(i).isForViewType(items, position)) {
        return i;
      }
    }
    // Reached when all six delegates reject the row; the exception propagates out of the layout
    // pass.
    throw new IllegalArgumentException("No delegate for the item at position " + position);
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return delegates.get(viewType).createViewHolder(parent);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    onBindViewHolder(holder, position, Collections.emptyList());
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position,
      List<Object> payloads) {
    // The delegate is chosen from the holder's stored view type rather than asked again, so a
    // holder is always bound by the delegate that created it.
    delegates.get(holder.getItemViewType()).bindViewHolder(items, position, holder, payloads);
  }
}
