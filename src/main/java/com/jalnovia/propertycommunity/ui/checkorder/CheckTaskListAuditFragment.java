/*
 * Lists check orders awaiting audit and lets the user pass or reject each one. The presenter loads
 * pages using getMapParameter, which holds the businessType filter and the page number, and hands
 * the rows to success(List). That method either appends or replaces the rows and sets the
 * load-more footer. A pass or reject from a row first stores that order's ids in fields. It then
 * calls checkOrderModify, and getSubmitOrderParameter builds its map from those same fields.
 * success() then reloads from page 1.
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
import unnamed.RejectReasonDialog;

public class CheckTaskListAuditFragment extends RefreshRecyclerFragment<List<CheckTaskTimeListData>> implements CheckOrderTimeListPresenter,
        ItemButtonListener, PullLoadMoreRecyclerView.OnPullLoadMoreListener {
    /**
     * Set by CheckTaskListAuditFragment_MembersInjector when onCreate calls inject. It is
     * package-visible so the injector can assign it directly.
     */
    @Inject
    CheckOrderTimeListPresenterImpl mPresenter;
    /**
     * Taken from the host in onAttach and handed to the adapter in createAdapter; cleared in
     * onDetach.
     */
    private ListItemClickListener mItemClickListener;

    /**
     * This list filter is sent with each page request. It stays empty until refresh(String) sets
     * it.
     */
    private String businessType = "";
    /**
     * A 1-based page number, sent as pagenum. It is reset to 1 by onRefresh, onResume, refresh and
     * success(), and recomputed by onLoadMore.
     */
    private int page = 1;


    /**
     * Kept as a field so success() can dismiss the reject dialog after the server accepts the
     * rejection.
     */
    private RejectReasonDialog refuseDialog;
    /**
     * Set to "0" by submitPassed and to "1" by the reject dialog's confirm button, then sent as
     * executeType.
     */
    private String executeType = "0";
    private String businessId = "";
    private String checkId = "";
    /**
     * This is the type of the order being decided. It is kept apart from businessType so that
     * submitting a decision does not change the list filter.
     */
    private String businessTypeS = "";
    /**
     * Holds the reject reason typed into the dialog; sent as executeContent.
     */
    public String executeContent = "";

    private void initEmptyView(TextView emptyView) {
        if (emptyView != null) {
            Drawable topDrawable = ContextCompat.getDrawable(getContext(), R.drawable.o_no2x);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
            // first or the image takes no space.
            topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
            emptyView.setCompoundDrawables(null, topDrawable, null, null);
        }
    }

    public static Fragment newInstance() {
        return new CheckTaskListAuditFragment();
    }

    @Override
    protected ListAdapter<List<CheckTaskTimeListData>> createAdapter() {
        return new CheckTaskListAuditAdapter(getContext(), this, mItemClickListener);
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
        ArrayMap<String, String> map = new ArrayMap<>();
        // The checkFlag value is fixed at "0" for this list.
        map.put("checkFlag", "0");
/*        0维修 1维护*/
        map.put("businessType", businessType);
        // Only the page number changes between requests for the same filter.
        map.put("pagenum", String.valueOf(page));

        return map;
    }

    @Override
    public ArrayMap<String, String> getSubmitOrderParameter() {

        ArrayMap<String, String> map = new ArrayMap<>();

        map.put("executeType", executeType);
        map.put("executeContent", executeContent);
        map.put("businessType", businessTypeS);
        map.put("checkId", checkId);
        map.put("businessId", businessId);

        return map;
    }


    @Override
    protected void initUI(final View view) {
        super.initUI(view);
        // The presenter is attached before setRefresh(true), so the load that follows can call
        // back into this fragment.
        mPresenter.attachView(this);
        recyclerView.setPullLoadMoreListener(this);
        recyclerView.setRefresh(true);
        initEmptyView(recyclerView.getEmptyView());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ListItemClickListener. Any other host crashes here at
        // attach time instead of later on a row click.
        if (context instanceof ListItemClickListener) {
            mItemClickListener = (ListItemClickListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mPresenter must be injected here, because initUI and onResume use it after this point.
        getActivityComponent().inject(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The presenter is detached so its callbacks stop reaching this fragment once it leaves
        // the activity.
        mPresenter.detachView();
        mItemClickListener = null;
    }

    @Override
    public void onLoadMore() {
        // Pages hold 10 rows, so the next page follows from the row count. For example, 10 rows
        // give page 2 and 20 rows give page 3.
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
        // Each return to the foreground reloads from page 1, so decisions made elsewhere show up
        // in the list.
        page = 1;
        mPresenter.obtainCheckOrders();
    }


    public void refresh(String businessType) {
        this.businessType = businessType;
        page = 1;
        // Before the view exists, this only stores the filter and resets the page. The next
        // onResume load then uses them.
        if (recyclerView != null) {
            recyclerView.setRefresh(true);
            mPresenter.obtainCheckOrders();
        }

    }


    @Override
    public void showError(String errorMsg) {
        // This also serves as the success path for success(). It stops both the refresh spinner
        // and load-more, then shows a Snackbar. A null or empty message falls back to a fixed
        // text.
        if (recyclerView.isRefreshing()) {
            recyclerView.setRefresh(false);
        }
        recyclerView.setPullLoadMoreCompleted();
        Snackbar snackbar = Snackbar.make(getView(), TextUtils.isEmpty(errorMsg) ?
                        "未知错误" : errorMsg,
                Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        snackbar.show();
    }


    @Override
    public void submitPassed(String checkId, String businessId, String businessType) {
        // This is a pass, so executeType is "0". Any earlier reject reason in executeContent is
        // left as it is.
        executeType = "0";

        this.checkId = checkId;
        this.businessId = businessId;
        this.businessTypeS = businessType;

        mPresenter.checkOrderModify();

    }

    @Override
    public void submitReject(String checkId, String businessId, String businessType) {

        // The order's ids are stored before the dialog opens, so the confirm button submits for
        // this row. A later tap on another row overwrites them.
        this.checkId = checkId;
        this.businessId = businessId;
        this.businessTypeS = businessType;


        // A fresh dialog is created for each reject, and the field now points to it for success()
        // to dismiss.
        refuseDialog = new RejectReasonDialog(getActivity());
        refuseDialog.show();
        refuseDialog.setTitle("驳回");
        refuseDialog.setHint("请输入驳回原因(必填)");
        refuseDialog.setCancelText(getResources().getString(R.string.dialog_cancel));
        refuseDialog.setConfirmText(getResources().getString(R.string.dialog_confirm));
        refuseDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refuseDialog.dismiss();
            }
        });
        refuseDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null reason keeps the dialog open with an error message. A non-empty
                // reason sets executeType to "1" and submits, and the dialog stays up until
                // success() closes it.
                executeContent = refuseDialog.getReason();
                if (executeContent != null && !"".equals(executeContent)) {
//                    请求后台数据
                    executeType = "1";
                    mPresenter.checkOrderModify();
                } else {
                    refuseDialog.setErrorMessage("请输入驳回原因(必填)");
                }
            }
        });


    }

    @Override
    public void success() {
        // After a pass, no reject dialog is showing, so this check is skipped.
        if (refuseDialog != null && refuseDialog.isShowing()) {
            refuseDialog.dismiss();
        }

        // showError is reused to show the confirmation and to reset the refresh and load-more
        // state.
        showError("申请已成功！");
        // Reloads the list from the first page after a decision has been applied.
        recyclerView.setRefresh(true);
        page = 1;
        mPresenter.obtainCheckOrders();
    }

    @Override
    public void success(List<CheckTaskTimeListData> dataList) {

        // A null response is treated as an empty page, so the footer logic below still runs.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        // A load-more appends the new rows. A refresh or first load replaces the whole list.
        if (recyclerView.isLoadingMore()) {
            adapter.addItems(dataList);
        } else {
            adapter.setItems(dataList);
        }
        if (adapter.getItemCount() > 0 && !recyclerView.isLoadingMore()) {
            recyclerView.showContentView();
        }
        // The footer is set from the row counts. With no rows it shows Start over the empty view.
        // With fewer than 10 rows in total, or a last page under 10, it shows TheEnd. Otherwise it
        // shows Normal. For example, 10 rows then a page of 4 gives 14 rows and TheEnd.
        if (adapter.getItemCount() == 0) {
            recyclerView.showEmptyView();
            recyclerView.setEmptyText("暂无待审核工单");
            LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.Start);
        } else if (adapter.getItemCount() < 10 || dataList.size() < 10) {

            LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
        } else {
            LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.Normal);
        }
        // This ends the pull-to-refresh or load-more state on every path, including an empty list.
        recyclerView.setPullLoadMoreCompleted();
    }
}
