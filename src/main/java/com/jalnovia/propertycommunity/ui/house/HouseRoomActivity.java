/*
 * Shows a house's rooms as tabs of a ViewPager, with one RoomInfoFragment per room keyed by house
 * id and room id. The house id comes from the launching intent. The house is loaded by the
 * presenter and reported to showHouse, which replaces the room list and refreshes the pager and
 * tabs. The toolbar button opens a dialog whose choices act on the house or on the room on screen.
 */
package com.jalnovia.propertycommunity.ui.house;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.houseinspect.HouseCacheData;
import com.jalnovia.propertycommunity.data.model.response.houseinspect.RoomInfoData;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.HouseRoomPresenter;
import unnamed.HouseRoomView;
import unnamed.RequestBuilder;

/**
 * The rooms of a house, one tab each. The toolbar's right button opens the shown room's problems,
 * records a problem there, or submits the inspection of the house.
 */
public class HouseRoomActivity extends BaseActivity implements HouseRoomView {

    @Inject
    public HouseRoomPresenter presenter;

    private String houseId;
    /**
     * Replaced wholesale in showHouse, not mutated. The pager adapter reads this field on each
     * call, so it sees the new list.
     */
    private List<RoomInfoData> rooms = new ArrayList<>();
    private ViewPager viewPager;

    public static void start(Context context, String houseId, String houseName) {
        Intent intent = new Intent(context, HouseRoomActivity.class);
        intent.putExtra("houseId", houseId);
        intent.putExtra("houseName", houseName);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_meterread_detail;
    }

    @Override
    public void initUI() {
        getActivityComponent().inject(this);
        houseId = getIntent().getStringExtra("houseId");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        ((TextView) findViewById(R.id.toolbar_title)).setText(getIntent().getStringExtra("houseName"));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView operButton = (TextView) findViewById(R.id.btn_title_right);
        operButton.setText("操作");
        operButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseOperation();
            }
        });

        viewPager = (ViewPager) findViewById(R.id.meterread_item_viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // A page is created from the room at its position, so positions must stay within
                // rooms.size().
                return RoomInfoFragment.newInstance(houseId, rooms.get(position).roomId);
            }

            @Override
            public int getCount() {
                return rooms.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return rooms.get(position).roomName;
            }
        });
        ((TabLayout) findViewById(R.id.meterread_item_tab)).setupWithViewPager(viewPager);

        presenter.attachView(this);
        Map<String, String> params = new ArrayMap<>();
        params.put("houseId", houseId);
        presenter.loadHouse(RequestBuilder.build(params));
    }

    private void chooseOperation() {
        // The room is captured when the dialog opens. With three rooms and page 2 shown, it is
        // rooms.get(2). With no rooms it is null and the dialog offers only the submit choice, so
        // indexes 1 and 2, which read room, cannot be chosen.
        final RoomInfoData room = rooms.isEmpty() ? null : rooms.get(viewPager.getCurrentItem());
        String[] operations = room == null ? new String[]{"提交验房"} : new String[]{"提交验房", "问题列表", "登记问题"};
        new AlertDialog.Builder(this).setItems(operations, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    // Submitting covers the whole house, so no room id is passed.
                    RoomProblemOperActivity.start(HouseRoomActivity.this, houseId, null, RoomProblemOperActivity.OPER_SUBMIT);
                } else if (which == 1) {
                    RoomProblemListActivity.start(HouseRoomActivity.this, houseId, room.roomId, room.roomName);
                } else {
                    RoomProblemOperActivity.start(HouseRoomActivity.this, houseId, room.roomId, RoomProblemOperActivity.OPER_SAVE);
                }
            }
        }).show();
    }

    @Override
    public void showHouse(HouseCacheData house) {
        // A null house or room list becomes an empty list, giving zero tabs rather than a crash in
        // getCount.
        rooms = house == null || house.roomList == null ? new ArrayList<RoomInfoData>() : house.roomList;
        // Tells the pager that the count and titles changed, so the tabs are rebuilt from the new
        // list.
        viewPager.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showError(String message) {
        // A null or empty message falls back to a generic error text.
        Snackbar.make(viewPager, TextUtils.isEmpty(message) ? "未知错误" : message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter before teardown, so results arriving later do not touch this
        // activity.
        presenter.detachView();
        super.onDestroy();
    }
}
