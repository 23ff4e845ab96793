/*
 * Shows one check box per company and keeps the checked companies in a list that outlives row
 * recycling. Each check or uncheck rebuilds the checked list by walking the items in order and
 * sends it to the SelectCallback, so the callback sees display order, not click order.
 */
package com.jalnovia.propertycommunity.ui.gd;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.CompanyData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.ArrayList;
import java.util.List;

import unnamed.GdCommunitySelectAdapterBinder;
import unnamed.GdCommunitySelectHolders;

/**
 * The companies whose orders can be shown, each with a check box. Every change hands the checked
 * companies, in list order, to the listener.
 */
public class GdCommunitySelectAdapter extends ListAdapter<List<CompanyData>> implements GdCommunitySelectAdapterBinder {

    @ViewType(layout = R.layout.item_check_filter,
            views = {@ViewField(id = R.id.check_filter_box, name = "checkBox", type = CheckBox.class)})
    public final int viewType = 0;

    /**
     * Selection lives here, not in the views, so it survives recycling; membership is tested with
     * contains, so it depends on CompanyData's equals.
     */
    private final List<CompanyData> selected = new ArrayList<>();
    private final GdCommunitySelectFragment.SelectCallback callback;

    public GdCommunitySelectAdapter(Context context, GdCommunitySelectFragment.SelectCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public void bindViewHolder(GdCommunitySelectHolders.CompanyViewHolder holder, int position) {
        final CompanyData company = getItems().get(position);
        // The old listener is removed before setChecked; otherwise restoring a recycled box's
        // state would fire the previous company's listener and change the selection.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setText(company.companyName);
        holder.checkBox.setChecked(selected.contains(company));
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selected.add(company);
                } else {
                    selected.remove(company);
                }
                // Example: items A, B, C; checking C and then A sends [A, C], not [C, A].
                List<CompanyData> checked = new ArrayList<>();
                for (CompanyData item : getItems()) {
                    if (selected.contains(item)) {
                        checked.add(item);
                    }
                }
                // The callback is optional; with none, the selection is still kept but nobody is
                // told.
                if (callback != null) {
                    callback.onSelected(checked);
                }
            }
        });
    }
}
