/*
 * Lists a company's departments in a pull-to-refresh list with sticky headers and a letter
 * sidebar, and opens a department's detail screen when one is tapped. onCreate reads the tab
 * position and address type from the arguments. initUI then injects dependencies, binds the
 * presenter, derives the request flags from the address type and asks the presenter to load
 * departments. The presenter answers through showAddressDepartments, showError or showResult, and
 * each of these ends the refresh state. The request built in initUI is kept and sent again by
 * onRefresh, and detachView in onDestroy undoes the bindView from initUI.
 */
package com.jalnovia.propertycommunity.ui.addressbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.TCApplication;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.AddressBook;
import com.jalnovia.propertycommunity.data.model.response.AddressDepartment;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.report.ReportWaitingActivity;
import com.jalnovia.propertycommunity.ui.views.SideBar;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityModule;
import unnamed.AddressDepartmentPresenter;
import unnamed.AddressDepartmentView;
import unnamed.AddressModel;
import unnamed.AppLogger;
import unnamed.AppUtils2;
import unnamed.ActivityComponentImpl;
import unnamed.LoadingFooterHelper;
import unnamed.RequestBuilder;
import unnamed.StickyHeaderDecoration;
import unnamed.AppPreferences;

public class AddressDepartmentListFragment extends BaseFragment implements AddressDepartmentView, AddressDepartmentAdapter.OnDepartmentSelectListener, PullLoadMoreRecyclerView.OnPullLoadMoreListener {

    private int tabPosition;
    private String flag;
    private AddressTypeEnum addressType;
    private String departmentType;
    private int pageIndex = 1;
    private boolean isLoading = false;

    /**
     * This is the same Bundle as the fragment arguments. initUI writes mFlag into it and
     * onDepartmentSelected forwards it to the detail screen, so it must be non-null by the time
     * initUI runs.
     */
    private Bundle arguments;
    /**
     * Built once in initUI and reused unchanged by onRefresh; it is null until initUI has run.
     */
    private ObjectBaseData departmentRequest;

    @Inject public AppPreferences userSession;
    @Inject public AddressDepartmentPresenter presenter;
    @Inject public AddressModel addressModel;
    @Bind(R.id.fragment_address_list_recyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @Bind(R.id.fragment_address_list_sidebar)
    SideBar mSideBar;
    @Bind(R.id.fragment_address_list_dialog)
    TextView mUserDialog;

    private AddressDepartmentAdapter adapter;

    /**
     * Writes the tab position and name into args and attaches args as the fragment's arguments, so
     * args must be non-null. onCreate later reads the address type from this same bundle under
     * "addresstype_enum".
     */
    public static AddressDepartmentListFragment newInstance(int pos, String name, Bundle args){
        AddressDepartmentListFragment fragment = new AddressDepartmentListFragment();
        args.putInt("tab_position", pos);
        args.putString("tab_name", name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_address_list;
    }

    @Override
    protected void initUI(View view) {

        ActivityComponentImpl.builder()
                .activityModule(new ActivityModule(getActivity()))
                .applicationComponent(TCApplication.get(getActivity()).getApplicationComponent())
                .build()
                .inject(this);

        presenter.bindView(this);

        // This fragment is passed as the selection listener, so a tapped department arrives in
        // onDepartmentSelected.
        adapter = new AddressDepartmentAdapter(getActivity(), this, "全公司 〉","1");
        pullLoadMoreRecyclerView.setAdapter(adapter);
        pullLoadMoreRecyclerView.setPullLoadMoreListener(this);
        pullLoadMoreRecyclerView.setLoadMoreEnabled(true);
        pullLoadMoreRecyclerView.setRefreshEnabled(true);

        final StickyHeaderDecoration decoration = new StickyHeaderDecoration(adapter);
        pullLoadMoreRecyclerView.getRecyclerView().addItemDecoration(decoration);
        // Sticky headers are invalidated on every full data change, such as the
        // notifyDataSetChanged that follows an appended page.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                decoration.invalidateHeaders();
            }
        });

        pullLoadMoreRecyclerView.setRefresh(true);

        mSideBar.setTextView(mUserDialog);

        mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Maps the touched letter to an adapter position. A result of -1 means nothing
                // matched, and the list stays where it is.
                int pos = adapter.getPositionForSection(s.charAt(0));
                if (pos != -1) {
                    if (pullLoadMoreRecyclerView.getRecyclerView().getLayoutManager() instanceof LinearLayoutManager) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager)pullLoadMoreRecyclerView.getRecyclerView().getLayoutManager();
                        // An offset of 0 puts the matched item at the top edge of the list.
                        layoutManager.scrollToPositionWithOffset(pos, 0);
                        layoutManager.setStackFromEnd(true);
                    }
                }
            }
        });

        AppLogger.log("Address AddressDepartmentListFragment flag = "+flag);

        departmentType = "0";
        // flag is derived from the address type here. A code of "3" selects department type "0";
        // any other code, null included, selects "1".
        flag = AppUtils2.getAddressTypeCode(addressType);

        if("3".equals(flag)){
            departmentType = "0";
        }else{
            departmentType = "1";
        }

        // mFlag stays "0" unless flag is "1". Only then, and only for GD_ASSIGN, does the company
        // code come from the arguments instead of the session. Example: flag "1" with GD_ASSIGN
        // gives mFlag "1" and arguments.getString("companyCode").
        String mFlag = "0";
        String companyCode = userSession.getCompanyCode();
        if ("1".equals(flag)) {
            mFlag = "1";
            if (addressType.equals(AddressTypeEnum.GD_ASSIGN)) {
                companyCode = arguments.getString("companyCode");
            }
        }

        // Stored in the arguments so that the detail screen opened from onDepartmentSelected
        // receives the same mFlag.
        arguments.putString("mFlag",mFlag);
        // The staff id always comes from the session, while companyCode may have been replaced
        // above.
        departmentRequest = RequestBuilder.buildDepartmentRequest(userSession.getStaffId(), companyCode, "", mFlag, departmentType);

        presenter.loadDepartments(departmentRequest);
    }

    @Override
    public void onDepartmentSelected(AddressDepartment addressDepartment, String clickedCompanyCode, String clickedCompanyName) {

        AddressDepartmentDetailActivity.start(getActivity(), addressDepartment, clickedCompanyCode, arguments);
    }

    @Override
    public void showError(String errorMessage) {
        // When nothing is on screen, the error view replaces the list and shows the presenter's
        // message. When items are already shown, they stay, and a short fixed network-failure
        // snackbar appears instead.
        if (adapter.getItemCount() == 0) {
            pullLoadMoreRecyclerView.showErrorView();
            pullLoadMoreRecyclerView.setErrorText(errorMessage);
        } else {
            Snackbar.make(pullLoadMoreRecyclerView, "网络连接失败！", Snackbar.LENGTH_SHORT).show();
        }
        isLoading = false;
        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public void showAddressDepartments(List<AddressDepartment> datas) {

        AppLogger.log("datas.size--------->" + datas.size());
        // isLoadingMore separates an appended page from a fresh load. Appending keeps the existing
        // items and advances pageIndex; a fresh load replaces them and sets pageIndex to 2, the
        // next page to ask for. Example: onRefresh sets 1, the reply sets 2, and one appended page
        // makes it 3.
        if (pullLoadMoreRecyclerView.isLoadingMore()) {
            pageIndex++;
            adapter.getItems().addAll(datas);
            adapter.notifyDataSetChanged();
        } else {
            pageIndex = 2;
            adapter.setItems(datas);
        }

        // The content view is switched on only after a fresh load. During load-more, the current
        // view state is left as it is.
        if (adapter.getItemCount() > 0 && !pullLoadMoreRecyclerView.isLoadingMore()) {
            pullLoadMoreRecyclerView.showContentView();
        }

        // An empty result from either path shows the empty view with its text and resets the
        // footer to its Start state.
        if (adapter.getItemCount() == 0) {
            pullLoadMoreRecyclerView.showEmptyView();
            pullLoadMoreRecyclerView.setEmptyText(getString(R.string.address_no_users));
            LoadingFooterHelper.setFooterState(pullLoadMoreRecyclerView.getRecyclerView(), LoadingFooter.State.Start);
        }

        // Ends the refresh or load-more indicator whatever the result size.
        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public void showResult(boolean isSuccess) {

        isLoading = false;
        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        if (isSuccess) {
            Intent intent = new Intent(getActivity(), ReportWaitingActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            getActivity().startActivity(intent);
        } else {
            Snackbar.make(pullLoadMoreRecyclerView, "转派失败！", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showAddressBook(List<AddressBook> datas) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments may be null here. In that case the fields keep their defaults: tabPosition
        // 0 and addressType null.
        arguments = getArguments();
        if (arguments != null){
            tabPosition = arguments.getInt("tab_position");
            addressType=(AddressTypeEnum)arguments.getSerializable("addresstype_enum");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the bindView call in initUI.
        presenter.detachView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // Resets paging and sends the first load's request again.
        pageIndex = 1;
        pullLoadMoreRecyclerView.setRefresh(true);

        // Sends the same request built in initUI, so a refresh asks for the same company and
        // department type.
        presenter.loadDepartments(departmentRequest);
    }
}
