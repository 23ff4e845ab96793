/*
 * A full-screen dialog that lists task entries as checkable rows and stores the chosen ids through
 * the injected presenter. The call order matters: onCreate injects the presenter, then
 * onViewCreated attaches this view, builds the toolbar, refresh layout and adapter, and calls
 * loadCache. The showList and showMessage callbacks fill the list or show a message, and a swipe
 * refetches the list. The confirm menu item saves the rows and a quoted id string, notifies the
 * listener and dismisses. onDismiss detaches and clears the presenter and listener, so neither can
 * be used after dismissal.
 */
package com.jalnovia.propertycommunity.ui.devices;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.jalnovia.propertycommunity.TCApplication;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.ActivityComponentImpl;
import unnamed.CheckFilterAdapter;
import unnamed.ActivityModule;
import unnamed.InspectionTaskSelectPresenter;
import unnamed.DeviceListView;
import unnamed.Logger;

public class InspectionTaskSelectFragmentDialog extends DialogFragment implements SwipeRefreshLayout.OnRefreshListener, CheckFilterAdapter.OnItemCheckedListener, DeviceListView {

    @Inject
    public InspectionTaskSelectPresenter presenter;

    private String taskType;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    CheckFilterAdapter adapter;

    /**
     * Checked state per row, keyed by the same indices as the adapter's items. It stays null until
     * showList runs, and the confirm item does nothing while it is null.
     */
    private SparseBooleanArray selectedItems;
    private TaskSelectListener listener;

    /**
     * The listener is kept only in a field, not in the fragment arguments.
     */
    public static InspectionTaskSelectFragmentDialog newInstance(TaskSelectListener listener) {
        InspectionTaskSelectFragmentDialog fragment = new InspectionTaskSelectFragmentDialog();
        fragment.setListener(listener);
        return fragment;
    }

    @Override
    public void showMessage(String str) {
        // Stops the spinner that onRefresh or onViewCreated started, so a failed load does not
        // keep spinning.
        refreshLayout.setRefreshing(false);
        Snackbar snackbar = Snackbar.make(getView(), str, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        snackbar.show();
    }

    @Override
    public void showList(List<Map<String, String>> list) {
        refreshLayout.setRefreshing(false);
        adapter.setItems(list);

        // The array is rebuilt on every list, which drops earlier taps. An isSelected of "0" means
        // checked, and any other value or a missing key means unchecked. For example,
        // [{isSelected:"0"},{isSelected:"1"}] gives {0:true, 1:false}.
        selectedItems = new SparseBooleanArray(list.size());
        for(int i=0;i<list.size();i++){
            if("0".equals(list.get(i).get("isSelected"))){
                selectedItems.put(i, true);
            }else {
                selectedItems.put(i, false);
            }
        }
    }

    public InspectionTaskSelectFragmentDialog setListener(TaskSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog has no title bar because the layout supplies its own toolbar and title text.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme);

        // This fills presenter, so it must run before onViewCreated uses it.
        ActivityComponentImpl.builder().activityModule(new ActivityModule(
                getActivity())).applicationComponent(TCApplication.get(getActivity()).getComponent())
                .build().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_inspection_select_dialog, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // After this the presenter is null, so no callback may reach onRefresh or the menu
        // handler.
        presenter.detachView();
        presenter = null;
        listener = null;
    }

    @Override
    public void onItemClick(int position, boolean isChecked) {
        // The adapter reports the row position, which overwrites the state that showList seeded.
        selectedItems.put(position, isChecked);
    }

    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);
        presenter.fetchList();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is attached before loadCache so the result can reach showList.
        presenter.attachView(this);
        taskType = presenter.getSetting();

        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setTitle("");
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText("任务类型");

        toolbar.inflateMenu(R.menu.menu_my_service_control_edittext_dialog);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                // Only the confirm item acts, and only once showList has seeded selectedItems.
                if (id == R.id.menu_control_edit_text_dialog_node && selectedItems != null) {
                    List<Map<String, String>> items = adapter.getItems();
                    presenter.saveList(items);

                    StringBuilder query = new StringBuilder();

                    // Every key from 0 to n-1 was put, so valueAt(i) is row i. For example, rows
                    // with ids a, b and c where a and c are checked build "'a','c',".
                    for (int i = 0; i < selectedItems.size(); i++) {
                        if(selectedItems.valueAt(i)){
                            query.append("'").append(items.get(i).get("id")).append("',");
                        }
                    }

                    String queryResult = query.toString();

                    Logger.log("----------------" + queryResult);

                    // drop the trailing comma
                    if (!TextUtils.isEmpty(queryResult)) {
                        // "'a','c'," becomes "'a','c'". With no rows checked the string stays
                        // empty and an empty setting is saved.
                        queryResult = queryResult.substring(0, queryResult.length() - 1);
                    }

                    Logger.log(queryResult+"=====================");

                    presenter.saveSetting(queryResult);

                    if (listener != null) {
                        listener.onSelectionConfirmed();
                    }

                    dismiss();
                }

                // Returning false tells the toolbar the click was not consumed, even after
                // confirming.
                return false;
            }
        });

        Drawable indicator = ContextCompat.getDrawable(getContext(), R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        toolbar.setNavigationIcon(indicator);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setColorSchemeResources(android.R.color.holo_green_dark,
                android.R.color.holo_blue_dark, android.R.color.holo_orange_dark);
        refreshLayout.setOnRefreshListener(this);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_select);
        adapter = new CheckFilterAdapter(recyclerView.getContext());
        adapter.setOnItemCheckedListener(this);
        recyclerView.setAdapter(adapter);
        // The spinner runs until loadCache answers through showList or showMessage.
        refreshLayout.setRefreshing(true);
        presenter.loadCache();
    }

    public interface TaskSelectListener {
        void onSelectionConfirmed();
    }
}
