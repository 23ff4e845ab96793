/*
 * Binds audit work order rows to a layout with reject and pass buttons. The @ViewType field
 * declares the single row layout and the view ids the holder exposes. bindViewHolder fills a
 * holder from the item at its position and wires three clicks. The two buttons send the row's
 * check id, business id and business type to the ItemButtonListener, and a tap on the row sends
 * the whole item to the ListItemClickListener. A null listener makes its clicks do nothing.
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

class CheckTaskListAuditAdapter extends ListAdapter<List<CheckTaskTimeListData>> implements CheckTaskListAuditAdapterBinder {

    /**
     * The value 0 is this row type's id, and each ViewField name is the holder field that
     * bindViewHolder uses for that view id.
     */
    @ViewType( // forall fields annotated with ViewField will map to adapterBinder
            layout = R.layout.fragment_check_order_audit_recycler_item,
            views = {
                    @ViewField(id = R.id.tv_check_order_buss_title, name = "tv_buss_title", type = TextView.class),
                    @ViewField(id = R.id.tv_check_order_title_bar, name = "tv_title_bar", type = TextView.class),
                    @ViewField(id = R.id.tv_check_order_content_title, name = "tv_content_title", type = TextView.class),
                    @ViewField(id = R.id.tv_check_order_content_name, name = "tv_content_name", type = TextView.class),
                    @ViewField(id = R.id.tv_check_order_content_time, name = "tv_content_time", type = TextView.class),

                    @ViewField(id = R.id.tv_check_order_audit, name = "tv_audit", type = TextView.class),

                    @ViewField(id = R.id.btn_check_order_audit_reject, name = "btn_audit_reject", type = Button.class),
                    @ViewField(id = R.id.btn_check_order_audit_passed, name = "btn_audit_passed", type = Button.class)
            }
    )
    public final int ControlItem = 0;


    private ItemButtonListener itemButtonListener;
    private ListItemClickListener mItemClickListener;

    public CheckTaskListAuditAdapter(Context context, ItemButtonListener listener, ListItemClickListener itemClickListener) {
        super(context);
        this.itemButtonListener = listener;
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void bindViewHolder(CheckTaskListAuditAdapterHolders.ControlItemViewHolder holder, int position) {
        // The listeners below are replaced on every bind and capture this item, so a recycled
        // holder always reports the row it currently shows.
        final CheckTaskTimeListData data = getItems().get(position);
        // An empty businessType shows nothing, "0" shows the first label, and any other value
        // shows the second.
        holder.tv_buss_title.setText(TextUtils.isEmpty(data.businessType) ? "" : ("0".equals(data.businessType) ? "维修挂单" : "维保挂单"));
        holder.tv_title_bar.setText(TextUtils.isEmpty(data.title) ? "" : data.title);
        holder.tv_content_title.setText(TextUtils.isEmpty(data.mainTitle) ? "" : data.mainTitle);
        holder.tv_content_name.setText(TextUtils.isEmpty(data.applyName) ? "" : data.applyName);
        holder.tv_content_time.setText(TextUtils.isEmpty(data.applyTime) ? "" : data.applyTime);

        holder.btn_audit_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemButtonListener != null) itemButtonListener.submitReject(data.checkId, data.businessId, data.businessType);
            }
        });

        holder.btn_audit_passed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemButtonListener != null) itemButtonListener.submitPassed(data.checkId, data.businessId, data.businessType);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) mItemClickListener.onItemListener(7, data);
            }
        });
    }
}
