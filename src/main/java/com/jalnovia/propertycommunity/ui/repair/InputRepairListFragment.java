/*
 * A form for starting a repair request: the user picks a community, enters a phone number, picks
 * or types a house, then "next" opens RepairTypeActivity with all of it. The presenter supplies
 * the community list (showCellInfoList) and the houses for a phone number (showHouseList), and
 * showError resets the house fields. The phone number and typed address come back from
 * InputRepairContentFragment as "&"-separated bus strings handled in getInputEvent. A community
 * chosen elsewhere arrives in onActivityResult. The host activity must implement
 * OnFragmentInteractionListener, and entered values survive recreation through onSaveInstanceState
 * and onCreate.
 */
package com.jalnovia.propertycommunity.ui.repair;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.CellInfoByCompanyData;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import unnamed.AddressModel;
import unnamed.EventSubscribe;
import unnamed.Logger;
import unnamed.CellInfoPresenter;
import unnamed.RepairCellInfoView;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link InputRepairListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class InputRepairListFragment extends BaseFragment implements RepairCellInfoView {

    @Inject
    public CellInfoPresenter presenter;
    @Inject
    public AddressModel eventBus;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_hose_content_repair)
    TextView houseInfoView;
    @Bind(R.id.tv_hose_tel_repair)
    TextView telNoView;
    @Bind(R.id.tv_repair_city_name)
    TextView tv_city;

    /**
     * Set in onAttach from the host activity and cleared in onDetach.
     */
    private OnFragmentInteractionListener listener;
    private PopupWindowRecyclerViewAdapter popupAdapter;

    /**
     * Houses for the current phone and community; each map uses the keys "houseinfo", "houseCode"
     * and "username", and the list is given to popupAdapter.
     */
    private List<HashMap<String, String>> houseList = new ArrayList<>();

    /**
     * These three are set together from the first loaded house or the one tapped in the sheet,
     * then passed on by the next button.
     */
    private String houseInfo;
    private String houseCode;
    private String userName;
    private String telNo;
    /**
     * Stays null until the presenter replies; a single entry is selected automatically.
     */
    private List<CellInfoByCompanyData> cellInfoList;
    /**
     * Must be set before the phone input or the next step can be opened.
     */
    private CellInfoByCompanyData selectedCompany;

    /**
     * Created in setupPopupWindow at the end of initUI.
     */
    private BottomSheetDialog bottomSheetDialog;
    private View bottomSheetView;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment InputRepairListFragment.
     */
    public static Fragment newInstance(String telNo) {
        // The argument is read in onCreate, and a saved "telNo" replaces it on recreation.
        InputRepairListFragment fragment = new InputRepairListFragment();
        Bundle args = new Bundle();
        args.putString("repairListTel", telNo);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.rl_onclick_repair_main, R.id.rl_onclick_repair_hose, R.id.btn_next_hose_info_repair, R.id.rl_onclick_repair_city})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_onclick_repair_main: //报修主体
                // The input screen opens in phone mode with the current phone text, because that
                // text never carries the "houseContent" marker.
                if (selectedCompany == null) {
                    showSnackbar("请选择小区");
                } else {
                    listener.onInputRequested(telNoView.getText().toString());
                }
                break;
            case R.id.rl_onclick_repair_hose: //所属房产
                // With houses loaded, a picker sheet is shown; otherwise the address is typed on
                // the input screen.
                if (!houseList.isEmpty()) {
                    if (bottomSheetView != null) {
                        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheetView);
                        // A sheet hidden by swiping would stay invisible on show, so it is
                        // expanded first.
                        if (behavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                    }
                    bottomSheetDialog.show();
                } else {
                    // The "houseContent:" prefix switches InputRepairContentFragment into address
                    // mode and carries the current address after the colon.
                    listener.onInputRequested("houseContent:" + houseInfoView.getText().toString());
                }
                break;
            case R.id.btn_next_hose_info_repair: //下一步
                // Both the displayed community name and selectedCompany are required, then a phone
                // number; the house fields may still be null.
                if (TextUtils.isEmpty(tv_city.getText().toString()) ||null==selectedCompany) {
                    showSnackbar("请选择小区");
                } else if (TextUtils.isEmpty(telNoView.getText().toString())) {
                    showSnackbar("请输入电话号码");
                } else {
                    RepairTypeActivity.startWithRepairType(getActivity(),RepairTypeActivity.RepairType.INPUT
                            ,telNoView.getText().toString(),houseInfo,houseCode,userName,selectedCompany);
                }
                break;
            case R.id.rl_onclick_repair_city: //所在小区
                // With no list yet the communities are reloaded; a single community is already
                // selected by showCellInfoList, so there is nothing to choose.
                if (cellInfoList == null || cellInfoList.isEmpty()) {
                    presenter.loadCellInfoByCompany("");
                } else if (cellInfoList.size() == 1) {
                    showSnackbar("您所属公司只有一个小区");
                } else {
                    // The host picks from the list with this fragment as target, and
                    // onActivityResult reads the choice from the "selectItem" extra.
                    listener.onCompanySelectionRequested(cellInfoList, this);
                }
                break;
        }
    }

    /**
     * Builds the house picker: a RecyclerView in a BottomSheetDialog whose adapter shows houseList
     * and reports a tapped house back here.
     */
    private void setupPopupWindow() {

        View bottomSheet = LayoutInflater.from(getContext()).inflate(R.layout.fragment_popup_window_repair, null);
        RecyclerView recyclerViewRepair = (RecyclerView) bottomSheet.findViewById(R.id.recycler_popup_window);
        recyclerViewRepair.setItemAnimator(new DefaultItemAnimator());
        recyclerViewRepair.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        popupAdapter = new PopupWindowRecyclerViewAdapter(getContext());
        popupAdapter.setItems(houseList);
        popupAdapter.setListener(new HouseSelectListener() {
            @Override
            public void onHouseSelected(String houseInfo, String houseCode, String userName) {
                // The tapped house replaces the displayed address and the three values sent on by
                // the next button.
                houseInfoView.setText(houseInfo);
                InputRepairListFragment.this.houseInfo = houseInfo;
                InputRepairListFragment.this.houseCode = houseCode;
                InputRepairListFragment.this.userName = userName;

                if (bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.dismiss();
                }
            }
        });
        recyclerViewRepair.setAdapter(popupAdapter);

        bottomSheetDialog = new BottomSheetDialog(getContext());
        bottomSheetDialog.setContentView(bottomSheet);

        // design_bottom_sheet is the support library's container id inside BottomSheetDialog; it
        // can only be found after setContentView, and onClick reads its behavior state.
        bottomSheetView = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
    }

    @Override
    public void showError(String msg) {
        Logger.log(msg);
        if (null != popupAdapter.getItems()) {
            popupAdapter.getItems().clear();
            houseInfoView.setText("");
            houseInfo = "";
            userName = "";
            houseCode = "";
        }
        Snackbar snackbar = Snackbar.make(getView(), msg, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        snackbar.show();
    }

    @Override
    public void showHouseList(List<HashMap<String, String>> restHouseInfoByTelList) {
        Logger.log("InputRepairListFragment ------- success");
        houseList.clear();
        houseList.addAll(restHouseInfoByTelList);
        popupAdapter.setItems(houseList);
        HashMap<String, String> hashMap = restHouseInfoByTelList.get(0);
        if (hashMap.containsKey("houseinfo")) {
            houseInfo = hashMap.get("houseinfo");
            houseInfoView.setText(houseInfo);
        }
        if (hashMap.containsKey("houseCode")) {
            houseCode = hashMap.get("houseCode");
        }
        if (hashMap.containsKey("username")) {
            userName = hashMap.get("username");
        }
    }

    @Override
    public void showCellInfoList(List<CellInfoByCompanyData> cellInfoByCompanyDatas) {
        cellInfoList = cellInfoByCompanyDatas;
        if (cellInfoByCompanyDatas != null && cellInfoByCompanyDatas.size() == 1) {
            selectedCompany = cellInfoByCompanyDatas.get(0);
            tv_city.setText(selectedCompany.getCommunityName());
            if (!TextUtils.isEmpty(telNo)) {
                presenter.loadHouseInfoByTel(telNo,selectedCompany.getCommunityCode());
            }
        }
    }

    /**
     * Shows msg on the primary colour so validation hints look the same as error messages.
     */
    public void showSnackbar(String msg) {
        Snackbar snackbar = Snackbar.make(getView(), msg, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        snackbar.show();
    }

    @EventSubscribe
    public void getInputEvent(String content) {
        Logger.log("getInputEvent ................ " + content);
        if (content.contains("inputContent&")) {
            String[] split = content.split("&");
            telNo = split[1];
            telNoView.setText(split[1]);
            presenter.loadHouseInfoByTel(split[1],TextUtils.isEmpty(selectedCompany.getCommunityCode())?"":selectedCompany.getCommunityCode());
        }
        if (content.contains("inputHouse&")) {
            houseInfo = content.split("&")[1];
            houseInfoView.setText(houseInfo);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_input_repair_list;
    }

    @Override
    protected void initUI(View view) {
        Logger.log("----------initUI------------");
        setHasOptionsMenu(true);
        toolbar.setTitle("");
        tv_title.setText("发起报修");
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        presenter.attachView(this);

        if (!TextUtils.isEmpty(telNo)) {
            telNoView.setText(telNo);
        }

        if (!TextUtils.isEmpty(houseInfo)) {
            houseInfoView.setText(houseInfo);
        }

        if (selectedCompany != null) {
            tv_city.setText(selectedCompany.getCommunityName());
            if(!TextUtils.isEmpty(telNo)){
                Logger.log("InputRepairListFragment ------- getHouseInfoByTel");
                presenter.loadHouseInfoByTel(telNo,selectedCompany.getCommunityCode());
            }
        } else {
            presenter.loadCellInfoByCompany("");
        }
        // The sheet is built after houseList may have been restored in onCreate, so it shows the
        // restored houses.
        setupPopupWindow();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("InputRepairListFragment ------- onActivityResult");
        if (resultCode == Activity.RESULT_OK) {
            selectedCompany = (CellInfoByCompanyData) data.getSerializableExtra("selectItem");
            if (selectedCompany != null) {
                tv_city.setText(selectedCompany.getCommunityName());
                Logger.log("InputRepairListFragment ---- " + selectedCompany.getCommunityName());
                if (!TextUtils.isEmpty(telNo)) {
                    Logger.log("InputRepairListFragment ---- getHouseInfoByTel");
                    presenter.loadHouseInfoByTel(telNo,selectedCompany.getCommunityCode());
                }else{
                    Logger.log("InputRepairListFragment ---- telNo is null");                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        // Any host not implementing OnFragmentInteractionListener fails here with a
        // RuntimeException naming that context.
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            telNo = getArguments().getString("repairListTel");
        }
        getActivityComponent().inject(this);
        // Registration needs the injected eventBus, so it must follow inject.
        eventBus.getBus().register(this);
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("telNo")) {
                telNo = savedInstanceState.getString("telNo");
            }
            if (savedInstanceState.containsKey("houseList")) {
                houseList = (List<HashMap<String, String>>) savedInstanceState.getSerializable("houseList");
            }
            if (savedInstanceState.containsKey("houseInfo")) {
                houseInfo = savedInstanceState.getString("houseInfo");
            }
            if (savedInstanceState.containsKey("userName")) {
                userName = savedInstanceState.getString("userName");
            }
            if (savedInstanceState.containsKey("houseCode")) {
                houseCode = savedInstanceState.getString("houseCode");
            }

            if (savedInstanceState.containsKey("companyData")) {
                selectedCompany = (CellInfoByCompanyData) savedInstanceState.getSerializable("companyData");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.getBus().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        presenter.detachView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Logger.log("InputRepairListFragment ------- onSaveInstanceState");
        if (!TextUtils.isEmpty(telNoView.getText().toString())) {
            outState.putString("telNo", telNoView.getText().toString());
        }
        if (!houseList.isEmpty()) {
            outState.putSerializable("houseList", (Serializable) houseList);
        }
        if (!TextUtils.isEmpty(houseInfoView.getText().toString())) {
            outState.putString("houseInfo", houseInfoView.getText().toString());
        }
        if (!TextUtils.isEmpty(userName)) {
            outState.putString("userName", userName);
        }
        if (!TextUtils.isEmpty(houseCode)) {
            outState.putString("houseCode", houseCode);
        }
        if (selectedCompany != null) {
            outState.putSerializable("companyData", selectedCompany);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment.
     */
    public interface OnFragmentInteractionListener {

        /**
         * repairTel is either the phone text or "houseContent:" plus the address, the two forms
         * InputRepairContentFragment understands.
         */
        void onInputRequested(String repairTel);

        /**
         * targetFragment lets the host return the choice to this fragment's onActivityResult.
         */
        void onCompanySelectionRequested(List<CellInfoByCompanyData> cellInfoByCompanyDatas, Fragment targetFragment);
    }

    public interface HouseSelectListener {
        /**
         * Called by PopupWindowRecyclerViewAdapter with the tapped house's map values, any of
         * which may be null if its key is missing.
         */
        void onHouseSelected(String houseInfo, String houseCode, String userName);
    }
}
