/*
 * Binds check-task records to rows of a single view type, choosing labels and which action is
 * visible from each record's fields. The ViewType annotation on ControlItem names the row layout
 * and seven views; CheckTaskListPassedAdapterHolders and the delegator mirror them. bindViewHolder
 * is this class's side of CheckTaskListPassedAdapterBinder. Button taps go to a
 * PassedItemButtonListener and row taps go to a ListItemClickListener.
 */
package com.jalnovia.propertycommunity.ui.checkorder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.CheckTaskTimeListData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

class CheckTaskListPassedAdapter extends ListAdapter<List<CheckTaskTimeListData>> implements CheckTaskListPassedAdapterBinder {

    private PassedItemButtonListener itemButtonListener;
    private ListItemClickListener mItemClickListener;

    public CheckTaskListPassedAdapter(Context context, PassedItemButtonListener itemButtonListener,
                                      ListItemClickListener itemClickListener) {
        super(context);
        this.itemButtonListener = itemButtonListener;
        this.mItemClickListener = itemClickListener;
    }

    /**
     * The constant's value 0 is the view type handled by the switch in the delegator's
     * onCreateViewHolder.
     */
    @ViewType(
            layout = R.layout.fragment_check_order_passed_recycler_item,
            views = {
                    @ViewField(id = R.id.tv_check_order_buss_title, name = "tv_buss_title", type = TextView.class),
                    @ViewField(id = R.id.tv_check_order_title_bar, name = "tv_title_bar", type = TextView.class),
                    @ViewField(id = R.id.tv_check_order_content_title, name = "tv_content_title", type = TextView.class),
                    @ViewField(id = R.id.tv_check_order_content_name, name = "tv_content_name", type = TextView.class),
                    @ViewField(id = R.id.tv_check_order_content_time, name = "tv_content_time", type = TextView.class),
                    @ViewField(id = R.id.tv_check_order_audit, name = "tv_audit_reject", type = TextView.class),
                    @ViewField(id = R.id.btn_check_order_audit_reject, name = "btn_audit_reject", type = Button.class)
})
    public final int ControlItem = 0;

    @Override
    public void bindViewHolder(CheckTaskListPassedAdapterHolders.ControlItemViewHolder vh, int position) {
        final CheckTaskTimeListData data = getItems().get(position);
        String repairState = data.repairState;
        // An empty businessType gives an empty label and "0" gives the first label. Any other
        // non-empty value, such as "1", gives the second.
        vh.tv_buss_title.setText(TextUtils.isEmpty(data.businessType) ? "" : "0".equals(data.businessType) ? "维修挂单" : "维保挂单");
        vh.tv_title_bar.setText(TextUtils.isEmpty(data.title) ? "" : data.title);
        vh.tv_content_title.setText(TextUtils.isEmpty(data.mainTitle) ? "" : data.mainTitle );
        vh.tv_content_name.setText(TextUtils.isEmpty(data.applyName) ? "" : data.applyName);
        vh.tv_content_time.setText(TextUtils.isEmpty(data.applyTime) ? "" : data.applyTime );

        // 操作显示
        vh.tv_audit_reject.setVisibility( "3".equals( repairState ) ? View.GONE : View.VISIBLE );
        // Together with the line above, exactly one of the text and the button is visible.
        // repairState "3" shows only the button; any other value, including null, shows only the
        // text.
        vh.btn_audit_reject.setVisibility( "3".equals( repairState ) ? View.VISIBLE : View.GONE );

        // Listeners are set again on every bind and capture this position's data, so a recycled
        // holder never keeps a previous record's ids.
        vh.btn_audit_reject.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( itemButtonListener != null ) {
                    // Passes the record's checkId, businessId and businessType. In
                    // CheckTaskListPassedFragment these are stored for the submit request.
                    itemButtonListener.submitJieGua( data.checkId, data.businessId, data.businessType );
                }
            }
        });

        vh.itemView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( mItemClickListener != null ) {
                    // Hands the whole tapped record to the host's item listener, with the fixed
                    // first argument 8.
                    mItemClickListener.onItemListener( 8, data );
                }
            }
        });

    }
}
