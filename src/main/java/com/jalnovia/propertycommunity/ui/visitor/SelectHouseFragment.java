/*
 * Lets the user pick a house in one building, with keyword search and paging. newInstance stores
 * cellId and buildingCode. initUI reads them back, sets up SelectHouseListAdapter and the
 * pull-load view, requests page "1" with an empty keyword, and installs the search action.
 * SelectAddressPresenter answers through showHoseInfos or showError. The keyword field is shared
 * by search, refresh and onLoadMore, so later pages follow the current query. The cell id is
 * written into a clicked house before it goes to the OnHouseSelectedListener that onAttach
 * requires of the host.
 */
package com.jalnovia.propertycommunity.ui.visitor;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.VisitorHoseInfoData;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import unnamed.LoadingFooterHelper;
import unnamed.SelectAddressPresenter;
import unnamed.VisitorHistoryView;

public class SelectHouseFragment extends BaseFragment implements VisitorHistoryView,
        PullLoadMoreRecyclerView.OnPullLoadMoreListener, SelectHouseListAdapter.OnHouseClickListener {

    /**
     * initUI reads both keys without checking, so this factory is what guarantees they are
     * present.
     */
    public static Fragment newInstance(String cellId, String buildingCode) {
        SelectHouseFragment fragment = new SelectHouseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("buildingCode", buildingCode);
        bundle.putString("cellId", cellId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Inject
    public SelectAddressPresenter presenter;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.recycler_view)
    PullLoadMoreRecyclerView moreRecyclerView;
    @Bind(R.id.et_visitor_search_result)
    EditText editText;

    /**
     * Holds the rows shown so far. showHoseInfos either replaces or extends its list, and
     * onLoadMore derives the next page number from its size.
     */
    private SelectHouseListAdapter adapter;
    private OnHouseSelectedListener listener;
    private String buildingCode;
    private String cellId;
    /**
     * Holds the query the current rows were loaded with. Search sets it, refresh resets it to "",
     * and onLoadMore reuses it.
     */
    private String keyword = "";

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_visitor_select_house;
    }

    @Override
    protected void initUI(View view) {
        // The view is attached before the first search so that results reach showHoseInfos or
        // showError.
        presenter.attachVisitorView(this);
        buildingCode = getArguments().getString("buildingCode");
        cellId = getArguments().getString("cellId");
        toolbar.setTitle("");
        tv_title.setText("选择房间号");
        setHasOptionsMenu(true);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        adapter = new SelectHouseListAdapter(getContext());
        adapter.setOnHouseClickListener(this);
        moreRecyclerView.setAdapter(adapter);
        // Paging is left at the view's default here, unlike on the cell and building screens.
        // showHoseInfos sets the footer state after each page.
        moreRecyclerView.setPullLoadMoreListener(this);

        // Page numbers are passed as strings and start at "1". The first load has no keyword
        // filter.
        presenter.searchVisitors("", buildingCode, "1");
        moreRecyclerView.setRefresh(true);
        setupSearch();
    }

    /**
     * Runs before onCreate and initUI. A host that does not implement OnHouseSelectedListener
     * fails here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnHouseSelectedListener) {
            listener = (OnHouseSelectedListener) context;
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
        // Detaches the presenter and drops the reference to it.
        presenter.detachView();
        presenter = null;
    }

    private void setupSearch() {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning false for any other
                // action lets the EditText deal with it normally. The keyboard is hidden using the
                // window token of the currently focused view.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    // Stored before the request so that onLoadMore fetches later pages of this
                    // same query.
                    keyword = editText.getText().toString();
                    // Every new search restarts at page "1". No load-more is running, so
                    // showHoseInfos replaces the rows.
                    presenter.searchVisitors(keyword, buildingCode, "1");
                    moreRecyclerView.setRefresh(true);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onHouseClick(VisitorHoseInfoData hoseInfo) {
        // Writes the fragment's cellId into the adapter's own item, so the listener gets the house
        // and its cell in one object.
        hoseInfo.setCellId(cellId);
        if (listener != null) {
            listener.onHouseSelected(hoseInfo);
        }
    }

    @Override
    public void showSelectItems(List<HashMap<String, String>> items) {

    }

    @Override
    public void showError(String msg) {
        // Example: if the first load fails with no rows, the error view shows msg. If page 3
        // fails, the existing rows stay and a short Snackbar shows msg instead.
        if (adapter.getItemCount() == 0) {
            moreRecyclerView.showErrorView();
            moreRecyclerView.setErrorText(msg);
        } else {
            Snackbar.make(moreRecyclerView, msg, Snackbar.LENGTH_SHORT).show();
        }
        // Runs on both branches so the pull or load indicator always stops.
        moreRecyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public void showHoseInfos(List<VisitorHoseInfoData> result) {
        // A refresh or new search replaces the rows. A load-more adds result to the list that
        // getItems returns, then redraws it.
        if (!moreRecyclerView.isLoadingMore()) {
            adapter.setItems(result);
        } else {
            adapter.getItems().addAll(result);
            adapter.notifyDataSetChanged();
        }
        // The content view is shown only for a non-paging load that produced rows.
        if (adapter.getItemCount() > 0 && !moreRecyclerView.isLoadingMore()) {
            moreRecyclerView.showContentView();
        }
        // Example: page 1 returns 10 rows, so there are 10 items and result has 10, giving Normal.
        // Page 2 then returns 4, giving 14 items and result 4, so the footer is set to TheEnd. An
        // empty list sets Start alongside the empty view.
        if (adapter.getItemCount() == 0) {
            moreRecyclerView.showEmptyView();
            moreRecyclerView.setEmptyText(getString(R.string.address_no_search_users));
            LoadingFooterHelper.setFooterState(moreRecyclerView.getRecyclerView(), LoadingFooter.State.Start);
        } else if (adapter.getItemCount() >= 10 && result.size() >= 10) {
            LoadingFooterHelper.setFooterState(moreRecyclerView.getRecyclerView(), LoadingFooter.State.Normal);
        } else {
            LoadingFooterHelper.setFooterState(moreRecyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
        }
        moreRecyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public void onRefresh() {
        // Refresh clears the keyword and reloads page "1" for the whole building, so later pages
        // are unfiltered as well.
        keyword = "";
        presenter.searchVisitors("", buildingCode, "1");
    }

    @Override
    public void onLoadMore() {
        // pages hold 10 items; request the next page number
        int offset = adapter.getItemCount() / 10 + 1;
        // Example: with 20 rows loaded, 20 / 10 + 1 = 3, so page "3" is requested with the stored
        // keyword.
        presenter.searchVisitors(keyword, buildingCode, offset + "");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts like the back key, and the call to super still runs for every item.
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
     * Implemented by the hosting activity; onAttach enforces this.
     */
    interface OnHouseSelectedListener {

        void onHouseSelected(VisitorHoseInfoData house);
    }
}
