/*
 * Shows a feedback form whose text is checked and sent through the injected presenter, while
 * chosen pictures become thumbnails in a row. Picture paths come back from ImageChooser through
 * onImagePath, after onActivityResult hands the activity result to it. The presenter reads those
 * paths through getPicturePaths. The presenter is injected in onCreate, attached in initUI and
 * detached in onDetach. It must see that order: it is null until injection runs.
 */
package com.jalnovia.propertycommunity.ui.helpcenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.FeedBackView;
import unnamed.HelpCenterFeedBackPresenter;
import unnamed.ImageChooser;

/**
 * 意见反馈: a text with up to three pictures, sent to the help desk as a new ticket.
 */
public class HelpCenterFeedBackFragment extends BaseFragment implements FeedBackView, ImageChooser.OnImagePathListener {

    private static final int MAX_PICTURES = 3;

    @Inject
    public HelpCenterFeedBackPresenter presenter;

    private EditText contentEdit;
    private LinearLayout picturesLayout;
    private ImageChooser imageChooser;
    private final List<String> picturePaths = new ArrayList<>();

    public static Fragment newInstance() {
        return new HelpCenterFeedBackFragment();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_help_center_feedback;
    }

    @Override
    protected void initUI(View view) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setTitle("");
        ((TextView) view.findViewById(R.id.tv_title)).setText("意见反馈");
        toolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        toolbar.inflateMenu(R.menu.menu_my_service_control_edittext_dialog);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.menu_control_edit_text_dialog_node) {
                    submit();
                    return true;
                }
                return false;
            }
        });
        contentEdit = (EditText) view.findViewById(R.id.et_help_feedback_content);
        picturesLayout = (LinearLayout) view.findViewById(R.id.ll_help_feedback_pictures);
        view.findViewById(R.id.iv_help_feedback_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cap counts paths already added, not taps. With three paths, a fourth tap
                // only shows the message and never opens the chooser.
                if (picturePaths.size() >= MAX_PICTURES) {
                    showMessage("最多添加3张图片");
                    return;
                }
                // The chooser is created on first use and then reused. onActivityResult only
                // forwards results once it exists.
                if (imageChooser == null) {
                    imageChooser = new ImageChooser(getActivity(), HelpCenterFeedBackFragment.this);
                    imageChooser.setListener(HelpCenterFeedBackFragment.this);
                }
                imageChooser.open();
            }
        });
        presenter.attachView(this);
    }

    /**
     * An empty text stops here with a message, so the presenter never receives an empty content.
     */
    private void submit() {
        String content = contentEdit.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showMessage("请输入反馈内容");
            return;
        }
        // Only the text goes into the request map. Pictures are not put here; they stay reachable
        // through getPicturePaths.
        Map<String, String> params = new ArrayMap<>();
        params.put("content", content);
        presenter.submit(params);
    }

    @Override
    public void onImagePath(String path) {
        // Each path is recorded before its thumbnail is built, so the list and the row of
        // thumbnails stay the same length.
        picturePaths.add(path);
        ImageView imageView = new ImageView(getContext());
        // Thumbnails are 64 dp square. At density 2.0 that is 128 px, with a right margin of 128 /
        // 8 = 16 px.
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.rightMargin = size / 8;
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Each thumbnail is inserted before the layout's last child, so that child stays at the
        // end. For a layout with one child, the first thumbnail goes to index 0. An index of -1,
        // for an empty layout, makes ViewGroup append.
        picturesLayout.addView(imageView, picturesLayout.getChildCount() - 1);
        Glide.with(this).load(path).into(imageView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (imageChooser != null) {
            imageChooser.handleResult(requestCode, resultCode, data);
        }
    }

    @Override
    public List<String> getPicturePaths() {
        // Returns the live list rather than a copy, so the caller sees every picture added so far.
        return picturePaths;
    }

    @Override
    public void onSubmitSuccess() {
        showMessage("反馈成功");
        getActivity().onBackPressed();
    }

    @Override
    public void showMessage(String message) {
        // A null or empty message falls back to a generic error text, so the snackbar never shows
        // blank.
        Snackbar snackbar = Snackbar.make(getView(), TextUtils.isEmpty(message) ? "未知错误" : message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        snackbar.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before view setup, because initUI calls
        // presenter.attachView.
        getActivityComponent().inject(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with attachView in initUI, so the presenter holds no reference to this fragment
        // after detach.
        presenter.detachView();
    }
}
