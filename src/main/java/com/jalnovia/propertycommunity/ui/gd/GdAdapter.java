/*
 * Binds each order to a row of title, state label, reason and address, and picks at most two
 * action buttons from the order's complaint, check, assist and state fields plus the category set
 * by the host. Row taps and the dispatch button call onOpenDetail with the type given through
 * setType; the other buttons call onAction with a numeric action code and the row position.
 * setType and setCategory should be called before binding, because both are read at bind time and
 * captured by the click handlers.
 */
package com.jalnovia.propertycommunity.ui.gd;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.OrderListresultData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.GdAdapterBinder;
import unnamed.GdAdapterHolders;

/**
 * Work order rows. A tap opens the detail; the row buttons offer the next step for the order's
 * state: 到场 / 挂起 for state "2", 完成 / 挂起 for "4", 解挂 for "3", and 申诉 for an order neither hung nor
 * in progress with a check that has not been appealed yet; a dispatcher (category "3") gets 派单 for state "1".
 */
public class GdAdapter extends ListAdapter<List<OrderListresultData>> implements GdAdapterBinder {

    /**
     * Each name given here is the field of the generated holder used in bindViewHolder, such as
     * holder.title or holder.firstButton.
     */
    @ViewType(layout = R.layout.gd_list_item,
            views = {
                    @ViewField(id = R.id.gd_list_item_title, name = "title", type = TextView.class),
                    @ViewField(id = R.id.gd_list_item_state, name = "state", type = TextView.class),
                    @ViewField(id = R.id.gd_list_item_content, name = "content", type = TextView.class),
                    @ViewField(id = R.id.gd_list_item_address, name = "address", type = TextView.class),
                    @ViewField(id = R.id.gd_list_item_btn1, name = "firstButton", type = TextView.class),
                    @ViewField(id = R.id.gd_list_item_btn2, name = "secondButton", type = TextView.class)})
    public final int viewType = 0;

    private final OnActionListener listener;
    /**
     * Handed back unchanged through onOpenDetail; this adapter gives it no meaning.
     */
    private String type;
    /**
     * Only the value "3" changes anything, enabling the dispatch button; null matches no case.
     */
    private String category;

    public GdAdapter(Context context, OnActionListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * A null state or an unknown code gives an empty label, so the state view is blank instead of
     * showing the raw code.
     */
    private static String stateName(String state) {
        if (state == null) {
            return "";
        }
        switch (state) {
            case "1":
                return "待派单";
            case "2":
                return "待到场";
            case "3":
                return "挂起";
            case "4":
                return "处理中";
            case "5":
                return "已完成";
            case "6":
                return "已评价";
            case "7":
                return "挂起审核中";
            default:
                return "";
        }
    }

    @Override
    public void bindViewHolder(GdAdapterHolders.GdItemViewHolder holder, final int position) {
        final OrderListresultData data = getItems().get(position);
        holder.title.setText(data.repairTypeName != null ? data.repairTypeName : "");
        holder.state.setText(stateName(data.repairState));
        holder.content.setText(data.repairreason != null ? data.repairreason : "");
        holder.address.setText(data.repairaddress != null ? data.repairaddress : "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOpenDetail(data, type);
            }
        });

        // Rows are recycled, so both buttons are hidden and the first is enabled again before any
        // branch runs; otherwise a row disabled by 已申诉 would stay disabled for the next order
        // bound to it.
        holder.firstButton.setEnabled(true);
        holder.firstButton.setVisibility(View.GONE);
        holder.secondButton.setVisibility(View.GONE);
        // Only the first matching branch shows buttons, so an appealed order shows just the
        // disabled 已申诉 label whatever its state. Example: isComplaint "0", checkId "c1",
        // isShowButton "0", repairState "5" gives only 申诉 with code 6; the same order with
        // repairState "4" fails the appeal branch and, with assistFlag not "1", gives 完成 (2) and
        // 挂起 (4).
        if ("1".equals(data.isComplaint)) {
            holder.firstButton.setVisibility(View.VISIBLE);
            holder.firstButton.setText("已申诉");
            holder.firstButton.setEnabled(false);
        } else if (!TextUtils.isEmpty(data.checkId) && !"1".equals(data.isShowButton) && !"3".equals(data.repairState) && !"4".equals(data.repairState)) {
            bindButton(holder.firstButton, "申诉", data, 6, position);
        } else if ("3".equals(category) && "1".equals(data.repairState)) {
            // A dispatcher assigns the order on its detail screen.
            holder.firstButton.setVisibility(View.VISIBLE);
            holder.firstButton.setText("派单");
            holder.firstButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onOpenDetail(data, type);
                }
            });
        } else if ("2".equals(data.repairState) && !"1".equals(data.assistFlag)) {
            bindButton(holder.firstButton, "到场", data, 1, position);
            // 挂起 sends code 5 from state "2" and code 4 from state "4"; the host receives only the
            // code, not the state.
            bindButton(holder.secondButton, "挂起", data, 5, position);
        } else if ("4".equals(data.repairState) && !"1".equals(data.assistFlag)) {
            bindButton(holder.firstButton, "完成", data, 2, position);
            bindButton(holder.secondButton, "挂起", data, 4, position);
        } else if ("3".equals(data.repairState) && !"1".equals(data.assistFlag)) {
            bindButton(holder.firstButton, "解挂", data, 3, position);
        }
    }

    /**
     * Makes the button visible and routes its click to onAction with the action code pos and the
     * adapter position captured at this bind; the new listener replaces one left from an earlier
     * bind.
     */
    private void bindButton(TextView button, String text, final OrderListresultData data, final int pos, final int position) {
        button.setVisibility(View.VISIBLE);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAction(data, pos, position);
            }
        });
    }

    /**
     * Implemented by the host; onAction receives the action code as pos and the row position as
     * its last argument.
     */
    public interface OnActionListener {
        void onOpenDetail(OrderListresultData data, String flag);

        void onAction(OrderListresultData data, int pos, int id);
    }
}
