/*
 * Collects a report and submits it with the ids of uploaded pictures and any task ids from the
 * arguments. Type and department come from list fragments pushed by MyReportActivity, which post
 * their choice on the bus. The subscription lasts from onCreate to onDestroy, so the form gets the
 * choice while its own view is on the back stack. The handler arrives through the static
 * selectedAddressBook and is shown again in onResume. Each chosen image is uploaded at once, and
 * showPictures appends the result to the list that the picture grid shows.
 */
package com.jalnovia.propertycommunity.ui.report;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.AddressBook;
import com.jalnovia.propertycommunity.data.model.response.AddressDepartment;
import com.jalnovia.propertycommunity.data.model.response.MyReportCommitPictureData;
import com.jalnovia.propertycommunity.data.model.response.MyReportCompanyData;
import com.jalnovia.propertycommunity.data.model.response.MyReportTypeData;
import com.jalnovia.propertycommunity.ui.addressbook.AddressActivity;
import com.jalnovia.propertycommunity.ui.addressbook.AddressTypeEnum;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.AddressModel;
import unnamed.AppPreferences;
import unnamed.ImageChooser;
import unnamed.MyReportCommitView;
import unnamed.MyReportPresenter;
import unnamed.RequestBuilder;
import unnamed.Subscribe;

/**
 * The report form: type, company and department, handler, content and pictures. The type and the
 * department come back on the event bus from the two list fragments; the handler is picked in
 * the address book (REPORT), which leaves it in selectedAddressBook and returns to the activity.
 * Each picture is uploaded when chosen and the report carries the uploaded picture ids.
 */
public class MyReportFragment extends BaseFragment implements MyReportCommitView, ImageChooser.OnImagePathListener {

    /** The handler picked in the address book; a pick there clears selectedAddressDepartment. */
    public static AddressBook selectedAddressBook;
    /**
     * Static like selectedAddressBook, and cleared together with it.
     */
    public static AddressDepartment selectedAddressDepartment;

    @Inject
    public MyReportPresenter commitPresenter;

    @Inject
    public AppPreferences userManager;

    @Inject
    public AddressModel eventBus;

    /**
     * Set only by the bus subscriber; submit refuses to send while it is null.
     */
    private MyReportTypeData reportType;
    /**
     * A department item with its company's code and name copied in by the department list; it is
     * optional when submitting.
     */
    private MyReportCompanyData department;
    /**
     * The same list object is given to the picture adapter, so adding to it and notifying is
     * enough to show new pictures.
     */
    private final List<MyReportCommitPictureData> pictures = new ArrayList<>();
    private MyReportImageViewRecyclerViewAdapter adapter;
    private ImageChooser imageChooser;
    private TextView typeText;
    private TextView departmentText;
    private TextView handlerText;
    private EditText contentEdit;

    /**
     * Either id may be null. submit then sends an empty string for it, because getString returns
     * the default when no string is stored.
     */
    public static MyReportFragment newInstance(String taskId, String subTaskId) {
        MyReportFragment fragment = new MyReportFragment();
        Bundle args = new Bundle();
        args.putString("TaskId", taskId);
        args.putString("subTaskId", subTaskId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
        // A fresh form clears the static selections so a handler from an earlier report does not
        // carry over, while a restored form keeps them.
        if (savedInstanceState == null) {
            selectedAddressBook = null;
            selectedAddressDepartment = null;
        }
        // Registration happens in onCreate, not initUI, so a choice posted while the view is
        // destroyed on the back stack still reaches this fragment.
        eventBus.getBus().register(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_my_report;
    }

    @Override
    protected void initUI(View view) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setTitle("");
        ((TextView) view.findViewById(R.id.toolbar_title)).setText("报事");
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        typeText = (TextView) view.findViewById(R.id.my_report_type);
        departmentText = (TextView) view.findViewById(R.id.my_report_department);
        handlerText = (TextView) view.findViewById(R.id.my_report_handler);
        contentEdit = (EditText) view.findViewById(R.id.my_report_content);
        RecyclerView imagesView = (RecyclerView) view.findViewById(R.id.my_report_images);
        // The pictures show four to a row.
        imagesView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter = new MyReportImageViewRecyclerViewAdapter(getContext());
        adapter.setItems(pictures);
        imagesView.setAdapter(adapter);

        // Each picker replaces the form on the back stack, and its choice comes back through the
        // bus subscribers below.
        typeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MyReportActivity) getActivity()).showFragment(new MyReportTypeListFragment());
            }
        });
        departmentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MyReportActivity) getActivity()).showFragment(new MyReportDepartmentListFragment());
            }
        });
        // The address book stores the picked handler in selectedAddressBook and returns here;
        // onResume then shows it.
        handlerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("addresstype_enum", AddressTypeEnum.REPORT);
                AddressActivity.start(getActivity(), bundle);
            }
        });
        view.findViewById(R.id.my_report_add_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chooser is created once and reused, so later taps open the same instance
                // that onActivityResult forwards results to.
                if (imageChooser == null) {
                    imageChooser = new ImageChooser(getActivity(), MyReportFragment.this);
                    imageChooser.setListener(MyReportFragment.this);
                }
                imageChooser.open();
            }
        });
        view.findViewById(R.id.my_report_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        commitPresenter.attachView(this);
        showSelections();
    }

    @Override
    public void onResume() {
        super.onResume();
        showSelections();
    }

    private void showSelections() {
        // Events may arrive before initUI has found the views, and then there is nothing to update
        // yet.
        if (typeText == null) return;
        if (reportType != null) typeText.setText(reportType.typeName);
        // The department text joins the company name and the department name with a space.
        if (department != null) departmentText.setText(department.companyName + " " + department.deptName);
        if (selectedAddressBook != null) handlerText.setText(selectedAddressBook.staffName);
    }

    @Subscribe
    public void onReportTypeSelected(MyReportTypeData type) {
        reportType = type;
        showSelections();
    }

    @Subscribe
    public void onDepartmentSelected(MyReportCompanyData dept) {
        department = dept;
        showSelections();
    }

    /**
     * Only the type and the content are required. They are checked in that order, so with both
     * missing only the type message shows.
     */
    private void submit() {
        String content = contentEdit.getText().toString().trim();
        if (reportType == null) {
            showError("请选择报事类型");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            showError("请输入报事内容");
            return;
        }
        // The picture ids are joined in upload order with commas and no spaces, so ids 12 and 15
        // give "12,15", and no pictures give an empty string.
        StringBuilder picIds = new StringBuilder();
        for (MyReportCommitPictureData picture : pictures) {
            if (picIds.length() > 0) picIds.append(",");
            picIds.append(picture.picId);
        }
        Map<String, String> params = new ArrayMap<>();
        params.put("staffId", userManager.getStaffId());
        params.put("companyCode", userManager.getCompanyCode());
        params.put("typeId", reportType.typeId);
        // A missing department or handler is sent as an empty string, not left out of the request.
        params.put("deptCompanyCode", department == null ? "" : department.companyCode);
        params.put("deptId", department == null ? "" : department.deptId);
        params.put("handlerCode", selectedAddressBook == null ? "" : selectedAddressBook.code);
        params.put("content", content);
        params.put("picIds", picIds.toString());
        // Both task ids default to an empty string when they are not set.
        params.put("taskId", getArguments().getString("TaskId", ""));
        params.put("subTaskId", getArguments().getString("subTaskId", ""));
        commitPresenter.submitReport(RequestBuilder.build(params));
    }

    @Override
    public void onImagePath(String path) {
        // Each chosen image is uploaded by itself as soon as it is picked.
        commitPresenter.uploadPictures(Collections.singletonList(path));
    }

    @Override
    public void showPictures(List<MyReportCommitPictureData> uploaded) {
        // A null result is ignored so that the list keeps its earlier pictures.
        if (uploaded == null) return;
        pictures.addAll(uploaded);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String error) {
        if (getView() != null) {
            Snackbar.make(getView(), TextUtils.isEmpty(error) ? "未知错误" : error, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showSubmitSuccess(String posid) {
        Toast.makeText(getContext(), "提交成功", Toast.LENGTH_SHORT).show();
        // The statics are cleared after success so the next report starts without a handler.
        selectedAddressBook = null;
        selectedAddressDepartment = null;
        // When the form was pushed onto the back stack it pops back; when it is the activity's
        // first screen the activity finishes.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chooser is started from this fragment, so its result arrives here and is passed on.
        // Nothing is done if the chooser was never opened.
        if (imageChooser != null) {
            imageChooser.handleResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering here matches the registration in onCreate and ends event delivery before
        // the presenter is detached.
        eventBus.getBus().unregister(this);
        commitPresenter.detachView();
        super.onDestroy();
    }
}
