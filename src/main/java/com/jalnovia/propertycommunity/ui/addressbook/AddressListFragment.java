/*
 * Shows an address-book list in a pull-to-refresh RecyclerView with a letter side bar and loads
 * its rows through an injected presenter. initUI picks the loading path from flag, which comes
 * from the AddressTypeEnum that onCreate reads out of the arguments. The presenter answers through
 * showAddressList, showError and showResult, which switch between content, empty and error views,
 * clear the busy state and stop the refresh indicator. When a contact is picked, the
 * AddressTypeEnum decides whether it opens a detail screen, goes through a dialog, returns a
 * result, or is handed to another screen by an eventBus post and that screen's static fields.
 */
package com.jalnovia.propertycommunity.ui.addressbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.TCApplication;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.AddressBook;
import com.jalnovia.propertycommunity.data.model.response.NumData;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.gd.GdDetailActivity;
import com.jalnovia.propertycommunity.ui.qualityrectify.QualityRectifyDetailActivity;
import com.jalnovia.propertycommunity.ui.qualityrectify.QualityRectifyDetailFragment;
import com.jalnovia.propertycommunity.ui.qualityrectify.QualityRectifyTurnToSendData;
import com.jalnovia.propertycommunity.ui.report.MyReportActivity;
import com.jalnovia.propertycommunity.ui.report.MyReportFragment;
import com.jalnovia.propertycommunity.ui.report.ReportWaitingActivity;
import com.jalnovia.propertycommunity.ui.views.SideBar;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;
import com.bumptech.glide.Glide;

import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityModule;
import unnamed.AddressListPresenter;
import unnamed.AddressListView;
import unnamed.AddressModel;
import unnamed.AppPreferences;
import unnamed.AppUtils2;
import unnamed.CallPhoneDialog;
import unnamed.ActivityComponentImpl;
import unnamed.LoadingFooterHelper;
import unnamed.Logger;
import unnamed.QualityRectifyDialog;
import unnamed.RequestBuilder;
import unnamed.ReasonInputDialog;
import unnamed.StickyHeaderDecoration;
import unnamed.TransferDialog;
import unnamed.TurnToSendDialog;

/**
 * Address book list; what happens on selecting a contact depends on the address type.
 */
public class AddressListFragment extends BaseFragment implements AddressListView, AddressBookAdapter.OnAddressClickListener,PullLoadMoreRecyclerView.OnPullLoadMoreListener {


    /**
     * Null until initUI injects it, then bound to this view there and detached in onDestroy.
     */
    @Inject
    public AddressListPresenter presenter;
    @Inject
    public AppPreferences userInfo;

    /**
     * Created in initUI; showError, showAddressList and the side-bar listener all read it.
     */
    private AddressBookAdapter adapter;
    @Bind(R.id.fragment_address_list_recyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    @Bind(R.id.fragment_address_list_sidebar)
    SideBar mSideBar;
    @Bind(R.id.fragment_address_list_dialog)
    TextView mUserDialog;
    @Bind(R.id.rl_daiban_view)
    View daibanView;
    /**
     * The fragment's own arguments Bundle, not a copy, so the GD_TRANSFER case's
     * putSerializable("AddressBook", ...) stays in the fragment arguments after the dialog closes.
     */
    private Bundle arguments;

    private int tabPosition;

    /**
     * Selects the branch in onAddressClick and, through AppUtils2.getAddressTypeCode, the value of
     * flag.
     */
    private AddressTypeEnum addressType;

    /**
     * The caller's Bundle is changed in place and becomes the fragment arguments, so it must
     * already hold "addresstype_enum" plus whatever keys the chosen type later reads, such as
     * postId, reportType, companyCode, daiban or changeCount.
     */
    public static AddressListFragment newInstance(int position, String name, Bundle arguments) {
        AddressListFragment fragment = new AddressListFragment();
        arguments.putInt("tab_position", position);
        arguments.putString("tab_name", name);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Code string from AppUtils2: "3" turns on paging, refresh and the cached list; "4" sends the
     * daiban argument and shows the extra daiban row; "1" with GD_ASSIGN queries the companyCode
     * argument instead of the user's company.
     */
    private String flag;
    @Inject
    public AddressModel eventBus;
    private TurnToSendDialog turnToSendDialog;
    private int page = 1;
    /**
     * True from submitting a turn-to-send request until showError or showResult arrives; while it
     * is true, REPORT_TURN picks only show a snackbar, so at most one transfer is in flight.
     */
    private boolean loading = false;
    /**
     * Fills the extra daiban row from numData.getDaiban() and makes it visible; showAddressList
     * calls it only when that entry is non-null. Tapping the row goes through onAddressClick
     * exactly like a list entry.
     */
    private void showDaibanView(NumData data) {
        final AddressBook addressBook = data.getDaiban();
        daibanView.setVisibility(View.VISIBLE);

        ImageView headView = (ImageView) daibanView.findViewById(R.id.contacts_head);
        TextView nameText = (TextView) daibanView.findViewById(R.id.contacts_name);
        TextView telText = (TextView) daibanView.findViewById(R.id.contacts_tel);
        ImageView callBtn = (ImageView) daibanView.findViewById(R.id.contacts_callbtn);
        RelativeLayout rLayout = (RelativeLayout) daibanView.findViewById(R.id.rLayout);
        nameText.setText(addressBook.getStaffName());
        // Job "Engineer" with dept "Maintenance" shows "Engineer-Maintenance"; if only one of them
        // is non-empty, that one is shown alone; if both are null or empty, the line is blank.
        if (addressBook.getJob() != null && !"".equals(addressBook.getJob()) && addressBook.getDeptName() != null && !"".equals(addressBook.getDeptName())) {
            telText.setText(addressBook.getJob() + "-" + addressBook.getDeptName());
        } else if (addressBook.getJob() != null && !"".equals(addressBook.getJob()) && (addressBook.getDeptName() == null || "".equals(addressBook.getDeptName()))) {
            telText.setText(addressBook.getJob());
        } else if ((addressBook.getJob() == null || "".equals(addressBook.getJob())) && addressBook.getDeptName() != null && !"".equals(addressBook.getDeptName())) {
            telText.setText(addressBook.getDeptName());
        } else {
            telText.setText("");
        }
        // The placeholder drawable stays in the head view while the picture loads.
        Glide.with(headView.getContext())
                .load(addressBook.getPic())
                .placeholder(R.drawable.address_head_backgroud)
                .centerCrop()
                .crossFade()
                .into(headView);

        callBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CallPhoneDialog opens only when a phone number is present; otherwise the tap
                // does nothing.
                if (addressBook.getStaffTel() != null && !"".equals(addressBook.getStaffTel())) {
                    CallPhoneDialog mBottomSheetDialog = new CallPhoneDialog(view.getContext(), 0);
                    mBottomSheetDialog.show();
                    mBottomSheetDialog.setPhone(addressBook.getStaffTel());
                }
            }
        });
        rLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddressClick(addressBook);
            }
        });
    }

    @Override
    public void onAddressClick(AddressBook address) {

        // NORMAL and NORMALPAGE fall through to the same detail screen; every other case builds
        // its own hand-off.
        switch (addressType) {
            case NORMAL:
            case NORMALPAGE:
                AddressBookDetailActivity.start(getActivity(), address);
                break;
            case REPORT:
                // The choice is posted on the bus and also left in MyReportFragment's static
                // fields, with selectedAddressDepartment cleared. CLEAR_TOP with SINGLE_TOP returns to an
                // existing MyReportActivity instead of stacking a new one.
                eventBus.getBus().post(address);
                MyReportFragment.selectedAddressDepartment = null;
                MyReportFragment.selectedAddressBook = address;
                Intent i = new Intent(getActivity(), MyReportActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                getActivity().startActivity(i);
                break;
            case REPORT_TURN:
                // Refuses a second transfer while one submitted earlier has not been answered yet.
                if (loading) {
                    Snackbar.make(pullLoadMoreRecyclerView,"正在转派中！",Snackbar.LENGTH_SHORT).show();
                    return;
                }
                // The dialog is built once and reused, so later picks only refresh its report type
                // and staff fields before showing it again.
                if (turnToSendDialog == null) {
                    turnToSendDialog = new TurnToSendDialog(getActivity(), new TurnToSendDialog.TurnToSendListener() {
                        @Override
                        public void onConfirm(String reason, String adicode) {
                            // An empty or null adicode keeps the dialog open and shows a snackbar.
                            // Otherwise the request carries company code, staff id, the postId
                            // argument, adicode and reason; the refresh indicator stays on until
                            // showResult or showError stops it.
                            if (adicode != null && !"".equals(adicode)) {
                                loading = true;
                                turnToSendDialog.dismiss();
                                pullLoadMoreRecyclerView.setRefresh(true);
                                ObjectBaseData baseData = RequestBuilder.buildTurnToSendRequest(userInfo.getCompanyCode(), userInfo.getStaffId(), arguments.getString("postId"), adicode, reason);
                                presenter.submitResult(baseData);
                            } else {
                                Snackbar.make(pullLoadMoreRecyclerView, getString(R.string.report_turntosend_reason_empty), Snackbar.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
                turnToSendDialog.setReportType(arguments.getString("reportType"));
                turnToSendDialog.setStaffName(address.staffName);
                turnToSendDialog.setStaffCode(address.code);
                turnToSendDialog.show();
                break;
            case GD_TRANSFER:
                // Compares codes so a work order cannot be transferred to the current user.
                if (address.getCode().equals(userInfo.getStaffCode())) {
                    Snackbar snackbar = Snackbar.make(getView(), "不能转派给自己", Snackbar.LENGTH_SHORT);
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(),R.color.colorPrimary));
                    snackbar.show();
                    return;
                }
                // The picked contact goes into the shared arguments so TransferDialog receives it
                // together with the other fields; on confirm the dialog's Bundle is posted and an
                // existing GdDetailActivity is brought back.
                arguments.putSerializable("AddressBook", address);
                TransferDialog transferDialog = new TransferDialog(getContext(), arguments);
                transferDialog.setListener(new TransferDialog.TransferListener() {
                    @Override
                    public void onConfirm(Bundle transferBundle) {
                        eventBus.getBus().post(transferBundle);
                        Intent i = new Intent(getActivity(), GdDetailActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        getActivity().startActivity(i);

                    }
                });
                transferDialog.show();
                break;
            case GD_ASSIGN:
                //把选择的指定人存到eventBus里
                eventBus.getBus().post(address);
                // Sets mAddressBook and clears mAddressDepartment, so the detail screen shows the
                // picked person and not an earlier department.
                GdDetailActivity.mAddressBook = address;
                GdDetailActivity.mAddressDepartment = null;
                Intent intent = new Intent(getActivity(), GdDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                getActivity().startActivity(intent);
                break;
            case QUALITY_RECTIFY:
                // A new dialog is built on each pick. On confirm the reason and adicode are stored
                // in a static field of QualityRectifyDetailFragment and an equal object is also
                // posted before the detail screen is reopened.
                QualityRectifyDialog qualityRectifyDialog = new QualityRectifyDialog(getActivity(), new QualityRectifyDialog.QualityRectifyListener() {
                    @Override
                    public void onConfirm(String reason, String adicode) {
                        QualityRectifyDetailFragment.turnToSendData = new QualityRectifyTurnToSendData(reason, adicode);
                        eventBus.getBus().post(new QualityRectifyTurnToSendData(reason, adicode));
                        Intent intent = new Intent(getActivity(), QualityRectifyDetailActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    }
                });
                qualityRectifyDialog.setStaffCode(address.code);
                // The count comes from the "changeCount" argument, so "3" reads as 3 items to
                // rectify.
                qualityRectifyDialog.setMessage("确认提交"+arguments.getString("changeCount")+"项整改内容，并将工单转派给"+
                        Html.fromHtml("<font color=#1bbc9b>" + address.getStaffName()+ "?</font>"));
                qualityRectifyDialog.show();
                break;
            case DEVICES:
                // Refuses the current user. After a reason is entered, code, name and content are
                // returned as RESULT_OK to the activity's caller, and onBackPressed then closes
                // the screen.
                final String name = address.staffName;
                final String code = address.code;
                if (code.equals(userInfo.getStaffCode())) {
                    Snackbar.make(pullLoadMoreRecyclerView, "不能转派给自己！", Snackbar.LENGTH_SHORT).show();
                    return;
                }
                ReasonInputDialog reasonInputDialog = new ReasonInputDialog(getContext(), name);
                reasonInputDialog.setStaffName(name);
                reasonInputDialog.setListener(new ReasonInputDialog.ReasonListener() {
                    @Override
                    public void onConfirm(String content) {
                        Intent intent = new Intent();
                        intent.putExtra("code",code);
                        intent.putExtra("name",name);
                        intent.putExtra("content",content);
                        getActivity().setResult(Activity.RESULT_OK,intent);
                        getActivity().onBackPressed();
                    }
                });
                reasonInputDialog.show();
                break;
        }
    }

    @Override
    public void showError(String errMsg) {
        // With no rows on screen, the full error view shows the presenter's message; with rows
        // present, the list stays and only a generic snackbar appears. Both paths clear loading
        // and stop the indicator.
        if (adapter.getItemCount() == 0){
            pullLoadMoreRecyclerView.showErrorView();
            pullLoadMoreRecyclerView.setErrorText(errMsg);
        }else {
            Snackbar.make(pullLoadMoreRecyclerView,"网络连接失败！",Snackbar.LENGTH_SHORT).show();
        }
        loading = false;
        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public void showAddressList(String allusers, List<AddressBook> datas, NumData numData) {
        Logger.log("datas.size--------->" + datas.size());

        // The member count is shown in the title only when the host is AddressActivity.
        if (getActivity() instanceof AddressActivity) {
            ((AddressActivity)getActivity()).setToolbarTitle(String.valueOf("通讯录(" + allusers + "人)"));
        }

        pullLoadMoreRecyclerView.setRefresh(false);

        //处理代办人的数据获取并组装到页面中
        if ("4".equals(flag) && numData != null && numData.getDaiban() != null) {
            showDaibanView(numData);
        }

        // Each response replaces the whole list instead of appending, and any non-empty result
        // sets the footer to TheEnd.
        if (adapter.getItems() != null) {
            adapter.getItems().clear();
        }

        if (!datas.isEmpty()) {
            pullLoadMoreRecyclerView.showContentView();

            if (adapter.getItems() != null) {
                adapter.getItems().clear();
            }
            adapter.setItems(datas);//数据存到adapter里
            LoadingFooterHelper.setFooterState(pullLoadMoreRecyclerView.getRecyclerView(), LoadingFooter.State.TheEnd);
        } else {
            pullLoadMoreRecyclerView.showEmptyView();
            pullLoadMoreRecyclerView.setEmptyText(getString(R.string.address_no_users));
        }
        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public void showResult(boolean success) {
        // loading is cleared before the outcome is checked, so a failed transfer can be tried
        // again.
        loading = false;
        pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        if(success) {
            Intent intent = new Intent(getActivity(),ReportWaitingActivity.class);
            // CLEAR_TOP finishes the screens above an existing ReportWaitingActivity instead of
            // stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            getActivity().startActivity(intent);
        }else{
            Snackbar.make(pullLoadMoreRecyclerView,"转派失败！",Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_address_list;
    }

    @Override
    protected void initUI(View rootView) {
        // Must run first: presenter, userInfo and eventBus stay null until this injection.
        ActivityComponentImpl.builder()
                .activityModule(new ActivityModule(getActivity()))
                .applicationComponent(TCApplication.get(getActivity()).getApplicationComponent())
                .build()
                .inject(this);
        presenter.bindView(this);
        adapter = new AddressBookAdapter(getActivity(), this);
        pullLoadMoreRecyclerView.setAdapter(adapter);
        pullLoadMoreRecyclerView.setPullLoadMoreListener(this);
        pullLoadMoreRecyclerView.setRefreshEnabled(true);
        // The sticky letter headers are recomputed whenever the adapter reports a full data
        // change, so they follow each new list.
        final StickyHeaderDecoration decoration = new StickyHeaderDecoration(adapter);
        pullLoadMoreRecyclerView.getRecyclerView().addItemDecoration(decoration);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                decoration.invalidateHeaders();
            }
        });
        // The side bar shows the touched letter in mUserDialog.
        mSideBar.setTextView(mUserDialog);

        //设置右侧触摸监听
        mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForLetter(s.charAt(0));
                // -1 means no entry starts with the letter, so the list does not move; otherwise
                // offset 0 puts that entry at the top.
                if (position != -1) {
                    if (pullLoadMoreRecyclerView.getRecyclerView().getLayoutManager() instanceof LinearLayoutManager){
                        LinearLayoutManager linearLayoutManager =
                                (LinearLayoutManager) pullLoadMoreRecyclerView.getRecyclerView().getLayoutManager();
                        linearLayoutManager.scrollToPositionWithOffset(position, 0);
                        linearLayoutManager.setStackFromEnd(true);
                    }
                }
            }
        });

        flag = AppUtils2.getAddressTypeCode(addressType);
        Logger.log("flag ======" +  flag);

        // For flag "3", a cached list from getAddressFlag is sorted and shown without any request;
        // only when the cache is null or empty is page "1" fetched.
        if ("3".equals(flag)) {
            pullLoadMoreRecyclerView.setLoadMoreEnabled(true);
            pullLoadMoreRecyclerView.setRefresh(true);
            String postcontent = userInfo.getAddressFlag(getActivity(), userInfo.getCompanyCode(), userInfo.getStaffId());
            Logger.log("addressContent ======");
            if (postcontent == null || "".equals(postcontent)) {
                ObjectBaseData objectBaseData  = RequestBuilder.buildAddressBookRequest(userInfo.getStaffId(), userInfo.getCompanyCode(), "", "","", flag,"1","");
                presenter.fetchAddressBook(getActivity(),objectBaseData, userInfo.getStaffId(), userInfo.getCompanyCode());
            } else {
                presenter.saveAndSortAddressBook(getActivity(), userInfo.getStaffId(), userInfo.getCompanyCode(), postcontent, false);
            }

        } else {
            // Every other flag loads once without paging. detetime stays "" unless flag is "4",
            // and companyCode differs from the user's only for flag "1" with GD_ASSIGN.
            pullLoadMoreRecyclerView.setLoadMoreEnabled(false);
            String detetime = "";
            String companyCode = userInfo.getCompanyCode();
            if (flag.equals("1")) {
                if (addressType.equals(AddressTypeEnum.GD_ASSIGN)) {
                    companyCode = arguments.getString("companyCode");
                }
            }else if ("4".equals(flag)){
                detetime = arguments.getString("daiban");
            }
            ObjectBaseData objectBaseData  = RequestBuilder.buildAddressBookRequest(userInfo.getStaffId(), companyCode, "", "","", flag,"1",detetime);
            presenter.loadAddressBookList(objectBaseData);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, tabPosition and addressType keep their defaults of 0 and null.
        arguments = getArguments();
        if (arguments != null) {
            tabPosition = arguments.getInt("tab_position");
            addressType = (AddressTypeEnum) arguments.getSerializable("addresstype_enum");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with bindView in initUI.
        presenter.detachView();
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    /**
     * Only flag "3" pages, at 20 rows per page: 40 rows give 40 / 20 + 1 = page 3, and 45 rows
     * also give page 3 because the division is integer.
     */
    @Override
    public void onLoadMore() {
        if ("3".equals(flag)) {
            pullLoadMoreRecyclerView.setRefresh(false);
            int px = adapter.getItemCount();

            int pageNo = px / 20 + 1;
            ObjectBaseData objectBaseData  = RequestBuilder.buildAddressBookRequest(userInfo.getStaffId(), userInfo.getCompanyCode(), "", "","", flag,pageNo+"","");
            presenter.loadAddressBookList(objectBaseData);
        }
    }

    /**
     * For flag "3", refresh goes to fetchAddressBook for page "1" and skips the cached copy that
     * initUI may use; other flags send nothing.
     */
    @Override
    public void onRefresh() {
        if ("3".equals(flag)) {
            pullLoadMoreRecyclerView.setRefresh(true);
            ObjectBaseData objectBaseData  = RequestBuilder.buildAddressBookRequest(userInfo.getStaffId(), userInfo.getCompanyCode(), "", "", "",flag,"1","");
            presenter.fetchAddressBook(getContext(),objectBaseData, userInfo.getStaffId(), userInfo.getCompanyCode());
        }
    }
}
