/*
 * Lists selectable fee items as checkboxes labelled with their names and reports changes in
 * selection to an OnItemSelectListener. Checking an item marks it selected with quantity 1;
 * unchecking clears the mark and sets quantity 0, and the text colour follows the state. Binding a
 * row that is already selected reports onSelect again, so the listener may receive the same item
 * several times and should treat repeats as harmless.
 */
package com.jalnovia.propertycommunity.ui.gd;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.GdFeeListData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.GdFeeSubAdapterBinder;
import unnamed.GdFeeSubHolders;
import unnamed.Logger;

public class GdFeeSubAdapter extends ListAdapter<List<GdFeeListData.GDFeeItemData>> implements GdFeeSubAdapterBinder {


    public OnItemSelectListener listener;
    @ViewType(initMethod = true, layout = R.layout.gd_collection_list_sub_item,
            views = @ViewField(id = R.id.gd_collection_list_sub_item_checkbox, name = "mCheckBox", type = CheckBox.class))
    public final int subItemType;
    public Context context;
    public GdFeeSubAdapter(Context context) {
        super(context);
        subItemType = 0;
        this.context = context;
    }

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }
    @Override
    public void onBindViewHolder(GdFeeSubHolders.Holder holder, int position) {
        final GdFeeListData.GDFeeItemData data = getItems().get(position);
        holder.mCheckBox.setText(data.getName());
        final GdFeeSubHolders.Holder h = holder;
        // Removing the old listener first stops the setChecked call below from firing a callback
        // left over from the item this recycled row showed before.
        h.mCheckBox.setOnCheckedChangeListener(null);
        if (data.isSelect()) {
            holder.mCheckBox.setChecked(true);
            // The listener is used without a null check here and in the callback, so setListener
            // must be called before the first bind.
            listener.onSelect(data);
            h.mCheckBox.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.mCheckBox.setChecked(false);
            h.mCheckBox.setTextColor(context.getResources().getColor(R.color.setBack_Dark));

        }
        Logger.d("GdFeeSubAdapter data.isSelect()" + data.isSelect());
        // The new listener captures this row's data item, so it writes only to that item until the
        // row is bound again.
        h.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Logger.d("isChecked = " + b);

                if (b) {
                    h.mCheckBox.setTextColor(context.getResources().getColor(R.color.colorPrimary));

                    // 保存选择的数据
                    data.setNum(1);
                    data.setSelect(true);
                    listener.onSelect(data);
                } else {
                    h.mCheckBox.setTextColor(context.getResources().getColor(R.color.setBack_Dark));

                    //清除选择的数据
                    data.setSelect(false);
                    data.setNum(0);

                    listener.onDeselect(data);
                }
            }
        });
    }

    @Override
    public void onBindView(GdFeeSubHolders.Holder holder, View view, ViewGroup viewGroup) {

    }

    public interface OnItemSelectListener {

        void onSelect(GdFeeListData.GDFeeItemData gdchgtypeData);

        void onDeselect(GdFeeListData.GDFeeItemData gdchgtypeData);
    }
}
