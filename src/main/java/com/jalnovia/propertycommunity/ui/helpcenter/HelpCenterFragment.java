/*
 * Shows a list of hot posts and two links, one to the ticket list and one to a new feedback, all
 * routed through the host activity as HelpCenterNavigator. Opening the screen loads the posts and
 * starts HelpCenterIntentService. When that service broadcasts ACTION_DONE locally, the receiver
 * asks the presenter to load the user session. The navigator is captured in onAttach, before
 * initUI hands it to the adapter. onDetach undoes the navigator, the receiver and the presenter
 * link.
 */
package com.jalnovia.propertycommunity.ui.helpcenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.HelpCenterNavigator;
import unnamed.HelpCenterPresenter;
import unnamed.HelpCenterView;

/**
 * 帮助中心首页: hot posts, my feedback list and a new feedback. Opening it also signs the staff
 * member in to the help desk, once HelpCenterIntentService has made sure the account exists.
 */
public class HelpCenterFragment extends BaseFragment implements HelpCenterView, View.OnClickListener {

    @Inject
    public HelpCenterPresenter presenter;

    private HelpCenterNavigator navigator;
    private HelpCenterRecyclerViewAdapter adapter;
    /**
     * Fires on every ACTION_DONE, which the service sends whether account creation worked or
     * failed. So the session load is always attempted once the service finishes.
     */
    private final BroadcastReceiver accountReady = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            presenter.loadUserSession();
        }
    };

    public static Fragment newInstance() {
        return new HelpCenterFragment();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_help_center;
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
        view.findViewById(R.id.tv_help_center_tickets).setOnClickListener(this);
        view.findViewById(R.id.tv_help_center_feedback).setOnClickListener(this);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The navigator is already set here because onAttach runs before the view is built. The
        // adapter starts on an empty list until showPosts replaces it.
        adapter = new HelpCenterRecyclerViewAdapter(getContext(), navigator);
        adapter.setItems(new ArrayList<Map<String, String>>());
        recyclerView.setAdapter(adapter);

        presenter.attachView(this);
        // The receiver is registered before the service is started. Otherwise a fast broadcast
        // from the worker thread could arrive with no receiver yet and be lost.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(accountReady, new IntentFilter(HelpCenterIntentService.ACTION_DONE));
        HelpCenterIntentService.start(getContext());
        presenter.loadPosts();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_help_center_tickets:
                navigator.openTicketList();
                break;
            case R.id.tv_help_center_feedback:
                navigator.openFeedback();
                break;
        }
    }

    @Override
    public void showError(String message) {
        Snackbar snackbar = Snackbar.make(getView(), TextUtils.isEmpty(message) ? "未知错误" : message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        snackbar.show();
    }

    @Override
    public void showSummary(Map<String, Object> data) {
    }

    @Override
    public void showPosts(List<Map<String, String>> posts) {
        // The whole list is replaced on each call; posts are never appended.
        adapter.setItems(posts);
    }

    @Override
    public void showPage(int pageCount, List<HashMap<String, String>> faqsData) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement HelpCenterNavigator fails at attach, not later at the
        // first click.
        if (context instanceof HelpCenterNavigator) {
            navigator = (HelpCenterNavigator) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement HelpCenterNavigator");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        navigator = null;
        // Matches the registration in initUI, so no broadcast reaches this fragment after it is
        // detached.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(accountReady);
        presenter.detachView();
    }
}
