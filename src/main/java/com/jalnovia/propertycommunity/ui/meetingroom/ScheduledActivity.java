/*
 * Lets the user pick a building and a start-to-end time range and browse its meeting rooms in
 * tabs. initUI seeds a default range that starts at the next half or full hour and lasts one hour,
 * injects the presenter and reads two codes from preferences. onResume then starts location until
 * a fix with an address arrives, and that fix sends a room-type request through the presenter. The
 * presenter answers in showMeetingRoomType, which builds the pager adapter and tabs. Later time
 * picks in onTimeSet and building picks returned to onActivityResult push the new range or
 * building id into that adapter and refresh its fragments.
 */
package com.jalnovia.propertycommunity.ui.meetingroom;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.meeting.MeetingRoom;
import com.jalnovia.propertycommunity.data.model.response.meeting.MeetingRoomType;
import com.jalnovia.propertycommunity.data.model.response.meeting.ScheduledAllOffices;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import unnamed.AppLogger;
import unnamed.LocationHelper;
import unnamed.ScheduledPresenter;
import unnamed.MeetingRoomTypeView;
import unnamed.MeetingRoomView;
import unnamed.RequestBuilder;
import unnamed.ScheduledMRoomPagerAdapter;
import unnamed.AppPreferences;
import unnamed.VersionUtils;

public class ScheduledActivity extends BaseActivity implements MeetingRoomView,
        BDLocationListener, MeetingRoomTypeView {

    @Bind(R.id.llayout)
    RelativeLayout mLlayout;
    @Bind(R.id.tablayout)
    TabLayout mTableLayout;
    @Bind(R.id.meterread_item_viewpager)
    ViewPager mViewPager;
    @Bind(R.id.scheduled_time_start_time)
    TextView startTimeTv;
    @Bind(R.id.scheduled_time_end_time)
    TextView endTimeTv;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Request code for the office chooser; onActivityResult reads it as this.requestCode because
     * its own parameter has the same name.
     */
    public static int requestCode = 1;

    /**
     * Range as text, shown in the two labels and handed to the pager adapter; onTimeSet keeps it
     * in step with startLTime and endLTime.
     */
    public String startTimeStr, endTimeStr;
    /**
     * 刷新fragment
     */
    public ScheduledMRoomPagerAdapter pagerAdapter;
    public List<MeetingRoom> meetingRooms;

    @Inject
    public ScheduledPresenter meetingPresenter;

    public MeetingRoomType roomType;

    // 用户是否选择了初始时间
    public boolean startTimePicked = false;
    /**
     * onTimeSet sets one of these for the picker that fired and clears both before validating, so
     * they gate the checks only within that one call.
     */
    public boolean endTimePicked = false;
    /**
     * Becomes true once a fix with an address has requested room types; it gates the office
     * chooser on the title and stops onResume from locating again.
     */
    public boolean locationSuccess = false;// 定位是否成功

    public long startLTime;// 开始时间的时间戳
    public long endLTime;// 结束时间的时间戳
    public long lastUpdateTime;
    /**
     * The default start parsed in initUI; the seven-day limit in onTimeSet counts from this value,
     * not from the current time.
     */
    public long dayStartTime;// 默认开始时间
    public long dayEndTime;// 默认结束时间

    public double longitude;//定位经度
    public double latitude;//定位纬度

    public String buildingName;//楼栋名字
    /**
     * cityCode and districtCode are filled from AppPreferences in initUI and sent with the
     * coordinates in the location request.
     */
    public String cityCode;
    public String districtCode;

    @Inject
    public AppPreferences userSession;

    /**
     * Launches this screen with a scene-transition animation built from the calling activity; the
     * navigation button set in initUI finishes after the transition on Lollipop and later.
     */
    public static void start(Activity activity) {

        Intent intent = new Intent(activity, ScheduledActivity.class);

        ActivityOptionsCompat angle = ActivityOptionsCompat.makeSceneTransitionAnimation(activity);
        ActivityCompat.startActivity(activity, intent, angle.toBundle());
    }

    /**
     * Whole days from startTime to endTime, truncated toward zero by integer division: 7 days 23
     * hours gives 7, so the check "> 7" in onTimeSet admits anything under eight full days. A
     * negative argument returns 0, and an end 5 hours before the start also gives 0.
     */
    public static long daysBetween(long startTime, long endTime) {
        long day = 0;
        if (startTime < 0 || endTime < 0)
            return day;
        day = -1;
        try {
            Date date1 = new Date(startTime);
            Date date2 = new Date(endTime);
            day = (date2.getTime() - date1.getTime()) / (24 * 60 * 60 * 1000);
            AppLogger.d("day = " + day);
        } catch (Exception e) {
            return day;
        }

        return day;
    }

    /**
     * Makes this activity the LocationHelper listener before starting it; results arrive in
     * onReceiveLocation, and onDestroy stops and releases the helper.
     */
    private void startLocating() {
        LocationHelper.init(this);
        LocationHelper.setListener(this);
        LocationHelper.start();
    }

    /**
     * 将20xx-xx-xx xx:xx格式的时间转换为时间戳 如果传入的字符串为空，则返回-1
     *
     * @param time 20xx-xx-xx xx:xx格式的时间字符串
     */
    public long parseTime(String time) {
        // -1 is what callers get when the text does not parse. SimpleDateFormat is lenient by
        // default, so the unpadded month, day and hour produced by defaultStartTime still parse.
        long result = -1;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date day = formatter.parse(time);
            result = day.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Builds today's next half or full hour as unpadded text: at 14:10 it gives 14:30 and at 14:45
     * it gives 15:00. The minutes appended are only ":30" or ":00".
     */
    public String defaultStartTime() {
        String startTimeStr = "";

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        startTimeStr = year + "-" + month + "-" + day+" ";
        int currentHour=calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute=calendar.get(Calendar.MINUTE);
        if(currentMinute<30){
            startTimeStr+= currentHour+":30";
        }else{
            startTimeStr+= (currentHour+1)+":00";
        }
        AppLogger.d("getStartTime() startTimeStr= %s" + startTimeStr);
        return startTimeStr;

    }

    /**
     * Presenter callback for the located building. It sets the title and buildingName, then builds
     * a fresh pager adapter from the current range and building id and attaches it, so each
     * response rebuilds all tabs.
     */
    @Override
    public void showMeetingRoomType(MeetingRoomType meetingRoomType) {
        roomType = meetingRoomType;
        meetingRooms = roomType.getResourceList();
        toolbarTitle.setText(roomType.getBuildingName());
        buildingName = roomType.getBuildingName();
        pagerAdapter = new ScheduledMRoomPagerAdapter(getSupportFragmentManager(), meetingRooms, startTimeStr, endTimeStr);
        pagerAdapter.setKeyword(roomType.getBuildingId());
        mViewPager.setAdapter(pagerAdapter);// 与适配器绑定
        mViewPager.setCurrentItem(0);// 设置当前页面
        mViewPager.setPageMargin(3);
        // The tabs are taken from the pager, so this call must come after setAdapter.
        mTableLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Handles both pickers, told apart by the tag each was shown with. A start on a different day
     * from the current end moves the end to one hour after the new start, and an end on a
     * different day moves the start to one hour before it. Example: with the end at 10:30 today, a
     * start picked at 09:00 two days later sets the end to 10:00 that day.
     */
    @Override
    public void onTimeSet(TimePickerDialog timePickerView, long timeSet) {
        String tag = timePickerView.getTag();
        if (tag.equals("starttimePicker")) {
            startTimePicked = true;
            startLTime = timeSet;
            if (!isSameDay(startLTime, endLTime)) {
                endLTime = timeSet + 3600000L;
            }

        } else if (tag.equals("endtimePicker")) {
            endTimePicked = true;
            endLTime = timeSet;
            if (!isSameDay(startLTime, endLTime)) {
                startLTime = timeSet - 3600000L;
            }
        }
        startTimeStr = formatTime(startLTime);
        startTimeTv.setText(startTimeStr);
        endTimeStr = formatTime(endLTime);
        endTimeTv.setText(endTimeStr);

        // Taken on every pick, so the past-time check compares the start with the moment of this
        // pick.
        lastUpdateTime = System.currentTimeMillis();

        // Both flags are false only when the tag matched neither picker; the labels are then
        // rewritten but nothing is validated.
        if (startTimePicked || endTimePicked) {
            startTimePicked = false;
            endTimePicked = false;
            // The checks run in order and stop at the first failure: start already past, equal
            // times, end before start, start seven or more whole days after dayStartTime, then
            // minutes other than :00 or :30. Only a range that passes all of them reaches the
            // adapter.
            if (startLTime < lastUpdateTime) {
                showMessage("该时间段的会议室不可预订！");
            } else if (startLTime == endLTime) {
                showMessage("开始时间和结束时间相同了！");
            } else if (startLTime > endLTime) {
                showMessage("结束时间早于开始时间了!");
            } else if (daysBetween(dayStartTime, startLTime) > 7) {
                // 预订的时间为7天以内
                showMessage("只能预订7天内的会议室");
            } else {


                if (!isHalfOrFullHour(startLTime) || !isHalfOrFullHour(endLTime)) {
                    showMessage("请选择整点或半点");
                } else {
                    // When an adapter exists, the new range is pushed into it and its fragments
                    // reload; otherwise a new adapter is built from meetingRooms and the range.
                    if (pagerAdapter != null) {
                        AppLogger.d("null != mScheduledPagerAdatper");
                        pagerAdapter.setDateRange(startTimeStr, endTimeStr);
                        pagerAdapter.refreshAllFragments();
                    } else {
                        AppLogger.d("null == mScheduledPagerAdatper");
                        pagerAdapter = new ScheduledMRoomPagerAdapter(getSupportFragmentManager(), meetingRooms, startTimeStr, endTimeStr);
                        pagerAdapter.refreshAllFragments();
                    }
                }
            }
        }
    }

    /**
     * Reads only the minute field in the default time zone and ignores seconds, so 10:30:45 still
     * passes.
     */
    public boolean isHalfOrFullHour(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int minute = calendar.get(Calendar.MINUTE);
        if (minute == 30 || minute == 0) {
            return true;
        }
        return false;
    }

    /**
     * 判断传入的两个时间是否为同一天
     */
    public boolean isSameDay(long firstTime, long secondTime) {

        // Compares calendar dates in the default time zone by formatting both times as yyyy-MM-dd
        // text; 23:59 and 00:01 of the next day count as different days.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = new Date(firstTime);
        Date date2 = new Date(secondTime);
        String firstType = format.format(date1);
        String secondType = format.format(date2);
        return firstType.equals(secondType);
    }

    /**
     * Ends one hour after defaultStartTime under the same rounding: at 14:10 it gives 15:30 and at
     * 14:45 it gives 16:00.
     */
    public String defaultEndTime() {
        String endTimeStr = "";
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        endTimeStr = year + "-" + month + "-" + day+" ";
        int currentHour=calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute=calendar.get(Calendar.MINUTE);
        if(currentMinute<30){
            endTimeStr+= (currentHour+1)+":30";
        }else{
            endTimeStr+= (currentHour+1+1)+":00";
        }
        AppLogger.d("getEndTime() endTimeStr= %s" + endTimeStr);
        return endTimeStr;
    }

    /**
     * Zero-padded yyyy-MM-dd HH:mm, the same pattern parseTime reads, so once a picker fires the
     * labels switch from the unpadded defaults to padded text.
     */
    public String formatTime(long millseconds) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return dateFormat.format(new Date(millseconds));
    }

    /**
     * A long Snackbar anchored on the root layout and tinted with the primary colour; onTimeSet
     * shows every validation message through it.
     */
    public void showMessage(String message) {
        Snackbar snackbar = Snackbar.make(mLlayout, message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        snackbar.show();
    }

    /**
     * One handler for the four clickable views wired in the view binder, dispatched by view id.
     */
    @OnClick({R.id.scheduled_time_start_time, R.id.scheduled_time_end_time, R.id.toolbar_title, R.id.activity_scheduled_my_btn})
    public void onClick(View mCurrentClickView) {
        switch (mCurrentClickView.getId()) {

            case R.id.toolbar_title:
                AppLogger.d("locationSuccess = " + locationSuccess);
                // The office chooser opens only after a location fix; before that, a title tap
                // does nothing.
                if (locationSuccess) {
                    Intent intent = new Intent(this, ScheduledAllOfficeActivity.class);
                    intent.putExtra("title", buildingName);
                    // The chosen office comes back in onActivityResult under this same request
                    // code.
                    startActivityForResult(intent, requestCode);
                }
                break;
            case R.id.activity_scheduled_my_btn:
                MyScheduledListActivity.start(this);
                break;
            case R.id.scheduled_time_start_time:
                showStartTimePicker();
                break;
            case R.id.scheduled_time_end_time:
                showEndTimePicker();
                break;
        }
    }

    /**
     * 显示开始时间日期控件
     */
    public void showStartTimePicker() {
        TimePickerDialog mDialogYearMonthDay = new TimePickerDialog.a()
                .a(this)
                .a("取消")
                .b("确定")
                .a(true)
                .b(true)
                .c(true)
                .a(getResources().getColor(R.color.colorPrimary))
                .a(Type.ALL)
                .b(getResources().getColor(R.color.timetimepicker_default_text_color))
                .c(getResources().getColor(R.color.timepicker_toolbar_bg))
                .d(12)
                .a();
        // onTimeSet matches the tag "starttimePicker" to treat the result as the new start.
        mDialogYearMonthDay.show(getSupportFragmentManager(), "starttimePicker");
    }

    public void showEndTimePicker() {
        TimePickerDialog mDialogYearMonthDay = new TimePickerDialog.a()
                .a(this)
                .a("取消")
                .b("确定")
                .a(true)
                .b(true)
                .c(true)
                .a(getResources().getColor(R.color.colorPrimary))
                .a(Type.ALL)
                .b(getResources().getColor(R.color.timetimepicker_default_text_color))
                .c(getResources().getColor(R.color.timepicker_toolbar_bg))
                .d(12)
                .a();

        // onTimeSet matches the tag "endtimePicker" to treat the result as the new end.
        mDialogYearMonthDay.show(getSupportFragmentManager(), "endtimePicker");
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_scheduled_main;
    }

    /**
     * Sets up the toolbar and back navigation, resets the flags, seeds the range labels and
     * timestamps from the defaults, then injects the presenter and preferences.
     */
    @Override
    public void initUI() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                if (VersionUtils.isAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });

        locationSuccess = false;
        startTimePicked = false;
        endTimePicked = false;
        startTimeStr = defaultStartTime();
        endTimeStr = defaultEndTime();
        startTimeTv.setText(startTimeStr);
        endTimeTv.setText(endTimeStr);

        // The timestamps are parsed from the default text, so validation in onTimeSet starts from
        // the range shown; dayStartTime fixes the base for the seven-day limit.
        startLTime = parseTime(defaultStartTime());
        endLTime = parseTime(defaultEndTime());
        lastUpdateTime = System.currentTimeMillis();
        dayStartTime = parseTime(defaultStartTime());
        dayEndTime = parseTime(defaultEndTime());
        AppLogger.d("startLTime = " + startLTime + " endLTime:" + endLTime + " startTimeTv:" + defaultStartTime() + " endTimeTv" + defaultEndTime());


        // Injection must come before the presenter and userSession are used just below.
        getActivityComponent().inject(this);
        meetingPresenter.attachScheduledView(this);
        // These two preference values become the first two arguments of the location request built
        // in onReceiveLocation.
        cityCode = userSession.getStaffId();
        districtCode = userSession.getCompanyCode();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // this.requestCode is the static field, not the parameter of the same name. Only a result
        // with resultCode 0 and a cityOffice extra changes the building.
        if (requestCode == this.requestCode && resultCode == 0) {
            if (data != null && data.getSerializableExtra("cityOffice") != null) {
                ScheduledAllOffices.CityOffice cityOffice = (ScheduledAllOffices.CityOffice) data.getSerializableExtra("cityOffice");
                AppLogger.d("ScheduledActivity  onActivityResult() builingId = " + cityOffice.getBuildingId());
                // An existing adapter gets the new building id and reloads its fragments;
                // otherwise a new adapter is created that holds the id.
                if (pagerAdapter != null) {
                    pagerAdapter.setKeyword(cityOffice.getBuildingId());
                    pagerAdapter.refreshAllFragments();
                } else {
                    pagerAdapter = new ScheduledMRoomPagerAdapter(getSupportFragmentManager(), meetingRooms, startTimeStr, endTimeStr);
                    pagerAdapter.setKeyword(cityOffice.getBuildingId());
                }
                toolbarTitle.setText(cityOffice.getBuildingName());
                buildingName = cityOffice.getBuildingName();
            }
        }

    }

    /**
     * Detaches this view from the presenter attached in initUI, then stops and releases the
     * LocationHelper that startLocating initialised.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        meetingPresenter.detachView();
        LocationHelper.stop();
        LocationHelper.release();
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        AppLogger.d(bdLocation.getAddrStr() + " :" + bdLocation.getLatitude() + " :" + bdLocation.getLongitude()
                + " 时间：" + bdLocation.getTime());
        // Only a fix carrying an address is used. The listener is then removed, so room types load
        // once per registration. onResume registers it again through startLocating until a fix succeeds.
        if (bdLocation.getAddrStr() != null) {
            latitude = bdLocation.getLatitude();
            longitude = bdLocation.getLongitude();
            // The coordinates go into the request as decimal text, alongside cityCode and
            // districtCode read in initUI.
            final ObjectBaseData baseData = RequestBuilder.buildLocationRequest(cityCode, districtCode,
                    "" + longitude, "" + latitude);
            meetingPresenter.loadMeetingRoomTypes(baseData);
            locationSuccess = true;
            LocationHelper.removeListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped once locationSuccess is set, so returning from the office chooser or the
        // bookings list does not start locating again.
        if (!locationSuccess) {
            startLocating();
        }
    }
}
