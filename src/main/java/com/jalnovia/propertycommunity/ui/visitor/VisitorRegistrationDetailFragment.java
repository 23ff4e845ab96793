/*
 * Shows one visitor registration and lets the user accept or reject it through an injected
 * presenter. A record passed to newInstance is shown read-only, with both action buttons hidden.
 * Otherwise presenter.loadRegistrationInfo uses the id and code from newInstanceById and returns
 * the record through showRegistrationInfo. Accept sets operateFlag to '0' and calls
 * checkRegistration at once; reject sets '1', asks for a reason in VisitorInputDialog and calls it
 * from onConfirm, and the presenter reads both values through getExtraParams. On finishSubmit, or
 * the out-list menu item, the visitor is passed to the host activity.
 */
package com.jalnovia.propertycommunity.ui.visitor;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.RegistrationInfoItemData;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;

import java.util.Map;

import javax.inject.Inject;

import unnamed.Logger;
import unnamed.VisitorRegistrationDetailPresenter;
import unnamed.RegistrationInfoView;
import unnamed.VisitorInputDialog;

public class VisitorRegistrationDetailFragment extends BaseFragment implements RegistrationInfoView, VisitorInputDialog.OnConfirmListener {

    @Inject
    public VisitorRegistrationDetailPresenter presenter;

    @Bind(R.id.tv_visitor_detail_name) TextView visitorName;
    @Bind(R.id.tv_visitor_detail_gender) TextView visitorGender;
    @Bind(R.id.tv_visitor_detail_phone_num) TextView visitorPhoneNum;
    @Bind(R.id.tv_visitor_detail_reason) TextView visitorReason;
    @Bind(R.id.tv_visitor_detail_date) TextView visitorDate;
    @Bind(R.id.tv_visitor_detail_old) TextView visitorDateOld;
    @Bind(R.id.tv_visitor_detail_carNo) TextView visitorCarNo;
    @Bind(R.id.tv_visitor_detail_person_name_yz) TextView personName;
    @Bind(R.id.tv_visitor_detail_address) TextView personAddress;
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.tv_title) TextView tv_title;

    /**
     * Null until a record is passed in or loaded; getExtraParams dereferences it without a check,
     * so checkRegistration is only reached after buttonClickListener has found a record.
     */
    private RegistrationInfoItemData registrationInfo;
    private OnVisitorOutListener listener;
    private VisitorInputDialog refuseDialog;

    /**
     * visitorId and visitorCode come from newInstanceById; operateFlag and refuseReason are set by
     * the buttons and the reason dialog before checkRegistration runs.
     */
    private String visitorId, visitorCode, operateFlag, refuseReason;

    /**
     * Implemented by the host activity; onAttach throws when it is not.
     */
    interface OnVisitorOutListener {

        void onVisitorOut(String phoneNum, String visitorId);
    }

    /**
     * Builds a fragment that loads the record itself; initUI shows an error message when both id
     * and code are empty.
     */
    public static Fragment newInstanceById(String id, String code) {

        VisitorRegistrationDetailFragment fragment = new VisitorRegistrationDetailFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("code", code);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a read-only fragment around a record that is already loaded.
     */
    public static Fragment newInstance(RegistrationInfoItemData registrationInfo) {

        VisitorRegistrationDetailFragment fragment = new VisitorRegistrationDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("Data", registrationInfo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requires registrationInfo to be non-null. Gender '1' shows '先生', and any other value, null
     * included, shows '女士'. Overtime '1' shows the old-date marker; any other value hides it with
     * GONE.
     */
    private void bindVisitorInfo() {

        visitorName.setText(registrationInfo.visitorName);
        visitorGender.setText("1".equals(registrationInfo.gender) ? "先生" : "女士");
        visitorPhoneNum.setText(registrationInfo.visitorPhone);

        visitorReason.setText(registrationInfo.reason);
        visitorDate.setText(registrationInfo.date);
        visitorDateOld.setVisibility("1".equals(registrationInfo.overtime) ? View.VISIBLE : View.GONE);
        visitorCarNo.setText(TextUtils.isEmpty(registrationInfo.carNo) ? "" : registrationInfo.carNo);
        personName.setText(registrationInfo.username);
        personAddress.setText(registrationInfo.housename);
    }

    /**
     * Sends the record's visitorPhone and cellId to the host; with no record or an empty phone it
     * only shows a message.
     */
    private void notifyVisitorOut() {

        if (this.registrationInfo == null || TextUtils.isEmpty(this.registrationInfo.visitorPhone)) {

            showMessage("数据错误");
        } else {

            listener.onVisitorOut(this.registrationInfo.visitorPhone, this.registrationInfo.cellId);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_visitor_registration_detail;
    }

    @Override
    protected void initUI(View root) {

        // Without setHasOptionsMenu, onCreateOptionsMenu and onOptionsItemSelected are not called
        // for this fragment.
        setHasOptionsMenu(true);
        toolbar.setTitle("");
        tv_title.setText("访客登记详情");
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The view is bound before loading, so the presenter can call back into this fragment.
        presenter.bindView(this);

        // A passed-in record skips loading and hides the accept and reject buttons; without one,
        // loading needs at least one of id or code.
        if (this.registrationInfo == null) {

            if (TextUtils.isEmpty(visitorId) && TextUtils.isEmpty(visitorCode)) {

                showMessage("出错了");
            } else {

                presenter.loadRegistrationInfo();
            }
        } else {

            root.findViewById(R.id.btn_visitor_detail_ok_click).setVisibility(View.GONE);
            root.findViewById(R.id.btn_visitor_detail_err_click).setVisibility(View.GONE);
            bindVisitorInfo();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing here makes a missing host interface show up at attach time rather than at the
        // first notifyVisitorOut.
        if (context instanceof OnVisitorOutListener) {

            listener = (OnVisitorOutListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

            // Only one factory sets each key, so either registrationInfo or the id and code stay
            // null.
            registrationInfo = getArguments().getParcelable("Data");
            visitorId = getArguments().getString("id");
            visitorCode = getArguments().getString("code");
        }
        getActivityComponent().inject(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_registration_detail, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The presenter drops its reference to this view, and both fields are cleared, so the
        // detached fragment holds neither the presenter nor the host.
        presenter.detachView();
        presenter = null;
        listener = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.menu_registration_detail_out_list:

                notifyVisitorOut();
                break;
            // After onBackPressed the case falls into default; every item returns the superclass
            // result.
            case android.R.id.home:

                getActivity().onBackPressed();
            default:
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    /*
    * Visitor Registration Detail MVP
    */
    @Override
    public Map<String, String> getRegistrationParams() {

        // A null id or code is sent as an empty string.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("id", visitorId == null ? "" : visitorId);
        params.put("code", visitorCode == null ? "" : visitorCode);
        return params;
    }

    @Override
    public void showRegistrationInfo(RegistrationInfoItemData registrationInfo) {

        // A null result, or one without a code, is ignored and leaves the screen unchanged.
        if (registrationInfo == null || TextUtils.isEmpty(registrationInfo.code)) {

            return;
        }

        this.registrationInfo = registrationInfo;
        bindVisitorInfo();
    }

    @Override
    public void showMessage(String msg) {

        // Needs the fragment's view to exist; an empty or null message is replaced with '未知错误'.
        Snackbar snackbar = Snackbar.make(getView(), TextUtils.isEmpty(msg) ? "未知错误" : msg, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        snackbar.show();
    }

    @Override
    public Map<String, String> getExtraParams() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("id", registrationInfo.id == null ? "" : registrationInfo.id);
        // A null reason is sent as ''; flag is '0' for accept or '1' for reject, set by
        // buttonClickListener.
        params.put("refuseReason", refuseReason == null ? "" : refuseReason);
        params.put("flag", operateFlag);
        return params;
    }

    @Override
    public void onConfirm(String reason) {

        // The reason is stored first because checkRegistration reads it back through
        // getExtraParams.
        refuseReason = reason;
        presenter.checkRegistration();
    }

    @OnClick({R.id.btn_visitor_detail_ok_click, R.id.btn_visitor_detail_err_click})
    void buttonClickListener(View view) {

        // Both actions need the record's id for getExtraParams, so nothing is sent without a
        // record.
        if (registrationInfo == null) {

            showMessage("数据有误");
            return;
        }

        switch (view.getId()) {

            case R.id.btn_visitor_detail_ok_click:

                operateFlag = "0";
                presenter.checkRegistration();
                break;

            case R.id.btn_visitor_detail_err_click:

                // Reject only opens the dialog; the request is sent from onConfirm once a reason
                // is confirmed.
                operateFlag = "1";
                refuseDialog = new VisitorInputDialog(getContext());
                refuseDialog.setConfirmListener(this);
                refuseDialog.show();
                break;
            default:
                break;

        }
    }

    @Override
    public void finishSubmit() {

        // After a successful check, the visitor is handed to the host in the same way as with the
        // out-list menu item.
        notifyVisitorOut();
    }

    @OnClick(R.id.iv_visitor_detail_num_click)
    void callPhoneClickListener() {

        // Dials the record's phone field; for example, phone '123' becomes the URI 'tel:123'.
        if (registrationInfo != null && !TextUtils.isEmpty(registrationInfo.phone)) {

            String phoneNumStr = "tel:" + registrationInfo.phone;

            // ACTION_CALL places the call directly and needs CALL_PHONE; without that permission,
            // only a message is shown and no request is made.
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {

                showMessage("没有手机权限请在设置中打开电话权限");
            }
            else {
                Logger.log("Intent CallPhone %s", phoneNumStr);
                Intent phoneIntent = new Intent(Intent.ACTION_CALL);
                phoneIntent.setData(Uri.parse(phoneNumStr));
                startActivity(phoneIntent);
            }
        }
    }
}
