/*
 * Caches the two text views of one approval-process step row, time and description. They are found
 * once at construction, so each bind sets text without new lookups.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

public class ApprovalDetailViewHolders {

  @SuppressLint("ResourceType") public static class ApprovalDetailViewHolder extends RecyclerView.ViewHolder {
    public TextView stepTimeView;
    public TextView stepDesView;

    public ApprovalDetailViewHolder(View itemView) {
      super(itemView);

      stepTimeView = (TextView) itemView.findViewById(R.id.approval_process_step_time);
      stepDesView = (TextView)itemView.findViewById(R.id.approval_process_step_des);
    }
  }
}
