/*
 * Shows the work-hour search box with a list of past keywords, hands each search to
 * GdHourSearchResultActivity, and then finishes. History is stored as a JSON list of HistoryItem
 * in a private SharedPreferences file. Its key is built from the company code and staff code, so
 * each staff member of each company keeps a separate list. loadHistory fills the adapter at the
 * end of initUI. Each submitted search reorders the adapter's list and writes it back through
 * saveHistory. The clear action writes an empty value and empties the list.
 */
package com.jalnovia.propertycommunity.ui.gd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import unnamed.AppPreferences;
import unnamed.SearchHistoryAdapter;

public class GdHourSearchActivity extends BaseActivity implements View.OnClickListener, PullLoadMoreRecyclerView.OnPullLoadMoreListener {

    @Inject
    public AppPreferences user;

    private SearchHistoryAdapter historyAdapter;
    private RelativeLayout clearHistoryLayout;
    private TextView cancelButton;
    private EditText searchEdit;
    private PullLoadMoreRecyclerView resultList;

    /**
     * The bundle travels as the "bundle" extra, and a scene transition animation is requested
     * through the support library.
     */
    public static void start(Activity context, Bundle bundle) {
        Intent intent = new Intent(context, GdHourSearchActivity.class);
        intent.putExtra("bundle", bundle);
        ActivityCompat.startActivity(context, intent, ActivityOptionsCompat.makeSceneTransitionAnimation(context).toBundle());
    }

    /**
     * Removes every entry whose keyword equals the argument. It walks the list with the iterator
     * so entries can be removed during the walk. A null or empty list is left alone.
     */
    private void removeHistory(String keyword) {
        if (historyAdapter.getData() != null && historyAdapter.getData().size() > 0) {
            Iterator<HistoryItem> iterator = historyAdapter.getData().iterator();
            while (iterator.hasNext()) {
                HistoryItem item = iterator.next();
                if (item.keyword.equals(keyword)) {
                    iterator.remove();
                }
            }
        }
    }

    private void saveHistory(List<HistoryItem> history) {
        // A null list is stored as an empty string, which loadHistory reads back as no history.
        String sharedPreferenceContent = "";
        if (history != null) {
            sharedPreferenceContent = new Gson().toJson(history);
        }
        SharedPreferences sharedPreferences = getSharedPreferences("gd_hour_search_history", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // History is kept per company and staff member
        editor.putString(user.getCompanyCode() + user.getStaffCode(), sharedPreferenceContent);
        // commit writes synchronously, so the history is on disk before the activity finishes.
        editor.commit();
        System.out.println("保存数据成功！");
    }

    public void loadHistory() {
        SharedPreferences ensureIsAgreedSharedPreferences = getSharedPreferences("gd_hour_search_history", MODE_PRIVATE);
        // Reads the same concatenated key that saveHistory writes; for example, company C1 and
        // staff S9 give the key C1S9. The JSON is parsed through a TypeToken because the list's
        // generic element type is erased at runtime.
        String history = ensureIsAgreedSharedPreferences.getString(user.getCompanyCode() + user.getStaffCode(), "");
        if (!TextUtils.isEmpty(history)) {
            java.lang.reflect.Type listType = new TypeToken<List<HistoryItem>>() {
            }.getType();
            List<HistoryItem> historyItems = new Gson().<List<HistoryItem>>fromJson(history, listType);

            // A missing or empty stored list leaves the adapter with whatever data it already has.
            if (historyItems != null && historyItems.size() > 0) {
                historyAdapter.setData(historyItems);
            }
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_gd_hour_search;
    }

    @Override
    public void initUI() {
        // Injection comes first because saveHistory and loadHistory build their key from user.
        getActivityComponent().inject(this);
        clearHistoryLayout = (RelativeLayout) findViewById(R.id.activity_gd_hour_search_clear_history);
        cancelButton = (TextView) findViewById(R.id.activity_gd_hour_search_cancel);
        searchEdit = (EditText) findViewById(R.id.activity_gd_hour_search_edittext);
        resultList = (PullLoadMoreRecyclerView) findViewById(R.id.activity_gd_hour_search_recyclerview);

        historyAdapter = new SearchHistoryAdapter(GdHourSearchActivity.this);
        historyAdapter.setOnItemClickListener(new SearchHistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HistoryItem item) {
                // A tap on a history entry opens results for that keyword without changing the
                // stored order.
                GdHourSearchResultActivity.start(GdHourSearchActivity.this,item.keyword);
                GdHourSearchActivity.this.finish();
            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled; returning true marks it consumed, and
                // other actions return false and get default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    HistoryItem item = new HistoryItem();
                    item.keyword = searchEdit.getText().toString();
                    // Move the keyword to the top of the history without duplicates
                    removeHistory(item.keyword);
                    // Worked example: with history [b, a, c], a search for a gives [b, c] after
                    // removal and [a, b, c] after this insert, and that list is what gets saved.
                    historyAdapter.getData().add(0, item);
                    saveHistory(historyAdapter.getData());
                    GdHourSearchResultActivity.start(GdHourSearchActivity.this, searchEdit.getText().toString());
                    GdHourSearchActivity.this.finish();
                    return true;
                }

                return false;
            }
        });

        // History rows are displayed in the same pull-load view type that the result screen uses.
        resultList.setAdapter(historyAdapter);
        resultList.setRefreshEnabled(true);
        resultList.setLoadMoreEnabled(true);
        resultList.setPullLoadMoreListener(this);

        clearHistoryLayout.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        loadHistory();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clears storage first and then the in-memory list, and notifies the adapter so the
            // rows disappear immediately.
            case R.id.activity_gd_hour_search_clear_history:
                saveHistory(null);
                historyAdapter.getData().clear();
                historyAdapter.notifyDataSetChanged();
                break;
            case R.id.activity_gd_hour_search_cancel:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported to the Umeng analytics agent under the same name so they
        // pair into one page visit.
        MobclickAgent.onPageStart("工单工时历史查询");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("工单工时历史查询");
    }

    /**
     * Gson serializes each entry as an object with a single keyword field; this class is also the
     * element type of the adapter's list.
     */
    public class HistoryItem {
        public String keyword;
    }
}
