/*
 * Shows one room's name, area and problem count in a single text view. newInstance stores the
 * house and room ids as fragment arguments, and initUI reads them back into a request map for the
 * presenter. The presenter answers through showRoomInfo or showError. The presenter is injected in
 * onCreate, so it has to be in place before initUI uses it. onDestroy detaches the view so later
 * answers stop reaching it.
 */
package com.jalnovia.propertycommunity.ui.house;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.houseinspect.RoomInfoData;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;

import java.util.Map;

import javax.inject.Inject;

import unnamed.RequestBuilder;
import unnamed.RoomInfoPresenter;
import unnamed.RoomInfoView;

/**
 * One room of the house: its name, area and number of recorded problems.
 */
public class RoomInfoFragment extends BaseFragment implements RoomInfoView {

    @Inject
    public RoomInfoPresenter presenter;

    private TextView infoText;

    /**
     * The ids travel as fragment arguments rather than as fields, so they are still there if the
     * system recreates the fragment; initUI reads them under the same keys.
     */
    public static RoomInfoFragment newInstance(String houseId, String roomId) {
        RoomInfoFragment fragment = new RoomInfoFragment();
        Bundle args = new Bundle();
        args.putString("houseId", houseId);
        args.putString("roomId", roomId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_text_detail;
    }

    @Override
    protected void initUI(View view) {
        // The shared text-detail layout has its own toolbar, which this fragment hides.
        view.findViewById(R.id.toolbar).setVisibility(View.GONE);
        infoText = (TextView) view.findViewById(R.id.tv_detail);
        // Attached before the load is issued, so the presenter has a view to answer to.
        presenter.attachView(this);
        Map<String, String> params = new ArrayMap<>();
        params.put("houseId", getArguments().getString("houseId"));
        params.put("roomId", getArguments().getString("roomId"));
        presenter.loadRoomInfo(RequestBuilder.build(params));
    }

    @Override
    public void showRoomInfo(RoomInfoData room) {
        // A null result leaves whatever text was shown before.
        if (room == null) return;
        // Three lines: for a room named A with area 12.5 and 3 problems, the text is "A", then the
        // area line ending in 12.5, then the problem-count line ending in 3.
        infoText.setText(room.roomName + "\n面积：" + room.area + "\n问题数：" + room.problemNum);
    }

    @Override
    public void showError(String message) {
        // A null or empty message falls back to a fixed text; the snackbar is anchored on the info
        // text view.
        Snackbar.make(infoText, TextUtils.isEmpty(message) ? "未知错误" : message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
