/*
 * Hosts the inspection task screen: a toolbar title, a tab strip and a pager of three
 * InspectionTaskListFragment pages. The pages depend on the task type argument: "2" gives the
 * review set 3 to 5, and anything else gives 0 to 2. The toolbar opens a filter dialog that
 * refreshes every child list, or starts a QR scan once the needed permissions are held. A scanned
 * equipment id goes either to the presenter, which answers through showSubTask, or straight to the
 * host's TaskListCallback. onCreate must read arguments and inject before initUI runs.
 */
package com.jalnovia.propertycommunity.ui.devices;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.InspectionSubTaskData;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.zbar.lib.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppPreferences;
import unnamed.AppRepository;
import unnamed.Logger;
import unnamed.PermissionDialog2;
import unnamed.InspectionTaskPresenter;
import unnamed.SubTaskView;

/**
 * 巡检任务列表
 */
public class InspectionTaskFragment extends BaseFragment implements InspectionTaskSelectFragmentDialog.TaskSelectListener, SubTaskView {
    /**
     * Bundle key under which newInstance stores the task type; onCreate reads it back into
     * taskType.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Static, so the value set by the latest initUI is shared by every instance; checkPermissions
     * asks for coarse location only while it is true.
     */
    public static boolean isLocationRequired = false; //标记是否需要定位权限

    /**
     * Loads sub-tasks for a scanned equipment id and reports back through SubTaskView; it is
     * detached and set to null in onDetach, so it is usable only between onCreate and onDetach.
     */
    @Inject
    public InspectionTaskPresenter presenter;
    @Inject
    public AppPreferences userSession;
    /**
     * Consulted only in initUI, to set isLocationRequired from the staff id and company code.
     */
    @Inject
    public AppRepository deviceRepository;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tabs)
    TabLayout mTabLayout;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Task type from the arguments. "2" switches the title, tabs and scan menu to the review
     * variant; any other value, including null, gives the inspection variant.
     */
    private String taskType;
    /**
     * Host activity, set in onAttach and cleared in onDetach; it receives sub-task and equipment
     * selections from scans.
     */
    private InspectionTaskListFragment.TaskListCallback listener;
    /**
     * userId and communityId are filled in initUI from the session and sent to the presenter with
     * each scanned equipment id.
     */
    private String userId;
    private String communityId;

    public InspectionTaskFragment() {
    }

    /**
     * Stores the task type in the arguments so it survives the fragment being recreated through
     * the empty constructor.
     */
    public static InspectionTaskFragment newInstance(String task_type) {
        InspectionTaskFragment fragment = new InspectionTaskFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, task_type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns true only when scanning may start at once: below API 23, or when every needed
     * permission is already held. Otherwise it requests the missing ones, directly or after a
     * rationale dialog, and returns false. The grant arrives in onRequestPermissionsResult, which
     * calls startScan again.
     */
    private boolean checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final List<String> permissions = new ArrayList<>();

            // Location joins the list only while isLocationRequired is true; when it is false,
            // only CAMERA can be requested.
            if (isLocationRequired && ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager
                    .PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }

            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager
                    .PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }

            if (permissions.isEmpty()) {
                return true;
            } else if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION) && !shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                // Request code 0x7e ties this request to its branch in onRequestPermissionsResult.
                requestPermissions(permissions.toArray(new String[permissions.size()]), 0x7e);
            } else {
                // The text follows the same flag as the list: both permissions are mentioned when
                // location is required, otherwise only the camera.
                final String rationale = isLocationRequired ? "需要您提供定位权限和相机权限以便您签到及快速扫描二维码" : "需要您提供相机权限以便您快速扫描二维码";

                PermissionDialog2 permissionDialog = new PermissionDialog2(getContext(), rationale);

                permissionDialog.setOnConfirmListener(new PermissionDialog2.OnPermissionConfirmListener() {
                    @Override
                    public void onConfirm(View view) {
                        // permissions is final so this listener can capture it; the request is
                        // sent only if the user confirms the dialog.
                        requestPermissions(permissions
                                .toArray(new String[permissions.size()]), 0x7e);
                    }
                });

                permissionDialog.show();
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Opens the scanner only after checkPermissions passes; its answer comes back through
     * onActivityResult.
     */
    private void startScan() {
        if (checkPermissions()) {
            Intent i = new Intent(getContext(), CaptureActivity.class);
            i.putExtra("type", "inspection");
            // onActivityResult branches on the result code alone, not on this request code.
            startActivityForResult(i, 200);
        }
    }

    /**
     * Builds the three pages in tab order. The integer given to each InspectionTaskListFragment
     * becomes its position, which selects what that list loads: 3, 4 and 5 for task type "2",
     * otherwise 0, 1 and 2.
     */
    public void setupViewPager() {
        TabPagerAdapter mPageAdapter = new TabPagerAdapter(getChildFragmentManager());
        if ("2".equals(taskType)) {
            mPageAdapter.addFragment(InspectionTaskListFragment.newInstance(3), "待确认");
            mPageAdapter.addFragment(InspectionTaskListFragment.newInstance(4), "待接班");
            mPageAdapter.addFragment(InspectionTaskListFragment.newInstance(5), "已审核");
        } else {
            mPageAdapter.addFragment(InspectionTaskListFragment.newInstance(0), "待处理");
            mPageAdapter.addFragment(InspectionTaskListFragment.newInstance(1), "已完成");
            mPageAdapter.addFragment(InspectionTaskListFragment.newInstance(2), "已延期");
        }

        // This must be set before initUI calls mTabLayout.setupWithViewPager, which takes the tab
        // titles from getPageTitle.
        mViewPager.setAdapter(mPageAdapter);
    }

    @Override
    public void showSubTask(InspectionSubTaskData taskData) {
        Logger.debug(taskData.toString());

        String taskType = "0";
        if ("0".equals("0") || "3".equals("0")) {
            if ("1".equals(taskData.isJump)) {
                taskType = "3";
            } else {
                taskType = "0";
            }
        }

        boolean isFacilityCheck = "0".equals(taskType) && !taskData.latitude.isEmpty();

        // Every scanned sub-task is forwarded with menu_type 0 and an empty typeName.
        listener.onDevicesListItemListener(taskData.taskType, taskType, 0, isFacilityCheck, "", taskData);
    }

    @Override
    public void onSelectionConfirmed() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (int i = 0; i < fragments.size(); i++) {
            ((InspectionTaskListFragment) fragments.get(i)).refreshData();
        }
    }

    @Override
    public void showError(String error) {
        // getView() anchors the Snackbar, so the fragment's view must exist when this is called.
        Snackbar snackbar = Snackbar.make(getView(), error, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        snackbar.show();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_inspection_task;
    }

    @Override
    protected void initUI(View view) {
        setHasOptionsMenu(true);
        toolbar.setTitle("");
        this.userId = userSession.getStaffId();
        this.communityId = userSession.getCompanyCode();
        // Sets the shared static flag from whether the repository has an entry for this staff id
        // and company code.
        isLocationRequired = deviceRepository.checkExists(userId, communityId);

        presenter.bindView(this);

        if ("2".equals(taskType)) {
            tv_title.setText("审核任务");
        } else {
            tv_title.setText("巡检任务");
        }

        // The scan menu appears only for non-review task types, the same rule as in
        // onCreateOptionsMenu.
        if (!"2".equals(taskType)) {
            toolbar.inflateMenu(R.menu.menu_inspection_scan);
        }

        // Handles clicks on toolbar menu items for the same ids as onOptionsItemSelected. Its
        // filter dialog gets an inline listener with the same refresh loop as
        // onSelectionConfirmed.
        toolbar.setOnMenuItemClickListener(
                new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case android.R.id.home:
                                getActivity().onBackPressed();
                                break;
                            case R.id.menu_list_select:
                                FragmentTransaction trans = getFragmentManager()
                                        .beginTransaction();

                                // Removing any earlier dialog with this tag in the same
                                // transaction keeps at most one filter dialog.
                                Fragment prev = getFragmentManager().findFragmentByTag("InspectionTaskSelectFragmentDialog");
                                if (prev != null) {
                                    trans.remove(prev);
                                }
                                // The back stack entry lets the back button dismiss the dialog.
                                trans.addToBackStack(null);
                                trans.setCustomAnimations(R.anim.slide_in_right,
                                        R.anim.slide_out_left,
                                        R.anim.slide_in_left,
                                        R.anim.slide_out_right);

                                InspectionTaskSelectFragmentDialog.newInstance(new InspectionTaskSelectFragmentDialog.TaskSelectListener() {
                                    @Override
                                    public void onSelectionConfirmed() {
                                        List<Fragment> fragments = getChildFragmentManager().getFragments();
                                        for (int i = 0; i < fragments.size(); i++) {
                                            ((InspectionTaskListFragment) fragments.get(i)).refreshData();
                                        }
                                    }
                                }).show(trans, "InspectionTaskSelectFragmentDialog");
                                break;
                            case R.id.menu_scan:
                                startScan();
                                break;
                        }
                        // Returns false for every item, handled or not.
                        return false;
                    }
                }
        );
        toolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        // The pager is filled only when bound, but setupWithViewPager below runs in either case.
        if (mViewPager != null) {
            setupViewPager();
        }

        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (200 == resultCode) {
            String result = "";
            String equipmentName = "";
            int index = 0;
            if (data.hasExtra("result")) {
                result = data.getStringExtra("result");
            }

            if (data.hasExtra("index")) {
                index = data.getIntExtra("index", 0);
            }
            // a scan result that is not JSON is used as the equipment id as it is
            String equipmentId = result;
            String type = "1";
            if (!TextUtils.isEmpty(result)) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    equipmentId = jsonObject.getString("EQUIP_ID");
                    equipmentName = jsonObject.getString("EQUIP_NAME");

                    if (jsonObject.has("type"))
                        type = jsonObject.getString("type");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (index == 0) {
                // An empty result, or JSON whose EQUIP_ID is empty, shows the error instead of
                // calling the presenter.
                if (!equipmentId.isEmpty()) {
                    presenter.loadSubTask(equipmentId, communityId, userId, type);
                } else {
                    showError("扫描二维码失败，请确认是否为设备二维码！");
                }
            } else {
                listener.onEquipmentSelected(equipmentId, equipmentName);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Logger.debug("onAttach");
        if (context instanceof InspectionTaskListFragment.TaskListCallback) {
            listener = (InspectionTaskListFragment.TaskListCallback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            taskType = getArguments().getString(ARG_PARAM1);
        }

        getActivityComponent().inject(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (!"2".equals(taskType)) {
            inflater.inflate(R.menu.menu_inspection_scan, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        presenter.detachView();
        presenter = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        Logger.debug("InspectionTaskFragment onHiddenChanged : %s", hidden);

        if (!hidden) {
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            for (int i = 0; i < fragments.size(); i++) {
                ((InspectionTaskListFragment) fragments.get(i)).refreshData();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
            case R.id.menu_list_select:
                FragmentTransaction trans = getFragmentManager()
                        .beginTransaction();
                Fragment prev = getFragmentManager().findFragmentByTag("InspectionTaskSelectFragmentDialog");
                if (prev != null) {
                    trans.remove(prev);
                }
                trans.addToBackStack(null);
                trans.setCustomAnimations(R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right);

                InspectionTaskSelectFragmentDialog.newInstance(this).show(trans, "InspectionTaskSelectFragmentDialog");
                break;
            case R.id.menu_scan:
                startScan();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0x7e: {
                boolean granted = grantResults.length > 0;
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                    }
                }
                if (granted) {
                    startScan();
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Pager adapter over a fixed list of fragments and matching titles, filled with addFragment
     * before setAdapter. Pages leaving the window are hidden instead of destroyed and are shown
     * again on instantiate. Each child therefore keeps its state and stays in getFragments, which
     * the refresh loops iterate.
     */
    static class TabPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();
        /**
         * The child fragment manager passed in from setupViewPager, kept here to run the hide and
         * show transactions.
         */
        private FragmentManager fragmentManager;

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
        }

        /**
         * Fragments and titles are appended in pairs, so index i in both lists describes the same
         * page.
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Hides the page rather than removing it, so its view and state survive while it is
            // off screen.
            fragmentManager.beginTransaction().hide((Fragment) object).commit();
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns the already added fragment or adds the one from getItem; show undoes
            // any earlier hide from destroyItem.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragmentManager.beginTransaction().show(fragment).commit();
            return fragment;
        }

    }
}
