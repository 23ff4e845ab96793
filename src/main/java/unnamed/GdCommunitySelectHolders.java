/*
 * Wraps a company-filter row view in a RecyclerView holder and looks up its checkbox once, at
 * creation, so binding code reuses the field instead of searching the row again.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.jalnovia.propertycommunity.R;

/**
 * Holds the view holder for rows of the company filter.
 */
public class GdCommunitySelectHolders {

  @SuppressLint("ResourceType") public static class CompanyViewHolder extends RecyclerView.ViewHolder {
    public CheckBox checkBox;

    public CompanyViewHolder(View itemView) {
      super(itemView);
      checkBox = (CheckBox) itemView.findViewById(R.id.check_filter_box);
    }
  }
}
