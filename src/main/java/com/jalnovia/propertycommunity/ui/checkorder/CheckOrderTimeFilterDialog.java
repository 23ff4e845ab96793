/*
 * Shows a full-screen dialog listing two work order types as checkable rows, and hands the checked
 * type ids back as one comma-separated string when the toolbar confirm item is tapped.
 * onViewCreated builds the toolbar, creates the CheckFilterAdapter, registers this dialog as its
 * check listener and only then calls initData, which needs the adapter. Check states live in the
 * static mArray, so they outlive one dialog and seed the rows of the next. onItemClick keeps
 * mArray in step with taps. The listener comes in through newInstance and is dropped on dismiss.
 */
package com.jalnovia.propertycommunity.ui.checkorder;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CheckFilterAdapter;
import unnamed.Logger;

public class CheckOrderTimeFilterDialog extends DialogFragment implements CheckFilterAdapter.OnItemCheckedListener {

    /**
     * Created in onViewCreated; initData and the confirm handler both use it, so neither may run
     * before the view exists.
     */
    CheckFilterAdapter adapter;
    private DialogCallBackListener mItemClickListener;
    /**
     * Static, so every instance of this dialog shares it and the last checks survive dismissal;
     * key i is row position i, and true means checked.
     */
    private static SparseBooleanArray mArray;
    private RecyclerView recycle;

    public CheckOrderTimeFilterDialog() {
    }

    /**
     * On the first run mArray is null, so both rows get "1" and are stored as false. Later runs
     * turn a stored true into "0". valueAt(0) and valueAt(1) match positions 0 and 1 because the
     * only keys are 0 and 1, and a SparseBooleanArray keeps its keys sorted.
     */
    private void initData() {
        List<Map<String, String>> data = new ArrayList<>();
        Map<String, String> map1 = new HashMap<>();
        map1.put("id", "0");
        map1.put("name", "报修挂单");

        map1.put("isSelected", mArray == null ? "1" : (mArray.valueAt(0) ? "0" : "1"));
        data.add(map1);

        Map<String, String> map2 = new HashMap<>();
        map2.put("id", "1");
        map2.put("name", "维保挂单");
        map2.put("isSelected", mArray == null ? "1" : (mArray.valueAt(1) ? "0" : "1"));
        data.add(map2);

        adapter.setItems(data);
        if (mArray == null) {
            mArray = new SparseBooleanArray(data.size());
        }
        // Rewrites both entries from the isSelected strings: "0" becomes true and anything else
        // false, so the keys stay exactly 0 and 1.
        for (int i = 0; i < data.size(); i++) {
            if ("0".equals(data.get(i).get("isSelected"))) {
                mArray.put(i, true);
            } else {
                mArray.put(i, false);
            }
        }
    }

    public static CheckOrderTimeFilterDialog newInstance(DialogCallBackListener itemClickListener) {

        return new CheckOrderTimeFilterDialog().setItemClickListener(itemClickListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set a custom style for the DialogFragment with a "no title" style.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_check_order_filter_dialog, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Released on dismiss so this dialog keeps no reference to its caller afterwards; the
        // confirm handler null-checks it for that reason.
        mItemClickListener = null;
    }

    @Override
    public void onItemClick(int position, boolean flag) {
        // Records one tap; position is expected to be 0 or 1, the keys initData stored.
        mArray.put(position, flag);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setTitle("");

        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText("工单类型");

        // Inflate a menu to be displayed in the toolbar
        toolbar.inflateMenu(R.menu.menu_my_service_control_edittext_dialog);
        //如果想监听右上角的按钮点击事件用这种方法
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Collects the ids of checked rows in position order. With both checked this gives
                // "0,1," and then "0,1" once the trailing comma is cut; with none checked it gives
                // "", because isEmpty guards the substring. The listener gets the result before
                // the dialog is dismissed.
                if (item.getItemId() == R.id.menu_control_edit_text_dialog_node) {
                    List<Map<String, String>> data = adapter.getItems();
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < mArray.size(); i++) {
                        if (mArray.valueAt(i)) {
                            sb.append(data.get(i).get("id")).append(",");
                        }
                    }
                    String s = sb.toString();
                    Logger.log("----------------" + s);
                    //去掉最后一个逗号
                    s = TextUtils.isEmpty(s) ? "" : s.substring(0, s.length() - 1);
                    Logger.log(s + "=====================");

                    if (mItemClickListener != null) {
                        mItemClickListener.onCallBackClick(s);
                    }
                    dismiss();
                }

                return false;
            }
        });

        toolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        recycle = (RecyclerView) view.findViewById(R.id.recycler_select);

        adapter = new CheckFilterAdapter(recycle.getContext());
        adapter.setOnItemCheckedListener(this);
        recycle.setAdapter(adapter);

        initData();
    }

    /**
     * Returns this so newInstance can chain it onto the constructor.
     */
    public CheckOrderTimeFilterDialog setItemClickListener(DialogCallBackListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
        return this;
    }

    public interface DialogCallBackListener {
        /**
         * 确定的回掉
         *
         * @param data
         */
        void onCallBackClick(String data);
    }
}
