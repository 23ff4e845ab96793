/*
 * Renders one InspectionSubTaskItemData row of an inspection standard: a name, an optional
 * expandable description, a result tip, normal/abnormal radios and a free-text input. The
 * adapter-wide settings passed to the constructor (editable, result, itemType, taskStatus) fix
 * which controls a holder has when it is created, and per-item fields then decide the bound
 * content. Radio and text changes are written both to the item object and to its
 * deviceStandardItem row, matched by recId through the BriteDatabase. A successful update sets the
 * static InspectionDetailFragment.needRefresh flag.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.InspectionSubTaskItemData;
import com.jalnovia.propertycommunity.ui.devices.InspectionDetailFragment;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.squareup.sqlbrite.BriteDatabase;

import java.util.List;

public class InspectionSubItemAdapter extends BaseItemAdapter<List<ListItem>> {
  LayoutInflater inflater;
  String editable;
  String result;
  int itemType;
  String taskStatus;
  BriteDatabase database;

  public InspectionSubItemAdapter(Activity activity, BriteDatabase database,
      String editable, String result, int itemType, String taskStatus) {
    inflater = activity.getLayoutInflater();
    this.editable = editable;
    this.result = result;
    this.itemType = itemType;
    this.taskStatus = taskStatus;
    this.database = database;
  }

  @Override protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
    final StandardItemViewHolder holder =
        new StandardItemViewHolder(inflater.inflate(R.layout.fragment_inspection_detail_item_standard, parent, false));
    DisplayMetrics dm = holder.radioGroup.getResources().getDisplayMetrics();
    //动态计算Title所占最大宽度

    //占用50%宽度
    int _wRatio = (int) ((dm.widthPixels >> 1) - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
        dm));

    // A row is read-only when editable is anything but "0", itemType is one of the listed values,
    // or taskStatus is "2" or "3". In that case the title may use the full width minus 90 dp (1080
    // - 270 = 810 px in the same example), the input is disabled, and the radio group is removed,
    // which later makes bindViewHolder skip the radio wiring.
    if (!"0".equals(editable) || itemType == 3 || itemType == 4 || itemType == 5 || itemType == 7
        || itemType == 8 || itemType == 9 || "2".equals(taskStatus)
        || "3".equals(taskStatus)) {
      // 不可编辑
      _wRatio = (int) (dm.widthPixels
          - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, dm));
      holder.inputView.setEnabled(false);
      holder.radioGroup.setVisibility(View.GONE);
    }
    String _result;
    // A null adapter result is treated as "3", which falls to the default case and leaves
    // visibility as inflated.
    if (result == null) {
      _result = "3";
    } else {
      _result = result;
    }
    // "0" hides the input in every row this adapter creates, which also makes bindViewHolder skip
    // the text wiring, and shows the tip. "1" hides the tip at creation, and any other value
    // leaves the layout as inflated.
    switch (_result) {
      case "0":
        holder.inputView.setVisibility(View.GONE);
        holder.titleTipView.setVisibility(View.VISIBLE);
        break;
      case "1":
        holder.titleTipView.setVisibility(View.GONE);
        break;
      default:
        break;
    }
    holder.titleView.setMaxWidth(_wRatio);
    return holder;
  }

  @Override protected void bindViewHolder(List<ListItem> items, int position,
      RecyclerView.ViewHolder viewHolder, List<Object> payloads) {
    final InspectionSubTaskItemData item = (InspectionSubTaskItemData) items.get(position);
    StandardItemViewHolder holder = (StandardItemViewHolder) viewHolder;
    // Sub-content rows show both spacer views and other rows hide them, which resets whatever a
    // recycled holder had.
    if (item.isSubContent) {
      holder.baseLineSpaceView.setVisibility(View.VISIBLE);
      holder.spaceView.setVisibility(View.VISIBLE);
    } else {
      holder.baseLineSpaceView.setVisibility(View.GONE);
      holder.spaceView.setVisibility(View.GONE);
    }
    holder.titleView.setText(item.itemName);
    if (TextUtils.isEmpty(item.itemDesc)) {
      holder.subTitleView.setVisibility(View.GONE);
    } else {
      holder.subTitleView.setVisibility(View.VISIBLE);
      holder.subTitleView.setText(item.itemDesc);
    }
    String _result;
    // A null itemResult is read as "3" only for choosing the tip, which hides it; the item itself
    // is left unchanged here.
    if (item.itemResult != null) {
      _result = item.itemResult;
    } else {
      _result = "3";
    }
    switch (_result) {
      case "0":
        holder.titleTipView.setVisibility(View.GONE);
        break;
      // "1" and "2" set the text and tint and show the tip, unless the adapter-wide result is "1".
      case "1":
        if (!"1".equals(result)) {
          holder.titleTipView.setVisibility(View.VISIBLE);
        }
        holder.titleTipView.setText("正常");
        // Text and tint are set on every bind because a recycled holder may still carry the other
        // state's label and color.
        ViewCompat.setBackgroundTintList(holder.titleTipView, ContextCompat.getColorStateList(
            holder.titleTipView.getContext(), android.R.color.holo_green_light));
        break;
      case "2":
        if (!"1".equals(result)) {
          holder.titleTipView.setVisibility(View.VISIBLE);
        }
        holder.titleTipView.setText("异常");
        ViewCompat.setBackgroundTintList(holder.titleTipView, ContextCompat.getColorStateList(
            holder.titleTipView.getContext(), android.R.color.holo_red_light));
        break;
      default:
        holder.titleTipView.setVisibility(View.GONE);
        break;
    }
    if (holder.radioGroup.getVisibility() != View.GONE) {
      // detach the listener of a recycled holder before restoring the checked state
      holder.radioGroup.setOnCheckedChangeListener(null);
      // An empty result is written back into the item as "0", so the radios start cleared; this
      // does not touch the database.
      if (TextUtils.isEmpty(item.itemResult)) {
        item.itemResult = "0";
      }
      // "0" clears both radios, "1" checks normal, and any other value checks abnormal.
      if (!item.itemResult.equals("0")) {
        if ("1".equals(item.itemResult)) {
          if (!holder.normalRadio.isChecked()) {
            holder.normalRadio.setChecked(true);
          }
        } else {
          if (!holder.abnormalRadio.isChecked()) {
            holder.abnormalRadio.setChecked(true);
          }
        }
      } else {
        holder.radioGroup.clearCheck();
      }
      // The item and its row are updated together. needRefresh is raised only when the update
      // matched at least one row.
      holder.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
        // This listener is attached only after the checked state has been restored, so setChecked
        // and clearCheck above do not write to the database.
        @Override public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
          switch (checkedId) {
            case R.id.rb_detail_sub_standard_normal:
              item.itemResult = "1";
              ContentValues add = new ContentValues();
              add.put("itemResult", "1");
              // update returns the number of matched rows, so zero means no row has this recId and
              // needRefresh stays as it was.
              if (database.update("deviceStandardItem", add, "recId = ?", item.recId) > 0) {
                AppLogger.log("itemId %s update one", item.itemId);
                InspectionDetailFragment.needRefresh = true;
              }
              break;
            case R.id.rb_detail_sub_standard_abnormal:
              item.itemResult = "2";
              ContentValues add2 = new ContentValues();
              add2.put("itemResult", "2");
              if (database.update("deviceStandardItem", add2, "recId = ?", item.recId) > 0) {
                AppLogger.log("itemId %s update Two", item.itemId);
                InspectionDetailFragment.needRefresh = true;
              }
              break;
            default:
              break;
          }
        }
      });
    }
    // The previous TextWatcher is kept in the view's tag. Removing it before setText stops the
    // watcher bound to the old item from writing this item's text into the old item's record.
    if (holder.inputView.getVisibility() != View.GONE) {
      if (holder.inputView.getTag() instanceof TextWatcher) {
        holder.inputView.removeTextChangedListener((TextWatcher) holder.inputView.getTag());
      }
      holder.inputView.setText(item.itemText);
      TextWatcher watcher = new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override public void afterTextChanged(Editable s) {
          //has change
          if (!s.toString().equals(item.itemText)) {
            item.itemText = s.toString();
            ContentValues add = new ContentValues();
            add.put("itemText", item.itemText);
            if (database.update("deviceStandardItem", add, "recId = ?", item.recId) > 0) {
              AppLogger.log("update itemText %s", item.itemText);
              InspectionDetailFragment.needRefresh = true;
            }
          }
        }
      };
      holder.inputView.addTextChangedListener(watcher);
      // Storing the watcher in the tag lets the next bind of this holder remove it.
      holder.inputView.setTag(watcher);
    }
  }

  @Override protected boolean isForViewType(List<ListItem> items, int position) {
    return items.get(position) instanceof InspectionSubTaskItemData;
  }

  /**
   * Views are looked up once per holder; createViewHolder adjusts their visibility and
   * bindViewHolder fills them.
   */
  static class StandardItemViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public ExpandableTextView subTitleView;
    public EditText inputView;
    public RadioGroup radioGroup;
    public RadioButton normalRadio;
    public RadioButton abnormalRadio;
    public TextView titleTipView;
    public View spaceView;
    public View baseLineSpaceView;

    public StandardItemViewHolder(View itemView) {
      super(itemView);
      titleView = (TextView) itemView.findViewById(R.id.tv_detail_sub_standard_title);
      subTitleView =
          (ExpandableTextView) itemView.findViewById(R.id.tv_detail_sub_standard_sub_title);
      inputView = (EditText) itemView.findViewById(R.id.et_detail_sub_standard_input);
      radioGroup = (RadioGroup) itemView.findViewById(R.id.rg_detail_sub_standard_radio_group);
      normalRadio = (RadioButton) itemView.findViewById(R.id.rb_detail_sub_standard_normal);
      abnormalRadio = (RadioButton) itemView.findViewById(R.id.rb_detail_sub_standard_abnormal);
      titleTipView = (TextView) itemView.findViewById(R.id.tv_detail_sub_standard_title_tip);
      spaceView = itemView.findViewById(R.id.standard_space);
      baseLineSpaceView = itemView.findViewById(R.id.standard_base_lien_space);
    }
  }
}
