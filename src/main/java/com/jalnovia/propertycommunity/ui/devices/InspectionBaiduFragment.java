/*
 * Shows a device's stored latitude and longitude and lets the user submit a picture for that spot.
 * newInstance puts both values in the arguments, onCreate reads them back, and initUI shows them
 * and makes the submit button open the ImageChooser. Activity results are forwarded to the
 * chooser, the chosen path reaches onImageChosen, and the presenter submits it. On success the
 * screen is left through a back press; on failure a message is shown.
 */
package com.jalnovia.propertycommunity.ui.devices;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;

import javax.inject.Inject;

import unnamed.ImageChooser;
import unnamed.InspectionBaiduPresenter;
import unnamed.InspectionBaiduView;

/**
 * Shows the position of a device (latitude, longitude) for an inspection; a picture taken there is
 * submitted for that position.
 */
public class InspectionBaiduFragment extends BaseFragment implements InspectionBaiduView, ImageChooser.Listener {
    private static final String ARG_LATITUDE = "latitude";
    private static final String ARG_LONGITUDE = "longitude";

    @Inject
    public InspectionBaiduPresenter presenter;

    private String latitude;
    private String longitude;
    private ImageChooser imageChooser;

    public InspectionBaiduFragment() {
    }

    /**
     * Use this rather than the empty constructor: without arguments, latitude and longitude stay
     * null.
     */
    public static InspectionBaiduFragment newInstance(String latitude, String longitude) {
        InspectionBaiduFragment fragment = new InspectionBaiduFragment();
        Bundle args = new Bundle();
        args.putString(ARG_LATITUDE, latitude);
        args.putString(ARG_LONGITUDE, longitude);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the values from the arguments in onCreate brings them back when the system
        // recreates the fragment.
        if (getArguments() != null) {
            latitude = getArguments().getString(ARG_LATITUDE);
            longitude = getArguments().getString(ARG_LONGITUDE);
        }
        // Injection happens here so the presenter is set before initUI attaches it.
        getActivityComponent().inject(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_inspection_baidu;
    }

    @Override
    protected void initUI(View view) {
        presenter.attachView(this);
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        TextView location = (TextView) view.findViewById(R.id.tv_baidu_location);
        toolbar.setTitle("");
        title.setText("设备位置");
        toolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // Each value is printed as given, e.g. latitude 31.2 and longitude 121.5 appear on two
        // labelled lines.
        location.setText(String.format("纬度：%s\n经度：%s", latitude, longitude));
        // The chooser gets both the activity and this fragment, and this fragment is also
        // registered as its listener for the chosen picture.
        imageChooser = new ImageChooser(getActivity(), this);
        imageChooser.setChooserListener(this);
        view.findViewById(R.id.btn_baidu_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageChooser.openChooser();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed on; onImageChosen is the only place a picture reaches the
        // presenter.
        imageChooser.handleResult(requestCode, resultCode, data);
    }

    /** The picture goes up under the position it was taken for. */
    @Override
    public void onImageChosen(String path) {
        // The position is sent as one string, e.g. 31.2,121.5, with the tag inspection and the
        // picture's path.
        presenter.submitInspection(latitude + "," + longitude, "inspection", path);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the attach in initUI, which runs again for each new view.
        presenter.detachView();
    }

    @Override
    public void showError(String msg) {
        // The message is anchored on the fragment's view and its bar is tinted with colorPrimary.
        Snackbar snackbar = Snackbar.make(getView(), msg, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        snackbar.show();
    }

    @Override
    public void showSubmitSuccess() {
        // Success closes the screen the same way the toolbar's back arrow does.
        getActivity().onBackPressed();
    }

    public interface BaiduCallback {
        void showBaiduMap(String latitude, String longitude);
    }
}
