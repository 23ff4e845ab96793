/*
 * Shows one waiting report's text and picture grid and offers three actions: add a picture, delete
 * the report, or pass it to someone through the address book. initUI wires the views, attaches the
 * presenter and asks for the detail. The presenter replies through showReportDetail, showPictures,
 * onDeleteSuccess or showError. The pictures list is shared with the grid adapter, so every change
 * to it is followed by notifyDataSetChanged. Picking a picture goes out through ImageChooser and
 * comes back through onActivityResult, which passes the result on so that onImagePath can start
 * the upload.
 */
package com.jalnovia.propertycommunity.ui.report;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.MyReportCommitPictureData;
import com.jalnovia.propertycommunity.data.model.response.ReportDetailData;
import com.jalnovia.propertycommunity.ui.addressbook.AddressActivity;
import com.jalnovia.propertycommunity.ui.addressbook.AddressTypeEnum;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.AppPreferences;
import unnamed.ImageChooser;
import unnamed.ReportDetailView;
import unnamed.ReportWaitingDetailPresenter;
import unnamed.RequestBuilder;

/**
 * One waiting report with its pictures: add pictures, delete it, or pass it on to another person
 * through the address book (REPORT_TURN with the postId and reportType arguments).
 */
public class ReportWaitingDetailFragment extends BaseFragment implements ReportDetailView, ImageChooser.OnImagePathListener {

    @Inject
    public ReportWaitingDetailPresenter detailPresenter;

    @Inject
    public AppPreferences userManager;

    /**
     * Handed to the adapter once in initUI; being final, it is changed in place and never
     * reassigned, and the adapter is notified after each change.
     */
    private final List<MyReportCommitPictureData> pictures = new ArrayList<>();
    private MyReportImageViewRecyclerViewAdapter adapter;
    /**
     * Created on the first add-picture tap and kept so onActivityResult can pass results to it;
     * null until then.
     */
    private ImageChooser imageChooser;
    private TextView detailText;

    /**
     * Both values are stored in the arguments so they survive recreation. postId goes into every
     * request, and both are forwarded when the report is passed on.
     */
    public static ReportWaitingDetailFragment newInstance(String postId, String reportType) {
        ReportWaitingDetailFragment fragment = new ReportWaitingDetailFragment();
        Bundle args = new Bundle();
        args.putString("postId", postId);
        args.putString("reportType", reportType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_report_waiting_detail;
    }

    @Override
    protected void initUI(View view) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setTitle("");
        ((TextView) view.findViewById(R.id.toolbar_title)).setText("报事详情");
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        detailText = (TextView) view.findViewById(R.id.report_detail_text);
        RecyclerView imagesView = (RecyclerView) view.findViewById(R.id.report_detail_images);
        // Four pictures per row.
        imagesView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter = new MyReportImageViewRecyclerViewAdapter(getContext());
        adapter.setItems(pictures);
        imagesView.setAdapter(adapter);

        view.findViewById(R.id.report_detail_add_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built lazily, taking the activity and this fragment, with this fragment also set
                // as the path listener.
                if (imageChooser == null) {
                    imageChooser = new ImageChooser(getActivity(), ReportWaitingDetailFragment.this);
                    imageChooser.setListener(ReportWaitingDetailFragment.this);
                }
                imageChooser.open();
            }
        });
        view.findViewById(R.id.report_detail_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion runs only after the user confirms; cancel just closes the dialog.
                new AlertDialog.Builder(getContext()).setMessage("确定删除该报事吗？")
                        .setNegativeButton(R.string.dialog_cancel, null)
                        .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                detailPresenter.deleteReport(buildRequest());
                            }
                        }).show();
            }
        });
        view.findViewById(R.id.report_detail_turn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("addresstype_enum", AddressTypeEnum.REPORT_TURN);
                // The same argument keys are reused, so a missing argument is forwarded as null.
                bundle.putString("postId", getArguments().getString("postId"));
                bundle.putString("reportType", getArguments().getString("reportType"));
                AddressActivity.start(getActivity(), bundle);
            }
        });
        detailPresenter.attachView(this);
        // The presenter is attached on the line above so the detail reply has a view to reach.
        detailPresenter.loadReportDetail(buildRequest());
    }

    /**
     * Used by both the load and the delete, so both name the same report by staffId, companyCode
     * and postId.
     */
    private ObjectBaseData buildRequest() {
        Map<String, String> params = new ArrayMap<>();
        params.put("staffId", userManager.getStaffId());
        params.put("companyCode", userManager.getCompanyCode());
        params.put("postId", getArguments().getString("postId"));
        return RequestBuilder.build(params);
    }

    @Override
    public void showReportDetail(ReportDetailData report, List<MyReportCommitPictureData> reportPictures) {
        // Type and state, then staff and date, then address, then a blank line and the content.
        // String joining prints a null field as "null".
        detailText.setText(report.typeName + "  " + report.stateName + "\n" + report.staffName + "  " + report.date
                + "\n" + report.address + "\n\n" + report.content);
        // Clearing before refilling means a reload replaces the grid instead of appending
        // duplicates; a null list leaves the grid empty.
        pictures.clear();
        if (reportPictures != null) pictures.addAll(reportPictures);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onImagePath(String path) {
        // The single chosen path is uploaded as a one-item list.
        detailPresenter.uploadPictures(Collections.singletonList(path));
    }

    @Override
    public void showPictures(List<MyReportCommitPictureData> uploaded) {
        // A null result changes nothing; otherwise the uploaded pictures are added after the
        // existing ones.
        if (uploaded == null) return;
        pictures.addAll(uploaded);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteSuccess() {
        Toast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT).show();
        // Popping returns to the list beneath this screen in ReportWaitingActivity's back stack.
        getFragmentManager().popBackStack();
    }

    @Override
    public void showError(String message) {
        // A reply can arrive after the view is gone; the message is dropped in that case.
        if (getView() != null) {
            Snackbar.make(getView(), TextUtils.isEmpty(message) ? "未知错误" : message, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive before any picker exists are ignored here.
        if (imageChooser != null) {
            imageChooser.handleResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with attachView in initUI.
        detailPresenter.detachView();
        super.onDestroy();
    }
}
