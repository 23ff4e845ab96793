/*
 * Holds a RecyclerView view holder that looks up the row's android.R.id.text1 TextView once, so
 * binding code can read nameView without calling findViewById again.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class MyReporTypeAdapterHolders {

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public ItemViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(android.R.id.text1);
        }
    }
}
