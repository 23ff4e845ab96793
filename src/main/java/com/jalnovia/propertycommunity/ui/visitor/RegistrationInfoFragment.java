/*
 * Shows a paged, filterable list of visitor registrations with a header of visitor and in/out
 * counts. The host activity must implement OnFragmentInteractionListener (checked in onAttach),
 * and the injected presenter is bound in initUI. Every load goes through
 * presenter.loadRegistrationInfoList, which can read page and filters from getParams and answers
 * through showRegistrationInfo or showError. Refresh and filter confirmation reset page to 1 and
 * replace the list. Load-more derives the next page from the item count and appends. Scan results
 * and the add button are forwarded to the host.
 */
package com.jalnovia.propertycommunity.ui.visitor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.ObjetData;
import com.jalnovia.propertycommunity.data.model.response.RegistrationInfoItemData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.jalnovia.propertycommunity.ui.devices.RefreshRecyclerFragment;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;
import com.zbar.lib.CaptureActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.LoadingFooterHelper;
import unnamed.RegistrationInfoPresenter;
import unnamed.RegistrationInfoView2;
import unnamed.Logger;

/**
 * 访客登记管理页面
 */
public class RegistrationInfoFragment extends RefreshRecyclerFragment<List<RegistrationInfoItemData>>
        implements RegistrationInfoView2, PullLoadMoreRecyclerView.OnPullLoadMoreListener, VisitorFilterFragmentDialog.OnFilterConfirmListener {



    /**
     * Set in onAttach and cleared in onDetach; it is given to the adapter and receives the scan
     * and add callbacks.
     */
    private OnFragmentInteractionListener listener;

    @Bind(R.id.tv_visitor_head_left)
    TextView headLeftText;
    @Bind(R.id.tv_visitor_head_right)
    TextView headRightText;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tv_title;

    /**
     * Filled by injection in onCreate; initUI binds this fragment to it before the first load.
     */
    @Inject
    public RegistrationInfoPresenter presenter;

    public static Fragment newInstance() {
        return new RegistrationInfoFragment();
    }

    /**
     * Page sent with each request; onRefresh sets it to 1 and onLoadMore derives it from the item
     * count.
     */
    private int page = 1;
    // 过滤条件
    private String timeFlag = "0";
    private String checkFlag = "0";
    private String visitorName = "";
    private String visitorPhone = "";

    @Override
    public void onFilterConfirmed(ArrayMap<String,String> result) {
        // A null or empty result keeps the current filters and list; a key missing from a
        // non-empty map sets that filter to null.
        if(result == null || result.isEmpty()) return;
        timeFlag = result.get("timeflag");
        checkFlag = result.get("checkflag");
        visitorName = result.get("name");
        visitorPhone = result.get("phone");
        Logger.log("callBackContent...timeFlag:%s,checkFlag:%s,name:%s,phone:%s",timeFlag,checkFlag,visitorName,visitorPhone);
        // Refreshing restarts from page 1 so the filtered list replaces the old one.
        onRefresh();
    }

    @Override
    public void showError(String msg) {
        // The snackbar is anchored to the fragment's root view, and a null or empty message is
        // replaced by a generic error text.
        Snackbar snackbar = Snackbar.make(getView(), TextUtils.isEmpty(msg) ? "未知错误" : msg, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        snackbar.show();
    }

    @Override
    public void showRegistrationInfo(List<RegistrationInfoItemData> list, ObjetData objetData) {

        // 更新header信息
        if (objetData != null) {
            headLeftText.setText(String.format("%s人\n访客", objetData.getApplyCount()));
            headRightText.setText(String.format("%s次\n出入", objetData.getInoutCount()));
        }

        // 更新页面信息
        if (list == null) {
            // A null list is treated as empty so the adapter calls and the size check below work.
            list = new ArrayList<>();
        }
        // During load-more the new page is appended; on first load or refresh it replaces all
        // items.
        if (recyclerView.isLoadingMore()) {
            adapter.addItems(list);
        } else {
            adapter.setItems(list);
        }

        if (adapter.getItemCount() > 0 && !recyclerView.isLoadingMore())
            recyclerView.showContentView();

        if (adapter.getItemCount() == 0) {
            recyclerView.showEmptyView();
            recyclerView.setEmptyText("暂无访客信息");
            LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.Start);
        } else if (adapter.getItemCount() >= 20 && list.size() >= 20) {
            LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.Normal);
        } else {
            LoadingFooterHelper.setFooterState(recyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
        }
        // Ends the refresh or load-more indicator whichever branch ran.
        recyclerView.setPullLoadMoreCompleted();
    }

    /*
     *
     * 获取列表请求数据
     * @params page 页码
     * @params flag 数据标识
     *
     */
    @Override
    public Map<String, String> getParams() {
        // flag is always "1"; the other values come from the page and filter fields.
        ArrayMap<String, String> maps = new ArrayMap<>();
        maps.put("page", String.valueOf(page));
        maps.put("timeflag", timeFlag);
        maps.put("checkflag", checkFlag);
        maps.put("name", visitorName);
        maps.put("phone", visitorPhone);
        maps.put("flag", "1");
        Logger.log("getVisitApplyListMap...timeFlag:%s,checkFlag:%s,name:%s,phone:%s",timeFlag,checkFlag,visitorName,visitorPhone);
        return maps;
    }

    @Override
    protected ListAdapter<List<RegistrationInfoItemData>> createAdapter() {
        // The adapter gets the host listener so item interactions can reach the activity.
        return new RegistrationInfoAdapter(getContext(), listener);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_visitor_registration_info;
    }

    @Override
    protected void initUI(View view) {
        super.initUI(view);
        // Needed so onCreateOptionsMenu is called and the filter item appears.
        setHasOptionsMenu(true);

        // The toolbar's own title is blanked; the visible title is the separate text view.
        toolbar.setTitle("");
        tv_title.setText("访客登记信息");
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        presenter.bindView(this);
        recyclerView.setPullLoadMoreListener(this);
        // The refresh indicator is shown while the first load runs with page at its initial 1.
        recyclerView.setRefresh(true);
        presenter.loadRegistrationInfoList();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked: 200 is treated as a successful scan whatever the
        // request code. Missing extras become empty strings.
        if (200 == resultCode) { // 扫码成功返回
            String url = data.hasExtra("result") ? data.getStringExtra("result") : "";
            String visitorCode = data.hasExtra("visitorCode") ? data.getStringExtra("visitorCode") : "";
            listener.onVisitorScanned(visitorCode, url);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast if the host cannot receive the scan and add callbacks.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills the presenter field.
        getActivityComponent().inject(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_registration_info, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     *
     * 扫描二维码
     *
     * */
    @OnClick(R.id.tv_visitor_head_center_scan)
    void onScanClick() {
        // Scanner starts in visitor mode; its result comes back through onActivityResult.
        Intent intent = new Intent(getContext(), CaptureActivity.class);
        intent.putExtra("type", "visitor");
        startActivityForResult(intent, 200);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The presenter is unbound and the listener dropped, so host callbacks end at detach.
        presenter.detachView();
        listener = null;
    }

    @OnClick(R.id.fab_add)
    public void onFabAdd(View view) {
        listener.onAddVisitorClick();
    }

    @Override
    public void onLoadMore() {
        // Integer division gives the pages already held. For example, 40 items gives 2 and
        // requests page 3; 45 items also gives 2 and so asks for page 3.
        int reqPage = adapter.getItemCount() / 20;
        page = reqPage + 1;
        presenter.loadRegistrationInfoList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
            case R.id.menu_registration_info_filer:{
                // The dialog receives the current filter values under the same keys that
                // onFilterConfirmed reads back.
                ArrayMap<String,String> filterMap = new ArrayMap<String, String>();
                filterMap.put("timeflag", timeFlag);
                filterMap.put("checkflag", checkFlag);
                filterMap.put("name", visitorName);
                filterMap.put("phone", visitorPhone);
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                // Any earlier filter dialog is removed in the same transaction, so only one
                // instance stays under that tag.
                Fragment prev = getFragmentManager().findFragmentByTag("VisitorFilterFragmentDialog");
                if (prev != null) {
                    ft.remove(prev);
                }
                // Adding to the back stack lets the back action close the dialog.
                ft.addToBackStack(null);
                ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                // Create and show the dialog.
                VisitorFilterFragmentDialog newFragment = VisitorFilterFragmentDialog.newInstance(filterMap);
                // Confirming in the dialog calls onFilterConfirmed on this fragment.
                newFragment.setListener(this);
                newFragment.show(ft, "VisitorFilterFragmentDialog");
                break;
            }
        }
        // Both handled items still fall through to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // Refresh always asks for page 1 with the current filters.
        page = 1;
        presenter.loadRegistrationInfoList();
    }

    /**
     * Implemented by the host activity; onAttach throws when the host does not implement it.
     */
    interface OnFragmentInteractionListener {
        void onVisitorScanned(String visitorCode, String scanResult);

        void onAddVisitorClick();

        void onItemSelected(RegistrationInfoItemData item);
    }
}
