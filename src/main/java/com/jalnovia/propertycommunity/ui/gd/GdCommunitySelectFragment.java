/*
 * Reads the company list saved in preferences as JSON, parses it with Gson and shows it in a
 * GdCommunitySelectAdapter whose check changes go to the SelectCallback set by the host.
 * setSelectCallback has to be called before the view is built, because initUI hands the callback
 * to the adapter once and a later call does not reach it. Injection runs in onCreate, before
 * initUI reads the session.
 */
package com.jalnovia.propertycommunity.ui.gd;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.CompanyData;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.AppPreferences;

/**
 * 选择机构: the companies saved at sign-in for the current staff member, to filter the order list.
 */
public class GdCommunitySelectFragment extends BaseFragment {

    @Inject
    public AppPreferences userSession;

    /**
     * May be null; the adapter checks it before every call.
     */
    private SelectCallback selectCallback;

    public void setSelectCallback(SelectCallback selectCallback) {
        this.selectCallback = selectCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_gd_community_select;
    }

    @Override
    protected void initUI(View view) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.gd_community_select_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        GdCommunitySelectAdapter adapter = new GdCommunitySelectAdapter(getContext(), selectCallback);
        recyclerView.setAdapter(adapter);
        // Sign-in saves the list under the staff code and the company code.
        String json = userSession.getCompanyListJson(userSession.getStaffCode() + "_" + userSession.getCompanyCode());
        // A missing or empty JSON string, or JSON that parses to null, leaves an empty list, so
        // the adapter is never given null.
        List<CompanyData> companies = null;
        if (!TextUtils.isEmpty(json)) {
            // The TypeToken keeps the element type, so Gson builds CompanyData objects rather than
            // untyped maps.
            companies = new Gson().fromJson(json, new TypeToken<List<CompanyData>>() {
            }.getType());
        }
        adapter.setItems(companies != null ? companies : new ArrayList<CompanyData>());
    }

    public interface SelectCallback {
        void onSelected(List<CompanyData> list);
    }
}
