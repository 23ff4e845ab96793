/*
 * Binds each fee group to a row that shows its name, a two-decimal subtotal of price times
 * quantity over its sub-items, and a nested list of those items driven by a fresh
 * GdFeeListItemAdapter. Quantity clicks in the nested list come back through
 * OnItemNumChangeListener. The row then moves its subtotal text by one unit price and passes that
 * price on to the OnAmountChangeListener, which GdFeeListFragment uses to adjust the grand total.
 * The subtotal TextView also holds state: its text is parsed back as the starting value for each
 * adjustment.
 */
package com.jalnovia.propertycommunity.ui.gd;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.GdFeeListData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.math.BigDecimal;
import java.util.List;

import unnamed.GdFeeListAdapterBinder;
import unnamed.GdFeeListHolders;
import unnamed.Logger;

/**
 *
 * 费用分组列表，每组显示小计并嵌套费用项列表
 */
public class GdFeeListAdapter extends ListAdapter<List<GdFeeListData>> implements GdFeeListAdapterBinder {

    /**
     * Reassigned on every bind, so it refers only to the adapter of the group bound most recently.
     */
    public GdFeeListItemAdapter itemAdapter;
    public Context context;
    /**
     * Used without a null check in the click callbacks, so setListener must be called before any
     * quantity button is pressed.
     */
    public OnAmountChangeListener listener;
    @ViewType(initMethod = true, layout = R.layout.gd_fee_list, views = {
            @ViewField(id = R.id.gd_fee_list_name, name = "feeName", type = TextView.class),
            @ViewField(id = R.id.gd_fee_list_total, name = "feeTatal", type = TextView.class),
            @ViewField(id = R.id.gd_fee_list_gv, name = "mRecyclerView", type = RecyclerView.class)})
    public final int feeListType;
    public GdFeeListAdapter(Context context) {
        super(context);
        feeListType = 0;
        this.context = context;
    }

    public void setListener(OnAmountChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final GdFeeListHolders.Holder holder, final int position) {
        final GdFeeListData data = getItems().get(position);
        holder.feeName.setText(data.getName());
        // For example, sub-items ("12.50", 2) and ("3.20", 3) give 25.0, then 25.0 + 9.6 rounded
        // half-up to 34.6. The text shown is the float's string form "34.6", and an empty sub-list
        // shows "0.0".
        float total = 0.0f;
        for (GdFeeListData.GDFeeItemData d : data.getSubList()) {
            float price = Float.valueOf(d.getPrice());
            float num = d.getNum();
            float subtotal = price * num;
            // Rounding after every addition keeps the running float at two decimals instead of
            // letting float error build up.
            total = new BigDecimal(subtotal + total).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        }
        holder.feeTatal.setText(total + "");
        // A new item adapter and layout manager are made on each bind, so a recycled row never
        // keeps the previous group's items.
        itemAdapter = new GdFeeListItemAdapter(context);
        itemAdapter.setItems(data.getSubList());
        holder.mRecyclerView.setAdapter(itemAdapter);
        holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        itemAdapter.setListener(new GdFeeListItemAdapter.OnItemNumChangeListener() {
            @Override
            public void onAdd(GdFeeListData.GDFeeItemData gdCollectionItemData) {
                float price = Float.valueOf(gdCollectionItemData.getPrice());
                // The current subtotal is read back from the displayed text, so that text must
                // always be a string Float.valueOf can parse.
                float oldSubtotal = Float.valueOf(holder.feeTatal.getText().toString());
                // One click changes a quantity by exactly one, so the subtotal moves by a single
                // unit price; for example "34.6" plus "3.20" gives 37.8.
                float subtotal = new BigDecimal(oldSubtotal + price).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                holder.feeTatal.setText(subtotal + "");
                Logger.d("oldSubtotal = " + oldSubtotal + "price =" + price + " subtotal = " + subtotal);
                listener.onAdd(price);
            }

            @Override
            public void onSubtract(GdFeeListData.GDFeeItemData gdCollectionItemData) {
                float price = Float.valueOf(gdCollectionItemData.getPrice());
                float oldSubtotal = Float.valueOf(holder.feeTatal.getText().toString());
                // Mirrors onAdd; the item adapter only reports a subtract when the quantity was
                // above 1.
                float subtotal = new BigDecimal(oldSubtotal - price).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                holder.feeTatal.setText(subtotal + "");

                listener.onSubtract(price);
            }
        });
    }

    @Override
    public void onBindView(GdFeeListHolders.Holder holder, View view, ViewGroup viewGroup) {
    }

    public interface OnAmountChangeListener {

        void onAdd(float price);

        void onSubtract(float price);

    }
}
