/*
 * Lists the staff member's meter-reading tasks. Setup has the presenter load the stored tasks for
 * the session's staff and company codes, and the download button asks it to fetch them again with
 * the same codes. Either way the answer arrives in showTasks, which rebuilds the task list and the
 * adapter in step. A tap opens the item screen with the task's id and name.
 */
package com.jalnovia.propertycommunity.ui.meter;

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
import com.jalnovia.propertycommunity.data.model.response.MeterReadTaskInfo;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.AppPreferences;
import unnamed.MeterReadTaskPresenter;
import unnamed.MeterReadTaskView;
import unnamed.RequestBuilder;

/**
 * The user's meter-reading tasks as stored on the device; the toolbar's right button downloads
 * them again. A task opens its items.
 */
public class MeterReadTaskActivity extends BaseActivity implements MeterReadTaskView {

    @Inject
    public MeterReadTaskPresenter presenter;

    @Inject
    public AppPreferences userSession;

    /**
     * Kept in the same order as the adapter's names, so a tapped position indexes this list.
     */
    private final List<MeterReadTaskInfo> tasks = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private ListView listView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MeterReadTaskActivity.class));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_list;
    }

    @Override
    public void initUI() {
        // Injection comes first because userSession and the presenter are used later in initUI.
        getActivityComponent().inject(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        ((TextView) findViewById(R.id.toolbar_title)).setText("抄表任务");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView downloadButton = (TextView) findViewById(R.id.btn_title_right);
        downloadButton.setText("下载");
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The codes are read at click time, so a download uses the session's current
                // values.
                Map<String, String> params = new ArrayMap<>();
                params.put("staffCode", userSession.getStaffCode());
                params.put("companyCode", userSession.getCompanyCode());
                presenter.downloadTasks(RequestBuilder.build(params), userSession.getStaffCode(), userSession.getCompanyCode());
            }
        });

        listView = (ListView) findViewById(R.id.lv_list);
        listView.setEmptyView(findViewById(R.id.tv_empty));
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight to a task because showTasks adds names in the same
                // order as tasks.
                MeterReadTaskInfo task = tasks.get(position);
                MeterReadItemActivity.start(MeterReadTaskActivity.this, task.getTaskId(), task.getTaskName());
            }
        });
        presenter.attachView(this);
        presenter.loadTasks(userSession.getStaffCode(), userSession.getCompanyCode());
    }

    @Override
    public void showTasks(List<MeterReadTaskInfo> list) {
        tasks.clear();
        // The tasks are copied into this activity's own list, and the old ones are cleared first
        // so a download replaces rather than appends.
        tasks.addAll(list);
        adapter.clear();
        for (MeterReadTaskInfo task : tasks) {
            adapter.add(task.getTaskName());
        }
    }

    @Override
    public void showError(String message) {
        // A null or empty message is replaced by a fixed fallback text.
        Snackbar.make(listView, TextUtils.isEmpty(message) ? "未知错误" : message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before teardown so late answers do not reach this screen.
        presenter.detachView();
        super.onDestroy();
    }
}
