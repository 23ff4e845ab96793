/*
 * Lists the problems recorded for one room and opens a problem's detail when it is tapped. The ids
 * and the room name come in as intent extras; the room name becomes the toolbar title. The load is
 * issued from onResume, so the list is fetched again every time the screen returns to the
 * foreground, for example after coming back from a detail. The problems field and the adapter's
 * strings are kept in the same order, so a tapped position indexes both.
 */
package com.jalnovia.propertycommunity.ui.house;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.houseinspect.CheckProblem;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.RequestBuilder;
import unnamed.RoomProblemListPresenter;
import unnamed.RoomProblemListView;

/**
 * The problems recorded for a room; a problem opens its detail.
 */
public class RoomProblemListActivity extends BaseActivity implements RoomProblemListView {

    @Inject
    public RoomProblemListPresenter presenter;

    /**
     * Parallel to the adapter's rows: index i in both refers to the same problem. showProblems
     * always rebuilds the two together.
     */
    private final List<CheckProblem> problems = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private ListView listView;

    public static void start(Context context, String houseId, String roomId, String roomName) {
        Intent intent = new Intent(context, RoomProblemListActivity.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("roomId", roomId);
        intent.putExtra("roomName", roomName);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_list;
    }

    @Override
    public void initUI() {
        getActivityComponent().inject(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        ((TextView) findViewById(R.id.toolbar_title)).setText(getIntent().getStringExtra("roomName"));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listView = (ListView) findViewById(R.id.lv_list);
        // The empty view shows whenever the adapter has no rows, which includes the time before
        // the first answer arrives.
        listView.setEmptyView(findViewById(R.id.tv_empty));
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into problems, because showProblems adds the rows in
                // list order.
                RoomProblemDetailActivity.start(RoomProblemListActivity.this, problems.get(position).problemId);
            }
        });
        // The view is attached here; the request itself goes out from onResume.
        presenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Building the request on every resume refreshes the list each time the activity comes
        // back, not only when it is first created.
        Map<String, String> params = new ArrayMap<>();
        params.put("houseId", getIntent().getStringExtra("houseId"));
        params.put("roomId", getIntent().getStringExtra("roomId"));
        presenter.loadProblems(RequestBuilder.build(params));
    }

    @Override
    public void showProblems(List<CheckProblem> list) {
        // Each answer replaces the whole list rather than appending to it.
        problems.clear();
        problems.addAll(list);
        adapter.clear();
        for (CheckProblem problem : problems) {
            // Each row shows the description, with the state and the date on a second line
            // separated by two spaces.
            adapter.add(problem.description + "\n" + problem.stateName + "  " + problem.date);
        }
    }

    @Override
    public void showError(String message) {
        // A null or empty message falls back to a fixed text; the snackbar is anchored on the
        // list.
        Snackbar.make(listView, TextUtils.isEmpty(message) ? "未知错误" : message, Snackbar.LENGTH_SHORT).show();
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
