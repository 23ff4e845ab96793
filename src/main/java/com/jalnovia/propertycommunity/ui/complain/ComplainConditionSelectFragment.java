/*
 * Runs the complaint filter as a full-screen fragment over ComplainDealActivity. initUI seeds the
 * selection from the activity's current conditions, wires both columns and asks the presenter for
 * the condition groups. showConditions fills the left column and opens the first group. Tapping a
 * group shows its options with the stored choice checked. Tapping an option stores it under the
 * group's code, and confirm hands the whole map back to the activity, which closes this fragment
 * and reloads the lists.
 */
package com.jalnovia.propertycommunity.ui.complain;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.ComplainConditionListData;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.AppPreferences;
import unnamed.ComplainConditionPresenter;
import unnamed.ComplainConditionView;
import unnamed.RequestBuilder;

/**
 * The complaint filter: condition groups on the left, the options of the chosen group on the
 * right, one option per group. The toolbar's right button hands the choice (group code to option
 * code) to ComplainDealActivity.
 */
public class ComplainConditionSelectFragment extends BaseFragment implements ComplainConditionView {

    @Inject
    public ComplainConditionPresenter presenter;

    @Inject
    public AppPreferences userSession;

    /**
     * Maps a group code to an option code. Because put replaces, each group keeps at most one
     * option: choosing option 2 after option 1 in group state leaves state=2.
     */
    private final Map<String, String> selected = new ArrayMap<>();
    private ComplainConditionSelectAdapter groupAdapter;
    private ComplainConditionSelectSubAdapter optionAdapter;
    /**
     * The group whose options are shown on the right. Option rows appear only after showOptions
     * sets it, so an option tap always finds it set.
     */
    private ComplainConditionListData group;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_two_level_list;
    }

    @Override
    protected void initUI(View view) {
        ((TextView) view.findViewById(R.id.toolbar_title)).setText("筛选");
        TextView confirmButton = (TextView) view.findViewById(R.id.btn_title_right);
        confirmButton.setText(R.string.dialog_confirm);
        // The map passed is this fragment's own instance, so after the fragment is gone the
        // activity keeps it as its conditions.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ComplainDealActivity) getActivity()).onConditionsSelected(selected);
            }
        });
        // Seeding from the current conditions makes a reopened filter show the earlier choices and
        // keeps them if confirm is tapped without changes.
        selected.putAll(((ComplainDealActivity) getActivity()).getConditions());

        groupAdapter = new ComplainConditionSelectAdapter(getContext(), new ComplainConditionSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ComplainConditionListData item) {
                showOptions(item);
            }
        });
        optionAdapter = new ComplainConditionSelectSubAdapter(getContext(), new ComplainConditionSelectSubAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ComplainConditionListData item) {
                selected.put(group.code, item.code);
                optionAdapter.selectedCode = item.code;
                // Rebinding every option row clears the check on the previously chosen one.
                optionAdapter.notifyDataSetChanged();
            }
        });
        RecyclerView left = (RecyclerView) view.findViewById(R.id.rv_left);
        left.setLayoutManager(new LinearLayoutManager(getContext()));
        left.setAdapter(groupAdapter);
        RecyclerView right = (RecyclerView) view.findViewById(R.id.rv_right);
        right.setLayoutManager(new LinearLayoutManager(getContext()));
        right.setAdapter(optionAdapter);

        presenter.attachView(this);
        // The conditions request carries only the session codes, not the current selection.
        Map<String, String> params = new ArrayMap<>();
        params.put("staffId", userSession.getStaffId());
        params.put("companyCode", userSession.getCompanyCode());
        presenter.loadConditions(RequestBuilder.build(params));
    }

    private void showOptions(ComplainConditionListData item) {
        group = item;
        // Null when the group has no stored choice, which leaves every option unchecked.
        optionAdapter.selectedCode = selected.get(item.code);
        // A group without options clears the right column instead of leaving the previous group's
        // options there.
        optionAdapter.setItems(item.list == null ? new ArrayList<ComplainConditionListData>() : item.list);
    }

    @Override
    public void showConditions(List<ComplainConditionListData> conditions) {
        groupAdapter.setItems(conditions);
        // A null or empty result leaves the right column as it was.
        if (conditions != null && !conditions.isEmpty()) showOptions(conditions.get(0));
    }

    @Override
    public void showError(String message) {
        // The answer can arrive after the view is gone, and then there is no anchor for the
        // message.
        if (getView() != null) {
            Snackbar.make(getView(), TextUtils.isEmpty(message) ? "未知错误" : message, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
