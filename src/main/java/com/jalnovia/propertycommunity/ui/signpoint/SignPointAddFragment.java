/*
 * Adds a new sign point, or resets an existing one, from a name the user types and the device's
 * current coordinates. newInstance puts a role string and an optional SignPointListData into the
 * arguments. onCreate reads them, injects dependencies, binds the presenter and registers on the
 * event bus. With no SignPointListData the save sends operation "1"; otherwise it sends "2" with
 * the point's id. The save button stays disabled until the presenter answers through
 * showCheckResult or showError, and onDestroy and onDetach undo the location, bus and presenter
 * setup.
 */
package com.jalnovia.propertycommunity.ui.signpoint;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.TCApplication;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.SignPointData;
import com.jalnovia.propertycommunity.data.model.response.SignPointListData;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.views.dialog.HandleDialog;
import com.jalnovia.propertycommunity.utils.views.EditTextWithDelete;

import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityComponentImpl;
import unnamed.ActivityModule;
import unnamed.AddressModel;
import unnamed.AppPreferences;
import unnamed.Logger;
import unnamed.RequestBuilder;
import unnamed.SignPointAddPresenter;
import unnamed.SignPointCheckView;

public class SignPointAddFragment extends BaseFragment implements SignPointCheckView {
    /**
     * Argument keys shared by newInstance and onCreate.
     */
    private static String ARG_ROLE_OPERATE = "role_operate";
    private static String ARG_SIGN_POINT_LIST_DATA = "signPointListData";
    /**
     * Defaults to "1", but onCreate replaces it with the argument, which is null if the key is
     * absent.
     */
    private String roleOperate = "1";
    /**
     * Null means add mode. When it is set, its id and name feed the reset request and prefill the
     * input.
     */
    private SignPointListData signPoint = null;
    /**
     * "1" for add and "2" for reset. It is chosen in initUI and again on each save, then passed to
     * the presenter along with the request.
     */
    private String operateType;

    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.toolbar_title) TextView toolbar_title;
    @Bind(R.id.fragment_signpoint_add_edit) EditTextWithDelete editTextWithDelete;
    @Bind(R.id.fragment_signpoint_add_savebtn) TextView saveBtn;
    @Bind(R.id.loadingView) ProgressBar loadingView;

    /**
     * Holds the host once onAttach has checked its type; cleared in onDetach.
     */
    private OnFragmentSignPointAddListener listener;

    @Inject public SignPointAddPresenter addPresenter;
    @Inject public AppPreferences userInfo;
    @Inject public AddressModel eventBus;
    /**
     * Filled by checkLocationEnabled during initUI, and fetched again on save if it is still null.
     */
    LocationManager locationManager;

    public static SignPointAddFragment newInstance(String param1, SignPointListData data) {
        SignPointAddFragment fragment = new SignPointAddFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ROLE_OPERATE, param1);
        args.putSerializable(ARG_SIGN_POINT_LIST_DATA, data);
        fragment.setArguments(args);
        return fragment;
    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * When GPS is off, shows a HandleDialog of type 4 whose confirm opens the system location
     * settings with request code 0. When GPS is on, nothing happens.
     */
    private void checkLocationEnabled() {
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            new HandleDialog(getActivity(),new HandleDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, 0);
                }
            },4
            ).show();
        }
    }

    @Override
    public void showSignPointList(List<SignPointListData> list) {

    }

    @Override
    public void showCheckResult(SignPointData data, String actiontype,int position) {
        // Re-enables the save button that the click handler disabled, so the user can submit again
        // after any answer.
        saveBtn.setEnabled(true);
        hideLoading();
        // On flag "0" the message depends on the action: "1" reports an added point, "2" a reset
        // one, and anything else shows no message. Every success then leaves the screen through
        // onBackPressed. Any other flag keeps the screen open with a failure message.
        if (data.getFlag().equals("0")) {
            switch (actiontype) {
                case "1":
                    Snackbar.make(toolbar, "新增签名点成功！", Snackbar.LENGTH_SHORT).show();
                    break;
                case "2":
                    Snackbar.make(toolbar, "重置签名点成功！", Snackbar.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
            getActivity().onBackPressed();
        } else{
            Snackbar.make(toolbar, "操作失败！", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showError(String error) {
        // Same recovery as a failed check: button enabled, spinner hidden, message shown on the
        // toolbar.
        saveBtn.setEnabled(true);
        hideLoading();
        Snackbar.make(toolbar, error, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_signpoint_add;
    }

    @Override
    protected void initUI(View view) {
        toolbar.setVisibility(View.VISIBLE);
        toolbar_title.setText(getString(R.string.signpoint_address));
        setHasOptionsMenu(true);
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((AppCompatActivity)getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name stops here with a message; nothing is sent and the button stays
                // enabled.
                if (TextUtils.isEmpty(editTextWithDelete.getText().toString())) {
                    Snackbar.make(toolbar,"签名点名称不能为空",Snackbar.LENGTH_SHORT).show();
                } else {
                    // The keyboard is hidden only when the input service, a focused view and its
                    // window token all exist, so a missing focus does not throw.
                    if (editTextWithDelete.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) != null
                            && getActivity().getCurrentFocus() != null
                            && getActivity().getCurrentFocus().getWindowToken() != null) {
                        ((InputMethodManager) (editTextWithDelete.getContext()).getSystemService(Context.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(getActivity().getCurrentFocus()
                                        .getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    // Covers the case where the manager is unset, although initUI normally fills
                    // it through checkLocationEnabled.
                    if (locationManager == null) {
                        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
                    }
                    // GPS is checked again at save time because it may have been switched off
                    // since the screen opened. If it is off, the same settings dialog appears and
                    // no request is sent.
                    if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        new HandleDialog(getActivity(),new HandleDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivityForResult(intent, 0);
                            }
                        },4
                        ).show();
                    } else {
                        // Example: opened with no point, the request has operation "1" and an
                        // empty id; opened with a point, it has operation "2" and that point's id.
                        // Both use the typed name and the application's current longitude and
                        // latitude, and both pass position 0.
                        if (signPoint == null) {
                            operateType = "1";
                            ObjectBaseData baseData = RequestBuilder.buildSignPointRequest(userInfo.getStaffId(), userInfo.getCompanyCode(), operateType, "", editTextWithDelete.getText().toString(), String.valueOf(((TCApplication)getActivity().getApplication()).longitude), String.valueOf(((TCApplication)getActivity().getApplication()).latitude));
                            addPresenter.checkSignPoint(baseData, operateType,0);
                        } else {
                            operateType = "2";
                            ObjectBaseData baseData = RequestBuilder.buildSignPointRequest(userInfo.getStaffId(), userInfo.getCompanyCode(), operateType, signPoint.getId(), editTextWithDelete.getText().toString(), String.valueOf(((TCApplication)getActivity().getApplication()).longitude), String.valueOf(((TCApplication)getActivity().getApplication()).latitude));
                            addPresenter.checkSignPoint(baseData, operateType,0);
                        }
                        // Stays disabled until showCheckResult or showError, which blocks a second
                        // submit while a request is pending.
                        saveBtn.setEnabled(false);
                        showLoading();
                    }
                }
            }
        });

        // Edit mode prefills the stored name and puts the cursor after its last character.
        if (signPoint == null) {
            operateType = "1";
        } else {
            operateType = "2";
            editTextWithDelete.setText(signPoint.getName());
            editTextWithDelete.setSelection(editTextWithDelete.getText().length());
        }
        // Prompts for GPS first, then starts location updates in the application; onDestroy stops
        // them.
        checkLocationEnabled();
        ((TCApplication)getActivity().getApplication()).startLocation();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException if the host does not implement the listener
        // interface.
        if (context instanceof OnFragmentSignPointAddListener) {
            listener = (OnFragmentSignPointAddListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentSignPointAddListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            roleOperate = getArguments().getString(ARG_ROLE_OPERATE);
            signPoint =  (SignPointListData) getArguments().getSerializable(ARG_SIGN_POINT_LIST_DATA);
        }
        // Builds an activity component from the application component and injects into this
        // fragment; onAttach has already run, so getActivity is set. bindView and the bus
        // registration below both need the injected fields.
        ActivityComponentImpl.builder().activityModule(new ActivityModule(getActivity())).applicationComponent(TCApplication.get(getActivity()).getApplicationComponent()).build().inject(this);
        addPresenter.bindView(this);
        eventBus.getBus().register(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.log("onDestroy.............");
        ((TCApplication)getActivity().getApplication()).stopLocation();
        // Undoes the bus registration made in onCreate.
        eventBus.getBus().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Detaches the presenter bound in onCreate and drops the host reference.
        addPresenter.detachView();
        listener = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Back arrow: hides the keyboard when the input service is active and a focused
                // window token exists, then goes back. The super result is returned for every
                // item.
                InputMethodManager inputMethodManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager.isActive())
                {
                    if (getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null)
                        inputMethodManager.hideSoftInputFromWindow
                                (getActivity().getCurrentFocus()
                                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                getActivity().onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Logger.log("onSaveInstanceState。。。。。。。。。。");
        super.onSaveInstanceState(outState);
    }


    /**
     * Declares no methods; it only marks the hosts that onAttach accepts.
     */
    public interface OnFragmentSignPointAddListener {

    }

}
