/*
 * Submits a booking for one room and time range given to start, together with a theme and remark
 * the user types. initUI shows the room name and range from the intent extras, then injects and
 * attaches SchedulesMRoomDetailPresenter before wiring the submit button. A tap checks the theme
 * and sends staffId, companyCode, resourceId, both times, theme and remark through scheduleRoom.
 * The presenter answers through showScheduleResult, which opens the bookings list and closes this
 * screen, or through showError.
 */
package com.jalnovia.propertycommunity.ui.meetingroom;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.meeting.ScheduledMRoomResultData;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import unnamed.AppPreferences;
import unnamed.RequestBuilder;
import unnamed.SchedulesMRoomDetailPresenter;
import unnamed.SchedulesMRoomDetailView;

/**
 * Books one room for the picked time range; the user gives the meeting's theme and a remark.
 * After the booking the user's bookings are shown.
 */
public class SchedulesMRoomDetailActivity extends BaseActivity implements SchedulesMRoomDetailView {

    @Inject
    public AppPreferences userSession;
    @Inject
    public SchedulesMRoomDetailPresenter presenter;

    private EditText themeEdit;
    private EditText remarkEdit;

    public static void start(Activity activity, String startTime, String endTime, String resourceId, String resourceName) {
        Intent intent = new Intent(activity, SchedulesMRoomDetailActivity.class);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("resourceId", resourceId);
        intent.putExtra("resourceName", resourceName);
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_schedules_mroom_detail;
    }

    @Override
    public void initUI() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.toolbar_title)).setText("预订会议室");
        // Declared final so the submit handler can read the same extras when it builds the
        // request.
        final Intent intent = getIntent();
        ((TextView) findViewById(R.id.schedules_mroom_name)).setText(intent.getStringExtra("resourceName"));
        ((TextView) findViewById(R.id.schedules_mroom_time)).setText(intent.getStringExtra("startTime") + " 至 " + intent.getStringExtra("endTime"));
        themeEdit = (EditText) findViewById(R.id.schedules_mroom_theme);
        remarkEdit = (EditText) findViewById(R.id.schedules_mroom_remark);

        // Runs before the submit button is wired, so userSession and presenter are already set by
        // the time a tap reads them.
        getActivityComponent().inject(this);
        presenter.attachView(this);

        findViewById(R.id.schedules_mroom_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the theme is required, and an empty remark is sent as an empty string. A
                // missing theme stops the request and shows the prompt through showError.
                if (TextUtils.isEmpty(themeEdit.getText().toString())) {
                    showError("请输入会议主题");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("staffId", userSession.getStaffId());
                params.put("companyCode", userSession.getCompanyCode());
                params.put("resourceId", intent.getStringExtra("resourceId"));
                params.put("startTime", intent.getStringExtra("startTime"));
                params.put("endTime", intent.getStringExtra("endTime"));
                // The text fields are read at tap time, so the latest input is sent. The room and
                // times come from the intent, not from the views.
                params.put("theme", themeEdit.getText().toString());
                params.put("remark", remarkEdit.getText().toString());
                presenter.scheduleRoom(RequestBuilder.build(params));
            }
        });
    }

    @Override
    public void showScheduleResult(ScheduledMRoomResultData result) {
        Toast.makeText(this, "预订已提交", Toast.LENGTH_SHORT).show();
        // The bookings list opens before finish, so this submitted form leaves the back stack and
        // back does not return to it.
        MyScheduledListActivity.start(this);
        finish();
    }

    @Override
    public void showError(String message) {
        // Anchored to the theme field, which also carries the empty-theme prompt.
        Snackbar.make(themeEdit, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
