/*
 * Shows the buildings of one residential cell as a list and passes the user's choice to the
 * hosting activity. The cell id comes in the fragment arguments. initUI sets up the toolbar,
 * SelectInfoAdapter and the pull-to-refresh view, then asks the injected SelectAddressPresenter
 * for the buildings, and the presenter answers through showSelectItems. A row click sends the cell
 * id and the row's "buildingCode" to OnBuildingSelectedListener; this is the same pair that
 * SelectHouseFragment.newInstance takes. onAttach requires that listener on the context, onCreate
 * injects the presenter that initUI uses, and onDetach detaches the presenter and drops the
 * listener.
 */
package com.jalnovia.propertycommunity.ui.visitor;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.VisitorHoseInfoData;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import unnamed.SelectAddressPresenter;
import unnamed.VisitorHistoryView;

public class SelectBuildingFragment extends BaseFragment implements VisitorHistoryView,
        PullLoadMoreRecyclerView.OnPullLoadMoreListener, SelectInfoAdapter.OnInfoClickListener {

    /**
     * Stores cellId under the "cellId" key that initUI reads back. getArguments() is only non-null
     * when the fragment is created here, and initUI dereferences it without a check.
     */
    public static Fragment newInstance(String cellId) {
        Bundle bundle = new Bundle();
        bundle.putString("cellId", cellId);
        SelectBuildingFragment fragment = new SelectBuildingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Set by getActivityComponent().inject in onCreate, and every presenter call in this class
     * depends on that having run.
     */
    @Inject
    public SelectAddressPresenter presenter;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.recycler_view)
    PullLoadMoreRecyclerView moreRecyclerView;

    private SelectInfoAdapter adapter;
    private OnBuildingSelectedListener listener;
    /**
     * Null until initUI copies it from the arguments. After that it is passed unchanged to every
     * load and to the listener.
     */
    private String cellId;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_visitor_select_cell;
    }

    @Override
    protected void initUI(View view) {
        // The view is attached before the first request, so the presenter has a view to deliver
        // results to through showSelectItems.
        presenter.attachVisitorView(this);
        toolbar.setTitle("");
        tv_title.setText("选择楼栋");
        setHasOptionsMenu(true);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // If the key is absent, cellId stays null and the load below is still made with null.
        if (getArguments().containsKey("cellId"))
            cellId = getArguments().getString("cellId");
        adapter = new SelectInfoAdapter(getContext());
        adapter.setOnInfoClickListener(this);
        moreRecyclerView.setAdapter(adapter);
        moreRecyclerView.setPullLoadMoreListener(this);
        // Paging is turned off, so the list comes from a single request and is renewed only by
        // pulling down.
        moreRecyclerView.setLoadMoreEnabled(false);
        // Shows the refreshing indicator while the first load runs. showSelectItems clears it.
        moreRecyclerView.setRefresh(true);

        presenter.loadVisitorsByHouse(cellId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreate and initUI, so a host that does not implement the
        // interface fails as soon as the fragment is attached.
        if (context instanceof OnBuildingSelectedListener) {
            listener = (OnBuildingSelectedListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Detaching here means the presenter no longer reports back to a fragment that has left
        // its activity.
        presenter.detachView();
        listener = null;
    }

    @Override
    public void onItemClick(HashMap<String, String> item) {
        if (listener != null) {
            // If the row map has no "buildingCode" key, item.get returns null and that null is
            // passed to the listener.
            listener.onBuildingSelected(cellId, item.get("buildingCode"));
        }
    }

    @Override
    public void showSelectItems(List<HashMap<String, String>> items) {
        adapter.setItems(items);
        // Rows are shown only when there are some and no page load is in progress.
        if (adapter.getItemCount() > 0 && !moreRecyclerView.isLoadingMore()) {
            moreRecyclerView.showContentView();
        }
        // Example: an empty response leaves zero rows, so the empty view with the no-records text
        // replaces the blank list.
        if (adapter.getItemCount() == 0) {
            moreRecyclerView.showEmptyView();
            moreRecyclerView.setEmptyText("暂无记录");
        }
        // Runs on every response, empty or not, so the pull or refresh indicator always stops.
        moreRecyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showHoseInfos(List<VisitorHoseInfoData> result) {

    }

    /**
     * Pulling to refresh repeats the initial request for the same cellId.
     */
    @Override
    public void onRefresh() {
        presenter.loadVisitorsByHouse(cellId);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in initUI acts like the back key. super.onOptionsItemSelected is
        // still called for every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Must be implemented by the hosting activity; onAttach enforces this.
     */
    interface OnBuildingSelectedListener {

        void onBuildingSelected(String cellId, String buildingCode);
    }
}
