/*
 * Holds the three cost-info row holders that CostInfoDelegator builds. Each one looks up its child
 * views once in its constructor, so binding can set them directly.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

public class CostInfoViewHolders {
    @SuppressLint("ResourceType")
    public static class CostLineViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout costLineLayout;

        public CostLineViewHolder(View view) {
            super(view);
            // Paired with the line item layout for view type 2 and keeps only that row's
            // container.
            costLineLayout = (LinearLayout) view.findViewById(R.id.ll_my_service_cost_line);
        }

    }

    @SuppressLint("ResourceType")
    public static class CostTypeViewHolder extends RecyclerView.ViewHolder {

        public ImageView costStateIcon;
        public TextView costStateText;
        public TextView costTotalText;
        public TextView costTypeText;

        /**
         * Paired with the detail item layout for view type 1; each lookup yields null if that id
         * is missing from the inflated view.
         */
        public CostTypeViewHolder(View view) {
            super(view);
            costTypeText = (TextView) view.findViewById(R.id.tv_my_service_cost_type);
            costStateText = (TextView) view.findViewById(R.id.tv_my_service_cost_state);
            costTotalText = (TextView) view.findViewById(R.id.tv_my_service_cost_total);
            costStateIcon = (ImageView) view.findViewById(R.id.iv_my_service_cost_state);
        }

    }

    @SuppressLint("ResourceType")
    public static class CostTimeViewHolder extends RecyclerView.ViewHolder {

        public TextView itemTimeText;

        /**
         * Paired with the time item layout for view type 0 and holds only the time text.
         */
        public CostTimeViewHolder(View view) {
            super(view);
            itemTimeText = (TextView) view.findViewById(R.id.tv_my_service_cost_item_time);
        }

    }
}
