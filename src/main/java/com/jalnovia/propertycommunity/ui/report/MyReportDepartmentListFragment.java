/*
 * Two-pane picker, with companies on the left and the chosen company's departments on the right,
 * opened from the report form. When the view is built it attaches the presenter and asks for
 * companies with the staff id and company code. The first company returned is selected
 * automatically, so the right pane is filled at once. Tapping a department posts it on the bus and
 * pops back to the form, which receives it through its subscriber.
 */
package com.jalnovia.propertycommunity.ui.report;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.MyReportCompanyData;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.AddressModel;
import unnamed.AppPreferences;
import unnamed.CompanyReportView;
import unnamed.MyReportDepartmentListPresenter;
import unnamed.RequestBuilder;

/**
 * Companies on the left, the departments of the chosen company on the right. The chosen
 * department, with its company's code and name, is posted on the event bus for the form.
 */
public class MyReportDepartmentListFragment extends BaseFragment implements CompanyReportView {

    /**
     * Only the bus obtained from getBus() is used here, to hand the chosen department to the form.
     */
    @Inject
    public AddressModel eventBus;

    @Inject
    public AppPreferences userManager;

    @Inject
    public MyReportDepartmentListPresenter companyPresenter;

    private MyReporDepartmentAdapter companyAdapter;
    private MyReporDepartmentChildAdapter departmentAdapter;
    /**
     * The company whose departments are on the right. It is set before the right list gets any
     * items, so it is non-null whenever a department can be tapped.
     */
    private MyReportCompanyData company;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens in onCreate so the presenter and preferences are ready before initUI
        // runs.
        getActivityComponent().inject(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_two_level_list;
    }

    @Override
    protected void initUI(View view) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setTitle("");
        ((TextView) view.findViewById(R.id.toolbar_title)).setText("公司和部门");
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        companyAdapter = new MyReporDepartmentAdapter(getContext(), new MyReporDepartmentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyReportCompanyData item) {
                showDepartments(item);
            }
        });
        departmentAdapter = new MyReporDepartmentChildAdapter(getContext(), new MyReporDepartmentChildAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyReportCompanyData item) {
                // The department item has no company of its own here, so the chosen company's code
                // and name are copied onto it; the form shows the company name and sends the
                // company code. This changes the object held in that company's deptList.
                item.companyCode = company.companyCode;
                item.companyName = company.companyName;
                eventBus.getBus().post(item);
                // After posting, the picker leaves the back stack so the form shows again with the
                // new choice.
                getFragmentManager().popBackStack();
            }
        });
        RecyclerView left = (RecyclerView) view.findViewById(R.id.rv_left);
        left.setLayoutManager(new LinearLayoutManager(getContext()));
        left.setAdapter(companyAdapter);
        RecyclerView right = (RecyclerView) view.findViewById(R.id.rv_right);
        right.setLayoutManager(new LinearLayoutManager(getContext()));
        right.setAdapter(departmentAdapter);

        companyPresenter.attachView(this);
        // The company list is requested for the signed-in staff member's company code.
        Map<String, String> params = new ArrayMap<>();
        params.put("staffId", userManager.getStaffId());
        params.put("companyCode", userManager.getCompanyCode());
        companyPresenter.loadCompanies(RequestBuilder.build(params));
    }

    private void showDepartments(MyReportCompanyData item) {
        company = item;
        // A company without departments gives an empty list, which clears the right pane instead
        // of leaving the previous company's departments.
        departmentAdapter.setItems(item.deptList == null ? new ArrayList<MyReportCompanyData>() : item.deptList);
    }

    @Override
    public void showCompanies(List<MyReportCompanyData> companies) {
        companyAdapter.setItems(companies);
        // The first company is selected automatically. A null or empty result leaves the right
        // pane as it was.
        if (companies != null && !companies.isEmpty()) showDepartments(companies.get(0));
    }

    @Override
    public void showError(String error) {
        if (getView() != null) {
            // There is no snackbar once the view is gone, and an empty error text is replaced by a
            // generic message.
            Snackbar.make(getView(), TextUtils.isEmpty(error) ? "未知错误" : error, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        // Detached in onDestroy to match the attach in initUI; the view may be rebuilt from the
        // back stack in between.
        companyPresenter.detachView();
        super.onDestroy();
    }
}
