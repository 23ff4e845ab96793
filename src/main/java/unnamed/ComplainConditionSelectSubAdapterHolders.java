/*
 * Keeps text1 of the platform single-choice item as a CheckedTextView; the cast holds only for a
 * layout whose text1 is one.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;

public class ComplainConditionSelectSubAdapterHolders {

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public CheckedTextView nameView;

        public ItemViewHolder(View view) {
            super(view);
            nameView = (CheckedTextView) view.findViewById(android.R.id.text1);
        }
    }
}
