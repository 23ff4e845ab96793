/*
 * Collects feedback text, sends it through the presenter and closes the screen on success. The
 * submit button is disabled while a request is out. showError re-enables it, and both a reported
 * error and a resultcode other than "0" reach showError, so the user can retry. Injection and
 * attachView happen in initUI before the click listener is set, so the presenter is ready before
 * any submit.
 */
package com.jalnovia.propertycommunity.ui.setting;

import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.base.BaseDataHead;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;

import javax.inject.Inject;

import unnamed.FeedbackPresenter;
import unnamed.FeedbackView;

/**
 * Sends a feedback text; a "0" result closes the screen.
 */
public class FeedbackActivity extends BaseActivity implements FeedbackView {

    @Inject
    public FeedbackPresenter presenter;

    private EditText contentText;
    private Button submitButton;

    @Override
    public int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initUI() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.title)).setText("意见反馈");
        // The back arrow closes the screen with finish instead of up navigation.
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Injection happens here inside initUI, and it must come before attachView on the next
        // line.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        contentText = (EditText) findViewById(R.id.feedback_content);
        submitButton = (Button) findViewById(R.id.feedback_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = contentText.getText().toString().trim();
                // Whitespace-only input trims to empty and is refused with an error on the field,
                // without sending a request.
                if (TextUtils.isEmpty(content)) {
                    contentText.setError("请输入反馈内容");
                    return;
                }
                // Stays disabled until a reply, so repeated taps send only one request.
                submitButton.setEnabled(false);
                presenter.submitFeedback(content);
            }
        });
    }

    @Override
    public void onFeedbackSuccess(BaseDataHead baseDataHead) {
        // Only resultcode "0" counts as success; any other code shows errormsg through showError,
        // which also re-enables the button.
        if ("0".equals(baseDataHead.resultcode)) {
            Toast.makeText(this, "提交成功，感谢您的反馈", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            showError(baseDataHead.errormsg);
        }
    }

    @Override
    public void showError(String message) {
        submitButton.setEnabled(true);
        // Falls back to a fixed failure text when the message is null or empty.
        Snackbar.make(submitButton, TextUtils.isEmpty(message) ? "提交失败" : message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initUI.
        presenter.detachView();
    }
}
