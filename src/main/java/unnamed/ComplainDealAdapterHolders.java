/*
 * Caches the two text views of the platform two-line list item, text1 as the title and text2 as
 * the sub line, found once per holder.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class ComplainDealAdapterHolders {

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView subView;

        public ItemViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(android.R.id.text1);
            subView = (TextView) view.findViewById(android.R.id.text2);
        }
    }
}
