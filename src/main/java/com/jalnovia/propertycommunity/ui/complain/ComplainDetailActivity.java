/*
 * Shows one complaint as a block of text. The intent's string extras named in EXTRAS are copied
 * under the same names into the request, together with the session's staff and company codes. The
 * presenter answers through showComplainDetail or showError. start builds such an intent from a
 * list row.
 */
package com.jalnovia.propertycommunity.ui.complain;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.ComplainDetailData;
import com.jalnovia.propertycommunity.data.model.response.ComplainList;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;

import java.util.Map;

import javax.inject.Inject;

import unnamed.AppPreferences;
import unnamed.ComplainDetailPresenter;
import unnamed.ComplainDetailView;
import unnamed.RequestBuilder;

/**
 * One complaint, opened from the lists or by push code 11 with the extras flag, complainId,
 * validFlag, state and complainorder, which all go into the request.
 */
public class ComplainDetailActivity extends BaseActivity implements ComplainDetailView {

    /**
     * Every launcher must use these keys. Each is read with getStringExtra, which gives null for
     * an absent extra, and that null is put into the request under its key.
     */
    private static final String[] EXTRAS = {"flag", "complainId", "validFlag", "state", "complainorder"};

    @Inject
    public ComplainDetailPresenter presenter;

    @Inject
    public AppPreferences userSession;

    private TextView detailText;

    public static void start(Context context, ComplainList complain) {
        Intent intent = new Intent(context, ComplainDetailActivity.class);
        intent.putExtra("flag", complain.flag);
        intent.putExtra("complainId", complain.complainId);
        // List rows always send validFlag 1 and an empty complainorder.
        intent.putExtra("validFlag", "1");
        intent.putExtra("state", complain.state);
        intent.putExtra("complainorder", "");
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_text_detail;
    }

    @Override
    public void initUI() {
        // Injected first because userSession and presenter are used further down.
        getActivityComponent().inject(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        ((TextView) findViewById(R.id.toolbar_title)).setText("投诉详情");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        detailText = (TextView) findViewById(R.id.tv_detail);

        Map<String, String> params = new ArrayMap<>();
        for (String key : EXTRAS) {
            params.put(key, getIntent().getStringExtra(key));
        }
        // Put after the loop, so the session values win over any extra of the same name.
        params.put("staffId", userSession.getStaffId());
        params.put("companyCode", userSession.getCompanyCode());
        // Attached before the load so the answer has a view to reach.
        presenter.attachView(this);
        presenter.loadComplainDetail(RequestBuilder.build(params));
    }

    @Override
    public void showComplainDetail(ComplainDetailData detail) {
        // House and state share the first line, owner and phone the second, then comes the date, a
        // blank line and the content.
        detailText.setText(detail.houseName + "  " + detail.stateName + "\n" + detail.ownerName + "  " + detail.ownerPhone
                + "\n" + detail.complainDate + "\n\n" + detail.content);
    }

    @Override
    public void showError(String message) {
        // detailText is the anchor, so errors can show only after initUI has found it; a null or
        // empty message gets a fixed fallback text.
        Snackbar.make(detailText, TextUtils.isEmpty(message) ? "未知错误" : message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
