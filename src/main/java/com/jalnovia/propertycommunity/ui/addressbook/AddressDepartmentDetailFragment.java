/*
 * Lists the people of one department and turns a pick into a work-order assignment or transfer.
 * initUI runs from BaseFragment.onCreateView, after onCreate has read the arguments. It shows the
 * department button only for GD_ASSIGN and GD_TRANSFER, binds the presenter and asks it for the
 * department's people, and the presenter answers through showAddressBook or showError. For
 * GD_ASSIGN a pick is posted on the event bus and stored in GdDetailActivity's static fields. For
 * GD_TRANSFER it is written into the arguments bundle and confirmed in a TransferDialog, and both
 * paths end in backToOrder.
 */
package com.jalnovia.propertycommunity.ui.addressbook;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.AddressBook;
import com.jalnovia.propertycommunity.data.model.response.AddressDepartment;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.gd.GdDetailActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.AddressDepartmentPresenter;
import unnamed.AddressDepartmentView;
import unnamed.AddressModel;
import unnamed.AppPreferences;
import unnamed.AppUtils2;
import unnamed.RequestBuilder;
import unnamed.TransferDialog;

/**
 * The people of one department. For a work order (GD_ASSIGN, GD_TRANSFER) the department itself or
 * one of its people can be picked; otherwise a tap opens the person's card.
 */
public class AddressDepartmentDetailFragment extends BaseFragment implements AddressDepartmentView,
        AddressBookAdapter.OnAddressClickListener {

    @Inject
    public AddressDepartmentPresenter presenter;
    @Inject
    public AppPreferences userInfo;
    @Inject
    public AddressModel eventBus;

    private AddressDepartment department;
    /**
     * The fragment's own arguments bundle, the same object the caller passed to newInstance; the
     * transfer paths edit it in place so that it carries exactly one pick at a time.
     */
    private Bundle arguments;
    private AddressTypeEnum addressType;
    private AddressBookAdapter adapter;

    public static Fragment newInstance(AddressDepartment department, String companyCode, Bundle arguments) {
        AddressDepartmentDetailFragment fragment = new AddressDepartmentDetailFragment();
        // The caller's bundle gets the department and becomes the fragment's arguments as it is,
        // so it must already hold "addresstype_enum" for onCreate to read.
        arguments.putParcelable("department", department);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_address_department_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arguments = getArguments();
        department = arguments.getParcelable("department");
        // A missing "addresstype_enum" leaves addressType null, which takes the plain branch
        // everywhere: no department button, and a row tap opens the person's card.
        addressType = (AddressTypeEnum) arguments.getSerializable("addresstype_enum");
        // Injection runs here, before onCreateView, so presenter, userInfo and eventBus are set by
        // the time initUI uses them.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initUI(View view) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setTitle("");
        ((TextView) view.findViewById(R.id.tv_title)).setText(department == null ? "" : department.name);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        View selectView = view.findViewById(R.id.tv_select_department);
        // The button is made visible only for the two work-order types, so onDepartmentPicked can
        // only be reached with one of them.
        if (addressType == AddressTypeEnum.GD_ASSIGN || addressType == AddressTypeEnum.GD_TRANSFER) {
            selectView.setVisibility(View.VISIBLE);
            selectView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDepartmentPicked();
                }
            });
        }
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AddressBookAdapter(getActivity(), this);
        // An empty list goes in first, so the adapter has items to count before the presenter
        // answers; with a null department no load is made and it stays empty.
        adapter.setItems(new ArrayList<AddressBook>());
        recyclerView.setAdapter(adapter);

        // Bound before the load so the answer reaches showAddressBook; the matching detachView is
        // in onDestroy.
        presenter.bindView(this);
        if (department != null) {
            ObjectBaseData request = RequestBuilder.buildAddressBookRequest(userInfo.getStaffId(), userInfo.getCompanyCode(), "",
                    department.code, "", AppUtils2.getAddressTypeCode(addressType), "1", "");
            presenter.loadAddressBook(request);
        }
    }

    private void onDepartmentPicked() {
        if (addressType == AddressTypeEnum.GD_ASSIGN) {
            // Posting the department and clearing GdDetailActivity.mAddressBook leaves the order
            // holding a single pick, the department.
            eventBus.getBus().post(department);
            GdDetailActivity.mAddressDepartment = department;
            GdDetailActivity.mAddressBook = null;
            backToOrder();
        } else {
            // Only GD_TRANSFER reaches this branch. Dropping "AddressBook" matters because the
            // bundle keeps earlier edits: picking a person, backing out of the dialog and then
            // picking the department would otherwise hand the dialog both.
            arguments.remove("AddressBook");
            arguments.putParcelable("AddressDepartment", department);
            showTransferDialog();
        }
    }

    @Override
    public void onAddressClick(AddressBook addressBook) {
        if (addressType == AddressTypeEnum.GD_ASSIGN) {
            eventBus.getBus().post(addressBook);
            GdDetailActivity.mAddressBook = addressBook;
            GdDetailActivity.mAddressDepartment = null;
            backToOrder();
        } else if (addressType == AddressTypeEnum.GD_TRANSFER) {
            // A transfer to the signed-in staff member, matched by staff code, is refused with a
            // Snackbar and the bundle is left unchanged.
            if (addressBook.getCode().equals(userInfo.getStaffCode())) {
                Snackbar.make(getView(), "不能转派给自己", Snackbar.LENGTH_SHORT).show();
                return;
            }
            // Mirror of onDepartmentPicked: the department key is dropped and the person is
            // stored, here under a serializable rather than a parcelable key.
            arguments.remove("AddressDepartment");
            arguments.putSerializable("AddressBook", addressBook);
            showTransferDialog();
        } else {
            // Any other type, null included, just opens the person's card.
            AddressBookDetailActivity.start(getActivity(), addressBook);
        }
    }

    private void showTransferDialog() {
        TransferDialog transferDialog = new TransferDialog(getContext(), arguments);
        transferDialog.setListener(new TransferDialog.TransferListener() {
            @Override
            public void onConfirm(Bundle transferBundle) {
                // Nothing is posted until the dialog confirms; the bundle posted is the one the
                // dialog hands back.
                eventBus.getBus().post(transferBundle);
                backToOrder();
            }
        });
        transferDialog.show();
    }

    private void backToOrder() {
        Intent intent = new Intent(getActivity(), GdDetailActivity.class);
        // CLEAR_TOP with SINGLE_TOP returns to the GdDetailActivity already in the task, closing
        // the screens above it, and hands it this intent instead of creating a new one; with none
        // in the task a new one starts.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        getActivity().startActivity(intent);
    }

    @Override
    public void showError(String error) {
        Snackbar.make(getView(), error, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Left empty because this screen lists people only, so the department list and the plain
     * result have nothing to show.
     */
    @Override
    public void showAddressDepartments(List<AddressDepartment> departments) {
    }

    @Override
    public void showResult(boolean result) {
    }

    @Override
    public void showAddressBook(List<AddressBook> list) {
        adapter.setItems(list);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
