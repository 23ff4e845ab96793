/*
 * Binds each quality-check score item to a RecyclerView row and writes each edit of a row to the
 * local database. bindViewHolder picks one of two modes from the item's current flag. A flag of
 * "0" gives an editable row with plus and minus buttons, two text fields capped at 50 characters
 * and a photo grid; any other value gives a read-only row. Each edit first updates the in-memory
 * item, then passes saveScoreChange a new data object that holds only the changed field and change
 * flag "1", together with the check, task, org and user ids given to the constructor. Score text
 * is parsed back from the row's TextView in half-point steps, and isSameScore and isBelowFullScore
 * decide whether the expand area with reasons and photos is shown. setScreenHeight should be
 * called before a score-standard popup opens, because the popup's placement reads that height.
 */
package com.jalnovia.propertycommunity.ui.qualitycheck;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.helper.DbOpenHelper;
import com.jalnovia.propertycommunity.data.model.response.QualityCheckTaskScoreData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.jalnovia.propertycommunity.ui.views.LongClickButton;
import com.jalnovia.propertycommunity.ui.views.ScrollGridLayoutManager;
import com.jalnovia.propertycommunity.ui.views.popwindow.ScoreStandardPopView;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.AppDependency;
import unnamed.Logger;
import unnamed.QualityCheckTaskDetailAdapterBinder;
import unnamed.QualityCheckTaskDetailAdapterHolders;

/**
 * Holds one list of score items from ListAdapter and one row type; all per-row state lives in the
 * bound holder and the listeners created for it during binding.
 */
public class QualityCheckTaskDetailAdapter extends ListAdapter<List<QualityCheckTaskScoreData>> implements QualityCheckTaskDetailAdapterBinder {


    /**
     * Implements the binder's extra-view hook with nothing to do; every row is set up in
     * bindViewHolder.
     */
    @Override
    public void onBindExtraView(QualityCheckTaskDetailAdapterHolders.ItemViewHolder bViewHolder, View view, ViewGroup viewGroup) {

    }

    /**
     * Callback for selecting a row by position; it is handed to each row's photo adapter together
     * with that row's photo RecyclerView.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, int itemPosition);
    }

    private Context context;
    private final QualityCheckTaskDetailFragment.FragmentCallback fragmentListener;
    private OnItemSelectedListener itemListener;
    private QualityCheckDetailImageViewRecyclerViewAdapter.ImageClickListener imageListener;

    /**
     * Created once in the constructor over a DbOpenHelper for the same context, and used only by
     * saveScoreChange.
     */
    private AppDependency dataManager;
    /**
     * Passed unchanged to every saveScoreChange call, together with the item's score item id, to
     * address the stored record.
     */
    private String taskId, checkId, orgId, userId;
    /**
     * Only the value "1" lets the buttons and text fields change or save anything; the click
     * handlers show a no-permission Snackbar for other values.
     */
    private String operateFlag;

    /**
     * Declares the row layout and the views that the generated ItemViewHolder exposes as fields
     * with these names; bindViewHolder reaches every view through them.
     */
    @ViewType(
            layout = R.layout.fragment_quality_check_task_detail_item,
            views = {
                    @ViewField(id = R.id.fragment_quality_detail_item_scorename, name = "fragment_quality_detail_item_scorename", type = TextView.class),
                    @ViewField(id = R.id.fragment_quality_detail_item_scorelayout, name = "fragment_quality_detail_item_scorelayout", type = RelativeLayout.class),
                    @ViewField(id = R.id.fragment_quality_detail_item_addscore, name = "fragment_quality_detail_item_addscore", type = LongClickButton.class),
                    @ViewField(id = R.id.fragment_quality_detail_item_addscore_layout, name = "fragment_quality_detail_item_addscore_layout", type = LinearLayout.class),
                    @ViewField(id = R.id.fragment_quality_detail_item_addscore_text, name = "fragment_quality_detail_item_addscore_text", type = TextView.class),
                    @ViewField(id = R.id.fragment_quality_detail_item_scoretext, name = "fragment_quality_detail_item_scoretext", type = TextView.class),
                    @ViewField(id = R.id.fragment_quality_detail_item_scoretext_2, name = "fragment_quality_detail_item_scoretext_2", type = TextView.class),
                    @ViewField(id = R.id.fragment_quality_detail_item_limitscore, name = "fragment_quality_detail_item_limitscore", type = LongClickButton.class),
                    @ViewField(id = R.id.expand, name = "expand", type = RelativeLayout.class),
                    @ViewField(id = R.id.fragment_quality_detail_item_cause_edit, name = "fragment_quality_detail_item_cause_edit", type = EditText.class),
                    @ViewField(id = R.id.fragment_quality_detail_item_yijian_edit, name = "fragment_quality_detail_item_yijian_edit", type = EditText.class),
                    @ViewField(id = R.id.fragment_quality_detail_item_photo_recyclerview, name = "fragment_quality_detail_item_photo_recyclerview", type = RecyclerView.class),
            },
            initMethod = true
    )
    public final int viewType = 0;

    /**
     * Keeps all arguments for the adapter's lifetime; the four ids and operateFlag are fixed here
     * and read by every listener created later in bindViewHolder.
     */
    public QualityCheckTaskDetailAdapter(Context context, QualityCheckTaskDetailFragment.FragmentCallback fragmentListener, OnItemSelectedListener itemListener, QualityCheckDetailImageViewRecyclerViewAdapter.ImageClickListener imageClickListener, String taskId, String checkId, String orgId, String userId, String operateFlag) {
        super(context);
        this.context = context;
        this.fragmentListener = fragmentListener;
        this.itemListener = itemListener;
        this.imageListener = imageClickListener;
        this.taskId = taskId;
        this.checkId = checkId;
        this.orgId = orgId;
        this.userId = userId;
        this.operateFlag = operateFlag;
        this.dataManager = new AppDependency(new DbOpenHelper(context));
    }

    @Override
    public void bindViewHolder(final QualityCheckTaskDetailAdapterHolders.ItemViewHolder bViewHolder, final int position) {

        Logger.log("bindViewHolder------------->position------------>" + position);
        Logger.log("bindViewHolder------->vh.position----->" + bViewHolder.getLayoutPosition());

        // Listeners created below capture this item and this position; the text watchers instead
        // look the item up again by the holder's layout position when they fire.
        final QualityCheckTaskScoreData qualityCheckTaskScoreData = getItems().get(position);
        Logger.log("qualityCheckTaskScoreData.id----->" + qualityCheckTaskScoreData.getScoreItemId() + "---hashCode---->" + qualityCheckTaskScoreData.hashCode());

        //分数名称
        bViewHolder.fragment_quality_detail_item_scorename.setText(qualityCheckTaskScoreData.getScoreItemName());

        //分数标准查看
        bViewHolder.fragment_quality_detail_item_scorelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ScoreStandardPopView scoreStandardPopView = new ScoreStandardPopView(context, qualityCheckTaskScoreData);

                int[] location = new int[2];
                bViewHolder.fragment_quality_detail_item_scorename.getLocationOnScreen(location);
                Logger.log("width---->" + location[0] + "----height---->" + location[1] + "---screenHeight--->" + (screenHeight * 0.75));
                // Rows whose name sits below 75% of the screen height get the popup placed at that
                // y position instead of under the name. For example, with a screen height of 1920
                // the limit is 1440. If setScreenHeight was never called, the limit is 0, so any
                // row with a positive y takes this branch.
                if (location[1] > screenHeight * 0.75) {
                    scoreStandardPopView.showAtLocation(bViewHolder.fragment_quality_detail_item_scorename, Gravity.NO_GRAVITY, 0,
                            location[1]);
                } else {
                    scoreStandardPopView.showAsDropDown(bViewHolder.fragment_quality_detail_item_scorename, 0, 0);
                }
            }
        });

        // Flag "0" selects the editable layout; every other flag, including an empty one, falls to
        // the read-only branch at the end.
        if (!qualityCheckTaskScoreData.getCurrentFlag().isEmpty() && qualityCheckTaskScoreData.getCurrentFlag().equals("0")) {

            Logger.log("position---->" + position + "currentScore---->" + qualityCheckTaskScoreData.getCurrentScore() + "------fullScore---->" + qualityCheckTaskScoreData.getFullScore());

            // A score that is empty, "0" or "0.0" is shown as a light full-score hint instead of a
            // number. For example, current "0.0" with full "10" displays "满分10". The score helpers
            // below treat any text that contains this hint as a score of 0.
            if (!TextUtils.isEmpty(qualityCheckTaskScoreData.getCurrentScore()) && !"0.0".equals(qualityCheckTaskScoreData.getCurrentScore()) && !"0".equals(qualityCheckTaskScoreData.getCurrentScore())) {
                bViewHolder.fragment_quality_detail_item_scoretext.setText(qualityCheckTaskScoreData.getCurrentScore());
                bViewHolder.fragment_quality_detail_item_scoretext.setTextColor(context.getResources().getColor(R.color.setBack_Dark));
            } else {
                bViewHolder.fragment_quality_detail_item_scoretext.setText("满分" + qualityCheckTaskScoreData.getFullScore());
                bViewHolder.fragment_quality_detail_item_scoretext.setTextColor(context.getResources().getColor(R.color.setBlack_Light));
            }
            // These enable calls and visibility changes are needed because holders are recycled: a
            // holder last bound as a read-only row arrives with disabled fields and the plus
            // layout hidden.
            bViewHolder.fragment_quality_detail_item_cause_edit.setEnabled(true);
            bViewHolder.fragment_quality_detail_item_yijian_edit.setEnabled(true);
            bViewHolder.fragment_quality_detail_item_addscore_layout.setVisibility(View.VISIBLE);
            bViewHolder.fragment_quality_detail_item_addscore_text.setVisibility(View.VISIBLE);
            bViewHolder.fragment_quality_detail_item_scoretext_2.setVisibility(View.GONE);
            final QualityCheckDetailImageViewRecyclerViewAdapter imageListAdapter = new QualityCheckDetailImageViewRecyclerViewAdapter(context, position, itemListener, bViewHolder.fragment_quality_detail_item_photo_recyclerview);

            // 非满分，则显示每项的减分原因以及操作选项:减分原因，整改意见，整改照片
            if (TextUtils.isEmpty(qualityCheckTaskScoreData.getCurrentScore()) || !isSameScore(qualityCheckTaskScoreData.getFullScore(), qualityCheckTaskScoreData.getCurrentScore())) {
                bViewHolder.expand.setVisibility(View.VISIBLE);
            } else {
                bViewHolder.expand.setVisibility(View.GONE);
            }
            // A new layout manager and a new image adapter are set on each bind, so the photo grid
            // always shows this item's picture list in three columns.
            bViewHolder.fragment_quality_detail_item_photo_recyclerview.setLayoutManager(new ScrollGridLayoutManager(context, 3));
            bViewHolder.fragment_quality_detail_item_photo_recyclerview.setAdapter(imageListAdapter);
            bViewHolder.fragment_quality_detail_item_photo_recyclerview.setHasFixedSize(false);
            imageListAdapter.setImageClickListener(imageListener);
            imageListAdapter.setItems(qualityCheckTaskScoreData.getPictureList());

            if (qualityCheckTaskScoreData.getCurrentFlag().equals("1")) {


            }

            //减号按钮
            bViewHolder.fragment_quality_detail_item_limitscore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    //判断是否有操作的权限
                    if (operateFlag.equals("1")) {
                        // decreaseScore returns false at zero or on the hint text, so nothing is
                        // saved when the score cannot go lower.
                        if (decreaseScore(bViewHolder.fragment_quality_detail_item_scoretext)) {
                            // A true result means the shown score is at or above the full score,
                            // so the reason and photo area is hidden. Otherwise the area is shown
                            // and the row is rebound.
                            if (isBelowFullScore(bViewHolder.fragment_quality_detail_item_scoretext, qualityCheckTaskScoreData)) {
                                bViewHolder.expand.setVisibility(View.GONE);
                            } else {
                                bViewHolder.expand.setVisibility(View.VISIBLE);
                                notifyItemChanged(position);
                            }

                            QualityCheckTaskScoreData changeData = new QualityCheckTaskScoreData();
                            // After a successful decrease the text is numeric. This check keeps
                            // the save rule the same as the other handlers: hint text is stored as
                            // "0.0".
                            if (bViewHolder.fragment_quality_detail_item_scoretext.getText().toString().contains("满分")) {
                                changeData.setCurrentScore("0.0");
                            } else {
                                changeData.setCurrentScore(bViewHolder.fragment_quality_detail_item_scoretext.getText().toString());
                            }

                            //设置item的值
                            qualityCheckTaskScoreData.setCurrentScore(bViewHolder.fragment_quality_detail_item_scoretext.getText().toString());

                            changeData.setChangeFlag("1");

                            saveScoreChange(changeData, checkId, taskId, orgId, userId, qualityCheckTaskScoreData.getScoreItemId());

                        }
                    } else {

                        Snackbar.make(view, context.getString(R.string.no_role_operate), Snackbar.LENGTH_SHORT).show();

                    }

                }
            });
            //减号按钮长按重复事件
            bViewHolder.fragment_quality_detail_item_limitscore.setLongClickRepeatListener(new LongClickButton.LongClickRepeatListener() {
                @Override
                public void onRepeat() {

                    if (operateFlag.equals("1") && decreaseScore(bViewHolder.fragment_quality_detail_item_scoretext)) {
                        qualityCheckTaskScoreData.setCurrentScore(bViewHolder.fragment_quality_detail_item_scoretext.getText().toString());
                        // Repeating stops once the text reaches exactly "0" or "0.0". For example,
                        // 1.0 drops to 0.5 and then to 0.0, where the repeat ends.
                        if ("0".equals(bViewHolder.fragment_quality_detail_item_scoretext.getText().toString()) || "0.0".equals(bViewHolder.fragment_quality_detail_item_scoretext.getText().toString())) {
                            bViewHolder.fragment_quality_detail_item_limitscore.stopRepeat();
                        }
                        if (isBelowFullScore(bViewHolder.fragment_quality_detail_item_scoretext, qualityCheckTaskScoreData)) {
                            bViewHolder.expand.setVisibility(View.GONE);
                        } else {
                            bViewHolder.expand.setVisibility(View.VISIBLE);
                        }


                    }
                }

                @Override
                public void onRepeatEnd() {

                    Logger.log("长按结束减分.............");
                    // Without permission onRepeat changed nothing, so there is nothing to persist.
                    if (!operateFlag.equals("1")) {
                        return;
                    }

                    QualityCheckTaskScoreData changeData = new QualityCheckTaskScoreData();
                    if (bViewHolder.fragment_quality_detail_item_scoretext.getText().toString().contains("满分")) {
                        changeData.setCurrentScore("0.0");
                    } else {
                        changeData.setCurrentScore(bViewHolder.fragment_quality_detail_item_scoretext.getText().toString());
                    }

                    //设置item的值
                    qualityCheckTaskScoreData.setCurrentScore(bViewHolder.fragment_quality_detail_item_scoretext.getText().toString());

                    changeData.setChangeFlag("1");

                    saveScoreChange(changeData, checkId, taskId, orgId, userId, qualityCheckTaskScoreData.getScoreItemId());

                    // The rebind happens only after the held press ends, so the row is not rebuilt
                    // while the button is still held.
                    notifyItemChanged(position);
                }
            });

            //加号按钮
            bViewHolder.fragment_quality_detail_item_addscore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    //判断是否有操作的权限
                    if (operateFlag.equals("1")) {
                        // Pressing plus on the full-score hint switches the text to the dark color
                        // first, because increaseScore treats the hint as 0 and replaces it with
                        // "0.5".
                        if (bViewHolder.fragment_quality_detail_item_scoretext.getText().toString().contains("满分")) {
                            bViewHolder.fragment_quality_detail_item_scoretext.setTextColor(context.getResources().getColor(R.color.setBack_Dark));
                        }
                        if (increaseScore(bViewHolder.fragment_quality_detail_item_scoretext, qualityCheckTaskScoreData)) {
                            // 更新该条数据
                            if (isBelowFullScore(bViewHolder.fragment_quality_detail_item_scoretext, qualityCheckTaskScoreData)) {
                                notifyItemChanged(position);
                                bViewHolder.expand.setVisibility(View.GONE);
                            } else {
                                bViewHolder.expand.setVisibility(View.VISIBLE);
                            }

                            QualityCheckTaskScoreData changeData = new QualityCheckTaskScoreData();

                            //设置item的值
                            qualityCheckTaskScoreData.setCurrentScore(bViewHolder.fragment_quality_detail_item_scoretext.getText().toString());

                            // After a successful increase the text is numeric, so in practice the
                            // else branch stores it. Hint text would be stored as "0.0", as in the
                            // other handlers.
                            if (bViewHolder.fragment_quality_detail_item_scoretext.getText().toString().contains("满分")) {
                                changeData.setCurrentScore("0.0");
                            } else {
                                changeData.setCurrentScore(bViewHolder.fragment_quality_detail_item_scoretext.getText().toString());
                            }
                            changeData.setChangeFlag("1");

                            saveScoreChange(changeData, checkId, taskId, orgId, userId, qualityCheckTaskScoreData.getScoreItemId());
                        }
                    } else {

                        Snackbar.make(view, context.getString(R.string.no_role_operate), Snackbar.LENGTH_SHORT).show();
                    }
                }
            });
            //加号按钮长按重复事件
            bViewHolder.fragment_quality_detail_item_addscore.setLongClickRepeatListener(new LongClickButton.LongClickRepeatListener() {
                @Override
                public void onRepeat() {
                    if (!operateFlag.equals("1")) {
                        return;
                    }
                    if (bViewHolder.fragment_quality_detail_item_scoretext.getText().toString().contains("满分")) {
                        bViewHolder.fragment_quality_detail_item_scoretext.setTextColor(context.getResources().getColor(R.color.setBack_Dark));
                    }
                    if (increaseScore(bViewHolder.fragment_quality_detail_item_scoretext, qualityCheckTaskScoreData)) {
                        // 更新该条数据
                        qualityCheckTaskScoreData.setCurrentScore(bViewHolder.fragment_quality_detail_item_scoretext.getText().toString());
                        // Holding plus stops repeating as soon as the score reaches the full
                        // score, and the row is rebound at that point. The final save is still
                        // left to onRepeatEnd.
                        if (isBelowFullScore(bViewHolder.fragment_quality_detail_item_scoretext, qualityCheckTaskScoreData)) {
                            bViewHolder.fragment_quality_detail_item_addscore.stopRepeat();
                            notifyItemChanged(position);
                            bViewHolder.expand.setVisibility(View.GONE);
                        } else {
                            bViewHolder.expand.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onRepeatEnd() {

                    Logger.log("长按结束加分.............");
                    if (!operateFlag.equals("1")) {
                        return;
                    }

                    // This runs even when no repeat step changed the score, so the current text is
                    // saved again with change flag "1".
                    QualityCheckTaskScoreData changeData = new QualityCheckTaskScoreData();

                    qualityCheckTaskScoreData.setCurrentScore(bViewHolder.fragment_quality_detail_item_scoretext.getText().toString());

                    if (bViewHolder.fragment_quality_detail_item_scoretext.getText().toString().contains("满分")) {
                        changeData.setCurrentScore("0.0");
                    } else {
                        changeData.setCurrentScore(bViewHolder.fragment_quality_detail_item_scoretext.getText().toString());
                    }
                    changeData.setChangeFlag("1");

                    saveScoreChange(changeData, checkId, taskId, orgId, userId, qualityCheckTaskScoreData.getScoreItemId());

                }
            });

            // 整改意见
            if (bViewHolder.fragment_quality_detail_item_yijian_edit.getTag() instanceof TextWatcher) {
                bViewHolder.fragment_quality_detail_item_yijian_edit.removeTextChangedListener((TextWatcher) bViewHolder.fragment_quality_detail_item_yijian_edit.getTag());
            }
            bViewHolder.fragment_quality_detail_item_yijian_edit.setText(qualityCheckTaskScoreData.getSuggest());
            // Limits the suggestion field to 50 characters and persists each change that differs
            // from the stored suggestion.
            TextWatcher textWatcher2 = new TextWatcher() {
                private CharSequence text;  //监听器中变化的字符串
                private int selectionStart;
                private int selectionEnd;
                int maxLength = 50;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Keeps the changed text so afterTextChanged can measure its length.
                    text = s;
                }

                @Override
                public void afterTextChanged(Editable s) {
                    selectionStart = bViewHolder.fragment_quality_detail_item_yijian_edit.getSelectionStart();
                    selectionEnd = bViewHolder.fragment_quality_detail_item_yijian_edit.getSelectionEnd();

                    if (maxLength != 0) {
                        // When the text is over the limit, either one character before the cursor
                        // (through the selection end) is removed, or everything past position 50
                        // is cut. For example, pasting to reach 55 characters removes the last 5
                        // in the second case. The trimmed text is then set back, the cursor moved
                        // to the end, and a toast shows the limit.
                        if (text.length() > maxLength) {
                            if (selectionStart != 0 && s.length() <= maxLength) {
                                s.delete(selectionStart - 1, selectionEnd);
                            } else {
                                s.delete(maxLength, text.length());
                            }
                            int tempSelection = selectionStart;
                            // setText re-runs this watcher, because it is still attached to the
                            // field.
                            bViewHolder.fragment_quality_detail_item_yijian_edit.setText(s);
                            bViewHolder.fragment_quality_detail_item_yijian_edit.setSelection(s.length());
                            Toast.makeText(context, "最多可以输入" + maxLength + "个字符", Toast.LENGTH_SHORT).show();
                        }
                    }
                    Logger.log("s---->" + s.toString() + "---suggest---->" + getItems().get(bViewHolder.getLayoutPosition()).getSuggest());
                    // The row is looked up by the holder's current layout position, not the
                    // captured position, so a recycled holder writes to the item it now shows.
                    // Text equal to the stored suggestion, such as text just loaded by a bind, is
                    // not saved again.
                    if (operateFlag.equals("1") && !s.toString().equals(getItems().get(bViewHolder.getLayoutPosition()).getSuggest())) {

                        QualityCheckTaskScoreData changeData = new QualityCheckTaskScoreData();

                        changeData.setSuggest(s.toString());
                        // The in-memory item is updated before the save, so the next callback with
                        // the same text fails the inequality check and is not saved twice.
                        getItems().get(bViewHolder.getLayoutPosition()).setSuggest(s.toString());
                        changeData.setChangeFlag("1");

                        saveScoreChange(changeData, checkId, taskId, orgId, userId, getItems().get(bViewHolder.getLayoutPosition()).getScoreItemId());
                    }
                }
            };
            bViewHolder.fragment_quality_detail_item_yijian_edit.addTextChangedListener(textWatcher2);
            // Stored so the next bind of this holder can find and remove this exact watcher.
            bViewHolder.fragment_quality_detail_item_yijian_edit.setTag(textWatcher2);


            // 减分原因
            Logger.log("edit.position---->" + bViewHolder.fragment_quality_detail_item_cause_edit.getText());
            // As with the suggestion field, the earlier watcher must be detached before the reduce
            // reason is loaded, or loading it would run the old watcher.
            if (bViewHolder.fragment_quality_detail_item_cause_edit.getTag() instanceof TextWatcher) {
                bViewHolder.fragment_quality_detail_item_cause_edit.removeTextChangedListener((TextWatcher) bViewHolder.fragment_quality_detail_item_cause_edit.getTag());
            }
            bViewHolder.fragment_quality_detail_item_cause_edit.setText(qualityCheckTaskScoreData.getReduceReason());

            // Same 50-character limit and save rule as the suggestion watcher, applied to the
            // reduce reason field.
            TextWatcher textWatcher = new TextWatcher() {
                private CharSequence text;  //监听器中变化的字符串
                private int selectionStart;
                private int selectionEnd;
                int maxLength = 50;


                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    text = s;
                }

                @Override
                public void afterTextChanged(Editable s) {
                    selectionStart = bViewHolder.fragment_quality_detail_item_cause_edit.getSelectionStart();
                    selectionEnd = bViewHolder.fragment_quality_detail_item_cause_edit.getSelectionEnd();
                    if (maxLength != 0) {
                        if (text.length() > maxLength) {
                            if (selectionStart != 0 && s.length() <= maxLength) {
                                s.delete(selectionStart - 1, selectionEnd);
                            } else {
                                s.delete(maxLength, text.length());
                            }
                            int tempSelection = selectionStart;
                            bViewHolder.fragment_quality_detail_item_cause_edit.setText(s);
                            bViewHolder.fragment_quality_detail_item_cause_edit.setSelection(s.length());
                            Toast.makeText(context, "最多可以输入" + maxLength + "个字符", Toast.LENGTH_SHORT).show();
                        }
                    }

                    Logger.log("layoutposition----->" + bViewHolder.getLayoutPosition());
                    Logger.log("position----->" + position + "---getItem.reduceReason---->" + getItems().get(position).getReduceReason());
                    Logger.log("s---->" + s.toString() + "---reduceReason---->" + getItems().get(bViewHolder.getLayoutPosition()).getReduceReason() + "---hashCode--->" + qualityCheckTaskScoreData.hashCode());

                    // A save happens only with permission and only when the text differs from the
                    // reason stored on the item at the holder's current position.
                    if (operateFlag.equals("1") && !s.toString().equals(getItems().get(bViewHolder.getLayoutPosition()).getReduceReason())) {

                        QualityCheckTaskScoreData changeData = new QualityCheckTaskScoreData();

                        changeData.setReduceReason(s.toString());
                        getItems().get(bViewHolder.getLayoutPosition()).setReduceReason(s.toString());

                        changeData.setChangeFlag("1");

                        saveScoreChange(changeData, checkId, taskId, orgId, userId, getItems().get(bViewHolder.getLayoutPosition()).getScoreItemId());
                    }
                }
            };
            bViewHolder.fragment_quality_detail_item_cause_edit.addTextChangedListener(textWatcher);
            // Stored in the tag so the next bind of this holder can remove this watcher, whether
            // the next row is editable or read-only.
            bViewHolder.fragment_quality_detail_item_cause_edit.setTag(textWatcher);

        } else {
            Logger.log("position----->" + position + "----currentFlag---->" + qualityCheckTaskScoreData.getCurrentFlag());

            // In read-only mode the expand area stays hidden when the score is empty or
            // numerically equal to the full score; only a differing score shows reasons and
            // photos.
            if (qualityCheckTaskScoreData.getCurrentScore().isEmpty() || isSameScore(qualityCheckTaskScoreData.getFullScore(), qualityCheckTaskScoreData.getCurrentScore())) {
                bViewHolder.expand.setVisibility(View.GONE);
            } else {
                bViewHolder.expand.setVisibility(View.VISIBLE);


                //不能编辑
                bViewHolder.fragment_quality_detail_item_cause_edit.setEnabled(false);
                bViewHolder.fragment_quality_detail_item_yijian_edit.setEnabled(false);

                final QualityCheckDetailImageViewRecyclerViewAdapter imageListAdapter = new QualityCheckDetailImageViewRecyclerViewAdapter(context, position, itemListener, bViewHolder.fragment_quality_detail_item_photo_recyclerview);

                // Inside this branch the current score is non-empty, so the current score is the
                // text that gets set.
                if (qualityCheckTaskScoreData.getCurrentScore() == null || qualityCheckTaskScoreData.getCurrentScore().isEmpty()) {
                    bViewHolder.fragment_quality_detail_item_scoretext.setText(qualityCheckTaskScoreData.getFullScore());
                } else {
                    bViewHolder.fragment_quality_detail_item_scoretext.setText(qualityCheckTaskScoreData.getCurrentScore());
                }
                // A recycled holder's watchers from an editable row are removed before setText.
                if (bViewHolder.fragment_quality_detail_item_cause_edit.getTag() instanceof TextWatcher) {
                    bViewHolder.fragment_quality_detail_item_cause_edit.removeTextChangedListener((TextWatcher) bViewHolder.fragment_quality_detail_item_cause_edit.getTag());
                    bViewHolder.fragment_quality_detail_item_cause_edit.setTag(null);
                }
                if (bViewHolder.fragment_quality_detail_item_yijian_edit.getTag() instanceof TextWatcher) {
                    bViewHolder.fragment_quality_detail_item_yijian_edit.removeTextChangedListener((TextWatcher) bViewHolder.fragment_quality_detail_item_yijian_edit.getTag());
                    bViewHolder.fragment_quality_detail_item_yijian_edit.setTag(null);
                }
                bViewHolder.fragment_quality_detail_item_cause_edit.setText(qualityCheckTaskScoreData.getReduceReason());
                bViewHolder.fragment_quality_detail_item_yijian_edit.setText(qualityCheckTaskScoreData.getSuggest());

                bViewHolder.fragment_quality_detail_item_photo_recyclerview.setLayoutManager(new ScrollGridLayoutManager(context, 3));
                bViewHolder.fragment_quality_detail_item_photo_recyclerview.setAdapter(imageListAdapter);
                bViewHolder.fragment_quality_detail_item_photo_recyclerview.setHasFixedSize(false);

                // The photo grid is set to non-editable, and it is filled only when the expand
                // area is visible.
                imageListAdapter.setEditable(false);
                imageListAdapter.setImageClickListener(imageListener);
                imageListAdapter.setItems(qualityCheckTaskScoreData.getPictureList());
            }

            // Plus and minus controls are hidden in read-only mode, and the score is shown in the
            // second text view with a "分" suffix. For example, "8.5" displays "8.5分".
            bViewHolder.fragment_quality_detail_item_addscore_layout.setVisibility(View.GONE);
            bViewHolder.fragment_quality_detail_item_addscore_text.setVisibility(View.GONE);

            bViewHolder.fragment_quality_detail_item_scoretext_2.setVisibility(View.VISIBLE);
            bViewHolder.fragment_quality_detail_item_scoretext_2.setText(qualityCheckTaskScoreData.getCurrentScore() + "分");

        }
    }

    /**
     * Subtract score
     *
     * @param score score view
     * @return has decreased
     */
    private boolean decreaseScore(TextView score) {
        // Hint text counts as 0.0, which fails the "> 0" check, so a hint is never decreased.
        boolean changed = false;
        try {
            String float_score = score.getText().toString();
            if (float_score.contains("满分")) {
                float_score = "0.0";
            }
            float current = Float.parseFloat(float_score);
            if (current > 0) {
                // A float minus a double yields a double, so the text becomes a decimal string.
                // For example, "10.0" becomes "9.5", and "0.5" becomes "0.0".
                score.setText(String.valueOf(current - 0.5));
                changed = true;
            }
        } catch (Exception ignore) {
        }

        return changed;
    }

    /**
     * Add score, up to the full score
     *
     * @param score score view
     * @return has increased
     */
    private boolean increaseScore(TextView score, QualityCheckTaskScoreData qualityCheckTaskScoreData) {
        boolean changed = false;
        try {
            String float_score = score.getText().toString();
            if (float_score.contains("满分")) {
                float_score = "0.0";
            }
            // Hint text counts as 0.0, so the first press on a hint row with full score "10" shows
            // "0.5".
            float current = Float.parseFloat(float_score);
            // The check is against the full score before the step: 9.5 with full score 10 becomes
            // "10.0", and 10.0 is not raised further. A full score that cannot be parsed makes
            // this return false.
            if (current < Float.parseFloat(qualityCheckTaskScoreData.getFullScore())) {
                score.setText(String.valueOf(current + 0.5));
                changed = true;
            }
        } catch (Exception ignore) {
        }

        return changed;
    }

    //判断当前分数是否等于满分
    private boolean isSameScore(String fullscore, String currentscore) {
        boolean flag = false;
        if (fullscore == null || fullscore.isEmpty()) {
            return flag;
        }
        if (currentscore == null || currentscore.isEmpty()) {
            return flag;
        }
        try {
            float full = Float.parseFloat(fullscore);
            float current = Float.parseFloat(currentscore);
            flag = full == current ? true : false;
        } catch (Exception e) {
            return flag;
        }
        return flag;
    }

    // true when the shown score is not a "满分" hint and is not below the full score
    private boolean isBelowFullScore(TextView score, QualityCheckTaskScoreData qualityCheckTaskScoreData) {
        boolean flag = false;
        // Hint text skips parsing and returns false. Empty text fails to parse and returns true,
        // as does any unparseable text.
        if (TextUtils.isEmpty(score.getText().toString()) || !score.getText().toString().contains("满分")) {
            try {
                float current = Float.parseFloat(score.getText().toString());
                // For example, with full score "10", "9.5" gives false and "10.0" gives true.
                if (current < Float.parseFloat(qualityCheckTaskScoreData.getFullScore())) {
                    flag = false;
                } else {
                    flag = true;
                }
            } catch (Exception e) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Screen height in pixels used for popup placement; it stays 0 until setScreenHeight is
     * called.
     */
    private int screenHeight;

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    //更改item的值
    private void saveScoreChange(QualityCheckTaskScoreData qualityCheckTaskScoreData, String checkId, String taskId, String orgId, String userId, String scoreItemId) {
        Logger.log("updateDbData-----qualityCheckTaskScoreData----->" + qualityCheckTaskScoreData.toString());
        dataManager.updateScoreData(qualityCheckTaskScoreData, checkId, taskId, orgId, userId, scoreItemId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<QualityCheckTaskScoreData>() {
            @Override
            public void onCompleted() {
                Logger.log("更改数据成功");
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(QualityCheckTaskScoreData qualityCheckTaskScoreData) {

            }
        });
    }


}
