/*
 * Shows management messages of one category in a pull-to-refresh list, with the category code "0"
 * to "3" taken from the launching intent. initUI shows a non-empty preloaded list from the intent
 * at once, and otherwise asks the presenter for the messages. showMrMessages, the view callback,
 * replaces the rows when a refresh is running and appends them otherwise. After each full load the
 * item count is written to default shared preferences under a key built from company code, staff
 * code and category. Tapping a message that has a URL opens it in a web screen.
 */
package com.jalnovia.propertycommunity.ui.message;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.MRMessageList;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;
import com.jalnovia.propertycommunity.ui.web.MrWebActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.LoadingFooterHelper;
import unnamed.MrMessagePresenter;
import unnamed.MrMessageView;
import unnamed.RequestBuilder;
import unnamed.AppPreferences;
import unnamed.VersionUtils;

public class MrMessageActivity extends BaseActivity
        implements MrMessageAdapter.OnMessageClickListener,
        PullLoadMoreRecyclerView.OnPullLoadMoreListener, MrMessageView {
    @Inject
    public AppPreferences userSession;
    @Inject
    public MrMessagePresenter messagePresenter;
    @Bind(R.id.tv_onclick_bj)
    TextView tv_onclick_bj;
    @Bind(R.id.list_message)
    PullLoadMoreRecyclerView list_message;
    private MrMessageAdapter adapter;
    private String communityId;
    private String userId;
    /**
     * The extra key that start writes and initUI reads, so both must use this same value.
     */
    private static String typeExtraKey = "mrType";
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.title)
    TextView title;
    /**
     * initUI overwrites this with the intent extra, which is null if the caller gave none.
     */
    private String messageType = "0";
    private List<MRMessageList> messageList;

    @Override
    public int getContentViewId() {
        return R.layout.activity_propertynotice;
    }

    /**
     * mrList must be an ArrayList or null, or the cast throws ClassCastException before the
     * activity starts.
     */
    public static void start(Activity from, String mrType, List<MRMessageList> mrList) {
        Intent intent = new Intent(from, MrMessageActivity.class);
        intent.putExtra(typeExtraKey, mrType);
        intent.putParcelableArrayListExtra("datalist", (ArrayList<? extends Parcelable>) mrList);
        // Uses a scene transition, which the back button reverses on Lollipop and later.
        ActivityCompat.startActivity(
                from,
                intent,
                ActivityOptionsCompat.makeSceneTransitionAnimation(from).toBundle());
    }

    @Override
    public void initUI() {
        messageType = getIntent().getStringExtra(typeExtraKey);
        messageList = getIntent().getParcelableArrayListExtra("datalist");

        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        // Maps category codes to titles; any other code leaves the title empty, because the
        // toolbar title was blanked above.
        if ("0".equals(messageType)) {
            title.setText("计划管理");
        } else if ("1".equals(messageType)) {
            title.setText("移动审批");
        } else if ("2".equals(messageType)) {
            title.setText("移动报表");
        } else if ("3".equals(messageType)) {
            title.setText("管理简讯");
        }
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public void onClick(View v) {
                if (VersionUtils.isAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });

        // This screen has no mark-all action, so the view stays hidden.
        tv_onclick_bj.setVisibility(View.GONE);
        adapter = new MrMessageAdapter(MrMessageActivity.this, this);
        list_message.setAdapter(adapter);

        list_message.setPullLoadMoreListener(this);
        list_message.setRefreshEnabled(true);
        // Starts without the refresh flag; the no-data branch below turns it on, so the first
        // response counts as a refresh.
        list_message.setRefresh(false);
        list_message.setVisibility(View.VISIBLE);
        // Injection must come before the presenter and preferences are used in the next lines.
        getActivityComponent().inject(this);
        messagePresenter.bindView(this);
        userId = userSession.getStaffCode();
        communityId = userSession.getCompanyCode();
        int messageNum = 0;
        if (messageList != null && messageList.size() > 0) {
            //第一次传来的数据量
            messageNum = messageList.size();
            adapter.setItems(messageList);
            list_message.showContentView();
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(MrMessageActivity.this);
            // Example: company "C1", staff "S9", category "2" and 5 items give key "C1_S9
            // _mrMessageCount2" with value "5". The space is part of the key, so any reader must
            // build the same string.
            defaultSharedPreferences.edit().putString(communityId + "_" + userId + " _mrMessageCount" + messageType, messageNum + "").apply();
        } else {
            // Setting refresh first makes showMrMessages replace the rows rather than append them.
            list_message.setRefresh(true);
            ObjectBaseData objectBaseData = RequestBuilder.buildMrMessageRequest(communityId, userId, messageType);
            messagePresenter.loadMrMessages(objectBaseData, messageType);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching after teardown stops the presenter from calling back into this finished
        // screen.
        messagePresenter.detachView();

    }

    /**
     * There is no paging, so pulling for more does nothing.
     */
    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
        // Sets the flag so the response replaces the current rows; the request is the same one
        // initUI builds.
        list_message.setRefresh(true);

        ObjectBaseData objectBaseData = RequestBuilder.buildMrMessageRequest(communityId, userId, messageType);

        messagePresenter.loadMrMessages(objectBaseData, messageType);
    }

    @Override
    public void onMessageClick(MRMessageList mr) {
        Bundle extras = new Bundle();
        // Messages without a URL are ignored on tap.
        if (mr.getUrl() != null) {
            extras.putString("adUrl", mr.getUrl());
            extras.putString("title", getString(R.string.property_des_title));
            extras.putBoolean("isShowToolBar", true);
            MrWebActivity.open(this, extras);
        }
    }

    @Override
    public void showMrMessages(List<MRMessageList> mrMessages, String messageType) {
        int messageNum = 0;

        // The refresh flag picks the branch: replace all rows and store the count, or append the
        // new rows.
        if (list_message.isRefreshing()) {
            if (adapter.getItems() != null) {
                adapter.getItems().clear();
            }
            adapter.setItems(mrMessages);
            list_message.setRefresh(false);
            messageNum = mrMessages.size();
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(MrMessageActivity.this);
            // Uses the field messageType, not the parameter of the same name, to build the same
            // key as initUI.
            defaultSharedPreferences.edit().putString(communityId + "_" + userId + " _mrMessageCount" + this.messageType, messageNum + "").apply();

        } else {
            adapter.addItems(mrMessages);
            adapter.notifyDataSetChanged();
        }
        // An empty result shows the empty view with its text and resets the list footer to its
        // start state.
        if (adapter.getItemCount() > 0) {
            list_message.showContentView();
        } else if (adapter.getItemCount() == 0) {
            list_message.showEmptyView();
            list_message.setEmptyText(getString(R.string.no_record));
            LoadingFooterHelper.setFooterState(list_message.getRecyclerView(),
                    LoadingFooter.State.Start);

        }
        // Runs on every path so the pull gesture always ends.
        list_message.setPullLoadMoreCompleted();

    }
}
