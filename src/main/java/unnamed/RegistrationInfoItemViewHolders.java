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
 public class RegistrationInfoItemViewHolders {



    /**
     * View holder for the layout R.layout.fragment_registration_info_list_itme
     */
    @SuppressLint("ResourceType")
    public static class RegistrationInfoItemViewHolder extends RecyclerView.ViewHolder
    {

        /**
         * The view element which has the id R.id.tv_visitor_oval_title
         */
        public TextView ovalTitleView;

        /**
         * The view element which has the id R.id.tv_visitor_person_name
         */
        public TextView personNameView;

        /**
         * The view element which has the id R.id.tv_visitor_person_num
         */
        public TextView personNumView;

        /**
         * The view element which has the id R.id.tv_visitor_type_name
         */
        public TextView typeNameView;

        /**
         * The view element which has the id R.id.tv_visitor_address
         */
        public TextView addressView;

        /**
         * The view element which has the id R.id.tv_visitor_tips
         */
        public TextView tipsView;

        /**
         * The view element which has the id R.id.rl_item
         */
        public View itemLayoutView;



        /**
         * Looks up the views of the layout R.layout.fragment_registration_info_list_itme
         */

        public RegistrationInfoItemViewHolder(View itemView)
        {
            // Views are looked up once per holder here so binding needs no repeated findViewById
            // calls.
            super(itemView);

            // A lookup yields null if the layout lacks that id. The casts require each id to name
            // a TextView in fragment_registration_info_list_itme.
            ovalTitleView = (TextView) itemView.findViewById(R.id.tv_visitor_oval_title);
            personNameView = (TextView) itemView.findViewById(R.id.tv_visitor_person_name);
            personNumView = (TextView) itemView.findViewById(R.id.tv_visitor_person_num);
            typeNameView = (TextView) itemView.findViewById(R.id.tv_visitor_type_name);
            addressView = (TextView) itemView.findViewById(R.id.tv_visitor_address);
            tipsView = (TextView) itemView.findViewById(R.id.tv_visitor_tips);
            // Kept as a plain View, so any view type with this id fits.
            itemLayoutView = itemView.findViewById(R.id.rl_item);
        }



    }

 }
