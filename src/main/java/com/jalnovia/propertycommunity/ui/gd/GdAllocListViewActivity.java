/*
 * Hosts a GdListViewFragment for the order type from the launch intent, with category "3", and
 * shows the intent's title followed by the order count. The count is requested from the presenter
 * on every onResume, so coming back from an order's detail refreshes it, and it arrives through
 * showGdCount. The presenter is bound in initUI and detached in onDestroy.
 */
package com.jalnovia.propertycommunity.ui.gd;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;

import javax.inject.Inject;

import unnamed.AppPreferences;
import unnamed.GdCountView;
import unnamed.GdListPresenter;
import unnamed.RequestBuilder;

/**
 * 工单派单: the orders of category "3" waiting to be assigned, with their count in the title. A row
 * opens the order detail, where the order is assigned.
 */
public class GdAllocListViewActivity extends BaseActivity implements GdCountView {

    @Inject
    public GdListPresenter presenter;
    @Inject
    public AppPreferences userSession;

    private TextView toolbarTitle;
    private String type;
    private String title;

    /**
     * The only launcher that sets the "type" and "title" extras read in initUI.
     */
    public static void start(Activity activity, String type, String title) {
        Intent intent = new Intent(activity, GdAllocListViewActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_gd_list_main;
    }

    @Override
    public void initUI() {
        // Injection has to come first; presenter and userSession are null until it runs.
        getActivityComponent().inject(this);
        presenter.bindGdCountView(this);
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        findViewById(R.id.btn_title_right).setVisibility(View.GONE);
        toolbar.setTitle("");
        toolbarTitle.setText(title);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The list gets the same type and category "3" as the count request in onResume, so the
        // title count and the list cover the same orders.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragme_layout, GdListViewFragment.newInstance(type, "3", ""))
                .commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Built again on each resume from the current session, so the count follows the signed-in
        // staff member and company.
        ObjectBaseData requestData = RequestBuilder.buildGdCountRequest(userSession.getStaffId(), userSession.getCompanyCode(), "3", type, "");
        presenter.loadGdCount(requestData, "3");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void showGdCount(String orderCount, String tag) {
        // Example: title 工单派单 and count "5" give 工单派单(5).
        toolbarTitle.setText(title + "(" + orderCount + ")");
    }
}
