/*
 * Records a sign-point check for the current staff member at the device's location. initUI injects
 * the presenter and preferences, binds this activity as the presenter's view, starts location
 * updates in the application, and shows a settings prompt while GPS is off. Tapping the sign
 * button sends the staff id, company code, staff name and the application's stored longitude and
 * latitude to the presenter. The presenter answers through showSignPoint or showError. onDestroy
 * stops location updates and detaches the presenter.
 */
package com.jalnovia.propertycommunity.ui.signpoint;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.TCApplication;
import com.jalnovia.propertycommunity.data.model.response.SignPointData;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.views.dialog.SignPointFailDialog;
import com.jalnovia.propertycommunity.ui.views.dialog.SignPointSuccesDialog;

import javax.inject.Inject;

import unnamed.AppPreferences;
import unnamed.SignPointPresenter;
import unnamed.SignPointAddView;
import unnamed.TimeUtils;
import unnamed.Logger;

public class SignPointActivity extends BaseActivity implements View.OnClickListener, SignPointAddView  {

    @Inject public SignPointPresenter signPresenter;
    @Inject public AppPreferences userInfo;

    @Bind(R.id.activity_signpoint_jumpbtn) TextView jumpbtn;
    @Bind(R.id.activity_signpoint_setting) TextView setting;
    @Bind(R.id.activity_signpoint_signbtn) ImageView signbtn;
    @Bind(R.id.activity_signpoint_setting_layout) LinearLayout setting_layout;
    @Bind(R.id.loadingView) ProgressBar loadingView;

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Shows the row that links to location settings only while the GPS provider is disabled. It
     * runs at startup and again when the settings screen returns.
     */
    private void updateSettingLayout() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
            setting_layout.setVisibility(View.VISIBLE);
        } else {
            setting_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSignPoint(SignPointData data) {
        hideLoading();
        // Flag "0" means success. Check status "1" is saved under the company code and staff id,
        // and the dialog time under the staff code. Confirming the success dialog closes the
        // activity.
        if (data.getFlag().equals("0")){
            userInfo.saveCheckStatus(this, userInfo.getCompanyCode(), userInfo.getStaffId(), "1");
            userInfo.saveDialogTime(this, userInfo.getStaffCode(), TimeUtils.getCurrentTime());
            SignPointSuccesDialog signPointSuccesDialog = new SignPointSuccesDialog(this, new SignPointSuccesDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    finish();
                }
            }, R.style.transparent_dialog);
            signPointSuccesDialog.show();
        } else {
            // Any other flag shows the failure dialog, whose confirm does nothing, so the user
            // stays on this screen and can retry.
            SignPointFailDialog signPointFailDialog = new SignPointFailDialog(this, new SignPointFailDialog.ConfirmListener() {
                @Override
                public void onConfirm() {

                }
            }, 0);
            signPointFailDialog.show();
        }
    }

    @Override
    public void showError(String error) {
        // Clears the spinner started by the sign tap before showing the message.
        hideLoading();
        Snackbar.make(signbtn,error,Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_signpoint;
    }

    @Override
    public void initUI() {
        getActivityComponent().inject(this);
        signPresenter.bindView(this);
        jumpbtn.setOnClickListener(this);
        setting.setOnClickListener(this);
        signbtn.setOnClickListener(this);
        ((TCApplication) getApplication()).startLocation();
        updateSettingLayout();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the location-settings screen opened from onClick. Re-checking GPS here
        // hides the row once the user turns it on.
        switch (requestCode) {
            case 0:
                updateSettingLayout();
                break;
            default:
                break;
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_signpoint_jumpbtn:
                finish();
                break;
            case R.id.activity_signpoint_setting:
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 0);
                break;
            // The coordinates are fields on the application object, read at tap time, so they hold
            // whatever the location updates last stored there. The loading spinner stays until the
            // presenter calls back.
            case R.id.activity_signpoint_signbtn:
                Logger.log("longitude----->"+ String.valueOf(((TCApplication) getApplication()).longitude) + "---latitude--->"+ String.valueOf(((TCApplication) getApplication()).latitude));
                showLoading();
                signPresenter.createSignPoint(userInfo.getStaffId(), userInfo.getCompanyCode(), "0", "", userInfo.getStaffName(), String.valueOf(((TCApplication) getApplication()).longitude),String.valueOf(((TCApplication) getApplication()).latitude));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Stopping location here pairs with startLocation in initUI, and detaching pairs with
        // bindView there.
        super.onDestroy();
        ((TCApplication) getApplication()).stopLocation();
        signPresenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
