package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

/**
 * View holders
 *
 */
@SuppressWarnings("unused")
 public class SelectHouseItemViewHolders {



    /**
     * View holder for the layout R.layout.fragment_visitor_select_item
     */
    @SuppressLint("ResourceType")
    public static class SelectHouseItemViewHolder extends RecyclerView.ViewHolder
    {

        /**
         * The view element which has the id R.id.tv_title
         */
        public TextView titleView;

        /**
         * The image view with the id R.id.iv_visitor_next
         */
        public ImageView nextArrowView;



        /**
         * Looks up the views of the layout R.layout.fragment_visitor_select_item
         */

        public SelectHouseItemViewHolder(View itemView) {
            // Both views are looked up once per holder, and a missing id leaves the field null.
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.tv_title);

            // The same layout serves SelectInfoItemViewHolder, which reads only the title. This
            // holder also keeps the arrow image.
            nextArrowView = (ImageView) itemView.findViewById(R.id.iv_visitor_next);

        }



    }

 }
