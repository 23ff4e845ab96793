/*
 * Binds repair categories into a RecyclerView, one row per RepairTypeInfo, and reports taps on a
 * row to OnRepairTypeClickListener. The adapter keeps its own copy of the list, which
 * setRepairTypes replaces wholesale and getItemCount counts. Each bind alternates the row's
 * decorations by position and hides an empty name or description.
 */
package com.jalnovia.propertycommunity.ui.repair;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.RepairTypeInfo;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.ArrayList;
import java.util.List;

import unnamed.RepairTypeListBinder;
import unnamed.RepairTypeViewHolders;

public class RepairTypeAdapter extends ListAdapter<List<RepairTypeInfo>> implements RepairTypeListBinder {
    public interface OnRepairTypeClickListener {
        void onItemClick(RepairTypeInfo repairTypeInfo);
    }

    /**
     * Declares the row layout and the five views exposed on RepairTypeViewHolders.ItemViewHolder
     * under these names.
     */
    @ViewType(
            layout = R.layout.repair_type_list_item,
            views = {
                    @ViewField(
                            id = R.id.repair_type_ll,
                            name = "repairLl", type = LinearLayout.class),
                    @ViewField(
                            id = R.id.repair_type_item_1_name,
                            name = "name", type = TextView.class),
                    @ViewField(
                            id = R.id.repair_type_item_1_description,
                            name = "description", type = TextView.class),
                    @ViewField(
                            id = R.id.repair_type_item_1_imagehead,
                            name = "imagehead", type = ImageView.class),
                    @ViewField(
                            id = R.id.repair_type_item_1_imageback,
                            name = "imageback", type = ImageView.class)
            }

    )
    public final int viewType = 0;

    private LayoutInflater inflater;
    /**
     * Owned copy, so later changes to the caller's list do not affect the rows.
     */
    private List<RepairTypeInfo> repairTypes = new ArrayList<>();
    private OnRepairTypeClickListener listener;

    public RepairTypeAdapter(Context context, OnRepairTypeClickListener listener) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * Clears, then copies, so each call replaces all rows. A null dataList throws in addAll after
     * the old rows are already cleared.
     */
    public void setRepairTypes(List<RepairTypeInfo> dataList){
        this.repairTypes.clear();
        this.repairTypes.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public void bindItemViewHolder(RepairTypeViewHolders.ItemViewHolder holder, int position) {
        // Even positions use the 01 label and arrow and odd ones the 02 pair, so rows 0, 1 and 2
        // get 01, 02 and 01. Both branches set the background, so a recycled row never keeps the
        // other pair.
        if(position%2==0){//偶数方块
            holder.imagehead.setBackgroundResource(R.drawable.repair_label01);
            holder.imageback.setBackgroundResource(R.drawable.repair_label_arrow01);
        }else{
            holder.imagehead.setBackgroundResource(R.drawable.repair_label02);
            holder.imageback.setBackgroundResource(R.drawable.repair_label_arrow02);
        }
        final RepairTypeInfo  info = repairTypes.get(position);
        // Null and empty names both hide the view. VISIBLE is set explicitly in the other branch
        // because the holder may have been hidden for an earlier item.
        if(info.repairName == null || "".equals(info.repairName)) {
            holder.name.setVisibility(View.GONE);
        }else{
            holder.name.setVisibility(View.VISIBLE);
            holder.name.setText(info.repairName);
        }
        if(info.repairDescription == null || "".equals(info.repairDescription)){
            holder.description.setVisibility(View.GONE);
        }else {
            holder.description.setVisibility(View.VISIBLE);
            holder.description.setText(info.repairDescription);
        }
        // The tap target is the row's LinearLayout, and the listener gets the item captured for
        // this bind.
        holder.repairLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(info);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Overridden to count repairTypes, which setRepairTypes fills, rather than the base
        // adapter's items.
        return this.repairTypes.size();
    }
}
