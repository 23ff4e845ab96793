package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

/**
 * View holders
 *
 */
@SuppressWarnings("unused")
 public class SelectInfoItemViewHolders {



    /**
     * View holder for the layout R.layout.fragment_visitor_select_item
     */
    @SuppressLint("ResourceType")
    public static class SelectInfoItemViewHolder extends RecyclerView.ViewHolder
    {

        /**
         * The view element which has the id R.id.tv_title
         */
        public TextView titleView;



        /**
         * Looks up the views of the layout R.layout.fragment_visitor_select_item
         */

        public SelectInfoItemViewHolder(View itemView) {
            super(itemView);

            // Only the title is looked up. A missing tv_title id leaves the field null.
            titleView = (TextView) itemView.findViewById(R.id.tv_title);

        }



    }

 }
