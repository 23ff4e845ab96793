/*
 * Shows one booking's details and lets the user cancel it with a reason. start packs orderId,
 * orderState, flag and isCancle into the intent. initUI sets the cancel button from the passed
 * state, then injects, attaches ScheduledDetailPresenter and loads the detail. showDetail writes
 * the text and sets the button again from the loaded state. A reason typed into
 * CancelScheduledDialog comes back through onReasonConfirmed and goes to presenter.cancel.
 * onCancelled then reloads, so the button hides once the state becomes "4".
 */
package com.jalnovia.propertycommunity.ui.meetingroom;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.meeting.ScheduledDetailData;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.views.dialog.CancelScheduledDialog;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import unnamed.AppPreferences;
import unnamed.RequestBuilder;
import unnamed.ScheduledDetailPresenter;
import unnamed.ScheduledDetailView;

/**
 * One meeting-room booking ("orderId"). It can be cancelled with a reason unless "isCancle" is
 * "1" or the booking is already cancelled (state "4").
 */
public class ScheduledDetailActivity extends BaseActivity implements ScheduledDetailView, CancelScheduledDialog.ReasonListener {

    @Inject
    public ScheduledDetailPresenter presenter;
    @Inject
    public AppPreferences userInfo;

    private TextView detailText;
    private View cancelButton;
    private String orderId;
    /**
     * Sent unchanged with every detail load. The bookings list passes "0".
     */
    private String flag;

    public static void start(Activity activity, String orderId, String orderState, String flag, String isCancle) {
        Intent intent = new Intent(activity, ScheduledDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderState", orderState);
        intent.putExtra("flag", flag);
        intent.putExtra("isCancle", isCancle);
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_scheduled_detail;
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
        ((TextView) findViewById(R.id.toolbar_title)).setText("预订详情");
        detailText = (TextView) findViewById(R.id.scheduled_detail_text);
        cancelButton = findViewById(R.id.scheduled_detail_cancel_btn);

        orderId = getIntent().getStringExtra("orderId");
        flag = getIntent().getStringExtra("flag");
        // The button is first set from the passed state, so it is right before the detail arrives.
        // showDetail sets it again from the loaded state.
        showCancel(getIntent().getStringExtra("orderState"));
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CancelScheduledDialog dialog = new CancelScheduledDialog(ScheduledDetailActivity.this, orderId);
                dialog.setListener(ScheduledDetailActivity.this);
                dialog.show();
            }
        });

        // Must come before loadDetail, which reads userInfo and presenter.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        loadDetail();
    }

    /**
     * Shared base of the load and cancel requests. Each call returns a new map, so flag and reason
     * never end up in the wrong request.
     */
    private Map<String, String> orderParams() {
        Map<String, String> params = new HashMap<>();
        params.put("staffId", userInfo.getStaffId());
        params.put("companyCode", userInfo.getCompanyCode());
        params.put("orderId", orderId);
        return params;
    }

    private void loadDetail() {
        Map<String, String> params = orderParams();
        params.put("flag", flag);
        presenter.loadDetail(RequestBuilder.build(params));
    }

    private void showCancel(String state) {
        // isCancle is always read from the intent, so it stays fixed while state changes with each
        // load. For example, isCancle "0" with state "1" shows the button, isCancle "1" hides it
        // whatever the state, and state "4" hides it. A null isCancle counts as not "1".
        boolean cancellable = !"1".equals(getIntent().getStringExtra("isCancle")) && !"4".equals(state);
        cancelButton.setVisibility(cancellable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showDetail(ScheduledDetailData detail) {
        String state = detail.getState();
        // Maps the codes "1" to "4" to their labels. Any other code, including null, gives an
        // empty label.
        String stateText = "1".equals(state) ? "待审核" : "2".equals(state) ? "已通过" : "3".equals(state) ? "已驳回" : "4".equals(state) ? "已取消" : "";
        StringBuilder text = new StringBuilder()
                .append("会议主题：").append(detail.getTheme())
                .append("\n会议地点：").append(detail.getAddress())
                .append("\n会议时间：").append(detail.getOrdertime())
                .append("\n审核人：").append(detail.getAuditor())
                .append("\n状态：").append(stateText);
        // The reason line is added only when a reason is present and not empty, so a booking
        // without one shows five lines.
        if (detail.getReason() != null && !detail.getReason().isEmpty()) {
            text.append("\n原因：").append(detail.getReason());
        }
        detailText.setText(text);
        showCancel(state);
    }

    @Override
    public void onReasonConfirmed(String reason, String id) {
        Map<String, String> params = orderParams();
        params.put("reason", reason);
        presenter.cancel(RequestBuilder.build(params));
    }

    @Override
    public void onCancelled() {
        Snackbar.make(detailText, "已取消预订", Snackbar.LENGTH_LONG).show();
        // The reload brings the new state, and showDetail then hides the cancel button for state
        // "4".
        loadDetail();
    }

    @Override
    public void showError(String message) {
        Snackbar.make(detailText, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
