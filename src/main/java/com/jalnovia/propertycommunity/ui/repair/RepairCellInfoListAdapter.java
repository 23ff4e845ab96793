/*
 * Shows cell entries grouped under letter headers in a RecyclerView. Each row loads the cell
 * picture with Glide and shows its community name, and a tap is handed to the
 * OnCellInfoClickListener. Header ids and header text both come from the first character of each
 * item's sort letters, so neighbouring items with the same first character share one header.
 * findPositionBySection maps a letter back to the first row of its group.
 */
package com.jalnovia.propertycommunity.ui.repair;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.CellInfoByCompanyData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.bumptech.glide.Glide;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.RepairCellInfoListBinder;
import unnamed.RepairCellInfoViewHolders;

public class RepairCellInfoListAdapter extends ListAdapter<List<CellInfoByCompanyData>> implements RepairCellInfoListBinder {

    public interface OnCellInfoClickListener {
        void onItemClick(CellInfoByCompanyData cellInfoByCompanyData);
    }

    private OnCellInfoClickListener listener;

    /**
     * Declares the single row layout and the two views the binder exposes on the view holder as
     * headImage and cellName.
     */
    @ViewType(
            layout = R.layout.repair_cell_info_item,
            views = {
                    @ViewField(
                            id = R.id.iv_cell_info_head,
                            name = "headImage",
                            type = ImageView.class),
                    @ViewField(
                            id = R.id.tv_cell_info_cell_name,
                            name = "cellName",
                            type = TextView.class)
            }
    )
    public final int viewType = 0;

    public RepairCellInfoListAdapter(Context context, OnCellInfoClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public long getHeaderId(int position) {
        // Uses the character code as the id, so sort letters "Bxx" give 66. Sort letters must be
        // non-empty or charAt(0) throws.
        return this.getItems().get(position).getSortLetters().charAt(0);
    }

    /**
     * Linear scan that returns the first index whose uppercased first sort letter equals section,
     * or -1 when none matches. Section must be uppercase, so 'b' never matches.
     */
    public int findPositionBySection(char section) {
        for (int i = 0; i < this.getItemCount(); i++) {
            String sortStr = this.items.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_inspertion_task_list_view_header, parent, false);
        // Anonymous subclass because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view){};
    }

    @Override
    public void bindViewHolder(RepairCellInfoViewHolders.CellInfoViewHolder viewHolder, int position) {
        final CellInfoByCompanyData cellInfo = items.get(position);
        // The placeholder drawable is shown while the picture loads, and the image is
        // center-cropped and faded in.
        Glide.with(viewHolder.headImage.getContext())
                .load(cellInfo.getPic())
                .placeholder(R.drawable.address_head_backgroud)
                .centerCrop()
                .crossFade()
                .into(viewHolder.headImage);
        viewHolder.cellName.setText(cellInfo.getCommunityName());
        // A new listener is set on each bind and captures this position's item, so a recycled row
        // reports the entry it currently shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onItemClick(cellInfo);
                }
            }
        });
    }


    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Casts the inflated header root to TextView, so the header layout's root must be a
        // TextView.
        TextView head = (TextView) holder.itemView;
        head.setText(String.valueOf(this.getItems().get(position).getSortLetters().charAt(0)));
    }
}
