/*
 * Search entry screen for the address book. After injection, initUI asks the presenter for the
 * saved search terms, which come back through showSearchResults and are listed by historyAdapter.
 * Submitting from the keyboard or tapping a saved term opens AddressSearchResultActivity with the
 * query and the same arguments Bundle, then this screen finishes with its transition. The clear
 * control empties the on-screen history only when the presenter's validateRecord check passes.
 */
package com.jalnovia.propertycommunity.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import javax.inject.Inject;

import unnamed.AppPreferences;
import unnamed.Logger;
import unnamed.ScreenUtils;
import unnamed.AddressSearchPresenter;
import unnamed.SearchView;

public class AddressSearchActivity extends BaseActivity implements View.OnClickListener, SearchView, AddressHistoryAdapter.OnAddressHistoryClickListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.activity_address_edittext)
    EditText editText;
    @Bind(R.id.activity_address_cancel)
    TextView cancel;
    @Bind(R.id.activity_address_recyclerview)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @Bind(R.id.activity_address_clear_history)
    RelativeLayout clear_btn;
    @Inject
    public AddressSearchPresenter searchPresenter;
    @Inject
    public AppPreferences userInfo;
    private AddressHistoryAdapter historyAdapter;
    private Bundle arguments;
    private AddressTypeEnum addressType;

    /**
     * The caller's Bundle travels as "extra_bundle" and reaches the result screen unchanged; the
     * scene-transition options give the animated entry.
     */
    public static void startSearch(Activity activity, View v, Bundle arguments) {
        Intent i = new Intent(activity, AddressSearchActivity.class);
        i.putExtra("extra_bundle", arguments);
        // A pick for a caller that asked for a result (DEVICES) goes back to that caller.
        i.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        ActivityCompat.startActivity(activity, i, ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
    }
    private void setEditorActionListener(){
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed by returning true; other actions return
                // false and get the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//收软键盘
                    Logger.log("searchtext-------->"+editText.getText().toString());

                    // The query goes to validateSearch with the company and staff ids, and the
                    // result screen is opened with the same text whatever validateSearch does with
                    // it.
                    searchPresenter.validateSearch(editText.getText().toString(),userInfo.getCompanyCode(), userInfo.getStaffId());
                    AddressSearchResultActivity.startSearchResult(AddressSearchActivity.this,editText.getText().toString(),arguments);
                    ActivityCompat.finishAfterTransition(AddressSearchActivity.this);
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * A tapped saved term skips validateSearch and goes straight to the result screen.
     */
    @Override
    public void onHistoryClick(String query) {

        AddressSearchResultActivity.startSearchResult(AddressSearchActivity.this,query,arguments);
        ActivityCompat.finishAfterTransition(this);
    }

    /**
     * Presenter callback: replaces the listed history with the returned terms.
     */
    @Override
    public void showSearchResults(List<String> result) {
        historyAdapter.setItems(result);
    }
    @Override
    public int getContentViewId() {
        return R.layout.activity_addressbook_search;
    }

    @Override
    public void initUI() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        // The Bundle passed in by startSearch; it is forwarded untouched to the result screen.
        arguments = getIntent().getBundleExtra("extra_bundle");
        if (arguments != null) {
            addressType = (AddressTypeEnum) arguments.getSerializable("addresstype_enum");
        }

        cancel.setOnClickListener(this);
        clear_btn.setOnClickListener(this);
        setEditorActionListener();
        // Injection must come before attachView and the userInfo reads below.
        getActivityComponent().inject(this);
        searchPresenter.attachView(this);
        historyAdapter = new AddressHistoryAdapter(this, this);
        pullLoadMoreRecyclerView.setAdapter(historyAdapter);
        pullLoadMoreRecyclerView.setLoadMoreEnabled(false);
        pullLoadMoreRecyclerView.setRefreshEnabled(true);

        // The saved terms arrive later through showSearchResults.
        searchPresenter.searchAddresses(userInfo.getCompanyCode(), userInfo.getStaffId());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_address_cancel:
                // The keyboard is hidden before going back so it does not stay open over the
                // previous screen.
                ScreenUtils.hideKeyboard(this);
                onBackPressed();
                break;
            case R.id.activity_address_clear_history:
                // History is cleared on screen only when the presenter's validateRecord passes.
                if (searchPresenter.validateRecord(userInfo.getCompanyCode(), userInfo.getStaffId())) {
                    historyAdapter.getItems().clear();
                    historyAdapter.notifyDataSetChanged();
                }

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
