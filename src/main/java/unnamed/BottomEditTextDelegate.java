/*
 * Shows a row's description in an edit box and, while the task is editable, writes each edit
 * straight into the deviceSubTask table. bindViewHolder decides editability from status and
 * taskState. A single shared DescriptionWatcher is detached, pointed at the row's devicesId and
 * subTaskId, and attached again, so each change is saved under the row most recently bound.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.UnknownReptile;
import com.jalnovia.propertycommunity.ui.devices.InspectionDetailFragment;
import com.squareup.sqlbrite.BriteDatabase;

import java.util.List;

public class BottomEditTextDelegate extends EditableItemDelegate<List<ListItem>> {

    LayoutInflater inflater;
    BriteDatabase database;
    String status;
    String taskState;
    /**
     * One watcher instance is shared by every holder this delegate binds, and each call to bind()
     * overwrites its target ids.
     */
    DescriptionWatcher watcher;

    public BottomEditTextDelegate(Activity context, BriteDatabase database
            , String status, String taskState) {
        inflater = context.getLayoutInflater();
        this.database = database;
        this.status = status;
        this.taskState = taskState;
        watcher = new DescriptionWatcher();
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup group) {
        View view = inflater.inflate(R.layout.fragment_inspection_detail_sub_list_standard_item_bottom_edittext, group, false);
        return new EditViewHolder(view);
    }

    @Override
    public void bindViewHolder(List<ListItem> items, int position, RecyclerView.ViewHolder holder, List<Object> list) {
        final UnknownReptile item = (UnknownReptile) items.get(position);

        // 可编辑时绑定文本监听，否则禁用输入框
        final EditViewHolder editHolder = (EditViewHolder) holder;
        if ("0".equals(status) && !"2".equals(taskState) && !"3".equals(taskState)) {
            // The watcher is removed before setText so that loading the stored description does
            // not itself trigger a database write; it is then added back, bound to this row's ids.
            editHolder.editText.removeTextChangedListener(watcher);
            editHolder.editText.setText(item.itemDes);
            editHolder.editText.addTextChangedListener(watcher.bind(item.devicesId, item.subTaskId));
        } else {
            // The box is editable only when status is "0" and taskState is neither "2" nor "3";
            // otherwise it is disabled and shows the text read-only.
            editHolder.editText.setEnabled(false);
            editHolder.editText.setText(item.itemDes);
        }
    }

    class EditViewHolder extends RecyclerView.ViewHolder {
        EditText editText;

        public EditViewHolder(View view) {
            super(view);
            editText = (EditText) view.findViewById(R.id.detail_sub_standard_bottom_edit);
        }
    }

    class DescriptionWatcher implements TextWatcher {

        String devId;
        String subTaskId;

        /**
         * Returns itself so the result can be passed straight to addTextChangedListener.
         */
        public DescriptionWatcher bind(String devId, String subTaskId) {
            this.devId = devId;
            this.subTaskId = subTaskId;
            return this;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every change rewrites subDesc for the devId and subTaskID pair and sets
            // InspectionDetailFragment.needRefresh.
            ContentValues contentValues = new ContentValues();
            contentValues.put("subDesc", s.toString());
            database.update("deviceSubTask", contentValues,
                    "devId = ? AND subTaskID = ?", new String[]{devId, subTaskId});
            InspectionDetailFragment.needRefresh = true;
        }
    }
}
