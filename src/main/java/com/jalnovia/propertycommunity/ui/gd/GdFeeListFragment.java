/*
 * Shows the fee groups in a list and their grand total in a bottom bar, and hands that total to an
 * OnSubmitListener when the bar is tapped. initUI builds a GdFeeListAdapter over items, registers
 * this fragment as its amount listener and works out the starting total with updateTotal. After
 * that, the adapter's onAdd and onSubtract calls shift the total by one unit price each. As in the
 * adapter, the text of the total TextView is the running value and is parsed back on every change.
 */
package com.jalnovia.propertycommunity.ui.gd;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.GdFeeListData;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import unnamed.Logger;

public class GdFeeListFragment extends BaseFragment implements GdFeeListAdapter.OnAmountChangeListener {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.gd_fee_bottom_total_tv)
    TextView totalTv;

    @Bind(R.id.gd_fee_bottom_ll)
    RelativeLayout bottomLl;

    public Context context;
    /**
     * Set before initUI, either by the second constructor or as an empty list by the first; with
     * an empty list initUI shows no rows and a total of "0.0".
     */
    public List<GdFeeListData> items;
    public GdFeeListAdapter adapter;

    public OnSubmitListener submitListener;

    public GdFeeListFragment() {
        this.items = new ArrayList<>();
    }

    public GdFeeListFragment(Context context, List<GdFeeListData> items) {
        this.context = context;
        this.items = items;
    }
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_gd_fee;
    }

    /**
     * Sums again from scratch over every item of every group, rounding half-up to two decimals
     * after each addition; for example, groups holding ("12.50", 2) and ("3.20", 3) give 34.6.
     */
    public void updateTotal(){
        float total = 0.f;
        for (GdFeeListData data : items){
            List<GdFeeListData.GDFeeItemData> feeList = data.getSubList();
            for (GdFeeListData.GDFeeItemData l : feeList){
                float num = Float.valueOf(l.getNum());
                float price = Float.valueOf(l.getPrice());
                total = new BigDecimal(num * price + total).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            }
        }
        totalTv.setText(total + "");
    }

    @Override
    public void initUI(View view) {
        mToolbar.setVisibility(View.GONE);
        Logger.d("GdDetail initUI()  mGdCollectionList.size() = " + items.size());

        adapter = new GdFeeListAdapter(getActivity());
        adapter.setListener(this);
        adapter.setItems(items);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        updateTotal();
    }

    @Override
    public void onAdd(float price) {
        // Needs updateTotal to have run first, so that the text is a number Float.valueOf can
        // parse.
        float oldTotal = Float.valueOf(totalTv.getText().toString()) ;
        float total = new BigDecimal(oldTotal + price).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        totalTv.setText(total + "");
    }

    public void setSubmitListener(OnSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public void onSubtract(float price) {
        float oldTotal = Float.valueOf(totalTv.getText().toString());
        float total = new BigDecimal(oldTotal - price).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        totalTv.setText(total + "");
    }

    /**
     * submitListener must be set with setSubmitListener before the bar is tapped; the submitted
     * string is exactly the displayed total, such as "34.6".
     */
    @OnClick({R.id.gd_fee_bottom_ll})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.gd_fee_bottom_ll:
                submitListener.onSubmit(totalTv.getText().toString());
                break;
        }
    }

    public interface OnSubmitListener {
        void onSubmit(String update);
    }
}
