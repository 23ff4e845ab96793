/*
 * Binds QualityRectifyDetailData score items to rows. Each row shows the item name and current
 * score, a read-only deduction reason and suggestion, inspection photos, and a feedback text with
 * feedback photos. Tapping the score area pops up a RectifyStandardPopView, placed according to
 * screenHeight. Feedback stays read-only when the item's currentFlag is "2". Otherwise edits pass
 * through a TextWatcher that caps the text at 50 characters and writes it into the item. When
 * operateFlag is "1", the watcher also saves the change through AppDependency on an io thread.
 * setScreenHeight should be called before rows are tapped; otherwise the height is 0 and every
 * popup takes the showAtLocation path.
 */
package com.jalnovia.propertycommunity.ui.qualityrectify;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.helper.DbOpenHelper;
import com.jalnovia.propertycommunity.data.model.response.QualityRectifyDetailData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.jalnovia.propertycommunity.ui.qualitycheck.QualityCheckDetailImageViewRecyclerViewAdapter;
import com.jalnovia.propertycommunity.ui.qualitycheck.QualityCheckTaskDetailAdapter;
import com.jalnovia.propertycommunity.ui.views.ScrollGridLayoutManager;
import com.jalnovia.propertycommunity.ui.views.popwindow.RectifyStandardPopView;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.AppDependency;
import unnamed.AppLogger;
import unnamed.QualityRectifyDetailAdapterBinder;
import unnamed.QualityRectifyDetailViewHolders;

public class QualityRectifyDetailAdapter extends ListAdapter<List<QualityRectifyDetailData>> implements QualityRectifyDetailAdapterBinder {

    @ViewType(
            initMethod = true,
            layout = R.layout.fragment_quality_rectify_detail_item,
            views = {
                    @ViewField(id = R.id.fragment_quality_rectify_detail_item_scorename, name = "fragment_quality_rectify_detail_item_scorename", type = TextView.class),
                    @ViewField(id = R.id.fragment_quality_rectify_detail_item_scorelayout, name = "fragment_quality_rectify_detail_item_scorelayout", type = RelativeLayout.class),
                    @ViewField(id = R.id.fragment_quality_rectify_detail_item_scoretext, name = "fragment_quality_rectify_detail_item_scoretext", type = TextView.class),
                    @ViewField(id = R.id.expand, name = "expand", type = RelativeLayout.class),
                    @ViewField(id = R.id.fragment_quality_rectify_detail_item_cause_edit, name = "fragment_quality_rectify_detail_item_cause_edit", type = EditText.class),
                    @ViewField(id = R.id.fragment_quality_rectify_detail_item_yijian_edit, name = "fragment_quality_rectify_detail_item_yijian_edit", type = EditText.class),
                    @ViewField(id = R.id.fragment_quality_rectify_detail_item_photo_recyclerview, name = "fragment_quality_rectify_detail_item_photo_recyclerview", type = RecyclerView.class),
                    @ViewField(id = R.id.fragment_quality_rectify_detail_item_fankui_edit, name = "fragment_quality_rectify_detail_item_fankui_edit", type = EditText.class),
                    @ViewField(id = R.id.fragment_quality_rectify_detail_item_fankui_photo_recyclerview, name = "fragment_quality_rectify_detail_item_fankui_photo_recyclerview", type = RecyclerView.class)}
    )
    public final int viewType;

    private Context context;

    /**
     * Click listener for the inspection photos.
     */
    private QualityCheckDetailImageViewRecyclerViewAdapter.ImageClickListener imageListener;
    /**
     * Click listener for the feedback photos, kept apart so the two photo grids can be told apart.
     */
    private QualityCheckDetailImageViewRecyclerViewAdapter.ImageClickListener feedbackImageListener;
    /**
     * Passed to every photo adapter together with the row position.
     */
    private QualityCheckTaskDetailAdapter.OnItemSelectedListener itemListener;
    private final QualityRectifyDetailFragment.DetailCallbacks fragmentListener;

    /**
     * userId, taskId and orgId are passed unchanged to every update saved from a feedback edit.
     */
    private String userId;
    private String taskId;
    private String orgId;
    /**
     * Only "1" allows feedback edits to be saved. It must be non-null, because the watcher calls
     * equals on it.
     */
    private String operateFlag;
    /**
     * Stays 0 until setScreenHeight is called.
     */
    private int screenHeight;

    private AppDependency dataManager;

    public QualityRectifyDetailAdapter (Context context, QualityRectifyDetailFragment.DetailCallbacks fragmentListener,
                                        QualityCheckTaskDetailAdapter.OnItemSelectedListener itemListener,
                                        QualityCheckDetailImageViewRecyclerViewAdapter.ImageClickListener imageListener,
                                        QualityCheckDetailImageViewRecyclerViewAdapter.ImageClickListener feedbackImageListener,
                                        String userId, String taskId, String orgId, String operateFlag) {
        super(context);
        viewType = 0;
        this.context = context;
        this.fragmentListener = fragmentListener;
        this.itemListener = itemListener;
        this.imageListener = imageListener;
        this.feedbackImageListener = feedbackImageListener;
        this.userId = userId;
        this.taskId = taskId;
        this.orgId = orgId;
        this.operateFlag = operateFlag;

        // Each adapter builds its own AppDependency over a new DbOpenHelper for its context.
        dataManager = new AppDependency(new DbOpenHelper(context));
    }

    public void setScreenHeight (int screenHeight) {
        this.screenHeight = screenHeight;
    }

    @Override
    public void bindItem(final QualityRectifyDetailViewHolders.QualityRectifyDetailItemViewHolder holder, int position) {
        AppLogger.log("bindViewHolder------------->position------------>" + position);
        AppLogger.log("bindViewHolder------->vh.position----->" + holder.getLayoutPosition());

        final QualityRectifyDetailData data = getItems().get(position);
        AppLogger.log("qualityCheckTaskScoreData.tostring----->" + data.toString());
        holder.scoreName.setText(data.getScoreItemName());
        // Shows the score followed by the "分" unit.
        holder.scoreText.setText(data.getCurrentScore() + "分");
        // 整改项都是扣分项：显示减分原因、整改意见、照片和反馈
        holder.expand.setVisibility(View.VISIBLE);

        // The reason and the suggestion are display-only in every row.
        holder.causeEdit.setEnabled(false);
        holder.suggestEdit.setEnabled(false);

        holder.scoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {
                //在这里弹出标准
                RectifyStandardPopView standardPopView = new RectifyStandardPopView(context, data);

                // Index 0 receives the on-screen x and index 1 the y.
                int[] location = new int[2];
                holder.scoreName.getLocationOnScreen(location);
                AppLogger.log("width---->" + location[0] + "----height---->" + location[1] + "---screenHeight--->" + screenHeight * 0.75);

                // 靠近屏幕底部时在条目所在高度弹出，否则在条目下方弹出
                if (location[1] > screenHeight * 0.75) {
                    standardPopView.showAtLocation(holder.scoreName, Gravity.NO_GRAVITY, 0, location[1]);
                } else {
                    standardPopView.showAsDropDown(holder.scoreName, 0, 0);
                }
            }
        });

        // A new photo adapter is built on every bind and given the position, so its callbacks can
        // identify the row.
        QualityRectifyDetailImageViewRecyclerViewAdapter photoRecyclerViewAdapter = new QualityRectifyDetailImageViewRecyclerViewAdapter(context, position, itemListener, holder.photoRecyclerView);

        holder.causeEdit.setText(data.getReduceReason());
        holder.suggestEdit.setText(data.getSuggest());
        // Photos are laid out in a grid of 3 columns.
        holder.photoRecyclerView.setLayoutManager(new ScrollGridLayoutManager(context, 3));
        holder.photoRecyclerView.setAdapter(photoRecyclerViewAdapter);
        holder.photoRecyclerView.setHasFixedSize(false);
        photoRecyclerViewAdapter.setEditable(false);
        photoRecyclerViewAdapter.setImageClickListener(imageListener);
        photoRecyclerViewAdapter.setItems(data.getPictureList());

        // currentFlag must be non-null; the value "2" selects the read-only feedback branch.
        if (!data.getCurrentFlag().isEmpty() && (data.getCurrentFlag().equals("2"))){
            AppLogger.log("position----->" + position + "----currentFlag---->" + data.getCurrentFlag());
            holder.feedbackEdit.setEnabled(false);

            QualityRectifyDetailImageViewRecyclerViewAdapter feedbackPhotoRecyclerViewAdapter = new QualityRectifyDetailImageViewRecyclerViewAdapter(context, position, itemListener, holder.feedbackPhotoRecyclerView);
            holder.feedbackPhotoRecyclerView.setLayoutManager(new ScrollGridLayoutManager(context, 3));
            holder.feedbackPhotoRecyclerView.setAdapter(feedbackPhotoRecyclerViewAdapter);
            holder.feedbackPhotoRecyclerView.setHasFixedSize(false);

            feedbackPhotoRecyclerViewAdapter.setImageClickListener(feedbackImageListener);
            feedbackPhotoRecyclerViewAdapter.setItems(data.getFdPicList());
            feedbackPhotoRecyclerViewAdapter.setEditable(false);

            // The tag holds the watcher left by an earlier bind of this recycled holder. Removing
            // it before setText stops the loaded text from firing that watcher and saving an
            // update for a read-only item.
            if (holder.feedbackEdit.getTag() instanceof TextWatcher) {
                holder.feedbackEdit.removeTextChangedListener((TextWatcher) holder.feedbackEdit.getTag());
                // The tag is cleared so a later bind does not try to remove the same watcher
                // again.
                holder.feedbackEdit.setTag(null);
            }
            holder.feedbackEdit.setText(data.getFeedBack());
        }else {
            AppLogger.log("position---->" + position + "---qualityRectifyDetailData.getFeedBack()---->" + data.getFeedBack());
            holder.feedbackEdit.setEnabled(true);

            QualityRectifyDetailImageViewRecyclerViewAdapter feedbackPhotoRecyclerViewAdapter = new QualityRectifyDetailImageViewRecyclerViewAdapter(context, position, itemListener, holder.feedbackPhotoRecyclerView);
            holder.feedbackPhotoRecyclerView.setLayoutManager(new ScrollGridLayoutManager(context, 3));
            holder.feedbackPhotoRecyclerView.setAdapter(feedbackPhotoRecyclerViewAdapter);
            holder.feedbackPhotoRecyclerView.setHasFixedSize(false);

            feedbackPhotoRecyclerViewAdapter.setImageClickListener(feedbackImageListener);
            feedbackPhotoRecyclerViewAdapter.setItems(data.getFdPicList());

            // 复用的条目先移除旧的监听，避免回写到别的条目
            if (holder.feedbackEdit.getTag() instanceof TextWatcher) {
                holder.feedbackEdit.removeTextChangedListener((TextWatcher) holder.feedbackEdit.getTag());
            }
            // Set after the old watcher is removed and before the new one is added, so loading the
            // stored text triggers no save.
            holder.feedbackEdit.setText(data.getFeedBack());

            // A new watcher is created on each editable bind; its fields hold state for this
            // EditText only.
            TextWatcher mTextWatcher = new TextWatcher() {

                private int selectionStart;
                private int selectionEnd;
                private CharSequence lastText;
                // Maximum length of the feedback text; a value of 0 would turn the check off.
                int maxLength = 50;

                @Override
                public void beforeTextChanged (CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged (CharSequence s, int start, int before, int count) {
                    // Stores the changed text for the length check in afterTextChanged.
                    lastText = s;
                }

                @Override
                public void afterTextChanged (Editable s) {
                    selectionStart = holder.feedbackEdit.getSelectionStart();
                    selectionEnd = holder.feedbackEdit.getSelectionEnd();

                    // Example: pasting until the text reaches 60 characters with the cursor at 60
                    // takes the else branch, and delete(50, 60) keeps the first 50. The first
                    // branch removes the character before the cursor when s is already within the
                    // limit.
                    if (maxLength != 0 && lastText.length() > maxLength) {
                        if (selectionStart != 0 && s.length() <= maxLength) {
                            s.delete(selectionStart - 1, selectionEnd);
                        } else {
                            s.delete(maxLength, lastText.length());
                        }

                        int tempSelection = selectionStart;

                        // setText fires this watcher again, since it is still attached. The text
                        // is now at most 50 characters, so the cap is not applied a second time.
                        holder.feedbackEdit.setText(s);
                        // The cursor moves to the end, because the earlier cursor position may be
                        // past the shortened text.
                        holder.feedbackEdit.setSelection(s.length());
                        Toast.makeText(context, "最多可以输入" + maxLength + "个字符", Toast.LENGTH_SHORT).show();
                    }
                    // getLayoutPosition is used instead of the bound position, so the watcher
                    // follows the holder to wherever it currently sits.
                    AppLogger.log("s---->" + s.toString() + "---feedback---->" + getItems().get(holder.getLayoutPosition()).getFeedBack());

                    // Saves only when operateFlag is "1" and the text differs from the stored
                    // feedback. Because the stored value is updated right away, the same text does
                    // not trigger a second save.
                    if (operateFlag.equals("1") && (!s.toString().equals(getItems().get(holder.getLayoutPosition()).getFeedBack()))) {
                        // The update object carries only the new feedback and changeFlag "1", and
                        // the row is identified by its taskScoreId.
                        QualityRectifyDetailData qualityRectifyDetailData = new QualityRectifyDetailData();
                        qualityRectifyDetailData.setFeedBack(s.toString());
                        getItems().get(holder.getLayoutPosition()).setFeedBack(s.toString());
                        qualityRectifyDetailData.setChangeFlag("1");
                        updateRectifyDetail(qualityRectifyDetailData, taskId, userId, orgId, getItems().get(holder.getLayoutPosition()).getTaskScoreId());
                    }
                }
            };

            holder.feedbackEdit.addTextChangedListener(mTextWatcher);
            // The watcher is kept in the tag so the next bind of this holder can remove it.
            holder.feedbackEdit.setTag(mTextWatcher);
        }
    }

    private void updateRectifyDetail (QualityRectifyDetailData qualityRectifyDetailData, String taskId, String userId, String orgId, String taskScoreId) {
        AppLogger.log("updateDbData-----qualityRectifyDetailData----->" + qualityRectifyDetailData.toString());

        Subscriber<QualityRectifyDetailData> subscriber = new Subscriber<QualityRectifyDetailData>() {
            @Override
            public void onCompleted () {
                AppLogger.log("更改数据成功");
            }

            @Override
            public void onError (Throwable e) {

            }

            @Override
            public void onNext (QualityRectifyDetailData qualityCheckTaskScore) {
                this.onDataChanged(qualityCheckTaskScore);
            }

            public void onDataChanged (QualityRectifyDetailData qualityCheckTaskScore) {

            }
        };

        // subscribeOn moves the database work to an io thread, and observeOn delivers the
        // subscriber's callbacks on the main thread.
        dataManager.updateQualityRectifyDetail(qualityRectifyDetailData, taskId, userId, orgId, taskScoreId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    @Override
    public void initItemView(QualityRectifyDetailViewHolders.QualityRectifyDetailItemViewHolder holder, View itemView, ViewGroup parent) {
    }
}
