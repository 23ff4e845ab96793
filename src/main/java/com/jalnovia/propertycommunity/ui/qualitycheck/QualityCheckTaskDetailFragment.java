/*
 * Loads the score items of one task and shows them through QualityCheckTaskDetailAdapter, which
 * receives the ids it needs and this fragment as both its add-photo and photo-tap listener. An
 * add-photo tap stores the row in pictureRow and opens ImageChooser. The path comes back in
 * onImagePath, which appends a picture to that row, redraws it and passes it to the presenter.
 * operateFlag from the arguments decides whether photos may be added at all. onActivityResult
 * forwards results to the chooser so it can deliver the path.
 */
package com.jalnovia.propertycommunity.ui.qualitycheck;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.QualityCheckScorePictureData;
import com.jalnovia.propertycommunity.data.model.response.QualityCheckTaskScoreData;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.views.PhotoViews.PhotoViewPagerActivity;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.AddressModel;
import unnamed.AppPreferences;
import unnamed.AppRepository;
import unnamed.ImageChooser;
import unnamed.QualityCheckScoreView;
import unnamed.QualityCheckTaskDetailPresenter;

/**
 * Scores one task: a row per score item (see QualityCheckTaskDetailAdapter). Photos taken for an
 * item are stored as problem pictures (type "1") waiting for upload.
 */
public class QualityCheckTaskDetailFragment extends BaseFragment implements QualityCheckScoreView,
        QualityCheckTaskDetailAdapter.OnItemSelectedListener, QualityCheckDetailImageViewRecyclerViewAdapter.ImageClickListener,
        ImageChooser.OnImagePathListener {

    /**
     * Implemented by the host activity.
     */
    public interface FragmentCallback {
    }

    @Inject
    public QualityCheckTaskDetailPresenter presenter;
    @Inject
    public AppPreferences userInfo;
    @Inject
    public AddressModel addressModel;
    @Inject
    public AppRepository repository;

    private QualityCheckTaskDetailAdapter adapter;
    private ImageChooser imageChooser;
    /**
     * Set only when the host activity implements FragmentCallback; otherwise null is passed on to
     * the adapter.
     */
    private FragmentCallback callback;
    /**
     * Read from the arguments in initUI. Only an operateFlag of "1" lets photos be added.
     */
    private String planId, taskId, operateFlag;
    /**
     * The row the chooser was opened for. It stays -1 until the first add-photo tap, and
     * onImagePath drops any result while it is out of range.
     */
    private int pictureRow = -1;

    public static QualityCheckTaskDetailFragment newInstance(String planId, String taskId, String taskName, String operateFlag) {
        // The ids go in the arguments so they survive recreation; initUI reads them back under the
        // same keys.
        QualityCheckTaskDetailFragment fragment = new QualityCheckTaskDetailFragment();
        Bundle args = new Bundle();
        args.putString("planId", planId);
        args.putString("taskId", taskId);
        args.putString("taskName", taskName);
        args.putString("operateFlag", operateFlag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The instanceof check lets a host that doesn't implement the interface attach without a
        // ClassCastException.
        if (context instanceof FragmentCallback) {
            callback = (FragmentCallback) context;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_toolbar_list;
    }

    @Override
    protected void initUI(View view) {
        planId = getArguments().getString("planId");
        taskId = getArguments().getString("taskId");
        operateFlag = getArguments().getString("operateFlag");
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen sits on the back stack, so back pops to the task list instead of
                // finishing the activity.
                getFragmentManager().popBackStack();
            }
        });
        ((TextView) view.findViewById(R.id.toolbar_title)).setText(getArguments().getString("taskName"));

        // Injection must come before attachView and before the adapter reads the user's ids.
        getActivityComponent().inject(this);
        presenter.attachView(this);

        PullLoadMoreRecyclerView listView = (PullLoadMoreRecyclerView) view.findViewById(R.id.list_view);
        // All score items come in one load, so refresh and load-more are off.
        listView.setRefreshEnabled(false);
        listView.setLoadMoreEnabled(false);
        // The adapter gets the ids in the order the local store keys a score item by: plan, task,
        // company, staff.
        adapter = new QualityCheckTaskDetailAdapter(getContext(), callback, this, this, taskId, planId,
                userInfo.getCompanyCode(), userInfo.getStaffId(), operateFlag);
        adapter.setScreenHeight(getResources().getDisplayMetrics().heightPixels);
        listView.setAdapter(adapter);

        // Loaded after the adapter is set, so showScoreList always has an adapter to fill.
        presenter.loadScores(userInfo.getStaffId(), userInfo.getCompanyCode(), planId, taskId);
    }

    @Override
    public void showScoreList(List<QualityCheckTaskScoreData> scoreDataList) {
        // Replaces the rows; pictureRow indexes into this list.
        adapter.setItems(scoreDataList);
    }

    @Override
    public void onItemSelected(RecyclerView recyclerView, int itemPosition) {
        // Any other flag, null included, makes the screen read-only and ignores the tap.
        if (!"1".equals(operateFlag)) {
            return;
        }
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
        QualityCheckTaskScoreData score = adapter.getItems().get(pictureRow);
        QualityCheckScorePictureData picture = new QualityCheckScorePictureData();
        picture.setType("1");
        // The local path serves as both the full and the small url, so the grid can show the new
        // photo before any upload.
        picture.setPictureUrl(path);
        picture.setPictureSmallUrl(path);
        // Items that came without pictures get their list on their first photo.
        if (score.getPictureList() == null) {
            score.setPictureList(new ArrayList<QualityCheckScorePictureData>());
        }
        score.getPictureList().add(picture);
        // Redraws only the row that got the photo.
        adapter.notifyItemChanged(pictureRow);
        // The presenter gets the picture with the staff, company, plan, task and score item ids
        // that place it.
        presenter.updatePictureFlag(picture, userInfo.getStaffId(), userInfo.getCompanyCode(), planId, taskId, score.getScoreItemId(), "1", "1");
    }

    @Override
    public void onImageClick(List<String> urls, int position) {
        // Opens the pager at the tapped index over the row's full-size urls.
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
