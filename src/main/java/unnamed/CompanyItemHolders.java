/*
 * Holds the RecyclerView view holder for one company list item. VisitorRoomAdapterDelegator
 * inflates fragment_company_item, wraps the view in this holder and hands the holder to
 * VisitorRoomBinder, first through onViewHolderCreated and then through bindViewHolder for each
 * position.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

public class CompanyItemHolders {



    @SuppressLint("ResourceType")
    public static class CompanyItemViewHolder extends RecyclerView.ViewHolder{

        /**
         * @m.component TextView
         * @m.id fragment_company_item_text
         * @m.name textView
         */
        public TextView textView;
        /**
         * @m.component RelativeLayout
         * @m.id fragment_company_item_layout
         * @m.name layout
         */
        public RelativeLayout layout;
        /**
         * @m.component ImageView
         * @m.id fragment_company_item_icon
         * @m.name iconView
         */
        public ImageView iconView;
        /**
         * @m.component View
         * @m.id fragment_company_item_line
         * @m.name lineView
         */
        public View lineView;

        /**
         * Looks up the four child views once per holder so that binding does not repeat
         * findViewById; an id absent from the layout leaves its field null, and a different widget
         * type under an id makes the cast throw ClassCastException.
         */
        public CompanyItemViewHolder(View itemView) {
            super(itemView);
            this.textView = (TextView)itemView.findViewById(R.id.fragment_company_item_text);
            this.layout = (RelativeLayout)itemView.findViewById(R.id.fragment_company_item_layout);
            this.iconView = (ImageView)itemView.findViewById(R.id.fragment_company_item_icon);
            this.lineView = itemView.findViewById(R.id.fragment_company_item_line);
        }
    }
}
