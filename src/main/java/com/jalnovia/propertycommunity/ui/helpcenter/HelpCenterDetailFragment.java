/*
 * Reads a post id from the arguments in onCreate, then in initUI attaches to
 * HelpCenterDetailPresenter and asks it for that post. The presenter answers through showPosts,
 * which fills the title and renders the content as HTML, or through showError. The summary and
 * page callbacks of HelpCenterView do nothing on this screen. The view is detached in onDetach.
 */
package com.jalnovia.propertycommunity.ui.helpcenter;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.HelpCenterDetailPresenter;
import unnamed.HelpCenterView;

/**
 * One help center post: its title and its content.
 */
public class HelpCenterDetailFragment extends BaseFragment implements HelpCenterView {

    @Inject
    public HelpCenterDetailPresenter presenter;

    private TextView titleView;
    private TextView contentView;
    /**
     * Stays 0 when no arguments were given, and 0 is then the id requested.
     */
    private long postId;

    /**
     * The id goes in the arguments so it survives recreation and is read again in onCreate.
     */
    public static Fragment newInstance(long id) {
        HelpCenterDetailFragment fragment = new HelpCenterDetailFragment();
        Bundle args = new Bundle();
        args.putLong("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_help_center_detail;
    }

    @Override
    protected void initUI(View view) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        ((TextView) view.findViewById(R.id.tv_title)).setText("帮助中心");
        toolbar.setTitle("");
        toolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        titleView = (TextView) view.findViewById(R.id.tv_help_detail_title);
        contentView = (TextView) view.findViewById(R.id.tv_help_detail_content);
        // Attached before the load so the answer can reach this view.
        presenter.attachHelpCenterView(this);
        presenter.loadPostDetail(postId);
    }

    @Override
    public void showError(String message) {
        // A null or empty message shows 未知错误 instead of a blank bar.
        Snackbar snackbar = Snackbar.make(getView(), TextUtils.isEmpty(message) ? "未知错误" : message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        snackbar.show();
    }

    @Override
    public void showSummary(Map<String, Object> data) {
    }

    @Override
    public void showPosts(List<Map<String, String>> posts) {
        // Only the first post is shown; the list must hold at least one entry.
        Map<String, String> post = posts.get(0);
        titleView.setText(post.get("title"));
        String content = post.get("content");
        // Html.fromHtml turns the markup into styled text; null or empty content shows an empty
        // view and is not parsed.
        contentView.setText(TextUtils.isEmpty(content) ? "" : Html.fromHtml(content));
    }

    @Override
    public void showPage(int pageCount, List<HashMap<String, String>> faqsData) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            postId = getArguments().getLong("id");
        }
        getActivityComponent().inject(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the attach in initUI.
        presenter.detachView();
    }
}
