/*
 * Shows one recorded problem, loaded by its id. start puts the id into the intent. initUI injects
 * the presenter, sets up the toolbar with an up arrow, attaches the view and asks the presenter to
 * load. The answer arrives through showProblem or showError.
 */
package com.jalnovia.propertycommunity.ui.house;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.houseinspect.CheckProblem;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;

import java.util.Map;

import javax.inject.Inject;

import unnamed.RequestBuilder;
import unnamed.RoomProblemDetailPresenter;
import unnamed.RoomProblemDetailView;

/**
 * One recorded problem.
 */
public class RoomProblemDetailActivity extends BaseActivity implements RoomProblemDetailView {

    @Inject
    public RoomProblemDetailPresenter presenter;

    private TextView detailText;

    public static void start(Context context, String problemId) {
        Intent intent = new Intent(context, RoomProblemDetailActivity.class);
        intent.putExtra("problemId", problemId);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_text_detail;
    }

    @Override
    public void initUI() {
        // Injection comes first, because the presenter is used further down in the same method.
        getActivityComponent().inject(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Clears the default title so that only the text in toolbar_title shows.
        toolbar.setTitle("");
        ((TextView) findViewById(R.id.toolbar_title)).setText("问题详情");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        detailText = (TextView) findViewById(R.id.tv_detail);
        presenter.attachView(this);
        Map<String, String> params = new ArrayMap<>();
        // A missing extra gives null here, which is passed on to RequestBuilder unchanged.
        params.put("problemId", getIntent().getStringExtra("problemId"));
        presenter.loadProblem(RequestBuilder.build(params));
    }

    @Override
    public void showProblem(CheckProblem problem) {
        if (problem == null) return;
        // The first line holds the room and the state, separated by two spaces; then comes the
        // date, a blank line, and the description.
        detailText.setText(problem.roomName + "  " + problem.stateName + "\n" + problem.date + "\n\n" + problem.description);
    }

    @Override
    public void showError(String message) {
        Snackbar.make(detailText, TextUtils.isEmpty(message) ? "未知错误" : message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts like back and returns to whatever screen started this one.
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy, so the presenter stops calling into a view that is
        // going away.
        presenter.detachView();
        super.onDestroy();
    }
}
