/*
 * Lists the staff member's unfinished rectify tasks of one type in a pull-to-refresh list and
 * sends item taps to the host activity. When the view is created it injects itself, attaches the
 * presenter and starts loadQualityCheckPlans with finish flag "0" and the type from the arguments.
 * A pull instead calls saveRectifyData with a freshly built request. Both paths end in
 * showRectifyList or showErrorMessage, and both of these stop the spinner. The presenter is
 * attached in initUI and detached in onDestroyView, so the two calls happen once per view.
 */
package com.jalnovia.propertycommunity.ui.qualityrectify;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.QualityRectifyData;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import javax.inject.Inject;

import unnamed.AddressModel;
import unnamed.AppPreferences;
import unnamed.QualityRectifyPresenter;
import unnamed.QualityRectifyView;
import unnamed.RequestBuilder;

/**
 * 品质整改: the rectify tasks of the signed-in staff member (those not finished, finish flag "0").
 * They are read from the device; when there are none, or on a pull, they are fetched and stored.
 */
public class QualityRectifyFragment extends BaseFragment implements QualityRectifyView,
        PullLoadMoreRecyclerView.OnPullLoadMoreListener {

    /**
     * The host activity implements this to receive taps on a rectify task.
     */
    public interface OnRectifyItemClickListener {
        void onRectifyItemClick(QualityRectifyData qualityRectifyData);
    }

    @Inject
    public QualityRectifyPresenter presenter;
    @Inject
    public AppPreferences userInfo;
    @Inject
    public AddressModel addressModel;

    private PullLoadMoreRecyclerView listView;
    private QualityRectifyAdapter adapter;
    private OnRectifyItemClickListener itemListener;
    private String type;

    /**
     * The type is stored as an int argument and turned into a string in initUI, which is the form
     * the presenter calls take.
     */
    public static QualityRectifyFragment newInstance(int type) {
        QualityRectifyFragment fragment = new QualityRectifyFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement the interface, itemListener stays null and the adapter is
        // created with a null listener.
        if (context instanceof OnRectifyItemClickListener) {
            itemListener = (OnRectifyItemClickListener) context;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_toolbar_list;
    }

    @Override
    protected void initUI(View view) {
        type = String.valueOf(getArguments().getInt("type"));
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        ((TextView) view.findViewById(R.id.toolbar_title)).setText("品质整改");

        listView = (PullLoadMoreRecyclerView) view.findViewById(R.id.list_view);
        adapter = new QualityRectifyAdapter(getContext(), itemListener);
        listView.setAdapter(adapter);
        // Load-more is switched off because the whole list arrives in one response, which is why
        // onLoadMore does nothing.
        listView.setLoadMoreEnabled(false);
        listView.setPullLoadMoreListener(this);

        // Injection must come before the presenter and userInfo are used just below. The adapter
        // is built before injection because it needs only itemListener.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // The spinner is shown by hand because this first load is not started by a pull gesture.
        listView.setRefresh(true);
        presenter.loadQualityCheckPlans(userInfo.getCompanyCode(), userInfo.getStaffId(), "0", type);
    }

    @Override
    public void onRefresh() {
        listView.setRefresh(true);
        // A pull builds its request from the company code and the staff code, while the first load
        // passes the staff id.
        presenter.saveRectifyData(RequestBuilder.buildRectifyData(userInfo.getCompanyCode(), userInfo.getStaffCode(), "0", type), true);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void showRectifyList(List<QualityRectifyData> list) {
        // The spinner is stopped first so that it ends whether or not the list is empty.
        listView.setPullLoadMoreCompleted();
        adapter.setItems(list);
    }

    @Override
    public void showErrorMessage(String error) {
        listView.setPullLoadMoreCompleted();
        Snackbar.make(listView, error, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with attachView in initUI, which runs again each time the view is recreated.
        presenter.detachView();
    }
}
