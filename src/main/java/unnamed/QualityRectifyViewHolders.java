/*
 * Holds the view holder for one rectify list row, keeping its container, name and time views so
 * that binding does not search the layout again.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

@SuppressWarnings("unused")
public class QualityRectifyViewHolders {

	@SuppressLint("ResourceType")
	public static class QualityRectifyItemViewHolder extends RecyclerView.ViewHolder {
		public TextView nameView;
		public TextView timeView;
		public LinearLayout layout;

		public QualityRectifyItemViewHolder (View view) {
			super(view);
			// Each lookup yields null if the inflated layout lacks that id, and the casts assume
			// the layout's widget types.
			layout = (LinearLayout)view.findViewById(R.id.fragment_quality_rectify_item_layout);
			nameView = (TextView)view.findViewById(R.id.fragment_quality_rectify_item_name);
			timeView = (TextView)view.findViewById(R.id.fragment_quality_rectify_item_time);
		}
	}
}
