/*
 * Lets the user pick a company from a list and applies the pick. The list passed to newInstance
 * lives only in a field, not in the arguments, so after the system recreates the fragment it is
 * gone and onCreateView dismisses the dialog. A tap hands parts of the picked company to the
 * presenter and the preferences. The host activity is then told, if it implements
 * CompanySelectListener, and the dialog closes.
 */
package com.jalnovia.propertycommunity.ui.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.SignInResultData;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;

import java.util.List;

import javax.inject.Inject;

import unnamed.AppPreferences;
import unnamed.HomePresenter;

/**
 * Lets a staff member who works for several companies pick the one to work in. The pick becomes
 * the session's company, staff and department, and the host reloads its menus.
 */
public class CompnayDialogFragment extends DialogFragment implements CompanyAdapter.CompanyClickListener {

    @Inject
    public AppPreferences userInfo;
    @Inject
    public HomePresenter presenter;

    /**
     * Held in memory only; it is null after system recreation, which onCreateView checks.
     */
    private List<SignInResultData> companies;

    /**
     * The list is assigned directly to the field, not put in a Bundle, so it does not survive
     * recreation.
     */
    public static CompnayDialogFragment newInstance(List<SignInResultData> companies) {
        CompnayDialogFragment fragment = new CompnayDialogFragment();
        fragment.companies = companies;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (companies == null) {
            // Recreated by the system without its list: the host asks again.
            dismiss();
            return null;
        }
        ((BaseActivity) getActivity()).getActivityComponent().inject(this);
        // Removes the dialog's title area, leaving only the inflated list.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_company, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.fragment_company_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The current company code is read from the preferences when the dialog opens, and it
        // decides which row carries the check.
        CompanyAdapter adapter = new CompanyAdapter(getActivity(), userInfo.getCompanyCode(), this);
        adapter.setItems(companies);
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onCompanyClick(SignInResultData company) {
        // The first four calls hand the company's name, staff code, staff id and head image to
        // HomePresenter; the preference writes after them replace the session's company, staff and
        // department fields.
        presenter.showMessage(company.getCompanyName());
        presenter.removeSession(company.getStaffCode());
        presenter.storeDeptId(company.getStaffId());
        presenter.saveCachedImage(company.getHeadImage());
        userInfo.setCompanyCode(company.getCompanyCode());
        userInfo.setStaffName(company.getStaffName());
        userInfo.setUserId(company.getUserId());
        userInfo.setDeptId(company.getDeptId());
        userInfo.setDeptName(company.getDeptName());
        // The stored first menu id is reset to empty together with the company switch.
        userInfo.setFirstMenuId("");
        // The host is told only if it implements the listener; the preferences change either way.
        if (getActivity() instanceof CompanySelectListener) {
            ((CompanySelectListener) getActivity()).onCompanySelected(company);
        }
        // Dismissed last, after the host has been told.
        dismiss();
    }

    public interface CompanySelectListener {
        void onCompanySelected(SignInResultData company);
    }
}
