/*
 * Holds the row view holder for MyAuditListDelegator. It caches the date text and a nested
 * RecyclerView found in the inflated row.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

    public class MyAuditListHolders {

        @SuppressLint("ResourceType")
        public static class MyAuditListViewHolder extends RecyclerView.ViewHolder {

            public TextView dateText;
            public RecyclerView listView;
            public MyAuditListViewHolder(View itemView) {
                super(itemView);

                dateText = (TextView)itemView.findViewById(R.id.my_scheduled_date_tv);
                // The nested RecyclerView is only looked up here. It is not given an adapter or a
                // layout manager.
                listView = (RecyclerView)itemView.findViewById(R.id.list_view);

            }
        }


    }
