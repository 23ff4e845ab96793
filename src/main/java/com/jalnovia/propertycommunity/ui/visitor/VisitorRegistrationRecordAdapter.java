/*
 * Fills list rows with visitor registration records. The ViewType annotation declares the row
 * layout and its three text views. bindViewHolder fills the holder for the item at a position
 * taken from getItems. Each row shows the record's type and time, and shows a refusal reason only
 * when one exists.
 */
package com.jalnovia.propertycommunity.ui.visitor;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.VisitorRegistrationRecordData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.VisitorRecordBinder;
import unnamed.VisitorRecordHolders;

public class VisitorRegistrationRecordAdapter extends ListAdapter<List<VisitorRegistrationRecordData>> implements VisitorRecordBinder {

    @ViewType(
            layout = R.layout.fragment_registration_record_list_itme,
            views = {
                    @ViewField(id = R.id.tv_visitor_record_type, name = "recordType", type = TextView.class),
                    @ViewField(id = R.id.tv_visitor_record_date, name = "recordTime", type = TextView.class),
                    @ViewField(id = R.id.tv_visitor_record_refuse_reason, name = "recordRefuseReason", type = TextView.class)
            }
    )
    public final int viewType;

    /**
     * viewType is the single row type, 0, and is assigned once here because the field is final.
     */
    public VisitorRegistrationRecordAdapter(Context context) {
        super(context);
        viewType = 0;
    }

    @Override
    public void bindViewHolder(VisitorRecordHolders.RecordViewHolder holder, int position) {

        // position must be a valid index into getItems().
        VisitorRegistrationRecordData recordItem = getItems().get(position);

        holder.typeText.setText(recordItem.type);
        holder.dateText.setText(recordItem.time);

        // Both branches set visibility, so a reused holder never keeps showing an earlier row's
        // reason.
        if (TextUtils.isEmpty(recordItem.refuseReason)) {

            holder.refuseReasonText.setVisibility(View.GONE);
        } else {

            holder.refuseReasonText.setVisibility(View.VISIBLE);
            holder.refuseReasonText.setText(recordItem.refuseReason);
        }
    }

}
