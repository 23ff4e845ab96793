/*
 * Shows one ticket's messages and lets the user reply with text and pictures. It can also open a
 * rating screen for the ticket. The ticket id and status arrive as fragment arguments, which are
 * read in onCreate before injection. The status decides the rating link's visibility in initUI,
 * and the id is parsed to an int for loading comments and rating. Picture paths gathered by
 * ImageChooser are exposed through getFilePaths. After a successful reply, showSubmitted clears
 * the form and reloads the first page.
 */
package com.jalnovia.propertycommunity.ui.helpcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.helpcenter.Comment;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.AddressModel;
import unnamed.HelpCenterNavigator;
import unnamed.ImageChooser;
import unnamed.TicketDetailPresenter;
import unnamed.TicketDetailView;

/**
 * One feedback ticket: its messages, a reply box with pictures, and the rating of the answer.
 */
public class HelpCenterTicketDetailFragment extends BaseFragment implements TicketDetailView, View.OnClickListener, ImageChooser.OnImagePathListener {

    @Inject
    public TicketDetailPresenter presenter;
    @Inject
    public AddressModel eventBus;

    private HelpCenterNavigator navigator;
    private HelpCenterTicketDetailListAdapter adapter;
    private EditText replyEdit;
    private String ticketId;
    private String status;
    private ImageChooser imageChooser;
    private final List<String> picturePaths = new ArrayList<>();

    /**
     * The argument keys must match those read in onCreate. Creating the fragment any other way
     * leaves ticketId null, and Integer.parseInt would then throw in initUI.
     */
    public static Fragment newInstance(String ticketId, String status) {
        HelpCenterTicketDetailFragment fragment = new HelpCenterTicketDetailFragment();
        Bundle args = new Bundle();
        args.putString("ticketId", ticketId);
        args.putString("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_help_center_ticket_detail;
    }

    @Override
    protected void initUI(View view) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setTitle("");
        ((TextView) view.findViewById(R.id.tv_title)).setText("反馈详情");
        toolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // Only a solved ticket ("3") can be rated.
        View ratingView = view.findViewById(R.id.tv_help_ticket_rating);
        ratingView.setVisibility("3".equals(status) ? View.VISIBLE : View.GONE);
        ratingView.setOnClickListener(this);
        view.findViewById(R.id.tv_help_ticket_send).setOnClickListener(this);
        view.findViewById(R.id.tv_help_ticket_picture).setOnClickListener(this);
        replyEdit = (EditText) view.findViewById(R.id.et_help_ticket_reply);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HelpCenterTicketDetailListAdapter(getContext());
        adapter.setItems(new ArrayList<Comment>());
        recyclerView.setAdapter(adapter);

        presenter.attachView(this);
        // Always requests page 1. The id must be a decimal integer string, such as "42", or
        // parseInt throws.
        presenter.loadComments(Integer.parseInt(ticketId), 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_help_ticket_rating:
                navigator.openTicketRating(Integer.parseInt(ticketId), 0, "");
                break;
            case R.id.tv_help_ticket_picture:
                // The chooser is created on first tap and reused. onActivityResult forwards
                // results only once it exists.
                if (imageChooser == null) {
                    imageChooser = new ImageChooser(getActivity(), this);
                    imageChooser.setListener(this);
                }
                imageChooser.open();
                break;
            case R.id.tv_help_ticket_send:
                String content = replyEdit.getText().toString();
                // An empty reply stops here with a message and never reaches the presenter.
                if (TextUtils.isEmpty(content)) {
                    showError("请输入回复内容");
                    return;
                }
                Map<String, String> params = new ArrayMap<>();
                params.put("ticket_id", ticketId);
                params.put("content", content);
                presenter.submit(params);
                break;
        }
    }

    @Override
    public void showSubmitted() {
        // Clearing text and paths before the reload means the next reply starts empty. Reloading
        // page 1 makes the just-sent reply appear.
        replyEdit.setText("");
        picturePaths.clear();
        presenter.loadComments(Integer.parseInt(ticketId), 1);
    }

    @Override
    public void showError(String message) {
        Snackbar snackbar = Snackbar.make(getView(), TextUtils.isEmpty(message) ? "未知错误" : message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        snackbar.show();
    }

    @Override
    public void showComments(List<Comment> comments, Map<String, Object> requestData) {
        adapter.setItems(comments);
    }

    @Override
    public List<String> getFilePaths() {
        // Returns the live list, not a copy, so it holds every path added since the last
        // successful submit.
        return picturePaths;
    }

    @Override
    public void onImagePath(String path) {
        // Paths only accumulate here; no preview is built. They are cleared only by showSubmitted.
        picturePaths.add(path);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (imageChooser != null) {
            imageChooser.handleResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof HelpCenterNavigator) {
            navigator = (HelpCenterNavigator) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement HelpCenterNavigator");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Both values stay null when no arguments were set.
            ticketId = getArguments().getString("ticketId");
            status = getArguments().getString("status");
        }
        // Runs after the arguments are read, so presenter and ticketId are both ready before
        // initUI.
        getActivityComponent().inject(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        navigator = null;
        presenter.detachView();
    }
}
