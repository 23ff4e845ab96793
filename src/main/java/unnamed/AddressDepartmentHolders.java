/*
 * Holds the view holder for one department row. It looks up its single name view once when the
 * holder is created.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

public class AddressDepartmentHolders {
    @SuppressLint("ResourceType")
    public static class AddressDepartmentViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        /**
         * The name field stays null if the layout has no tv_department_name.
         */
        public AddressDepartmentViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_department_name);
        }
    }
}
