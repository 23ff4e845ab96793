/*
 * One screen with two modes, chosen by the "oper" extra. initUI decides the mode once and sets the
 * title and the input hint to match. The button builds a request from the session's staff and
 * company plus the houseId. In submit mode it sends the text as a remark, which may be empty. In
 * save mode it requires a non-empty description and adds the roomId. The presenter ends with
 * onSubmitted, which closes the screen, or with showError.
 */
package com.jalnovia.propertycommunity.ui.house;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;

import java.util.Map;

import javax.inject.Inject;

import unnamed.AppPreferences;
import unnamed.RequestBuilder;
import unnamed.RoomProblemOperPresenter;
import unnamed.RoomProblemOperView;

/**
 * Records a problem of a room (OPER_SAVE) or submits the inspection of the house with a remark
 * (OPER_SUBMIT).
 */
public class RoomProblemOperActivity extends BaseActivity implements RoomProblemOperView {

    /**
     * Values for the "oper" extra; anything other than OPER_SUBMIT, including null, selects save
     * mode.
     */
    public static final String OPER_SAVE = "save";
    public static final String OPER_SUBMIT = "submit";

    @Inject
    public RoomProblemOperPresenter presenter;

    @Inject
    public AppPreferences userSession;

    private EditText contentEdit;

    public static void start(Context context, String houseId, String roomId, String oper) {
        Intent intent = new Intent(context, RoomProblemOperActivity.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("roomId", roomId);
        intent.putExtra("oper", oper);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_room_problem_oper;
    }

    @Override
    public void initUI() {
        getActivityComponent().inject(this);
        // Computed once and declared final so the click listener can read it.
        final boolean submit = OPER_SUBMIT.equals(getIntent().getStringExtra("oper"));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        ((TextView) findViewById(R.id.toolbar_title)).setText(submit ? "提交验房" : "登记问题");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        contentEdit = (EditText) findViewById(R.id.et_content);
        contentEdit.setHint(submit ? "请输入备注" : "请输入问题描述");
        presenter.attachView(this);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so input that is only whitespace counts as empty in save mode.
                String content = contentEdit.getText().toString().trim();
                Map<String, String> params = new ArrayMap<>();
                // Staff and company are read from the preferences at click time, so they always
                // match the current session.
                params.put("staffId", userSession.getStaffId());
                params.put("companyCode", userSession.getCompanyCode());
                params.put("houseId", getIntent().getStringExtra("houseId"));
                if (submit) {
                    // Submit mode does not check the text; an empty remark is sent as an empty
                    // string.
                    params.put("remark", content);
                    presenter.submitCheck(RequestBuilder.build(params));
                } else if (TextUtils.isEmpty(content)) {
                    // Only a local message is shown; no request goes out.
                    showError("请输入问题描述");
                } else {
                    // roomId and description are added only in save mode.
                    params.put("roomId", getIntent().getStringExtra("roomId"));
                    params.put("description", content);
                    presenter.saveProblem(RequestBuilder.build(params));
                }
            }
        });
    }

    @Override
    public void onSubmitted() {
        // Shows a toast and closes the screen; this is the only path here that calls finish.
        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showError(String message) {
        // A null or empty message falls back to a fixed text; the snackbar is anchored on the
        // input field.
        Snackbar.make(contentEdit, TextUtils.isEmpty(message) ? "未知错误" : message, Snackbar.LENGTH_SHORT).show();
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
