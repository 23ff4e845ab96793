/*
 * Holds the views for one repair message row, looked up once so that binding can reuse them.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

public class MrMessageViewHolders {

	@SuppressLint("ResourceType")
	public static class MrMessageViewHolder extends RecyclerView.ViewHolder {
		public TextView timeText;
		public TextView contentText;
		public RelativeLayout container;

		public MrMessageViewHolder(View itemView) {
			super(itemView);
			// findViewById returns null for an id missing from the layout, and each cast throws
			// ClassCastException if the view has another type.
			container = (RelativeLayout) itemView.findViewById(R.id.mr_message_list_item_rl);
			timeText = (TextView) itemView.findViewById(R.id.mrmessage_time);
			contentText = (TextView) itemView.findViewById(R.id.mrmessage_content);
		}
	}

}
