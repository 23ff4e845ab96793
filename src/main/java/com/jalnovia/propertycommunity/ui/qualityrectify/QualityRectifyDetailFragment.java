/*
 * Loads one task's rectify items and log through QualityRectifyDetailPresenter. The items go to
 * QualityRectifyDetailAdapter, and the log goes to the host through DetailCallbacks. Adding a
 * feedback photo works as in the quality-check scoring screen: the row is kept in pictureRow,
 * ImageChooser opens, and onImagePath appends a type "2" picture and hands it to the presenter.
 * The presenter is attached in initUI and detached in onDestroyView.
 */
package com.jalnovia.propertycommunity.ui.qualityrectify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.QualityRectifyDetailData;
import com.jalnovia.propertycommunity.data.model.response.QualityRectifyLogData;
import com.jalnovia.propertycommunity.data.model.response.QualityRectifyPictureData;
import com.jalnovia.propertycommunity.ui.addressbook.AddressActivity;
import com.jalnovia.propertycommunity.ui.addressbook.AddressTypeEnum;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.qualitycheck.QualityCheckDetailImageViewRecyclerViewAdapter;
import com.jalnovia.propertycommunity.ui.qualitycheck.QualityCheckTaskDetailAdapter;
import com.jalnovia.propertycommunity.ui.views.PhotoViews.PhotoViewPagerActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.AddressModel;
import unnamed.AppPreferences;
import unnamed.AppRepository;
import unnamed.ImageChooser;
import unnamed.QualityRectifyDetailPresenter;
import unnamed.QualityRectifyDetailView;

/**
 * The score items of one rectify task with reason, suggestion and photos, and the feedback the
 * user gives (text and photos, editable when operateFlag is "1"). The task can be submitted, or
 * handed on to someone picked in the address book: the address book leaves the pick in
 * turnToSendData and brings this screen back.
 */
public class QualityRectifyDetailFragment extends BaseFragment implements QualityRectifyDetailView,
        QualityCheckTaskDetailAdapter.OnItemSelectedListener, QualityCheckDetailImageViewRecyclerViewAdapter.ImageClickListener,
        ImageChooser.OnImagePathListener {

    /**
     * Implemented by the host activity, which shows the task's log in its drawer.
     */
    public interface DetailCallbacks {
        void setLogData(List<QualityRectifyLogData> logData);
    }

    /**
     * Static, so it outlives this fragment and can be shared with the address book screen.
     * onResume reads it once and sets it back to null.
     */
    public static QualityRectifyTurnToSendData turnToSendData;

    @Inject
    public QualityRectifyDetailPresenter presenter;
    @Inject
    public AppPreferences userInfo;
    @Inject
    public AppRepository repository;
    @Inject
    public AddressModel addressModel;

    private QualityRectifyDetailAdapter adapter;
    private DetailCallbacks callbacks;
    private ImageChooser imageChooser;
    private String taskId, operateFlag;
    /**
     * The row the chooser was opened for. It stays -1 until the first tap, and onImagePath ignores
     * results while it is out of range.
     */
    private int pictureRow = -1;

    public static QualityRectifyDetailFragment newInstance(String taskId, String operateFlag) {
        QualityRectifyDetailFragment fragment = new QualityRectifyDetailFragment();
        Bundle args = new Bundle();
        args.putString("taskId", taskId);
        args.putString("operateFlag", operateFlag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Null when the host doesn't implement DetailCallbacks; the log is then dropped in
        // showLogs.
        if (context instanceof DetailCallbacks) {
            callbacks = (DetailCallbacks) context;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_quality_rectify_detail;
    }

    /**
     * Without a role (as when opened from a push message) the feedback stays editable.
     */
    @Override
    protected void initUI(View view) {
        taskId = getArguments().getString("taskId");
        // Falls back to "1" when the argument is missing or null.
        operateFlag = getArguments().getString("operateFlag", "1");

        // Injection must come before attachView and before the adapter reads the user's ids.
        getActivityComponent().inject(this);
        presenter.attachView(this);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the ids as the local store keys a rectify item: staff, task, company.
        adapter = new QualityRectifyDetailAdapter(getContext(), callbacks, this, this, this,
                userInfo.getStaffId(), taskId, userInfo.getCompanyCode(), operateFlag);
        adapter.setScreenHeight(getResources().getDisplayMetrics().heightPixels);
        recyclerView.setAdapter(adapter);

        // Read-only viewers can neither submit nor hand the task on.
        view.findViewById(R.id.rectify_detail_btn_layout).setVisibility("1".equals(operateFlag) ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.rectify_detail_submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen closes right after submit is requested; no result callback is awaited
                // here.
                presenter.submit();
                Toast.makeText(getContext(), "整改已提交", Toast.LENGTH_SHORT).show();
                getActivity().finish();
            }
        });
        view.findViewById(R.id.rectify_detail_transfer_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle arguments = new Bundle();
                arguments.putSerializable("addresstype_enum", AddressTypeEnum.QUALITY_RECTIFY);
                // The number of items with feedback text, sent as a string.
                arguments.putString("changeCount", String.valueOf(countFeedback()));
                AddressActivity.start(getActivity(), arguments);
            }
        });

        // Details and logs load separately, so either may arrive first.
        presenter.loadDetails(taskId);
        presenter.loadLogs(taskId);
    }

    private int countFeedback() {
        // Counts items whose feedback is neither null nor empty; before the items load it returns
        // 0. Example: feedback "ok", "" and null gives 1.
        int count = 0;
        if (adapter.getItems() != null) {
            for (QualityRectifyDetailData data : adapter.getItems()) {
                if (!TextUtils.isEmpty(data.getFeedBack())) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Coming back from the address book with a pick hands the task on.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (turnToSendData != null) {
            // Copied and cleared before the call, so a later onResume can't send the same pick
            // twice.
            QualityRectifyTurnToSendData data = turnToSendData;
            turnToSendData = null;
            presenter.turnToSend(taskId, data.getStaffCode(), data.getReason());
        }
    }

    @Override
    public void showDetails(List<QualityRectifyDetailData> details) {
        adapter.setItems(details);
    }

    @Override
    public void showLogs(List<QualityRectifyLogData> logs) {
        if (callbacks != null) {
            callbacks.setLogData(logs);
        }
    }

    @Override
    public void showMessage(String message) {
        // Uses the fragment's root view as the Snackbar anchor.
        Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onTurnToSendSuccess() {
        Toast.makeText(getContext(), "已转派", Toast.LENGTH_SHORT).show();
        // Handing the task on ends this user's part, so the screen closes.
        getActivity().finish();
    }

    /**
     * Only the feedback photos can be added to.
     */
    @Override
    public void onItemSelected(RecyclerView recyclerView, int itemPosition) {
        // Kept because the path arrives later, in onImagePath.
        pictureRow = itemPosition;
        // Created once and reused, so onActivityResult reaches the same chooser that started the
        // request.
        if (imageChooser == null) {
            imageChooser = new ImageChooser(getActivity(), this);
            imageChooser.setListener(this);
        }
        imageChooser.open();
    }

    @Override
    public void onImagePath(String path) {
        // Drops a result that comes before the list loaded or after it shrank; for example,
        // pictureRow 4 with 3 rows is ignored.
        if (pictureRow < 0 || adapter.getItems() == null || pictureRow >= adapter.getItems().size()) {
            return;
        }
        QualityRectifyDetailData detail = adapter.getItems().get(pictureRow);
        QualityRectifyPictureData picture = new QualityRectifyPictureData();
        // Goes into the feedback list, fdPicList, apart from the item's other pictures. The local
        // path serves as both urls so it shows right away.
        picture.setType("2");
        picture.setPictureUrl(path);
        picture.setPictureSmallUrl(path);
        // Items without feedback photos get their list on the first one.
        if (detail.getFdPicList() == null) {
            detail.setFdPicList(new ArrayList<QualityRectifyPictureData>());
        }
        detail.getFdPicList().add(picture);
        adapter.notifyItemChanged(pictureRow);
        // Saved under the task id and the item's task score id.
        presenter.saveFeedbackPicture(picture, taskId, detail.getTaskScoreId());
    }

    @Override
    public void onImageClick(List<String> urls, int position) {
        Intent intent = new Intent(getContext(), PhotoViewPagerActivity.class);
        // The cast holds for the ArrayList the image adapter builds.
        intent.putExtra("picList", (Serializable) urls);
        intent.putExtra("position", position);
        intent.putExtra("type", 0);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Before the first add-photo tap there is no chooser and no result to forward.
        if (imageChooser != null) {
            imageChooser.handleResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Keeps the presenter from calling into a destroyed view; initUI attaches again on
        // rebuild.
        presenter.detachView();
    }
}
