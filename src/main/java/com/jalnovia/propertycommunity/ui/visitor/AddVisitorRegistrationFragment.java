/*
 * Drives a visitor registration form. Each form row opens SecondaryActivity or
 * SelectSecondaryActivity with its own request code, and onActivityResult writes the returned
 * "Data" extra into the matching TextView. The owner phone result asks the presenter for rooms,
 * which come back through showRooms and fill roomsByAddress, while showReasons fills the reason
 * options and reasonIds. On submit the required fields are checked before
 * presenter.loadRegistrations is called. getParams then builds the request map from the displayed
 * texts, the room map, selectedHouse and the checked reason.
 */
package com.jalnovia.propertycommunity.ui.visitor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.VisitorHoseInfoData;
import com.jalnovia.propertycommunity.data.model.response.VisitorReasonData;
import com.jalnovia.propertycommunity.data.model.response.VisitorRoomData;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.views.MultiLineRadioGroup;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import unnamed.Logger;
import unnamed.SlideAnimation;
import unnamed.AddVisitorRegistrationPresenter;
import unnamed.VisitorRegistrationView;

public class AddVisitorRegistrationFragment extends BaseFragment implements VisitorRegistrationView {

    public static Fragment newInstance() {
        return new AddVisitorRegistrationFragment();
    }

    /**
     * Null until the inject call in onCreate runs, and every presenter call in this class depends
     * on it.
     */
    @Inject
    public AddVisitorRegistrationPresenter presenter;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.tv_title)
    TextView tv_title;

    @Bind(R.id.tv_add_visitor_master_phone_num)
    TextView tvMasterPhone;

    @Bind(R.id.tv_add_visitor_address)
    TextView tvMasterAddress;

    @Bind(R.id.tv_add_visitor_person_name_yz)
    TextView tvMasterName;

    @Bind(R.id.tv_visitor_guest_num)
    TextView tvGuestPhone;

    @Bind(R.id.tv_visitor_guest_name)
    TextView tvGuestName;

    @Bind(R.id.tv_visitor_guest_sex)
    TextView tvGuestSex;

    @Bind(R.id.tv_visitor_car_num)
    TextView tvGuestCarNum;

    @Bind(R.id.multi_line_radio_group)
    MultiLineRadioGroup radioGroup;

    @Bind(R.id.visitor_switch_btn)
    ImageView mNoticeSwitch;

    @Bind(R.id.rl_car_num_layout)
    View carNumView;

    /**
     * Holds the text of the checked reason option, and getParams uses it as the key into
     * reasonIds.
     */
    private String selectedReason = "";

    /**
     * Maps each reason name to its id. Names are the keys, so two reasons with the same name keep
     * only the later id, and entries from an earlier showReasons call are never removed.
     */
    private HashMap<String, String> reasonIds = new HashMap<>();

    /**
     * Keyed by each room's house info text. getParams looks rooms up by the address TextView's
     * text, and entries from earlier owner-phone lookups stay in the map.
     */
    private HashMap<String, VisitorRoomData> roomsByAddress = new HashMap<>();

    /**
     * Set only by the address picker result. getParams uses it only when the displayed address is
     * not a key of roomsByAddress.
     */
    private VisitorHoseInfoData selectedHouse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
    }

    @OnClick({R.id.ll_master_phone_click, R.id.ll_master_address_click, R.id.ll_onclick_guest_num,
            R.id.ll_onclick_guest_name, R.id.ll_onclick_guest_sex, R.id.visitor_switch_btn,
            R.id.rl_car_num_layout, R.id.btn_add_visitor_ok_click, R.id.btn_add_visitor_err_click})
    void buttonClickListener(View view) {
        // Each id listed in @OnClick reaches this switch; an id not handled by a case does
        // nothing.
        switch (view.getId()) {
            case R.id.visitor_switch_btn:
                // Flips the switch's selected state, and the car-number row is animated on every
                // toggle, whichever way it goes.
                if (mNoticeSwitch.isSelected()) {
                    mNoticeSwitch.setSelected(false);
                } else {
                    mNoticeSwitch.setSelected(true);
                }
                shakeCarNum();
                break;
            case R.id.rl_car_num_layout:
                // Request code 16949 is matched in onActivityResult, which writes the result into
                // tvGuestCarNum. The current text goes along as currentData.
                Intent carNumberIntent = new Intent(getContext(), SecondaryActivity.class);
                carNumberIntent.putExtra("title", "填写车牌号码");
                carNumberIntent.putExtra("type", 1);
                carNumberIntent.putExtra("currentData", tvGuestCarNum.getText().toString());
                startActivityForResult(carNumberIntent, 16949);
                break;
            case R.id.btn_add_visitor_ok_click:

                String homeAddress = tvMasterAddress.getText().toString();
                tvMasterPhone.getText().toString();
                String guestName = tvGuestName.getText().toString();
                String guestNum = tvGuestPhone.getText().toString();

                // The checks run in this order, so only the first missing field is reported. Sex,
                // car number and reason are not required. The no-rooms text counts as no house.
                if (TextUtils.isEmpty(homeAddress) || "未查询到房产,点击选择".equals(homeAddress)) {
                    showError("请选择房产信息");
                    return;
                }

                if (TextUtils.isEmpty(guestName)) {
                    showError("请填写访客姓名");
                    return;
                }

                if (TextUtils.isEmpty(guestNum)) {
                    showError("请填写访客电话");
                    return;
                }

                // Reached only when all three checks pass.
                presenter.loadRegistrations();

                break;
            case R.id.btn_add_visitor_err_click:
                // The cancel button leaves through the activity's back handling, the same as the
                // toolbar's home item.
                getActivity().onBackPressed();
                break;
            case R.id.ll_master_phone_click:
                Intent ownerPhoneIntent = new Intent(getContext(), SecondaryActivity.class);
                ownerPhoneIntent.putExtra("title", "业主电话");
                ownerPhoneIntent.putExtra("type", 0);
                ownerPhoneIntent.putExtra("currentData", tvMasterPhone.getText().toString());
                // Code 16945 also triggers presenter.loadRooms with the returned phone, so
                // choosing an owner phone can change the address shown.
                startActivityForResult(ownerPhoneIntent, 16945);

                break;
            case R.id.ll_master_address_click:

                // Sent without extras. Its 16950 result must carry a serialized
                // VisitorHoseInfoData.
                Intent addressIntent = new Intent(getContext(), SelectSecondaryActivity.class);

                startActivityForResult(addressIntent, 16950);

                break;
            case R.id.ll_onclick_guest_num:
                Intent guestPhoneIntent = new Intent(getContext(), SecondaryActivity.class);
                guestPhoneIntent.putExtra("title", "访客电话");
                guestPhoneIntent.putExtra("type", 0);
                guestPhoneIntent.putExtra("currentData", tvGuestPhone.getText().toString());
                startActivityForResult(guestPhoneIntent, 16946);
                break;
            case R.id.ll_onclick_guest_name:
                Intent guestNameIntent = new Intent(getContext(), SecondaryActivity.class);
                guestNameIntent.putExtra("title", "访客姓名");
                guestNameIntent.putExtra("type", 1);
                guestNameIntent.putExtra("currentData", tvGuestName.getText().toString());
                startActivityForResult(guestNameIntent, 16947);
                break;
            case R.id.ll_onclick_guest_sex:
                Intent guestSexIntent = new Intent(getContext(), SecondaryActivity.class);
                guestSexIntent.putExtra("title", "访客性别");
                guestSexIntent.putExtra("type", 3);
                guestSexIntent.putExtra("currentData", tvGuestSex.getText().toString());
                startActivityForResult(guestSexIntent, 16948);
                break;
        }
    }

    @Override
    public int getLayoutRes() {

        return R.layout.fragment_add_visitor_registration;
    }

    @Override
    protected void initUI(View v) {

        // The toolbar's own title is blanked, so the heading shown is the one in tv_title.
        toolbar.setTitle("");
        tv_title.setText("访客登记");
        // Needed so onOptionsItemSelected receives the home (up) item enabled below.
        setHasOptionsMenu(true);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The presenter is bound before any load call is made on it.
        presenter.bindView(this);
        radioGroup.setOnCheckedChangeListener(new MultiLineRadioGroup.OnOptionCheckedListener() {
            @Override
            public void onOptionChecked(ViewGroup group, RadioButton checkedOption) {
                // Keeps selectedReason in step with user choices; showReasons sets it directly for
                // the preselected option.
                selectedReason = checkedOption.getText().toString();
            }
        });

        presenter.loadReasons();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or other non-OK result leaves every field as it was. Past this point data is
        // used without a null check, so an OK result must carry an Intent.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 16949:
                String stringExtra = data.getStringExtra("Data");
                tvGuestCarNum.setText(stringExtra);
                break;
            case 16948:
                String guestSex = data.getStringExtra("Data");
                tvGuestSex.setText(guestSex);
                break;
            case 16947:
                String guestName = data.getStringExtra("Data");
                tvGuestName.setText(guestName);
                break;
            case 16946:
                String guestPhone = data.getStringExtra("Data");
                tvGuestPhone.setText(guestPhone);
                break;
            case 16945:

                String ownerPhone = data.getStringExtra("Data");
                tvMasterPhone.setText(ownerPhone);
                // The rooms for this phone arrive later through showRooms.
                presenter.loadRooms(ownerPhone);

                break;
            case 16950:

                // The cast requires the extra to be a VisitorHoseInfoData; getHouseInfo is then
                // called on it without a null check.
                selectedHouse = (VisitorHoseInfoData) data.getSerializableExtra("Data");

                tvMasterAddress.setText(selectedHouse.getHouseInfo());

                // When the house has no user name, the address is still shown but the owner phone
                // and name keep their previous text.
                if (TextUtils.isEmpty(selectedHouse.getUserName())) {
                    showError("没有找到该房间业主信息，请重新选择！");
                } else {
                    tvMasterPhone.setText(selectedHouse.getPhone());
                    tvMasterName.setText(String.format("业主：%s", selectedHouse.getUserName()));
                }

                break;
        }
    }

    @Override
    public void showReasons(List<VisitorReasonData> list) {
        // A null or empty list leaves the current options, selectedReason and reasonIds untouched.
        if (list != null && !list.isEmpty()) {
            radioGroup.clearOptions();
            // Names keep list order. For example, [A with id 3, B with id 7] gives options A and B
            // with A checked, and reasonIds {A:3, B:7}.
            String[] reasons = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                reasons[i] = list.get(i).name;
                reasonIds.put(list.get(i).name, list.get(i).id);
            }
            radioGroup.setOptions(reasons);
            // Preselecting the first option means a submit without touching the group still sends
            // a reason id.
            radioGroup.selectOption(reasons[0]);
            selectedReason = reasons[0];
            // Asks for a new measure and layout pass after the set of options has changed.
            radioGroup.requestLayout();
        }
    }

    @OnClick(R.id.iv_add_visitor_num_click)
    void callPhoneClickListener() {
        // With an empty owner phone, the click does nothing.
        String phone = tvMasterPhone.getText().toString();
        if (!TextUtils.isEmpty(phone)) {
            String intentUrl = "tel:" + phone;
            // The permission is only checked, never requested here, and a missing grant ends with
            // a message.
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                showError("没有手机权限请在设置中打开电话权限");

                return;
            }
            Logger.log("Intent CallPhone %s",intentUrl);
            // ACTION_CALL places the call directly, which is why CALL_PHONE must be granted first.
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse(intentUrl);
            intent.setData(data);
            startActivity(intent);
        }
    }

    @Override
    public void showError(String message) {
        // A null or empty message falls back to a fixed text. getView must be non-null, so this
        // only works while the fragment's view exists.
        Snackbar snackbar = Snackbar.make(getView(), TextUtils.isEmpty(message) ? "未知错误" : message,
                Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        snackbar.show();
    }

    @Override
    public void showSuccess() {
        // The success message reuses the same snackbar and colour as errors.
        showError("放行成功！");
        // After one second the screen closes. The getActivity check skips that step when the
        // fragment has been detached in the meantime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null)
                    getActivity().onBackPressed();
            }
        }, 1000);
    }

    @Override
    public ArrayMap<String, String> getParams() {

        String homeAddress = tvMasterAddress.getText().toString();
        String personPhone = tvMasterPhone.getText().toString();
        String guestName = tvGuestName.getText().toString();
        String guestNum = tvGuestPhone.getText().toString();
        String guestSex = tvGuestSex.getText().toString();
        String carNum = tvGuestCarNum.getText().toString();

        // This literal text is sent as an empty car number.
        if ("点击输入".equals(carNum)) {
            carNum = "";
        }

        String cellId = "";
        String houseCode = "";
        String userId = "";
        String userName = "";

        // The displayed address is matched against roomsByAddress first, then selectedHouse is
        // tried, and otherwise all four house fields are sent empty. For example, after a phone
        // lookup returns a room whose house info is X, an address of X sends that room's ids even
        // if selectedHouse is set.
        VisitorRoomData room = roomsByAddress.get(homeAddress);

        if (room == null) {

            if (selectedHouse != null) {

                cellId = selectedHouse.getCellId();
                houseCode = selectedHouse.getHouseCode();

                userId = selectedHouse.getUserId();
                userName = selectedHouse.getUserName();
            }

        } else {

            cellId = room.getCellId();
            houseCode = room.getHouseCode();

            userId = room.getUserId();
            userName = room.getUserName();
        }

        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("cellId", cellId);
        params.put("houseCode", houseCode);
        params.put("userId", userId);
        params.put("userName", userName);
        params.put("phone", personPhone);
        params.put("visitorName", guestName);
        params.put("visitorPhone", guestNum);
        // Only the exact text 先生 gives "1"; any other value, including an empty one, gives "2".
        params.put("gender", "先生".equals(guestSex) ? "1" : "2");
        // This is null when selectedReason is not a key, for example before any reasons were
        // loaded.
        params.put("reasonId", reasonIds.get(selectedReason));
        params.put("carNo", carNum);

        return params;
    }

    @Override
    public void showRooms(List<VisitorRoomData> list) {
        if (list == null || list.isEmpty()) {
            // This placeholder is the text that the submit check rejects as no house.
            tvMasterAddress.setText("未查询到房产,点击选择");
        } else {
            for (VisitorRoomData dat : list) {
                // All rooms are stored before anything is shown, because the dialog callback below
                // looks them up here.
                roomsByAddress.put(dat.getHouseinfo(), dat);
            }
            // A single room fills the address and owner name at once. The owner phone keeps the
            // value the user entered.
            if (list.size() == 1) {
                tvMasterAddress.setText(list.get(0).getHouseinfo());
                tvMasterName.setText(String.format("业主：%s", list.get(0).getUserName()));
            } else {
                final VisitorRoomDialogFragment roomDialog = new VisitorRoomDialogFragment();
                roomDialog.setRoomList(list);
                roomDialog.setListener(new VisitorRoomDialogAdapter.OnHouseSelectedListener() {
                    @Override
                    public void onHouseSelected(String hoseInfo) {

                        // hoseInfo must be a key of roomsByAddress, since getUserName is called on
                        // the lookup result without a null check.
                        Logger.log("hoseInfo:%s userName:%s", hoseInfo, roomsByAddress.get(hoseInfo).getUserName());

                        tvMasterAddress.setText(hoseInfo);
                        tvMasterName.setText(String.format("业主：%s", roomsByAddress.get(hoseInfo).getUserName()));
                        roomDialog.dismiss();

                    }
                });
                roomDialog.show(getFragmentManager(), "RoomDialog");
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
        }
        // Home still falls through to super, and its result is what gets returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Plays a SlideAnimation on the car-number row. It is called from each toggle of the notice
     * switch.
     */
    private void shakeCarNum() {
        SlideAnimation slideAnimation = new SlideAnimation(carNumView);
        carNumView.startAnimation(slideAnimation);
    }

}
