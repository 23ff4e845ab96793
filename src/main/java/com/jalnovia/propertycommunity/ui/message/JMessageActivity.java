/*
 * Lists the signed-in staff member's push messages with pull-to-refresh and load-more paging.
 * onRefresh and onLoadMore both call loadJMessages, and the refreshing flag they set tells
 * showJMessages whether to replace or append. The presenter turns load-more on or off through
 * showLoadMore and hideLoadMore, and ends the spinner through hideLoading. A tap asks the
 * presenter to mark the message read, and showUpdateSuccess then redraws the list. The same tap
 * opens the screen named by the message type.
 */
package com.jalnovia.propertycommunity.ui.message;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.JMessageData;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.AppPreferences;
import unnamed.AppUtils2;
import unnamed.JMessagePresenter;
import unnamed.JMessageView;

/**
 * The push messages this staff member received, 20 at a time. A tap marks one read and opens
 * the screen its push names.
 */
public class JMessageActivity extends BaseActivity implements JMessageView,
        JMessageAdapter.OnJMessageClickListener, PullLoadMoreRecyclerView.OnPullLoadMoreListener {

    @Inject
    public JMessagePresenter presenter;
    @Inject
    public AppPreferences userInfo;

    private PullLoadMoreRecyclerView listView;
    private JMessageAdapter adapter;
    /**
     * Set before each request and read when an answer arrives, so every answer is handled as the
     * kind of request sent last.
     */
    private boolean refreshing;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, JMessageActivity.class));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_propertynotice;
    }

    @Override
    public void initUI() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.title)).setText("推送消息");
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_onclick_bj).setVisibility(View.GONE);
        listView = (PullLoadMoreRecyclerView) findViewById(R.id.list_message);
        adapter = new JMessageAdapter(this, this);
        // An empty list is set first so onLoadMore can read getItems before any answer has come.
        adapter.setItems(new ArrayList<JMessageData>());
        listView.setAdapter(adapter);
        listView.setPullLoadMoreListener(this);
        listView.setRefreshEnabled(true);

        getActivityComponent().inject(this);
        // Bound here and ended with detachView in onDestroy.
        presenter.bindView(this);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        refreshing = true;
        listView.setRefresh(true);
        // The empty first argument is the same anchor onLoadMore sends when the list is empty, so
        // both start from the top.
        presenter.loadJMessages("", userInfo.getStaffId(), "");
    }

    @Override
    public void onLoadMore() {
        refreshing = false;
        // Read at call time, so the anchor is the last row showing now, including rows added by
        // earlier pages.
        List<JMessageData> items = adapter.getItems();
        // Pages go by row id: the next 20 below the last one shown.
        presenter.loadJMessages(items.isEmpty() ? "" : items.get(items.size() - 1).getId(), userInfo.getStaffId(), "");
    }

    @Override
    public void onJMessageClick(JMessageData message) {
        presenter.markJMessageRead(message);
        AppUtils2.jumpToPushTarget(this, message.getMessageType(), false);
    }

    @Override
    public void hideLoadMore() {
        listView.setLoadMoreEnabled(false);
    }

    @Override
    public void showLoadMore() {
        listView.setLoadMoreEnabled(true);
    }

    @Override
    public void showUpdateSuccess() {
        // No reload follows marking a message read; the items already held are redrawn as they
        // stand.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showJMessages(List<JMessageData> jMessageList) {
        if (refreshing) {
            // A refresh stores a copy, so later addItems calls grow a list not shared with the
            // presenter's answer.
            adapter.setItems(new ArrayList<>(jMessageList));
        } else {
            adapter.addItems(jMessageList);
        }
        // The empty view depends on the adapter's total, not on this page. An empty load-more page
        // after earlier rows therefore keeps the content shown.
        if (adapter.getItemCount() == 0) {
            listView.showEmptyView();
            listView.setEmptyText(getString(R.string.no_record));
        } else {
            listView.showContentView();
        }
    }

    @Override
    public void hideLoading() {
        // Ends the spinner for both refresh and load-more.
        listView.setPullLoadMoreCompleted();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
