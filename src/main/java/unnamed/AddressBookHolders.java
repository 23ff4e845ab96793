/*
 * Holds the view holder for one address book row. It looks up the child views once, so binding a
 * row does not repeat the lookups.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

public class AddressBookHolders {
    @SuppressLint("ResourceType")
    public static class AddressBookViewHolder extends RecyclerView.ViewHolder {
        public ImageView headView;
        public TextView nameText;
        public TextView telText;
        public ImageView callBtn;
        public RelativeLayout rLayout;

        /**
         * A view missing from the layout leaves its field null; a view of another type fails its
         * cast here.
         */
        public AddressBookViewHolder(View itemView) {
            super(itemView);
            headView = (ImageView) itemView.findViewById(R.id.contacts_head);
            nameText = (TextView) itemView.findViewById(R.id.contacts_name);
            telText = (TextView) itemView.findViewById(R.id.contacts_tel);
            callBtn = (ImageView) itemView.findViewById(R.id.contacts_callbtn);
            rLayout = (RelativeLayout) itemView.findViewById(R.id.rLayout);
        }
    }
}
