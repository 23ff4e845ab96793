/*
 * Shows each fee item with its name, quantity and price, and lets plus and minus buttons change
 * the quantity by one. Each click reads the current count from the quantity TextView and writes
 * the new count both to that view and to the item through setNum. It then reports the item to
 * OnItemNumChangeListener, which GdFeeListAdapter uses to update subtotals.
 */
package com.jalnovia.propertycommunity.ui.gd;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.GdFeeListData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.GdFeeListItemAdapterBinder;
import unnamed.GdFeeListItemHolders;
import unnamed.Logger;

/**
 *
 * 费用项列表，可增减每项数量
 */
public class GdFeeListItemAdapter extends ListAdapter<List<GdFeeListData.GDFeeItemData>> implements GdFeeListItemAdapterBinder {

    /**
     * Called without a null check on every button click, so it must be set before the list is
     * shown.
     */
    public OnItemNumChangeListener listener;
    @ViewType(initMethod = true, layout = R.layout.gd_fee_list_item, views = {
            @ViewField(id = R.id.gd_fee_list_item_name, name = "name", type = TextView.class),
            @ViewField(id = R.id.gd_fee_list_item_num, name = "num", type = TextView.class),
            @ViewField(id = R.id.gd_fee_list_item_price, name = "price", type = TextView.class),
            @ViewField(id = R.id.gd_fee_list_item_num_add, name = "addBtn", type = ImageButton.class),
            @ViewField(id = R.id.gd_fee_list_item_num_subtract, name = "subtractBtn", type = ImageButton.class)})
    public final int feeItemType;
    public GdFeeListItemAdapter(Context context) {
        super(context);
        feeItemType = 0;
    }

    public void setListener(OnItemNumChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(GdFeeListItemHolders.Holder holder, int position) {
        final GdFeeListData.GDFeeItemData item = getItems().get(position);
        holder.name.setText(item.getName());
        holder.num.setText(item.getNum() + "");
        holder.price.setText("¥" + item.getPrice());
        // The holder is copied to a final local so the click listeners can reach it; the listeners
        // are replaced on each bind, so a recycled row acts only on the item bound last.
        final GdFeeListItemHolders.Holder h = holder;
        holder.addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count comes from the displayed text, which bind set from item.getNum(); for
                // example "2" becomes 3 both on the view and in the item.
                int num = Integer.parseInt(h.num.getText().toString());
                h.num.setText(((num + 1) + ""));
                float price = Float.valueOf(item.getPrice());
                Logger.d("price = " + price + " num = " + (num + 1));
                item.setNum(num + 1);
                listener.onAdd(item);
            }
        });
        holder.subtractBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int num = Integer.parseInt(h.num.getText().toString());
                // Minus is ignored at 1, so this button never takes a quantity below 1 and then
                // sends no onSubtract; for example "2" becomes 1, and further taps do nothing.
                if (num > 1) {
                    h.num.setText(((num - 1) + ""));
                    float price = Float.valueOf(item.getPrice());
                    item.setNum(num - 1);
                    listener.onSubtract(item);
                }
            }
        });
    }

    @Override
    public void onBindView(GdFeeListItemHolders.Holder holder, View view, ViewGroup viewGroup) {
    }

    public interface OnItemNumChangeListener {

        void onAdd(GdFeeListData.GDFeeItemData gdCollectionItemData);

        void onSubtract(GdFeeListData.GDFeeItemData gdCollectionItemData);

    }

}
