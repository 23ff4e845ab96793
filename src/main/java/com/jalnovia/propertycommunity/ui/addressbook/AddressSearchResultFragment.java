/*
 * Shows the staff found by an address-book search and decides what a tapped entry does. initUI
 * injects dependencies, attaches the presenter and requests page one. The presenter answers
 * through showAddresses, showError and showResult, which fill the adapter, switch the list between
 * content, empty and error views, and stop the spinner. A keyboard search or a pull-to-refresh
 * repeats the request with the stored keyword and type code. onAddressClick branches on the
 * address type from the arguments: it returns a chosen person to an earlier screen, opens a
 * dialog, or submits a transfer guarded by the transferring flag.
 */
package com.jalnovia.propertycommunity.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.TCApplication;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.AddressBook;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.gd.GdDetailActivity;
import com.jalnovia.propertycommunity.ui.qualityrectify.QualityRectifyDetailActivity;
import com.jalnovia.propertycommunity.ui.qualityrectify.QualityRectifyDetailFragment;
import com.jalnovia.propertycommunity.ui.qualityrectify.QualityRectifyTurnToSendData;
import com.jalnovia.propertycommunity.ui.report.MyReportActivity;
import com.jalnovia.propertycommunity.ui.report.MyReportFragment;
import com.jalnovia.propertycommunity.ui.report.ReportWaitingActivity;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityComponentImpl;
import unnamed.ActivityModule;
import unnamed.AddressSearchResultPresenter;
import unnamed.AddressBookView;
import unnamed.AddressModel;
import unnamed.AppLogger;
import unnamed.AppUtils2;
import unnamed.LoadingFooterHelper;
import unnamed.QualityRectifyDialog;
import unnamed.ReasonInputDialog;
import unnamed.RequestBuilder;
import unnamed.TransferDialog;
import unnamed.TurnToSendDialog;
import unnamed.AppPreferences;

/**
 * @Description: 通讯录搜索结果界面
 */
public class AddressSearchResultFragment extends BaseFragment implements AddressBookView, AddressBookAdapter.OnAddressClickListener, PullLoadMoreRecyclerView.OnPullLoadMoreListener {
    @Bind(R.id.fragment_address_search_result_recyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @Bind(R.id.activity_address_search_result_backbtn)
    ImageView backbtn;
    @Bind(R.id.activity_address_search_result_edittext)
    EditText editText;
    @Inject
    public AddressSearchResultPresenter presenter;
    @Inject
    public AppPreferences userInfo;
    @Inject
    public AddressModel eventBus;
    /**
     * Keyword of the current search. It is set from the arguments, replaced by each keyboard
     * search, and reused by onRefresh.
     */
    private String searchKeyword;
    /**
     * The same bundle the caller passed in. Besides the address type, it supplies changeCount,
     * postId and reportType for the dialogs, and GD_TRANSFER writes the chosen entry into it.
     */
    private Bundle arguments;
    private AddressBookAdapter adapter;
    /**
     * Next page to request. onRefresh resets it to 1, a replaced result list sets it to 2, and
     * each appended page adds one.
     */
    private int pageIndex = 1;
    private AddressTypeEnum addressType;
    /**
     * Type code derived once from addressType in initUI, so every later request filters by the
     * same address type.
     */
    private String typeCode;
    /**
     * Created on the first REPORT_TURN tap and reused afterwards; each tap only updates its staff
     * name, code and report type.
     */
    private TurnToSendDialog transferDialog;

    /**
     * 通讯录搜索结果界面
     *
     * @param search_result 搜索内容
     * @return AddressSearchResultFragment
     */
    public static AddressSearchResultFragment newInstance(String search_result, Bundle extraBundle) {
        AddressSearchResultFragment fragment = new AddressSearchResultFragment();
        // Stores the search text in the caller's bundle itself, which then becomes the arguments,
        // so every key the caller put there stays readable through getArguments.
        extraBundle.putString("search_result", search_result);
        fragment.setArguments(extraBundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_address_search_result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arguments = getArguments();
        if (arguments != null) {
            searchKeyword = arguments.getString("search_result");
            addressType = (AddressTypeEnum) arguments.getSerializable("addresstype_enum");
        }
    }


    @Override
    protected void initUI(View rootView) {
        // Injection has to run first because presenter and userInfo are used right below.
        // Attaching the view before loadAddresses lets the presenter deliver its results to this
        // fragment.
        ActivityComponentImpl.builder()
                .activityModule(new ActivityModule(getActivity()))
                .applicationComponent(TCApplication.getInstance(getActivity()).getApplicationComponent()).build().inject(this);
        presenter.attachView(this);
        adapter = new AddressBookAdapter(getActivity(), this);
        pullLoadMoreRecyclerView.setAdapter(adapter);
        pullLoadMoreRecyclerView.setLoadMoreEnabled(true);
        pullLoadMoreRecyclerView.setRefreshEnabled(true);
        pullLoadMoreRecyclerView.setPullLoadMoreListener(this);
        // Shows the spinner for the initial load; showAddresses or showError ends it through
        // setPullLoadMoreCompleted.
        pullLoadMoreRecyclerView.setRefresh(true);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        typeCode = AppUtils2.getAddressTypeCode(addressType);
        // The initial request passes page "1" as a string, and the empty strings leave the
        // remaining request fields blank.
        ObjectBaseData addressBaseData = RequestBuilder.buildAddressSearchRequest(userInfo.getStaffId(), userInfo.getCompanyCode(), searchKeyword, "", "", typeCode, "1", "");
        presenter.loadAddresses(addressBaseData);
        initSearchListener();
    }

    private void initSearchListener() {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled: it hides the keyboard, searches
                // and consumes the event by returning true. Returning false for other actions
                // leaves them to the default handling.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // 隐藏软键盘
                        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        AppLogger.log("searchtext-------->" + editText.getText().toString());
                        // This searches the edit text's current text and keeps it in searchKeyword,
                        // so a later pull-to-refresh searches the same keyword.
                        searchKeyword = editText.getText().toString();
                        ObjectBaseData addressBaseData = RequestBuilder.buildAddressSearchRequest(userInfo.getStaffId(), userInfo.getCompanyCode(),searchKeyword, "", "", typeCode, "1", "");
                        presenter.loadAddresses(addressBaseData);
                        // Shows the spinner while the new search runs. The reply replaces the list
                        // because no load-more is in progress.
                        pullLoadMoreRecyclerView.setRefresh(true);
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        // Starts over at page 1 with the last searched keyword, and the reply replaces the list.
        pageIndex = 1;
        pullLoadMoreRecyclerView.setRefresh(true);
        ObjectBaseData addressBaseData = RequestBuilder.buildAddressSearchRequest(userInfo.getStaffId(), userInfo.getCompanyCode(), searchKeyword, "", "", typeCode, "" + pageIndex, "");
        presenter.loadAddresses(addressBaseData);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onAddressClick(AddressBook addressBook) {
        switch (addressType) {
            case QUALITY_RECTIFY://品质整改
                // Quality rectification. Confirming the dialog hands the content and points to the
                // detail screen, both through a static field and an event-bus post, then returns
                // to that screen. CLEAR_TOP with SINGLE_TOP reuses the existing instance and
                // finishes the activities above it, this search included.
                QualityRectifyDialog rectifyDialog = new QualityRectifyDialog(getActivity(), new QualityRectifyDialog.QualityRectifyListener() {


                    @Override
                    public void onConfirm(String content, String points) {
                        QualityRectifyDetailFragment.turnToSendData = new QualityRectifyTurnToSendData(content, points);
                        eventBus.getEventBus().post(new QualityRectifyTurnToSendData(content, points));
                        Intent intent = new Intent(getActivity(), QualityRectifyDetailActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        AddressSearchResultFragment.this.startActivity(intent);
                    }
                });
                rectifyDialog.setCode(addressBook.code);
                // The count shown comes from the changeCount argument supplied by the caller.
                rectifyDialog.setMessage("确认提交" + arguments.getString("changeCount") + "项整改内容，并将工单转派给" + Html.fromHtml("<font color=#1bbc9b>" + addressBook.getStaffName() + "?</font>"));
                rectifyDialog.show();
                break;
            case DEVICES://设备
                final String staffName = addressBook.staffName;
                final String code = addressBook.code;
                // Choosing oneself is refused by comparing the entry's code with the logged-in
                // staff code.
                if (code.equals(userInfo.getStaffCode())) {
                    Snackbar.make(pullLoadMoreRecyclerView, "不能转派给自己！", Snackbar.LENGTH_SHORT).show();
                    return;
                }
                ReasonInputDialog reasonDialog = new ReasonInputDialog(getContext(), staffName);
                reasonDialog.setStaffName(staffName);
                reasonDialog.setListener(new ReasonInputDialog.ReasonListener() {
                    @Override
                    public void onConfirm(String reason) {
                        // Returns code, name and reason as the result and closes the search
                        // screen.
                        Intent data = new Intent();
                        data.putExtra("code", code);
                        data.putExtra("name", staffName);
                        data.putExtra("content", reason);
                        getActivity().setResult(Activity.RESULT_OK, data);
                        getActivity().finish();
                    }
                });
                reasonDialog.show();
                break;
            case REPORT_TURN://报修受理转派
                // A transfer already submitted blocks further taps until showResult or showError
                // clears the flag.
                if (transferring) {
                    Snackbar.make(pullLoadMoreRecyclerView, "正在转派中！", Snackbar.LENGTH_SHORT).show();
                    return;
                }
                if (transferDialog == null) {
                    transferDialog = new TurnToSendDialog(getActivity(), new TurnToSendDialog.TurnToSendListener() {

                        @Override
                        public void onConfirm(String code, String reason) {
                            // An empty or null reason keeps the dialog open and only shows a hint.
                            if (reason == null || "".equals(reason)) {
                                Snackbar.make(pullLoadMoreRecyclerView, getString(R.string.report_turntosend_reason_empty), Snackbar.LENGTH_SHORT).show();
                                return;
                            }
                            // The flag is set before submitting, so a second tap during the
                            // request is rejected; the spinner marks the pending request.
                            transferring = true;
                            transferDialog.dismiss();
                            pullLoadMoreRecyclerView.setRefresh(true);
                            // postId comes from the arguments bundle, and code is the one set on
                            // the dialog for the tapped entry.
                            ObjectBaseData objectBaseData = RequestBuilder.buildTurnToSendRequest(userInfo.getCompanyCode(), userInfo.getStaffId(), arguments.getString("postId"), reason, code);
                            presenter.submitTransfer(objectBaseData);
                        }
                    });
                }
                transferDialog.setReportType(arguments.getString("reportType"));
                transferDialog.setStaffName(addressBook.staffName);
                transferDialog.setCode(addressBook.code);
                transferDialog.show();
                break;
            case NORMAL://跳转到名片界面的通讯录
            // Both plain address-book modes just open the entry's detail card.
            case NORMALPAGE:
                AddressBookDetailActivity.start(getActivity(), addressBook);
                break;
            case REPORT://报修跳转
                // Report: the chosen person is posted on the event bus and also stored statically,
                // clearing any earlier chosen department so only one selection remains. The code
                // then returns to the existing report screen.
                eventBus.getEventBus().post(addressBook);
                MyReportFragment.selectedAddressDepartment = null;
                MyReportFragment.selectedAddressBook = addressBook;
                Intent report_intent = new Intent(getActivity(), MyReportActivity.class);
                report_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                getActivity().startActivity(report_intent);
                break;
            case GD_ASSIGN://工单-指定跳转
                // Work-order assignment mirrors the report case, keeping the selection in
                // GdDetailActivity's static fields.
                eventBus.getEventBus().post(addressBook);
                GdDetailActivity.mAddressBook = addressBook;
                GdDetailActivity.mAddressDepartment = null;
                Intent intent = new Intent(getActivity(), GdDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                getActivity().startActivity(intent);
                break;
            case GD_TRANSFER://工单-转派跳转
                if (addressBook.getCode().equals(userInfo.getStaffCode())) {
                    Snackbar snackbar = Snackbar.make(getView(), "不能转派给自己", Snackbar.LENGTH_SHORT);
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    snackbar.show();
                    return;
                }
                // The tapped entry is added to the shared arguments bundle, which the dialog
                // receives whole along with the caller's other keys.
                arguments.putSerializable("AddressBook", addressBook);
                // This is a local dialog, separate from the transferDialog field that REPORT_TURN
                // reuses.
                TransferDialog transferDialog = new TransferDialog(getContext(), arguments);
                transferDialog.setListener(new TransferDialog.TransferListener() {
                    @Override
                    public void onConfirm(Bundle data) {
                        // The bundle returned by the dialog is posted on the event bus before
                        // returning to the existing work-order detail screen.
                        eventBus.getEventBus().post(data);
                        Intent intent = new Intent(getActivity(), GdDetailActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        AddressSearchResultFragment.this.startActivity(intent);
                    }

                });
                transferDialog.show();
                break;
            default:
                break;

        }
    }

    @Override
    public void showAddresses(List<AddressBook> addressBooks) {
        AppLogger.log("datas.size--------->" + addressBooks.size());
        // When no load-more is running, the reply is a first page: the list is replaced and
        // pageIndex becomes 2, the next page to ask for. During a load-more, the page is appended
        // and pageIndex advances, for example from 2 to 3.
        if (!pullLoadMoreRecyclerView.isLoadingMore()) {
            pageIndex = 2;
            adapter.setItems(addressBooks);
        } else {
            pageIndex++;
            adapter.getItems().addAll(addressBooks);
            adapter.notifyDataSetChanged();
        }
        // The content view is shown only for a non-empty replaced list, because an appended page
        // is already on screen.
        if (adapter.getItemCount() > 0 && !pullLoadMoreRecyclerView.isLoadingMore()) {
            pullLoadMoreRecyclerView.showContentView();
        }
        // When nothing is found, the list switches to the empty view with the no-users text and
        // the footer resets to its start state.
        if (adapter.getItemCount() == 0) {
            pullLoadMoreRecyclerView.showEmptyView();
            pullLoadMoreRecyclerView.setEmptyText(getString(R.string.address_no_search_users));
            LoadingFooterHelper.setFooterState(pullLoadMoreRecyclerView.getRecyclerView(), LoadingFooter.State.Start);
        }
        // Reached on every reply, so the refresh or load-more indicator always stops.
        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public void showError(String errorMsg) {
        // With nothing on screen, the error replaces the list; otherwise the existing results stay
        // and only a network-failure hint is shown.
        if (adapter.getItemCount() == 0) {
            pullLoadMoreRecyclerView.showErrorView();
            pullLoadMoreRecyclerView.setErrorText(errorMsg);
        } else {
            Snackbar.make(pullLoadMoreRecyclerView, "网络连接失败！", Snackbar.LENGTH_SHORT).show();
        }
        // Clearing the flag here lets REPORT_TURN accept a new transfer after a failed request.
        transferring = false;
        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view attached in initUI.
        presenter.detachView();
    }

    /**
     * True from submitting a REPORT_TURN transfer until showResult or showError runs; new transfer
     * taps are blocked meanwhile.
     */
    private boolean transferring = false;

    @Override
    public void showResult(boolean result) {
        transferring = false;
        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        if (result) {
            // On success the report waiting screen opens. CLEAR_TOP finishes every activity above
            // an existing instance, this search included.
            Intent reIntent = new Intent(getActivity(), ReportWaitingActivity.class);
            reIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            getActivity().startActivity(reIntent);
        } else {
            Snackbar.make(pullLoadMoreRecyclerView, "转派失败！", Snackbar.LENGTH_SHORT).show();
        }
    }

}
