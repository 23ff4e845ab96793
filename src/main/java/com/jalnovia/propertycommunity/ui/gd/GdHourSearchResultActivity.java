/*
 * Shows work-hour search results for a keyword passed in the "search_result" extra and lets the
 * user search again from the same screen. initUI fills the edit field, injects dependencies,
 * attaches the presenter and fires the first search. The presenter answers through showResults or
 * showError. Selecting a result stores it on the injected eventBus store and returns to
 * GdDetailActivity, clearing the screens above it. onDestroy detaches the presenter attached in
 * initUI.
 */
package com.jalnovia.propertycommunity.ui.gd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.GdHourSearchListData;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import javax.inject.Inject;

import unnamed.AddressModel;
import unnamed.AppPreferences;
import unnamed.GdHourSearchResultAdapter;
import unnamed.GdHourSearchResultPresenter;
import unnamed.GdHourSearchResultView;
import unnamed.LoadingFooterHelper;
import unnamed.Logger;
import unnamed.RequestBuilder;

public class GdHourSearchResultActivity extends BaseActivity implements PullLoadMoreRecyclerView.OnPullLoadMoreListener,GdHourSearchResultView {

    @Inject
    public AddressModel eventBus;

    @Inject
    public GdHourSearchResultPresenter presenter;

    @Bind(R.id.fragment_gd_hour_search_result_recyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;

    @Bind(R.id.fragment_gd_hour_search_result_backbtn)
    ImageView backbtn;

    @Bind(R.id.fragment_gd_hour_search_result_edittext)
    EditText editText;

    private GdHourSearchResultAdapter adapter;
    private String searchText;
    @Inject
    public AppPreferences user;

    /**
     * Next page number. It is reset to 2 after a fresh result set and advanced by one after each
     * appended page: 2 after the first page, 3 after one load-more.
     */
    private int pageIndex = 1;

    /**
     * New searches read the current edit text and leave searchText unchanged. onRefresh also reads
     * the edit text, so pull-to-refresh repeats the latest typed query.
     */
    private void setupSearchAction() {
        editText.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    Logger.log("searchtext-------->" + editText.getText().toString());
                    ObjectBaseData requestData = RequestBuilder.buildHourSearchRequest(user.getStaffId(), user.getCompanyCode(), editText.getText().toString());
                    presenter.searchHours(requestData);
                    // The spinner is switched on after the request is sent; showResults or
                    // showError switch it off through setPullLoadMoreCompleted.
                    pullLoadMoreRecyclerView.setRefresh(true);
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * Launches this screen with the keyword in the "search_result" extra, which initUI needs to be
     * non-null.
     */
    public static void start(Activity activity,String searchText){
        Intent intent=new Intent(activity,GdHourSearchResultActivity.class);
        intent.putExtra("search_result",searchText);
        ActivityCompat.startActivity(activity,intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
    }
    /**
     * If nothing is on screen, the full error view shows the message. If rows already exist, they
     * stay and only a short notice appears.
     */
    @Override
    public void showError(String s) {
        if (adapter.getItemCount() == 0) {
            pullLoadMoreRecyclerView.showErrorView();
            pullLoadMoreRecyclerView.setErrorText(s);
        } else {
            Snackbar.make(pullLoadMoreRecyclerView, "网络连接失败！", Snackbar.LENGTH_SHORT).show();
        }
        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public void showResults(List<GdHourSearchListData> searchListData) {
        Logger.log("datas.size--------->" + searchListData.size());
        if (!pullLoadMoreRecyclerView.isLoadingMore()) {
            pageIndex = 2;
            adapter.setData(searchListData);
        } else {
            pageIndex++;
            adapter.getData().addAll(searchListData);
            adapter.notifyDataSetChanged();
        }

        // Content is switched in only for non-empty fresh results, so an appended page leaves the
        // current view as it is.
        if (adapter.getItemCount() > 0 && !pullLoadMoreRecyclerView.isLoadingMore()) {
            pullLoadMoreRecyclerView.showContentView();
        }

        if (adapter.getItemCount() == 0) {
            pullLoadMoreRecyclerView.showEmptyView();
            pullLoadMoreRecyclerView.setEmptyText("没有工时数据");
            LoadingFooterHelper.setFooterState(pullLoadMoreRecyclerView.getRecyclerView(), LoadingFooter.State.Start);
        }
        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_gd_hour_search_result;
    }

    @Override
    public void initUI() {
        // searchText.length() below throws if the extra is missing, so callers should go through
        // start.
        searchText = getIntent().getStringExtra("search_result");

        editText.setText(searchText);
        editText.setSelection(searchText.length());
        // Injection precedes attachView and the user lookups for the first request.
        getActivityComponent().inject(GdHourSearchResultActivity.this);
        presenter.attachView(this);
        adapter = new GdHourSearchResultAdapter(this);
        pullLoadMoreRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GdHourSearchResultAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(GdHourSearchListData model) {
                eventBus.getStore().setSelectedHour(model);
                Intent intent = new Intent(GdHourSearchResultActivity.this, GdDetailActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, an existing GdDetailActivity in the task is
                // brought forward and the activities above it, this one included, are finished.
                // The selection reaches it through the store, not through the intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
        pullLoadMoreRecyclerView.setLoadMoreEnabled(true);
        pullLoadMoreRecyclerView.setRefreshEnabled(true);
        pullLoadMoreRecyclerView.setPullLoadMoreListener(this);
        pullLoadMoreRecyclerView.setRefresh(true);

        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GdHourSearchResultActivity.this.onBackPressed();
            }
        });
        // The first search uses the keyword from the intent, not the edit field.
        ObjectBaseData requestData = RequestBuilder.buildHourSearchRequest(user.getStaffId(), user.getCompanyCode(), searchText);
        presenter.searchHours(requestData);
        setupSearchAction();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Detaches the view attached to the presenter in initUI.
     */
    @Override
    public void onDestroy(){
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onLoadMore(){
    }

    /**
     * Repeats the search with the edit field's current text; page counting restarts when
     * showResults replaces the list.
     */
    @Override
    public void onRefresh() {
        pullLoadMoreRecyclerView.setRefresh(true);
        ObjectBaseData requestData = RequestBuilder.buildHourSearchRequest(user.getStaffId(),user.getCompanyCode(),editText.getText().toString());
        presenter.searchHours(requestData);
    }
}
