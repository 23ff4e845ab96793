/*
 * Shows the paged list for the flag value "1" and lets the user submit an action on a row after a
 * confirmation dialog. Fetching works as in CheckTaskListDisFragment: each path sets page and
 * calls obtainCheckOrders on mPresenter, and success(List) merges the results and sets the footer.
 * A row button calls submitJieGua, which stores the row's ids for getSubmitOrderParameter and
 * shows a CheckTaskPassedDialog. The dialog's click calls checkOrderModify. success() then shows a
 * Snackbar and reloads page 1.
 */
package com.jalnovia.propertycommunity.ui.checkorder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.CheckTaskTimeListData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.jalnovia.propertycommunity.ui.devices.RefreshRecyclerFragment;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.LoadingFooterHelper;

public class CheckTaskListPassedFragment extends RefreshRecyclerFragment<List<CheckTaskTimeListData>>
        implements CheckOrderTimeListPresenter, PassedItemButtonListener, PullLoadMoreRecyclerView.OnPullLoadMoreListener {

    @Inject
    CheckOrderTimeListPresenterImpl mPresenter;

    /**
     * Set in onAttach and passed to the adapter by createAdapter, so the adapter must not be
     * created before onAttach.
     */
    private ListItemClickListener mItemClickListener;

    private String businessType = "";
    /**
     * Starts at 1, and every fetch path resets or recomputes it before calling the presenter.
     */
    private int page = 1;

    //执行接口参数
    private String checkId = "";
    /**
     * Together with checkId, these keep the ids of the last row passed to submitJieGua until the
     * next call replaces them; they start empty.
     */
    private String businessId = "";
    /**
     * Kept apart from businessType so that a submit never changes the list filter sent by
     * getMapParameter.
     */
    private String businessTypeS  = "";

    public static Fragment newInstance() {
        return new CheckTaskListPassedFragment();
    }


    @Override
    protected ListAdapter<List<CheckTaskTimeListData>> createAdapter() {
        return new CheckTaskListPassedAdapter(getContext(), this, mItemClickListener);
    }

    @Override
    public int getFragmentPos() {
        return 3;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_check_order_list;
    }

    @Override
    public ArrayMap<String, String> getMapParameter() {
        // Same query as the other list fragment, except that checkFlag is "1".
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("checkFlag", "1" );
        params.put("businessType", businessType);
        params.put("pagenum", page + "");
        return params;
    }

    @Override
    public ArrayMap<String, String> getSubmitOrderParameter() {
        // executeType is fixed at "2" and executeContent is always empty. The three ids come from
        // the row last passed to submitJieGua.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("executeType", "2" );
        params.put("executeContent", "");
        params.put("checkId",  checkId);
        params.put("businessId", businessId);
        params.put("businessType", businessTypeS);
        return params;
    }

    @Override
    protected void initUI(View view) {
        super.initUI(view);
        mPresenter.attachView(this);
        recyclerView.setPullLoadMoreListener(this);
        recyclerView.setRefresh(true);
        initEmptyView(recyclerView.getEmptyView());
    }

    private void initEmptyView(TextView tvEmpty) {
        if (tvEmpty != null) {
            // setCompoundDrawables ignores a drawable without bounds, so they are set first; the
            // icon goes above the empty text.
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.o_no2x);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvEmpty.setCompoundDrawables(null, drawable, null, null);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ListItemClickListener) {
            mItemClickListener = (ListItemClickListener) context;
        } else{
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the other list fragment, this one reads no arguments, so businessType changes
        // only through refresh.
        getActivityComponent().inject(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mPresenter.detachView();
    }

    @Override
    public void onLoadMore() {
        // With a page size of 10, 30 loaded items request page 4.
        page = adapter.getItemCount() / 10 + 1;
        mPresenter.obtainCheckOrders();
    }

    @Override
    public void onRefresh() {
        page = 1;
        mPresenter.obtainCheckOrders();
    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        mPresenter.obtainCheckOrders();
    }

    @Override
    public void success(List<CheckTaskTimeListData> data) {
        if (null == data) {
            data = new ArrayList<>();
        }

        if (recyclerView.isLoadingMore()) {
            adapter.addItems(data);
        } else {
            adapter.setItems(data);
        }

        if (adapter.getItemCount() > 0 && !recyclerView.isLoadingMore()) {
            recyclerView.showContentView();
        }

        // An empty list shows the empty view and the Start footer. A total of at least 10 with a
        // full batch of 10 leaves the footer Normal; a shorter batch, such as 7 items, ends with
        // TheEnd.
        if (adapter.getItemCount() == 0) {
            recyclerView.showEmptyView();
            recyclerView.setEmptyText("暂无已审核工单");
            LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.Start);
        } else if (adapter.getItemCount() >= 10 && data.size() >= 10) {
            LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.Normal);
        } else {
            LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
        }

        recyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public void success() {

        // showError is reused here only to show the message. It also stops the refresh indicator,
        // which the next statement turns back on for the reload.
        showError("解挂成功！");

        recyclerView.setRefresh(true);

        // Reloads from the first page.
        page = 1;
        mPresenter.obtainCheckOrders();
    }

    @Override
    public void showError(String msg) {
        // Ends the refresh and load-more state first, then falls back to a generic text when the
        // message is null or empty.
        if (recyclerView.isRefreshing()) {
            recyclerView.setRefresh(false);
        }
        recyclerView.setPullLoadMoreCompleted();
        if (TextUtils.isEmpty(msg)) {
            msg = "未知错误";
        }
        Snackbar snackbar = Snackbar.make(getView(), msg, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        snackbar.show();
    }

    /**
     * 刷新
     * @param businessType
     */
    public void refresh(String businessType) {
        // Changes the list filter and reloads from page 1. Later refreshes and load-mores keep the
        // new value.
        this.businessType = businessType;
        page = 1;
        mPresenter.obtainCheckOrders();
    }

    @Override
    public void submitJieGua(String checkId, String businessId, String businessTypeS) {

        // getSubmitOrderParameter takes no arguments, so the ids must be stored in fields before
        // the dialog opens.
        this.checkId = checkId;
        this.businessId = businessId;
        this.businessTypeS = businessTypeS;

        CheckTaskPassedDialog dialog = new CheckTaskPassedDialog( this.getContext(), "提示" );
        dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Confirming in the dialog starts the submit through the presenter.
                mPresenter.checkOrderModify();
            }
        });
        dialog.show();
    }

}
