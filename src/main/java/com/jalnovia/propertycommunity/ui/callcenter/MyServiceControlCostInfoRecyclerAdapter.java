/*
 * Feeds one flat list of fee rows to a RecyclerView that has three row layouts and a header per
 * house. getItemViewType maps each row's type string to one of the annotated view-type constants,
 * and the generated holders carry the named views. The bind methods fill those views from the same
 * list by position. getHeaderId and the two header methods group the rows by their house text.
 * Only month and bill rows receive data, and line rows keep their layout as inflated.
 */
package com.jalnovia.propertycommunity.ui.callcenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.MyServiceControlCostType;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.CostInfoBinder;
import unnamed.CostInfoViewHolders;

/**
 * Fees of a caller's houses. Row type "1" is a month, "0" a bill of that month and "2" the closing
 * line; the rows of one house sit under a header with its address.
 */
public class MyServiceControlCostInfoRecyclerAdapter extends ListAdapter<List<MyServiceControlCostType>> implements CostInfoBinder {

    /**
     * View type 0, the month row; the annotation declares the holder field that bindCostTimeHolder
     * fills.
     */
    @ViewType(layout = R.layout.fragment_my_service_control_cost_info_hose_detail_time_item, views = {
            @ViewField(id = R.id.tv_my_service_cost_item_time, name = "itemTimeText", type = TextView.class)},
            initMethod = true)
    public final int costTime = 0;

    @ViewType(layout = R.layout.fragment_my_service_control_cost_info_hose_detail_item, views = {
            @ViewField(id = R.id.tv_my_service_cost_type, name = "costTypeText", type = TextView.class),
            @ViewField(id = R.id.tv_my_service_cost_state, name = "costStateText", type = TextView.class),
            @ViewField(id = R.id.tv_my_service_cost_total, name = "costTotalText", type = TextView.class),
            @ViewField(id = R.id.iv_my_service_cost_state, name = "costStateIcon", type = ImageView.class)},
            initMethod = true)
    public final int costType = 1;

    @ViewType(layout = R.layout.fragment_my_service_control_cost_info_hose_line_item, views = {
            @ViewField(id = R.id.ll_my_service_cost_line, name = "costLineLayout", type = LinearLayout.class)},
            initMethod = true)
    public final int costLine = 2;

    public MyServiceControlCostInfoRecyclerAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a row with type "0" returns costType, 1, the bill layout; "1" gives costTime,
        // 0; any other value, null included, gives the closing line, 2.
        String type = getItems().get(position).type;
        if ("1".equals(type)) {
            return costTime;
        } else if ("0".equals(type)) {
            return costType;
        }
        return costLine;
    }

    @Override
    public long getHeaderId(int position) {
        // Rows with equal houseinfo text get the same id and so share one header; a null houseinfo
        // maps to 0.
        String house = getItems().get(position).houseinfo;
        return house == null ? 0 : house.hashCode();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_service_control_recyclerview_header, parent, false);
        // An empty anonymous subclass because RecyclerView.ViewHolder is abstract; the header is
        // just its inflated root view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /**
     * The header layout's root must be a TextView for the cast below; its text is the houseinfo of
     * the row at position, the same text that produced the header id.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(getItems().get(position).houseinfo);
    }

    @Override
    public void bindCostTimeHolder(CostInfoViewHolders.CostTimeViewHolder holder, int position) {
        holder.itemTimeText.setText(getItems().get(position).ymd);
    }

    @Override
    public void bindCostTypeHolder(CostInfoViewHolders.CostTypeViewHolder holder, int position) {
        MyServiceControlCostType item = getItems().get(position);
        holder.costTypeText.setText(item.item);
        // Fee and pay tag are shown as stored, with no formatting.
        holder.costTotalText.setText(item.fee);
        holder.costStateText.setText(item.payTag);
    }

    /**
     * Line rows carry no data, so nothing is bound.
     */
    @Override
    public void bindCostLineHolder(CostInfoViewHolders.CostLineViewHolder holder, int position) {
    }

    /**
     * Creation hooks required by the binder interface; no type needs setup when its holder is
     * made.
     */
    @Override
    public void onCostTimeHolderCreated(CostInfoViewHolders.CostTimeViewHolder holder, View rootView, ViewGroup parent) {
    }

    @Override
    public void onCostTypeHolderCreated(CostInfoViewHolders.CostTypeViewHolder holder, View rootView, ViewGroup parent) {
    }

    @Override
    public void onCostLineHolderCreated(CostInfoViewHolders.CostLineViewHolder holder, View rootView, ViewGroup parent) {
    }
}
