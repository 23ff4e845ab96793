/*
 * Shows a pick list of work hours as a tree that the user walks down one level at a time. The list
 * comes from the serialized "data" argument read in onCreate. When no list was given, initUI asks
 * the injected presenter instead, and the presenter answers through showCollectionFee or
 * showError. Tapping an item that has sub-categories or work hours replaces the list with that
 * level and extends the breadcrumb label. Tapping a leaf sends it back to the host activity as the
 * result. onDetach releases the presenter attachment made in initUI.
 */
package com.jalnovia.propertycommunity.ui.gd;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.TCApplication;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.GdCollectionFeeData;
import com.jalnovia.propertycommunity.data.model.response.GdHourListData;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityComponentImpl;
import unnamed.ActivityModule;
import unnamed.AddressModel;
import unnamed.AppPreferences;
import unnamed.GdHourAdapter;
import unnamed.GdHourPresenter;
import unnamed.GdHourView;
import unnamed.LoadingFooterHelper;
import unnamed.Logger;
import unnamed.RequestBuilder;

public class GdHourFragment extends BaseFragment implements PullLoadMoreRecyclerView.OnPullLoadMoreListener,GdHourView {

    @Inject
    public AddressModel eventBus;

    @Bind(R.id.fragment_gd_hour_recyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;

    @Inject
    public GdHourPresenter presenter;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.toolbar_title)
    TextView toolbar_title;

    @Bind(R.id.fragment_gd_hour_name)
    TextView department_name;

    @Bind(R.id.fragment_gd_hour_layout)
    LinearLayout search_layout;

    private GdHourAdapter adapter;

    private Bundle arguments;

    private List<GdHourListData> hourList;

    private String keyword = "";

    @Inject
    public AppPreferences user;

    /**
     * The caller's bundle is filled and reused as the arguments, so it must not be null. The list
     * must be a Serializable implementation such as ArrayList, or the cast throws.
     */
    public static GdHourFragment newInstance(List<GdHourListData> hourListDatas, Bundle bundle) {
        GdHourFragment fragment = new GdHourFragment();
        bundle.putSerializable("data", (Serializable) hourListDatas);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Replaces the adapter contents and picks the visible state. With rows and no load-more
     * running, it shows the content and enables load-more. With no rows, it shows the empty view
     * and resets the footer. In every case it stops the pull or refresh indicator.
     */
    private void showHourList(List<GdHourListData> hourListDatas){
        adapter.setData(hourListDatas);

        if (adapter.getItemCount() > 0 && !pullLoadMoreRecyclerView.isLoadingMore()) {
            pullLoadMoreRecyclerView.showContentView();
            pullLoadMoreRecyclerView.setLoadMoreEnabled(true);
        }

        if (adapter.getItemCount() == 0) {
            pullLoadMoreRecyclerView.showEmptyView();
            pullLoadMoreRecyclerView.setEmptyText("暂无数据");
            LoadingFooterHelper.setFooterState(pullLoadMoreRecyclerView.getRecyclerView(), LoadingFooter.State.Start);
        }
        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }
    /**
     * Success callback from the presenter; only the response's collections list is displayed.
     */
    @Override
    public void showCollectionFee(GdCollectionFeeData gdCollectionFeeData) {
        showHourList(gdCollectionFeeData.collections);
    }

    /**
     * Failure callback from the presenter; the error view and message are shown whatever rows were
     * on screen, and the indicator is stopped.
     */
    @Override
    public void showError(String s) {
        pullLoadMoreRecyclerView.showErrorView();
        pullLoadMoreRecyclerView.setErrorText(s);

        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_gd_hour;
    }


    @Override
    protected void initUI(View view) {
        // Injection must come before attachView and before the user lookups further down, which
        // read the injected fields.
        ActivityComponentImpl.builder().activityModule(new ActivityModule(getActivity())).applicationComponent(TCApplication.get(getActivity()).getApplicationComponent()).build().inject(GdHourFragment.this);
        presenter.attachView(this);

        toolbar_title.setText("选择工时");
        toolbar.setTitle("");
        toolbar.setNavigationIcon(ContextCompat.getDrawable(getActivity(), R.drawable.abc_ic_ab_back_mtrl_am_alpha));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @TargetApi(21)
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        search_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the fragment's own arguments, including the serialized list, to the search
                // screen.
                GdHourSearchActivity.start(getActivity(), arguments);
            }
        });

        department_name.setText("维修");

        // Load-more stays off until showHourList finds rows, so at first only pull-to-refresh is
        // active.
        pullLoadMoreRecyclerView.setLoadMoreEnabled(false);
        pullLoadMoreRecyclerView.setRefreshEnabled(true);
        pullLoadMoreRecyclerView.setPullLoadMoreListener(this);

        adapter = new GdHourAdapter<>(getActivity(), 0);
        pullLoadMoreRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GdHourAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object model) {
                GdHourListData hourListData = (GdHourListData) model;
                Logger.log("hourListData--->" + hourListData.toString());
                List<GdHourListData> subList = hourListData.subList;
                List<GdHourListData> workHourList = hourListData.workHourList;

                // Drill down into sub-categories or work hours; a leaf item is returned to the caller
                if (subList != null && !subList.isEmpty()) {
                    showHourList(subList);
                    // Breadcrumb: starting from the label set above, tapping category A and then B
                    // yields label>A>B. An empty label just takes the item's name.
                    if (TextUtils.isEmpty(department_name.getText().toString())) {
                        department_name.setText(hourListData.name);
                    } else {
                        department_name.setText(department_name.getText().toString() + ">" + hourListData.name);
                    }
                } else if (workHourList != null && !workHourList.isEmpty()) {
                    showHourList(workHourList);
                    if (TextUtils.isEmpty(department_name.getText().toString())) {
                        department_name.setText(hourListData.name);
                    } else {
                        department_name.setText(department_name.getText().toString() + ">" + hourListData.name);
                    }
                } else {
                    // A leaf goes back as the "data" extra with RESULT_OK, so GdHourListData must
                    // match a putExtra overload such as Serializable or Parcelable. Navigating
                    // back then closes the picker.
                    Intent intent = new Intent();
                    intent.putExtra("data", hourListData);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().onBackPressed();
                }
            }
        });


        // The spinner is started before either branch so that showHourList's completion call has
        // something to stop. A list supplied through the arguments skips the network request.
        pullLoadMoreRecyclerView.setRefresh(true);
        if (hourList != null) {
            showHourList(hourList);
        } else {
            ObjectBaseData requestData = RequestBuilder.buildHourListRequest(user.getStaffId(), user.getCompanyCode());
            presenter.loadHourList(requestData);
        }
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * initUI relies on hourList to choose between showing it and requesting it. The unchecked cast
     * assumes the "data" entry was written by newInstance.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arguments = getArguments();
        if (arguments != null) {
            hourList = (List<GdHourListData>) arguments.getSerializable("data");
        }
    }

    /**
     * Releases the view attached to the presenter in initUI.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        presenter.detachView();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Always requests the full top-level list with the same staff id and company code, even when
     * the screen opened with a supplied list. The breadcrumb label is not reset here.
     */
    @Override
    public void onRefresh() {
        pullLoadMoreRecyclerView.setRefresh(true);
        ObjectBaseData requestData = RequestBuilder.buildHourListRequest(user.getStaffId(), user.getCompanyCode());
        presenter.loadHourList(requestData);
    }
}
